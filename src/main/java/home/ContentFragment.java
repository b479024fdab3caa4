package home;

import androidx.fragment.app.Fragment;

/**
 * A page that can stand as a tab's content; getFragment gives the fragment that is on screen for
 * it.
 */
public interface ContentFragment {
    /**
     * The default casts this, so an implementer that is not a Fragment must override it.
     */
    default Fragment getFragment() {
        return (Fragment) this;
    }
}
