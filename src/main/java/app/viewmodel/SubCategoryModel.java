/*
 * Wraps a raw category list, and toString prints it under a fixed label.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class SubCategoryModel {

    public ArrayList category;

    @Override
    public String toString() {
        return "EmtgBlogSubCategoryModel(mCategory=" + category + ")";
    }

}
