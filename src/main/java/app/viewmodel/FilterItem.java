/*
 * Pairs a category id with a display name; both fields are public and stay null when the no-arg
 * constructor is used.
 */
package app.viewmodel;

public final class FilterItem {

    public String categoryId;
    public String categoryName;

    public FilterItem() {
    }

    public FilterItem(String id, String name) {
        categoryId = id;
        categoryName = name;
    }

    @Override
    public String toString() {
        return "EmtgCategory(mId=" + categoryId + ", mName=" + categoryName + ")";
    }

}
