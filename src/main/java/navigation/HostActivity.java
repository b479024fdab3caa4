package navigation;

import androidx.fragment.app.Fragment;

import app.viewmodel.UpdateState;

import base.MvpView;

/**
 * The activity that hosts the bottom tabs and the page stack over them.
 */
public interface HostActivity extends MvpView {
    /**
     * The tabs, in the order the host's switches use. index is the ordinal of the bottom bar's tab
     * (CustomBottomNavigationViewBar.Tab), code the value kept in saved state.
     */
    enum Screen {
        /**
         * The declaration order is the order the host's switches use, so reordering changes which
         * tab each position means.
         */
        MENU(0, 0),
        MY_PAGE(5, 1),
        NF(2, 2),
        /**
         * HOME and INVALID share index 7, so only code tells them apart.
         */
        HOME(7, 3),
        TICKET(4, 4),
        SHOP(1, 5),
        /**
         * INVALID is the only screen with a negative code.
         */
        INVALID(7, -1);

        public final int index;
        public final int code;

        Screen(int index, int code) {
            this.index = index;
            this.code = code;
        }
    }

    /**
     * How a page comes in over the tabs.
     */
    enum Transition {
        NONE,
        SLIDE_RIGHT,
        SLIDE_BOTTOM,
        SLIDE_LEFT,
        FADE
    }

    void replaceFragment(Fragment fragment, Transition transType);

    void addFragment(Fragment fragment, Transition transType);

    void onPopToHome(String deeplink);

    void showWebFragment(Fragment fragment, String url);

    void showSplash(boolean show);

    void onStartupComplete();

    void handleVersionCheck(UpdateState updateState);
}
