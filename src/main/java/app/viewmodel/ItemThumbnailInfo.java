/*
 * Adds an optional thumbnail string to BaseInfo, with a check for whether one is set.
 */
package app.viewmodel;

import android.text.TextUtils;

public class ItemThumbnailInfo extends BaseInfo {

    private String mThumbnail;

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    /**
     * True only when the thumbnail is neither null nor empty, since TextUtils.isEmpty treats both
     * alike.
     */
    public boolean validateThumbnail() {
        return !TextUtils.isEmpty(mThumbnail);
    }

}
