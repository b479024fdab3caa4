/*
 * Holds a category name and id read from the JSON keys category_name and category_id; unlike the
 * other responses it does not extend EmtgBaseResponse, so it has no cached flag, and both fields
 * can be changed after creation through setters.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

public class EmtgCategoryResponse {
    @Json(name = "category_name")
    private String mCategoryName;

    @Json(name = "category_id")
    private String mCategoryId;

    public EmtgCategoryResponse() {
    }

    public EmtgCategoryResponse(final String categoryName, final String categoryId) {
        mCategoryName = categoryName;
        mCategoryId = categoryId;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    /**
     * The parameter is named categoryUid but is stored as the category id, with no check on its
     * value.
     */
    public void setCategoryId(String categoryUid) {
        mCategoryId = categoryUid;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    @Override
    public String toString() {
        return "EmtgCategoryResponse(" + "mCategoryName=" + getCategoryName() +
                ", mCategoryId=" + getCategoryId() + ")";
    }
}
