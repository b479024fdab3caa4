package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import home.BaseFragment;
import home.ContentFragment;
import home.TabFragment;

import jp.co.jalmevel.emtgapp.R;

import navigation.BackPressHandler;

/**
 * A tab's container: it shows one page of the class in its "create_class" argument as a child,
 * builds it once and keeps it. The other arguments go to that page.
 */
public class WebPageFragment<T extends Fragment> extends BaseFragment implements ContentFragment, TabFragment {
    public static final String ARG_CREATE_CLASS = "create_class";

    public Fragment child;
    public ContentFragment contentPart;

    public static WebPageFragment createFragment(Bundle argument, Class cls) {
        WebPageFragment fragment = new WebPageFragment<>();
        // The caller's bundle is copied, so adding the class key leaves it unchanged.
        Bundle args = argument == null ? new Bundle() : new Bundle(argument);
        args.putSerializable(ARG_CREATE_CLASS, cls);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getFragment() {
        // Restored with its activity, the page is back before its view.
        return child == null && isAdded() ? getChildFragmentManager().findFragmentById(R.id.container) : child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        // The child page is added under this id and is found by it again after a restore.
        layout.setId(R.id.container);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored child manager brings the page back by itself. The page is built only when
        // none is there, so a second copy is never stacked.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.container);
        if (existing == null) {
            Class<?> cls = (Class<?>) requireArguments().getSerializable(ARG_CREATE_CLASS);
            // The FragmentFactory needs a public no-argument constructor on cls.
            existing = getChildFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(), cls.getName());
            Bundle args = new Bundle(requireArguments());
            // The page gets every argument except the class key.
            args.remove(ARG_CREATE_CLASS);
            existing.setArguments(args);
            // commitNow attaches the page before this method returns, so getFragment and
            // onTabSelected reach it at once.
            getChildFragmentManager().beginTransaction().add(R.id.container, existing, cls.getName()).commitNow();
        }
        child = existing;
        // contentPart is null when the page is not a ContentFragment.
        contentPart = existing instanceof ContentFragment ? (ContentFragment) existing : null;
    }

    /**
     * The bar selected this tab again (true) or left it (false); the page hears it as a reselect or
     * as being hidden.
     */
    @Override
    public void onTabSelected(boolean selected) {
        // Pages that are not a BaseFragment3 hear neither call.
        if (child instanceof BaseFragment3) {
            if (selected) {
                ((BaseFragment3) child).onTabReselected();
            } else {
                ((BaseFragment3) child).onHidden();
            }
        }
    }

    /**
     * The page gets the back press first; true means it took it.
     */
    public boolean onBackPressed() {
        // A page without BackPressHandler never takes the press.
        return child instanceof BackPressHandler && ((BackPressHandler) child).onBackPressed();
    }
}
