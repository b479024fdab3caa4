package home;

import androidx.fragment.app.Fragment;

/**
 * A fragment that the host tells when pages come and go over it.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * visible: it still shows under the new top page; isPopup: that page is the splash.
     */
    public void onVisibilityChanged(boolean visible, boolean isPopup) {
    }
}
