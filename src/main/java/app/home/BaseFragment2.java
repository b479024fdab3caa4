package app.home;

import androidx.fragment.app.Fragment;

/**
 * Base of the menu screens: BaseFragment3 under the names these screens call.
 */
public abstract class BaseFragment2 extends BaseFragment3 {

    /**
     * Both names do exactly what pushFragment does; add true puts the page on top.
     */
    public void navigateTo(Fragment fragment, SlideAnimation animation, boolean add) {
        pushFragment(fragment, animation, add);
    }

    public void replaceFragment(Fragment fragment, SlideAnimation animation, boolean add) {
        pushFragment(fragment, animation, add);
    }
}
