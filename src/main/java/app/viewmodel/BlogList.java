/*
 * Holds a list of blog entries and the uid they belong to, and exposes the list through InfoList
 * so callers can read items without knowing the concrete type. Each BlogEntry adds an index,
 * title, start time, detail url and nickname to the thumbnail that ItemThumbnailInfo stores.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class BlogList implements InfoList {

    /**
     * Raw list that getItems returns by reference, so it is null until assigned and any change
     * made through either path is shared.
     */
    public ArrayList blogInfoArray;
    public String targetUid;

    @Override
    public ArrayList getItems() {
        return blogInfoArray;
    }

    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is a fixed string, not taken from the class name, so renaming the
        // class leaves the output unchanged.
        sb.append("EmtgBlogListViewModel");
        sb.append("(");
        sb.append("mBlogInfoArray=");
        sb.append(blogInfoArray);
        sb.append(", ");
        sb.append("mTargetUid=");
        sb.append(targetUid);
        sb.append(")");
        return sb.toString();
    }

    public static final class BlogEntry extends ItemThumbnailInfo {

        public String index;
        public String title;
        public String startTime;
        public String detailUrl;
        public String nickname;

        public BlogEntry() {
        }

        @Override
        @SuppressWarnings("StringBufferReplaceableByString")
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("EmtgBlogListViewModel.BlogInfo");
            sb.append("(");
            sb.append("mIndex=");
            sb.append(index);
            sb.append(", ");
            sb.append("mTitle=");
            sb.append(title);
            sb.append(", ");
            sb.append("mStartTime=");
            sb.append(startTime);
            sb.append(", ");
            sb.append("mDetailUrl=");
            sb.append(detailUrl);
            sb.append(", ");
            sb.append("mNickname=");
            sb.append(nickname);
            sb.append(")");
            return sb.toString();
        }

        /**
         * The int argument is never read; this constructor behaves like the no-arg one.
         */
        public BlogEntry(int ignored) {
        }

    }

}
