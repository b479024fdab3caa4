/*
 * Handles a tap on the home logo by clicking the HOME tab's view in the host MainActivity's bottom
 * bar. Menu item 0 is selected only when that view exists and callOnClick reports that a listener
 * ran. The fragment must be attached to a MainActivity when the tap arrives.
 */
package app.home2;

import android.view.View;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

public final class HomeTabClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public HomeTabClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity host = (MainActivity) fragment.getActivity();
        CustomBottomNavigationViewBar.Tab tab = CustomBottomNavigationViewBar.Tab.HOME;
        CustomBottomNavigationViewBar bar = host.binding.bottomNavigation;
        View navView = bar.getNavigationItemViewAt(bar.indexOfTab(tab));
        boolean result = (navView != null) && navView.callOnClick();
        if (result) {
            host.selectMenuItem(0);
        }
    }
}
