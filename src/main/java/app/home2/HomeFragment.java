/*
 * Builds and shows the home menu as three two-column grids (friendList, memberList and
 * historyList), each with its own ContentListAdapter and a span lookup that reads items back from
 * that adapter. Menu data comes from a MenuPresenter started by reload(). onMenuLoaded caches the
 * data in DeviceIdentity, rebuilds the item lists and hands them to any adapters already created;
 * onCreateView builds from the cached data while its lists are still empty. The build methods
 * share six lists and must run in a fixed order: first both section lists, then buildLowerItems,
 * which appends tertiaryItems. One shared ItemEventListenerApi maps clicked item ids back to menu
 * entries and routes them to tabs, fragments or URLs.
 */
package app.home2;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.blog.feed.ActionTapListener;
import app.blog.feed.CalendarFragment;
import app.blog.feed.MoreTapListener;
import app.databinding.CustomTextBinding;
import app.databinding.MemberListBindingBase;
import app.home.BaseFragment2;
import app.home.BaseFragment3;
import app.home.TabResolver;
import app.navigation.ReloadableFragment;
import app.presenter.MenuPresenter;
import app.util.DeviceIdentity;
import app.viewmodel.MenuSortComparator;
import app.viewmodel.MenuViewModel;

import androidx.core.content.ContextCompat;
import logging.AppLogger;

import navigation.HostActivity;
import ui.ItemEventListenerApi;
import ui.ListCallbacks;
import mvp.MenuView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * ホーム画面（TOP）のメニュー一覧。
 */
