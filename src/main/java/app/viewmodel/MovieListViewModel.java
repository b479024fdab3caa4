/*
 * Holds a list of MovieInfo records, each a set of public text fields plus the thumbnail kept by
 * ItemThumbnailInfo.
 */
package app.viewmodel;

import java.util.ArrayList;

/**
 * List source exposing movieInfos through InfoList; getItems returns the field itself, so a null
 * field yields null.
 */
public final class MovieListViewModel implements InfoList {
    /**
     * Has no initializer, so it stays null until some caller assigns a list.
     */
    public ArrayList<MovieInfo> movieInfos;

    @Override
    public ArrayList getItems() {
        return this.movieInfos;
    }

    @Override
    public String toString() {
        return "EmtgMovieListViewModel(mMovieInfoArray=" + this.movieInfos + ")";
    }

    public static final class MovieInfo extends ItemThumbnailInfo {
        public String index;
        public String categoryName;
        /**
         * Kept as text here, unlike the boolean loggedIn in PhotoInfo and TopInfo.
         */
        public String loggedIn;
        public String title;
        public String startTime;
        public String nickname;
        public String question;
        public String playerUrl;
        public String detailUrl;

        public MovieInfo() {
        }

        @Override
        public String toString() {
            return "EmtgMovieListViewModel.MovieInfo(mIndex=" + this.index + ", mCategoryName=" + this.categoryName + ", mLoggedIn=" + this.loggedIn + ", mTitle=" + this.title + ", mStartTime=" + this.startTime + ", mNickname=" + this.nickname + ", mQuestion=" + this.question + ", mPlayerUrl=" + this.playerUrl + ", mDetailUrl=" + this.detailUrl + ")";
        }

        /**
         * Ignores its argument and leaves every field null, exactly like the no-argument
         * constructor.
         */
        public MovieInfo(int unused) {
        }
    }
}
