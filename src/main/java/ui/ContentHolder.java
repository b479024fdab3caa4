package ui;

import java.util.List;

/**
 * Holder of a blog screen's subcategories; a null list means the fetch failed.
 */
public interface ContentHolder {
    /**
     * Raw List, so callers cast its elements. Check for null before use.
     */
    void showSubCategories(List list);
}
