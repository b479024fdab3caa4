/*
 * Bottom navigation bar in which the menu slot and the NF slot each stand for several tabs: the
 * item's current title string records its state, and taps flip it between HOME, MENU and CLOSE, or
 * between NF and CLOSE. A tap goes from onMenuItemSelected to updateMenuItems, which rewrites
 * icons, titles and background highlights, and then to notifyTabSelected, which stores currentTab
 * and asks the MainActivity behind the listener to reload or re-select the screen. setCurrentItem
 * and selectTab change the shown tab without telling the listener. onAttachedToWindow restyles the
 * item views, records their ids and runs any selection deferred from before attach.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.transition.TransitionSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

import tab.TabSelectListener;

import home.TabFragment;

import app.util.FontCache;

import navigation.HostActivity;

import main.TabSwitchConsumer;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;

public class CustomBottomNavigationViewBar extends BottomNavigationView {
    /**
     * MENU, CLOSE and HOME share the menu item id, and NF and NF_CLOSE share the NF id, so each
     * group is a set of states of one item that differ only in icon and title.
     */
    public enum Tab {
        MENU(R.id.bottom_navigation_bar_item_menu,
            R.drawable.global_navi_menu_drawable,
            R.string.bottom_navigation_tab_menu),
        SHOP(R.id.bottom_navigation_bar_item_shop,
            R.drawable.global_navi_shop_drawable,
            R.string.bottom_navigation_tab_shop),
        NF(R.id.bottom_navigation_bar_item_nf,
            R.drawable.global_navi_nf_drawable,
            R.string.bottom_navigation_tab_nf),
        NF_CLOSE(R.id.bottom_navigation_bar_item_nf,
            R.drawable.global_navi_close_drawable,
            R.string.bottom_navigation_tab_close),
        TICKET(R.id.bottom_navigation_bar_item_ticket,
            R.drawable.global_navi_ticket_drawable,
            R.string.bottom_navigation_tab_ticket),
        MY_PAGE(R.id.bottom_navigation_bar_item_my_page,
            R.drawable.global_navi_my_page_drawable,
            R.string.bottom_navigation_tab_my_page),
        CLOSE(R.id.bottom_navigation_bar_item_menu,
            R.drawable.global_navi_close_drawable,
            R.string.bottom_navigation_tab_close),
        HOME(R.id.bottom_navigation_bar_item_menu,
            R.drawable.global_navi_home_drawable,
            R.string.bottom_navigation_tab_home);

        public final int menuItemId;
        public final int iconRes;
        public final int titleRes;

        Tab(int menuItemId, int iconRes, int titleRes) {
            this.menuItemId = menuItemId;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }
    }


    public static final int DEFAULT_INDEX = 0;
    // The menu item starts titled MENU, the state of a bar over HOME: starting at MENU made the
    // host's first HOME selection turn the title to CLOSE.
    public Tab currentTab = Tab.HOME;
    /**
     * Must be a TabSelectListener whose target is a MainActivity, because notifyTabSelected casts
     * it to both.
     */
    public TabSelectedListener tabListener = null;
    /**
     * Ids of the item views in child order, filled on attach; the list is empty before then, which
     * is how setCurrentItem knows to defer.
     */
    public final ArrayList<Integer> navigationItemIds = new ArrayList<>();
    /**
     * Holds only the latest deferred selection and is run once, after the ids are collected.
     */
    public Runnable pendingAction = null;

    public CustomBottomNavigationViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // User taps pass no extras; when onMenuItemSelected returns false, the tapped item is not
        // shown as selected.
        setOnNavigationItemSelectedListener(item -> onMenuItemSelected(item, null));
    }

    public final boolean onMenuItemSelected(MenuItem item, Bundle intentExtras) {
        int id = item.getItemId();
        final Context context = getContext();
        // The title string is the state of a shared item, so the home, menu, close and NF strings
        // must all differ for the branches below to tell the states apart.
        String title = item.getTitle().toString();
        // Stays HOME when no branch picks another tab: a tap on the menu slot titled HOME or
        // CLOSE, and a tap on the NF slot titled CLOSE, all report HOME.
        Tab tab = Tab.HOME;

        switch (id) {
            case R.id.bottom_navigation_bar_item_menu: {
                // ボトムナビのメニュータブが選択されたら

                if (title.equals(context.getString(R.string.bottom_navigation_tab_home))) {
                    // Reports HOME while the slot turns from HOME into MENU.
                    updateMenuItems(Tab.MENU);
                } else if (title.equals(context.getString(R.string.bottom_navigation_tab_menu))) {
                    updateMenuItems(Tab.CLOSE);
                    tab = Tab.MENU;
                } else if (title.equals(context.getString(R.string.bottom_navigation_tab_close))) {
                    updateMenuItems(Tab.MENU);
                } else {
                    // An unknown title leaves the bar unchanged and the item unselected.
                    return false;
                }
                notifyTabSelected(tab, intentExtras);
                return true;
            }
            case R.id.bottom_navigation_bar_item_nf: {
                // ボトムナビのNFタブが選択されたら
                if (title.equals(context.getString(R.string.bottom_navigation_tab_nf))) {
                    // The NF slot becomes a close button and the menu slot shows MENU; a second
                    // tap then reads CLOSE and turns the slot back into NF.
                    updateMenuItems(Tab.NF_CLOSE);
                    tab = Tab.NF;
                } else if (title.equals(context.getString(R.string.bottom_navigation_tab_close))) {
                    updateMenuItems(Tab.NF);
                } else {
                    return false;
                }
                notifyTabSelected(tab, intentExtras);
                return true;
            }
            // Each remaining tab has an item of its own, so these branches always update the bar,
            // notify and return true.
            case R.id.bottom_navigation_bar_item_shop: {
                // ボトムナビのSHOPタブが選択されたら
                tab = Tab.SHOP;
                updateMenuItems(tab);
                notifyTabSelected(tab, intentExtras);

                return true;
            }
            case R.id.bottom_navigation_bar_item_ticket: {
                // ボトムナビのチケットタブが選択されたら
                tab = Tab.TICKET;
                updateMenuItems(tab);
                notifyTabSelected(tab, intentExtras);

                return true;
            }
            case R.id.bottom_navigation_bar_item_my_page: {
                // ボトムナビのマイページタブが選択されたら
                tab = Tab.MY_PAGE;
                updateMenuItems(tab);
                notifyTabSelected(tab, intentExtras);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Decides between a full screen switch and a re-selection of the current fragment, based on
     * the previous currentTab.
     */
    public final void notifyTabSelected(Tab tab, Bundle intentExtras) {
        // 同じタブを選択したかどうか
        boolean selectSameTab = currentTab.equals(tab);

        // 強制リロードかどうか
        boolean forceReload = !selectSameTab;
        // Example: SHOP then SHOP gives forceReload false, so the current fragment gets
        // onTabSelected(true); HOME then TICKET, or TICKET then TICKET, gives true and a full
        // switch.
        if (selectSameTab) {
            // TICKET・MY_PAGE・NFタブの場合は同じタブでもリロードする
            forceReload = tab.equals(Tab.TICKET)
                || tab.equals(Tab.MY_PAGE)
                || tab.equals(Tab.NF);
        }

        // Listenerをとってくる
        currentTab = tab;
        // currentTab was already updated above, so the bar's state follows the tap even when no
        // listener is set and nothing else happens.
        final TabSelectedListener listener = tabListener;
        if (listener == null) {
            return;
        }

        // MainActivityで画面を切り替える
        TabSelectListener selectedListener = (TabSelectListener) listener;
        MainActivity activity = (MainActivity) selectedListener.target;
        // While the activity's screen is INVALID, nothing is forwarded to it.
        if (HostActivity.Screen.INVALID.equals(activity.currentTab)) {
            return;
        }
        if (forceReload) {
            // The fragment for the screen still shown gets onTabSelected(false) first; the switch
            // itself reaches TabSwitchConsumer, with the tab and the extras, on the Android main
            // thread.
            TabFragment fragment = activity.getTabFragment(activity.currentTab, null);
            if (fragment != null) {
                fragment.onTabSelected(false);
            }
            MainActivity.setSelectedTab(tab);
            Observable.just(tab).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TabSwitchConsumer(activity, tab, intentExtras));
            return;
        }
        // Same tab without reload: only the current fragment is told, with true.
        TabFragment fragment = activity.getTabFragment(activity.currentTab, null);
        if (fragment != null) {
            fragment.onTabSelected(true);
        }
    }

    /**
     * ViewのRootからBottomNavigationViewを探す
     *
     * @param view view
     * @return 存在すればBottomNavigationViewの参照を、無ければnull
     */
    public static NavigationBarMenuView findBottomNavigationView(final View view) {
        // Searches depth-first in child order and returns the first NavigationBarMenuView it
        // meets; a leaf that is not one yields null.
        if (view instanceof NavigationBarMenuView) {
            return (NavigationBarMenuView) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                final NavigationBarMenuView v = findBottomNavigationView(viewGroup.getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }

        return null;
    }

    /**
     * タブ選択時のlistener
     */
    public interface TabSelectedListener {
    }

    /**
     * 現在選択されているTabを取得
     */
    public Tab getCurrentItem() {
        return currentTab;
    }

    public int getNavigationItemIdListSize() {
        return navigationItemIds.size();
    }

    /**
     * タブを選択状態にする
     */
    public void setCurrentItem(Tab newTab) {
        // タブがまだ無ければ、ウィンドウへのアタッチ後に選択する
        if (navigationItemIds.size() == 0) {
            // Before attach the item views are unknown and updateMenuItems would return early, so
            // the choice is kept until onAttachedToWindow runs it.
            pendingAction = () -> selectTab(newTab);
            return;
        }
        selectTab(newTab);
    }

    /**
     * タブを選択する
     */
    public final void selectTab(Tab newTab) {
        // タブを変更する
        if (!currentTab.equals(newTab)) {
            // Changes the bar only: unlike a tap, this path never calls the listener.
            updateMenuItems(newTab);
            currentTab = newTab;
        } else {
            return;
        }

        // Only tabs with an item of their own are checked here; the menu and NF slots show their
        // state through the icon, title and highlight set by updateMenuItems.
        if (newTab == Tab.TICKET
            || newTab == Tab.MY_PAGE
            || newTab == Tab.SHOP) {
            int id = newTab.menuItemId;
            getMenu().findItem(id).setChecked(true);
        }

    }

    /**
     * リスナーをセットする
     */
    public void setOnTabSelectedListener(TabSelectedListener listener) {
        tabListener = listener;
    }

    /**
     * indexからViewを取得する
     */
    public final View getNavigationItemViewAt(int index) {
        // indexOfTab returns menu.size() for a tab it cannot find, which is past the end here when
        // there are as many ids as menu items, so the result is then null.
        if (index < navigationItemIds.size()) {
            return findViewById(navigationItemIds.get(index));
        }
        return null;
    }

    /**
     * タブのindexを取得する
     */
    public final int indexOfTab(Tab tab) {
        int index;
        Menu menu = getMenu();
        // The menu position found here is also used as an index into navigationItemIds, so the
        // code relies on item views being in menu order.
        for (index = 0; index < menu.size(); index++) {
            if (menu.getItem(index).getItemId() == tab.menuItemId) {
                break;
            }
        }
        return index;
    }

    /**
     * メニュー選択時のハイライト解除・更新処理
     */
    public final void updateMenuItems(Tab newTab) {
        final Menu menu = getMenu();
        // Tab.HOME stands for the shared menu item, whatever its current title is.
        MenuItem item = menu.getItem(indexOfTab(Tab.HOME));
        switch (newTab) {
            case MENU:
            case CLOSE:
            case HOME:
                // Homeタブのtitleが今どれなのか判定し、MENUかCLOSEにする
                String title = item.getTitle().toString();
                // The passed tab does not matter in this branch: a title of MENU gives CLOSE even
                // for HOME, and a title of HOME or CLOSE gives MENU.
                if (title.equals(getContext().getString(R.string.bottom_navigation_tab_menu))) {
                    newTab = Tab.CLOSE;
                } else {
                    newTab = Tab.MENU;
                }
                break;
            default:
                break;
        }
        int newItemIndex = indexOfTab(newTab);
        View view = getNavigationItemViewAt(newItemIndex);
        // Returns before any change while the item views are not yet known, as happens before
        // attach.
        if (view == null) {
            return;
        }

        // Home (Menu)
        // TICKET,MY_PAGE,SHOPタブが選択された時
        if (newTab == Tab.MY_PAGE || newTab == Tab.TICKET
            || newTab == Tab.SHOP) {
            // Opening a tab with an item of its own turns the menu slot back into HOME, and
            // opening NF turns it into MENU; for MENU and CLOSE the slot is set further down.
            item.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.global_navi_home_drawable));
            item.setTitle(getContext().getString(R.string.bottom_navigation_tab_home));
        } else if (newTab == Tab.NF || newTab == Tab.NF_CLOSE) {
            item.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.global_navi_menu_drawable));
            item.setTitle(getContext().getString(R.string.bottom_navigation_tab_menu));
        }
        // Every target except NF_CLOSE resets the NF slot, so opening another tab closes it.
        if (newTab != Tab.NF_CLOSE) {
            final int nfSetItemIndex = indexOfTab(Tab.NF);
            item = menu.getItem(nfSetItemIndex);
            item.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.global_navi_nf_drawable));
            item.setTitle(getContext().getString(R.string.bottom_navigation_tab_nf));
            setItemHighlighted(getNavigationItemViewAt(nfSetItemIndex), false);
        }
        // All backgrounds are cleared first, so that below only the new item is highlighted.
        for (int i = 0; i < navigationItemIds.size(); i++) {
            setItemHighlighted(findViewById(navigationItemIds.get(i)), false);
        }

        item = menu.getItem(newItemIndex);
        item.setIcon(AppCompatResources.getDrawable(getContext(), newTab.iconRes));
        item.setTitle(getContext().getString(newTab.titleRes));

        // 選択したタブだけハイライトを表示
        if (newTab != Tab.MENU && newTab != Tab.NF) {
            // MENU and NF get the activated state and no colored background; every other tab,
            // CLOSE and NF_CLOSE included, gets the selected color and is not activated.
            setItemHighlighted(view, true);
            view.setActivated(false);
        } else {
            view.setActivated(true);
        }
    }

    /**
     * タブの色付け
     */
    public final void setItemHighlighted(View view, boolean highlighted) {
        // Accepts null because getNavigationItemViewAt can return null.
        if (view == null) {
            return;
        }

        if (highlighted) {
            view.setBackgroundColor(getResources().getColor(R.color.navigation_bar_select_color));
        } else {
            view.setBackgroundColor(getResources().getColor(R.color.navigation_bar_unselect_color));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared first so that a second attach does not append the ids twice.
        navigationItemIds.clear();
        // Searched from the root view, so this takes the first menu view found in the whole
        // window.
        final ViewGroup navigationView = findBottomNavigationView(getRootView());
        if (navigationView != null) {
            // 1. 文字表示
            // 2. フォントをHelvetica-Medium.ttfに変更
            // 3. letterSpacingを0.1fに変更
            for (int i = 0; i < navigationView.getChildCount(); i++) {
                View child = navigationView.getChildAt(i);
                // Only NavigationBarItemView children are counted, so navigationItemIds holds one
                // id per item.
                if (child instanceof NavigationBarItemView) {
                    NavigationBarItemView itemView = (NavigationBarItemView) child;
                    // 1. smallLabelとlargeLabelを取得する
                    TextView smallLabel = null;
                    try {
                        // These fields of the Material item view are read by reflection; if a
                        // lookup fails, the exception is dropped and that part keeps the library's
                        // own look.
                        Field smallLabelField = NavigationBarItemView.class.getDeclaredField("smallLabel");
                        smallLabelField.setAccessible(true);
                        smallLabel = (TextView) smallLabelField.get(itemView);
                    } catch (Exception ignore) {
                    }
                    TextView largeLabel = null;
                    try {
                        Field largeLabelField = NavigationBarItemView.class.getDeclaredField("largeLabel");
                        largeLabelField.setAccessible(true);
                        largeLabel = (TextView) largeLabelField.get(itemView);
                    } catch (Exception ignore) {
                    }
                    // Both labels get the same font and spacing, though only the small one stays
                    // visible.
                    if (smallLabel != null && largeLabel != null) {
                        // 表示させるのはsmallLabelのみ

                        // largeLabel非表示
                        largeLabel.setVisibility(View.GONE);

                        // smallLabel表示させる
                        smallLabel.setVisibility(View.VISIBLE);

                        // 2. フォントをHelvetica-Medium.ttfに変更
                        smallLabel.setTypeface(FontCache.loadTypeface(getContext(), "Helvetica-Medium.ttf"));
                        smallLabel.setLetterSpacing(0.1f);

                        largeLabel.setTypeface(FontCache.loadTypeface(getContext(), "Helvetica-Medium.ttf"));
                        largeLabel.setLetterSpacing(0.1f);

                    }

                    // アイコンのサイズをwrap_contentにする
                    View icon = null;
                    try {
                        Field iconField = NavigationBarItemView.class.getDeclaredField("icon");
                        iconField.setAccessible(true);
                        icon = (View) iconField.get(itemView);
                    } catch (Exception ignore) {
                    }
                    if (icon != null) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                        icon.getLayoutParams().width = -2;
                        icon.getLayoutParams().height = -2;
                    }

                    //タブのidを保持する
                    navigationItemIds.add(itemView.getId());
                }
            }

            // タブ切り替えのアニメーションを無効にする
            Object set = null;
            try {
                Field field = NavigationBarMenuView.class.getDeclaredField("set");
                field.setAccessible(true);
                set = field.get(navigationView);
            } catch (NoSuchFieldException | IllegalAccessException e) {
            }
            // A duration of 0 makes item changes apply without animation; if the field cannot be
            // read, set stays null and nothing changes.
            TransitionSet transitionSet = (TransitionSet) set;
            if (transitionSet != null) {
                transitionSet.setDuration(0L);
            }
        }
        // Runs after the ids are filled, so the deferred selectTab can find item views; it also
        // runs when no menu view was found.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }
}
