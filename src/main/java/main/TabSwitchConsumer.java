/*
 * Consumer for the bar's tab selections: each emitted tab is mapped by
 * MainActivity.mapNavItemToTab and passed to selectTab with true and the extras given at
 * construction.
 */
package main;

import android.os.Bundle;

import io.reactivex.functions.Consumer;

import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * Switches the activity to the screen of the tab the bar selected, handing over the extras.
 */
public final class TabSwitchConsumer implements Consumer<CustomBottomNavigationViewBar.Tab> {
    public final MainActivity activity;
    public final CustomBottomNavigationViewBar.Tab tab;
    /**
     * Passed unchanged to every selectTab call this consumer makes.
     */
    public final Bundle extras;

    public TabSwitchConsumer(MainActivity activity, CustomBottomNavigationViewBar.Tab tab, Bundle extras) {
        this.activity = activity;
        this.tab = tab;
        this.extras = extras;
    }

    @Override
    public void accept(CustomBottomNavigationViewBar.Tab selected) {
        activity.selectTab(MainActivity.mapNavItemToTab(selected), true, extras);
    }
}
