/*
 * Holds a list of url and type text pairs; the list starts null, and each WhiteListInfo is filled
 * field by field.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class WhiteListViewModel {
    public ArrayList<WhiteListInfo> whiteListInfos;

    public static final class WhiteListInfo {
        public String url;
        public String type;

        public WhiteListInfo() {
        }

        @Override
        public String toString() {
            return "EmtgWhiteListViewModel.WhiteListInfo(mUrl=" + this.url + ", mType=" + this.type + ")";
        }

        /**
         * Ignores its argument.
         */
        public WhiteListInfo(int unused) {
        }
    }
}