public class HomeFragment extends BaseFragment2 implements MenuView, ListCallbacks, ReloadableFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onCreate; onResume and onPause use it to publish and clear sessionToken.
     */
    public EMTGApplication app;
    public MemberListBindingBase binding;
    /**
     * Holds the flag from the last onMenuLoaded call; setAutoPlayEnabled reloads only while it is
     * true.
     */
    public boolean isReady = false;

    /**
     * Holds menus that are not membersOnly, with ids 1, 2, 3 and so on in list order.
     */
    public final ArrayList<ListItem> upperItems = new ArrayList<>();
    /**
     * Holds the section built by buildSectionItems(menus, false): two spacer rows, then menus
     * whose membersOnly is false, with ids above 100.
     */
    public final ArrayList<ListItem> lowerItems = new ArrayList<>();
    /**
     * Holds the section built by buildSectionItems(menus, true): membersOnly menus, laid out the
     * same way as lowerItems.
     */
    public final ArrayList<ListItem> tertiaryItems = new ArrayList<>();
    /**
     * Backs friendList and is a snapshot of upperItems followed by lowerItems, taken when
     * onCreateView or onMenuLoaded fills it.
     */
    public final ArrayList<ListItem> firstItems = new ArrayList<>();
    /**
     * Backs memberList: the membersOnly menus from buildLowerItems followed by a copy of
     * tertiaryItems.
     */
    public final ArrayList<ListItem> secondItems = new ArrayList<>();
    /**
     * Backs historyList with fixed support links whose ids are 201 to 205, plus spacer rows.
     */
    public final ArrayList<ListItem> thirdItems = new ArrayList<>();
    /**
     * An object that exists only for its identity; this fragment places it in the application
     * while resumed.
     */
    public final Object sessionToken = new Object() {};

    /**
     * Supplies ids for section items. It is never reset in this class, so each rebuild continues
     * from the last value.
     */
    public int itemIdCounter = 100;

    public HomeFragment() {
        new ItemList().add(new ListItem(null, null, 0, 1, 2, 0.45f));
    }

    /**
     * All three adapters share this listener; it reads the fragment's current lists at each click,
     * so ids must match the most recent build.
     */
    public final ItemEventListenerApi itemClickListener = new ItemEventListenerApi() {

        @Override
        public void onItemViewClick(int pId, View view) {
        }

        @Override
        public void onItemActionClick(int pId) {
            // Only the support links built in buildSupportItems (ids 201 to 205) and id 206 reach
            // this switch.
            if (pId > 200) {
                BaseFragment3.SlideAnimation animation = BaseFragment3.SlideAnimation.SLIDE_BOTTOM;
                switch (pId) {
                    case 201: {
                        // A result other than 0 (PERMISSION_GRANTED) asks for the camera with
                        // request code 4 and leaves the scanner closed for this tap.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != 0) {
                            requestPermissions(new String[] { Manifest.permission.CAMERA }, 4);
                            return;
                        }
                        // The scanner opens only once the camera permission is already held.
                        navigateTo(new ScannerFragment(), animation, true);
                        break;
                    }
                    case 202: {
                        openUrl("https://www.fanclub.example/feature/privacy", null);
                        return;
                    }
                    case 203: {
                        openUrl("https://www.fanclub.example/faq/", null);
                        return;
                    }
                    case 204: {
                        openUrl("https://www.fanclub.example/feature/terms", null);
                        return;
                    }
                    case 205: {
                        openUrl("https://www.fanclub.example/feature/deals", null);
                        return;
                    }
                    case 206: {
                        // Opens settings with an empty argument bundle. This is the last case, so
                        // it needs no break.
                        SettingsFragment fragment = new SettingsFragment();
                        final Bundle arguments = new Bundle();
                        fragment.setArguments(arguments);
                        navigateTo(fragment, animation, true);
                    }
                }
            }
        }

        @Override
        public void onItemSelected(int pId, boolean pIsPublicRange) {
            // Ids above 100 come from buildSectionItems. The flag chooses tertiaryItems or
            // lowerItems as the list to search. For example, a friendList cell with id 103 that
            // came from lowerItems is found here.
            if (pId > 100) {
                ArrayList<ListItem> group;
                if (pIsPublicRange) {
                    group = tertiaryItems;
                } else {
                    group = lowerItems;
                }

                ArrayList<ListItem> list = new ArrayList<>();
                MenuViewModel.MenuInfo info = null;
                int size = group.size();
                int i;
                ListItem item;
                // Linear search that takes the first match. Spacer rows have id 0, so they can
                // never match here.
                for (i = 0; i < size; i++) {
                    item = group.get(i);
                    if (item.itemId == pId) {
                        info = item.data;
                        break;
                    }
                }
                if (info != null) {
                    openUrl(info.url, null);
                } else {
                    // If no entry carries this id, the tap is only logged.
                    AppLogger.instance.error("MenuInfo is nothing itemid =" + pId, new Object[0]);
                }

            } else if (pId > 0) {

                int size;
                int i;
                ArrayList<ListItem> group;
                MenuViewModel.MenuInfo info = null;
                if (pIsPublicRange) {
                    group = secondItems;
                } else {
                    group = firstItems;
                }

                size = group.size();
                for (i = 0; i < size; i++) {
                    ListItem item = group.get(i);
                    if (item.itemId == pId) {
                        info = item.data;
                        break;
                    }
                }
                if (info != null) {
                    // Navigation needs the MainActivity bottom bar; while the fragment is detached
                    // the tap is dropped.
                    MainActivity activity = (MainActivity) getActivity();
                    if (activity == null) {
                        return;
                    }
                    final MenuViewModel.MenuInfo menu = info;
                    final String menuUrl = menu.url;
                    final String menuTitle = menu.name;
                    // Named content categories switch the bottom bar to its nf tab instead of
                    // opening a page. Dummy menus pass an empty bundle.
                    if (pIsPublicRange) {
                        // 公開範囲による分岐
                        if (menuTitle != null) {
                            switch (menuTitle) {
                                case "BLOG":
                                case "MOVIE":
                                case "RADIO":
                                case "GALLERY":
                                    // ブログ、動画、ラジオ、ギャラリー
                                    Bundle args = new Bundle();
                                    if (!menu.isDummy) {
                                        args.putString("NF_TYPE", menuTitle);
                                        args.putString("NF_TYPE_URL_KEY", menuUrl);
                                    }
                                    CustomBottomNavigationViewBar bar = activity.binding.bottomNavigation;
                                    MenuItem item = bar.getMenu().findItem(R.id.bottom_navigation_bar_item_nf);
                                    bar.onMenuItemSelected(item, args);
                                    // The item is checked after onMenuItemSelected has run, so the
                                    // bar shows the tab that was just opened.
                                    item.setChecked(true);
                                    return;
                            }
                        }
                        // 上記カテゴリに該当しない場合はURLを開く
                        openUrl(menuUrl, null);

                    } else {
                        // 機能フラグによる分岐
                        if (menu.homeFlag) {
                            CustomBottomNavigationViewBar bar;
                            View itemView;
                            CustomBottomNavigationViewBar.Tab position;
                            // A result of -1 means the menu has no home tab, so the code falls
                            // through to the name checks below.
                            int tabId = TabResolver.resolveTabId(menu);
                            if (tabId != -1) {
                                // トップを選択して、tabIdのメニューを開く
                                position = CustomBottomNavigationViewBar.Tab.HOME;
                                bar = activity.binding.bottomNavigation;
                                itemView = bar.getNavigationItemViewAt(bar.indexOfTab(position));
                                // callOnClick returns true only when a click listener ran, and
                                // only then is the resolved menu item selected.
                                boolean result = (itemView != null) && itemView.callOnClick();
                                if (result) {
                                    activity.selectMenuItem(tabId);
                                }

                            } else {
                                // menuTitle may be null in this branch; a home-flagged menu with
                                // no name and no resolvable tab then does nothing.
                                if ("SCHEDULE".equals(menuTitle)) {
                                    // Clicks the CLOSE tab if its view exists, and then shows the
                                    // calendar sheet either way.
                                    position = CustomBottomNavigationViewBar.Tab.CLOSE;
                                    bar = activity.binding.bottomNavigation;
                                    itemView = bar.getNavigationItemViewAt(bar.indexOfTab(position));
                                    if (itemView != null) {
                                        itemView.callOnClick();
                                    }
                                    CalendarFragment fragment = new CalendarFragment();
                                    activity.showBottomSheet(fragment);

                                } else {
                                    if ("SHOP".equals(menuTitle)) {
                                        activity.selectTab(HostActivity.Screen.SHOP, true, null);
                                    }
                                }
                            }
                        } else {
                            // Menus that are not home-flagged open their URL directly.
                            openUrl(menuUrl, null);
                        }
                    }
                } else {
                    AppLogger.instance.error("MenuInfo is nothing itemid =" + pId, new Object[0]);
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DeviceIdentity identity = DeviceIdentity.instance;
        if (identity.listener != null && !identity.ready) {
            return;
        }
        reload();
    }
    
    public EmtgRepository repository;
    public CustomTextBinding bannerBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application and repository are kept for onResume, onPause and NoticeClickListener.
        super.onCreate(savedInstanceState);
        app = (EMTGApplication) getActivity().getApplication();
        repository = new EmtgRepository(getContext().getApplicationContext());
    }

    /**
     * The adapter and layout fields stay null until onCreateView runs. The span lookups read the
     * adapters from here, and onMenuLoaded uses firstAdapter being null to tell that no views
     * exist yet.
     */
    public ContentListAdapter firstAdapter = null;
    public GridLayoutManager firstLayoutManager = null;
    public ContentListAdapter secondAdapter = null;
    public GridLayoutManager secondLayoutManager = null;
    public ContentListAdapter thirdAdapter = null;
    public GridLayoutManager thirdLayoutManager = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.toString(savedInstanceState);
        binding = MemberListBindingBase.inflate(inflater, container, false);
        // The lists are built only while firstItems is empty, so a recreated view reuses the lists
        // it already has. With no cached menu only the empty upper and lower lists are copied,
        // leaving firstItems empty, and the next onCreateView tries again.
        if (firstItems.isEmpty()) {
            DeviceIdentity identity = DeviceIdentity.instance;
            MenuViewModel menus = identity.listener;
            if (menus != null) {
                buildUpperItems(menus);
                buildSectionItems(identity.listener, true);
                buildSectionItems(identity.listener, false);
                buildLowerItems(identity.listener);
                buildSupportItems();
            }
            // firstItems is upperItems followed by lowerItems, copied at this moment; onMenuLoaded
            // copies them again after a rebuild.
            firstItems.addAll(upperItems);
            firstItems.addAll(lowerItems);
        }
        // binding抽出：friendList
        RecyclerView friendList = binding.friendList;
        // Two columns: cells with spanSize 2 (spacers) take a full row and menu cells take half a
        // row.
        firstLayoutManager = new GridLayoutManager(getContext(), 2);
        firstLayoutManager.setSpanSizeLookup(new TopSpanLookup(this));
        friendList.setLayoutManager(firstLayoutManager);
        ContentListAdapter adapter = new ContentListAdapter(getContext().getApplicationContext(), inflater);
        firstAdapter = adapter;
        adapter.spanCount = 2;
        adapter.listener = itemClickListener;
        adapter.setItems(firstItems);
        friendList.setAdapter(adapter);

        // binding抽出：memberList
        RecyclerView memberList = binding.memberList;
        secondLayoutManager = new GridLayoutManager(getContext(), 2);
        secondLayoutManager.setSpanSizeLookup(new MiddleSpanLookup(this));
        memberList.setLayoutManager(secondLayoutManager);
        ContentListAdapter memberAdapter = new ContentListAdapter(getContext().getApplicationContext(), inflater);
        secondAdapter = memberAdapter;
        memberAdapter.spanCount = 2;
        memberAdapter.listener = itemClickListener;
        memberAdapter.setItems(secondItems);
        memberList.setAdapter(memberAdapter);

        // binding抽出：historyList
        RecyclerView historyList = binding.historyList;
        thirdLayoutManager = new GridLayoutManager(getContext(), 2);
        thirdLayoutManager.setSpanSizeLookup(new BottomSpanLookup(this));
        historyList.setLayoutManager(thirdLayoutManager);
        ContentListAdapter historyAdapter = new ContentListAdapter(getContext(), inflater);
        thirdAdapter = historyAdapter;
        historyAdapter.spanCount = 2;
        historyAdapter.listener = itemClickListener;
        historyAdapter.setItems(thirdItems);
        historyList.setAdapter(historyAdapter);

        // 画面幅を取得
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The full display width drives the left margins below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;

        // サイズ指定
        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 配置のmargin調整
        layoutParams.setMargins(widthPixels / 10, 10, 0, 0);

        // ロゴ
        View view = binding.contentView.findViewById(R.id.logoImageView);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(new HomeTabClickListener(this));

        ViewGroup rootLayout = binding.contentView.findViewById(R.id.menu_header_item_base_layout);
        // The notice banner is inflated only when its container exists in the layout; onResume and
        // NoticeClickListener then use bannerBinding.
        if (rootLayout != null) {
            // お知らせ
            bannerBinding = CustomTextBinding.inflate(inflater, rootLayout, true);
            bannerBinding.titleView.setText(getText(R.string.emtg_menu_header_notice_title));
            bannerBinding.getRoot().setOnClickListener(new NoticeClickListener(this));
        }

        // 表示位置
        ViewGroup.MarginLayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The text uses the same tenth-of-width left indent as the logo, so the two stay aligned.
        textLayoutParams.setMargins(widthPixels / 10, 0, 0, 0);
        binding.subtitleText.setLayoutParams(textLayoutParams);
        binding.titleText.setLayoutParams(textLayoutParams);
        binding.subtitleText.setText(getString(R.string.emtg_menu_list_offical));
        binding.titleText.setText(getString(R.string.emtg_menu_list_member));
        binding.subtitleText.setOnClickListener(new MoreTapListener(this, 2));
        binding.titleText.setOnClickListener(new ActionTapListener(this, 1));

        return binding.getRoot();
    }

    @Override
    public void onDataChanged() {

    }

    /**
     * Rebuilds upperItems from menus that are not membersOnly, giving each a span of one cell and
     * the next positional id.
     */
    public void buildUpperItems(MenuViewModel menus) {
        upperItems.clear();
        ArrayList<MenuViewModel.MenuInfo> list = menus.getMenuItems();
        for (int i = 0; i < list.size(); i++) {
            ListItem item;
            MenuViewModel.MenuInfo menu = list.get(i);
            if (menu.membersOnly) {
                continue;
            }
            // The current size chooses the layout: the first entry (size 0) gets type 2 and id 1,
            // the second gets type 3 and id 2, and the pattern alternates from there.
            if (upperItems.size() % 2 == 0) {
                item = new ListItem(menu, null, upperItems.size() + 1, 2, 1, 0.24285f);
            } else {
                item = new ListItem(menu, null, upperItems.size() + 1, 3, 1, 0.24285f);
            }
            upperItems.add(item);
        }
    }

    /**
     * Rebuilds secondItems, not lowerItems, from the membersOnly menus and then appends
     * tertiaryItems, so buildSectionItems(menus, true) must run first.
     */
    public void buildLowerItems(MenuViewModel menus) {
        secondItems.clear();
        ArrayList<MenuViewModel.MenuInfo> list = menus.getMenuItems();
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            MenuViewModel.MenuInfo menu = list.get(i);
            if (!menu.membersOnly) {
                continue;
            }
            ListItem item;
            // position counts only the entries added, so types 5 and 6 alternate across kept menus
            // and skip over filtered ones.
            if (position % 2 == 0) {
                item = new ListItem(menu, null, secondItems.size() + 1, 5, 1, 0.8333f);
            } else {
                item = new ListItem(menu, null, secondItems.size() + 1, 6, 1, 0.8333f);
            }
            position += 1;
            secondItems.add(item);
        }
        secondItems.addAll(tertiaryItems);
    }

    /**
     * Fills historyList with full-width spacer rows (id 0, type 4, span 2) around pairs of link
     * cells in types 10 and 11. The ids match the cases in onItemActionClick.
     */
    public void buildSupportItems() {
        thirdItems.clear();
        ArrayList<ListItem> group = thirdItems;
        group.add(new ListItem(null, null, 0, 4, 2, 0.1388f));

        ListItem.Label barcodeReaderLabel = new ListItem.Label(getString(R.string.emtg_menu_list_other_item_barcode_reader_title));
        group.add(new ListItem(null, barcodeReaderLabel, 201, 10, 1, 0.1111f));

        ListItem.Label privacyPolicyLabel = new ListItem.Label(getString(R.string.emtg_menu_list_other_item_privacy_policy_title));
        group.add(new ListItem(null, privacyPolicyLabel, 202, 11, 1, 0.1111f));

        group.add(new ListItem(null, null, 0, 4, 2, 0.0666f));
        ListItem.Label membershipContractLabel = new ListItem.Label(getString(R.string.emtg_menu_list_other_item_membership_contract_title));
        group.add(new ListItem(null, membershipContractLabel, 204, 10, 1, 0.1111f));

        ListItem.Label commercialTransactionLawLabel = new ListItem.Label(getString(R.string.emtg_menu_list_other_item_specified_commercial_transaction_law_title));
        group.add(new ListItem(null, commercialTransactionLawLabel, 205, 11, 1, 0.1111f));

        group.add(new ListItem(null, null, 0, 4, 2, 0.0666f));
        ListItem.Label helpLabel = new ListItem.Label(getString(R.string.emtg_menu_list_other_item_help_title));
        group.add(new ListItem(null, helpLabel, 203, 10, 1, 0.1111f));
        // The last spacer has the largest weight and ends the list.
        group.add(new ListItem(null, null, 0, 4, 2, 0.4183f));
    }

    /**
     * Rebuilds one section list from menuInfos, keeping entries that are neither home-flagged nor
     * thumbnail-flagged and whose membersOnly equals the flag.
     */
    public void buildSectionItems(MenuViewModel menus, boolean isPublicRange) {
        // isPublicRange : 全公開の項目構築
        int position;
        ArrayList<ListItem> group;
        List<MenuViewModel.MenuInfo> selection;
        if (isPublicRange) {
            group = tertiaryItems;
        } else {
            group = lowerItems;
        }
        group.clear();
        ArrayList<ListItem> list = group;
        // Every section starts with two full-width spacer rows, even when no menu passes the
        // filter.
        list.add(new ListItem(null, null, 0, 4, 2, 0.1083f));
        list.add(new ListItem(null, null, 0, 4, 2, 0.1083f));
        ArrayList<MenuViewModel.MenuInfo> items = menus.menuInfos;
        // Without menuInfos the section holds only the two spacers.
        if (items == null) {
            selection = new ArrayList<>();
        } else {
            ArrayList<MenuViewModel.MenuInfo> filtered = new ArrayList<>();
            for (MenuViewModel.MenuInfo info : items) {
                if (!info.homeFlag && !info.thumbnailFlag && info.membersOnly == isPublicRange) {
                    // Copies are sorted, so the sort never reorders the view model's own list.
                    filtered.add(MenuViewModel.copyMenuInfo(info));
                }
            }
            Collections.sort(filtered, new MenuSortComparator());
            selection = filtered;
        }
        position = 1;
        for (MenuViewModel.MenuInfo menu : selection) {
            // Odd positions get type 7 and even positions get type 8, so the two columns
            // alternate.
            int layoutType = position % 2 != 0 ? 7 : 8;
            // Adds the position, not 1: from 100 the ids become 101, 103, 106 and 110, all above
            // 100 as onItemSelected expects.
            itemIdCounter += position;
            // 3件目以降、2件ごとに区切りを入れる
            int offset = position - 3;
            // Positions 3, 5, 7 and so on get a spacer row before them, so each pair after the
            // first begins on a new row.
            if (offset >= 0 && offset % 2 == 0) {
                list.add(new ListItem(null, null, 0, 4, 2, 0.0666f));
            }
            list.add(new ListItem(menu, new ListItem.Label(menu.name), itemIdCounter, layoutType, 1, 0.1111f));
            position += 1;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored push flag sets the banner divider's selected state each time the screen
        // resumes.
        boolean pushNotificationIncoming = repository.loadPushNotificationIncoming();
        bannerBinding.divider.setSelected(pushNotificationIncoming);
        // The token is published only while the fragment is resumed; onPause clears it.
        app.sessionToken = sessionToken;
    }

    @Override
    public void onPause() {
        super.onPause();
        app.sessionToken = null;
    }

    // ============================================================
    // MenuPresenter / MenuView
    // ============================================================
    public MenuPresenter menuPresenter;

    @Override
    public void onMenuLoaded(MenuViewModel pGroup, boolean ready) {
        this.isReady = ready;
        if (!ready) {
            // Caching with ready false also makes onAttach skip the next fetch.
            DeviceIdentity identity = DeviceIdentity.instance;
            identity.listener = pGroup;
            identity.ready = ready;
            buildUpperItems(pGroup);
            // Section items first, as in onCreateView: buildLowerItems appends tertiaryItems to
            // secondItems.
            buildSectionItems(pGroup, true);
            buildSectionItems(pGroup, false);
            buildLowerItems(pGroup);
            buildSupportItems();
            // The grids shown are given the lists built again.
            if (firstAdapter != null) {
                firstItems.clear();
                firstItems.addAll(upperItems);
                firstItems.addAll(lowerItems);
                // Each adapter is cleared before it receives the rebuilt list.
                firstAdapter.clearItemDataList();
                firstAdapter.setItems(firstItems);
                secondAdapter.clearItemDataList();
                secondAdapter.setItems(secondItems);
                thirdAdapter.clearItemDataList();
                thirdAdapter.setItems(thirdItems);
            }
        }
    }

    @Override
    public void setAutoPlayEnabled(boolean pVisibility) {
        // Reloads only when made visible after a load that reported ready.
        if (pVisibility && isReady) {
            reload();
        }
    }

    @Override
    public void reload() {
        // Each call creates a new presenter bound to this view; the previous presenter's view is
        // left set.
        menuPresenter = new MenuPresenter(((EMTGApplication) getActivity().getApplication()).getAcquirer());
        menuPresenter.view = this;
        menuPresenter.fetchMenu();
    }

    @Override
    public void onPageChanged(int i) {

    }

    @Override
    public void onPageVisibilityChanged(boolean b) {

    }

    @Override
    public void onTabReselected() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unbinds this fragment from the most recent presenter only.
        if (menuPresenter != null) {
            menuPresenter.view = null;
        }
    }
}
