package app.home;

import androidx.fragment.app.Fragment;

import home.ContentFragment;

import navigation.BackPressHandler;
import navigation.HostActivity;

/**
 * Base of the screens shown in the host activity, as a tab's content or a page over the tabs: pushes
 * pages over the tabs through the host (HostActivity) and opens web pages.
 */
public abstract class BaseFragment3 extends Fragment implements BackPressHandler, ContentFragment {

    public enum SlideAnimation {
        SLIDE_BOTTOM,
        NONE
    }

    /**
     * Shows the fragment over the current screen: added on top when add is true, else in place of
     * the current page. Back pops it.
     */
    public void pushFragment(Fragment fragment, SlideAnimation animation, boolean add) {
        // The cast throws unless the fragment is attached to a HostActivity; when detached,
        // getActivity() is null.
        HostActivity host = (HostActivity) getActivity();
        // Every value other than SLIDE_BOTTOM, null included, maps to NONE.
        HostActivity.Transition transition = animation == SlideAnimation.SLIDE_BOTTOM
                ? HostActivity.Transition.SLIDE_BOTTOM : HostActivity.Transition.NONE;
        if (add) {
            host.addFragment(fragment, transition);
        } else {
            host.replaceFragment(fragment, transition);
        }
    }

    public void showWithAnimation(Fragment fragment, SlideAnimation animation, boolean add) {
        pushFragment(fragment, animation, add);
    }

    public void startFragment(Fragment fragment) {
        // Added on top, with no animation.
        pushFragment(fragment, SlideAnimation.NONE, true);
    }

    /**
     * Opens the URL in the host's web page over this screen.
     */
    public void openUrl(String url, String title) {
        ((HostActivity) getActivity()).showWebFragment(this, url);
    }

    public void closeFragment() {
        // popBackStack is asynchronous, and it pops whatever entry is on top, which need not be
        // this fragment.
        getParentFragmentManager().popBackStack();
    }

    public void initArguments() {
    }

    public void onTabReselected() {
    }

    public void onHidden() {
    }

    @Override
    public boolean onBackPressed() {
        // Returns false: this screen does not handle back itself.
        return false;
    }
}
