/*
 * Holds a list of PhotoInfo records, each a set of public fields plus the thumbnail kept by
 * ItemThumbnailInfo.
 */
package app.viewmodel;

import java.util.ArrayList;

/**
 * List source exposing photoInfos through InfoList; getItems returns the field itself and not a
 * copy.
 */
public final class PhotoListViewModel implements InfoList {
    /**
     * Not initialized here, so getItems returns null until a list is assigned.
     */
    public ArrayList<PhotoInfo> photoInfos;

    @Override
    public ArrayList getItems() {
        return this.photoInfos;
    }

    @Override
    public String toString() {
        return "EmtgPhotoListViewModel(mPhotoInfoArray=" + this.photoInfos + ")";
    }

    public static final class PhotoInfo extends ItemThumbnailInfo {
        public String index;
        public String categoryName;
        public String title;
        public String subTitle;
        public String body;
        public String startTime;
        public String detailUrl;
        /**
         * A raw ArrayList, so its element type is not checked at compile time.
         */
        public ArrayList images;
        public boolean loggedIn;

        public PhotoInfo() {
        }

        @Override
        public String toString() {
            return "EmtgPhotoListViewModel.PhotoInfo(mIndex=" + this.index + ", mCategoryName=" + this.categoryName + ", mTitle=" + this.title + ", mSubTitle=" + this.subTitle + ", mBody=" + this.body + ", mStartTime=" + this.startTime + ", mDetailUrl=" + this.detailUrl + ", mImages=" + this.images + ", mLoggedIn=" + this.loggedIn + ")";
        }

        /**
         * Ignores its argument; every field stays at its default.
         */
        public PhotoInfo(int unused) {
        }
    }
}
