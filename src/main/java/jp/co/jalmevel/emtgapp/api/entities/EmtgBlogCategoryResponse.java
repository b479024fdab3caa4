/*
 * Maps one blog category object from JSON into four strings: Moshi binds category_id,
 * category_name, title and image_url to the private fields, and the getters return them unchanged.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/*
 Response Field
category_id    カテゴリＩＤ    String
category_name  カテゴリ名      String
title          お題名          String
image_url      カテゴリ画像ＵＲＬ    String
 */
public class EmtgBlogCategoryResponse extends EmtgBaseResponse {
    /**
     * The JSON category_id lands in a field named mUid, so getUid, not a getCategoryId, returns
     * the category id.
     */
    @Json(name = "category_id")
    private String mUid;

    @Json(name = "category_name")
    private String mName;

    @Json(name = "title")
    private String mTitle;

    @Json(name = "image_url")
    private String mImageUrl;

    public EmtgBlogCategoryResponse() {
        super();
    }

    /**
     * Fills every field from the arguments in the same order as the response table; any argument
     * may be null, since nothing is checked.
     */
    public EmtgBlogCategoryResponse(final String uid,
                                    final String name,
                                    final String title,
                                    final String imageUrl) {
        mUid = uid;
        mName = name;
        mTitle = title;
        mImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUid() {
        return mUid;
    }

    @Override
    public String toString() {
        return "EmtgBlogCategoryResponse(" + "mUid=" + getUid() + ", mName=" + getName() +
                ", mTitle=" + getTitle() + ", mImageUrl=" + getImageUrl() + ")";
    }

}
