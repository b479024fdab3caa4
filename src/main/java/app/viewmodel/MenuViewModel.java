/*
 * Turns menu responses into MenuInfo entries and derives the home and menu lists from them. The
 * constructor parses each response's order texts to ints and its flag texts to booleans through
 * Strings helpers. loadDefaultMenu feeds a built-in JSON array through Moshi into that same
 * constructor and marks every result as a dummy. getHomeMenuItems and getMenuItems filter
 * menuInfos by flags and return sorted lists of new MenuInfo objects made by copyMenuInfo, so
 * sorting never reorders menuInfos itself. When getHomeMenuItems falls back to the default menu,
 * it also stores that model in DeviceIdentity.instance and sets its ready flag.
 */
package app.viewmodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import util.Strings;
import app.util.DeviceIdentity;

import logging.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgMenuResponse;

public final class MenuViewModel {
    /**
     * Filled once in the constructor in response order, with null responses skipped; the list is
     * public and mutable, so other code can still add to it later.
     */
    public final ArrayList<MenuInfo> menuInfos;

    public MenuViewModel(List<EmtgMenuResponse> responseArray) {
        this.menuInfos = new ArrayList();
        // A null or empty response list leaves menuInfos empty instead of failing.
        if (responseArray != null && !responseArray.isEmpty()) {
            Iterator iterator = responseArray.iterator();

            while (iterator.hasNext()) {
                EmtgMenuResponse response = (EmtgMenuResponse) iterator.next();
                if (response == null) {
                    continue;
                }

                // -1 marks an order that did not parse; both comparators then sort such an entry
                // before every order of 0 or more.
                int homeOrder = -1;

                try {
                    homeOrder = Integer.valueOf(response.getHomeOrder());
                } catch (NumberFormatException e) {
                    AppLogger.logger.e("home order is invalid: " + e.toString(), new Object[0]);
                    homeOrder = -1;
                }

                // Uses the same fallback as homeOrder but independently of it, so a bad menu order
                // leaves a good home order on the same response untouched.
                int menuOrder = -1;

                try {
                    menuOrder = Integer.valueOf(response.getMenuOrder());
                } catch (NumberFormatException e) {
                    AppLogger.logger.e("menu order is invalid: " + e.toString(), new Object[0]);
                    menuOrder = -1;
                }

                MenuViewModel.MenuInfo info = new MenuViewModel.MenuInfo(Strings.nullToEmpty(response.getName()), Strings.toBoolean(response.getNewFlag()), Strings.toBoolean(response.getIsMembersOnly()), Strings.toBoolean(response.getHomeFlag()), homeOrder, Strings.toBoolean(response.getMenuFlag()), menuOrder, Strings.toBoolean(response.getThumbnailFlag()), Strings.nullToEmpty(response.getUrl()));
                // The thumbnail is not a constructor argument, so it is set right after
                // construction; it passes through Strings.nullToEmpty like the name and url.
                info.setThumbnail(Strings.nullToEmpty(response.getThumbnail()));
                this.menuInfos.add(info);
            }
        }

    }

    @Override
    public String toString() {
        // Lists each entry through MenuInfo.toString, which leaves out the thumbnail and the
        // isDummy mark.
        return "EmtgMenuViewModel(mMenuInfoArray=" + this.menuInfos + ")";
    }

    public static MenuViewModel.MenuInfo copyMenuInfo(MenuViewModel.MenuInfo src) {
        // Builds a fresh MenuInfo from src's nine constructor fields; the String references are
        // shared, not duplicated.
        MenuViewModel.MenuInfo dest = new MenuViewModel.MenuInfo(src.name, src.newFlag, src.membersOnly, src.homeFlag, src.homeOrder, src.menuFlag, src.menuOrder, src.thumbnailFlag, src.url);
        dest.setThumbnail(src.getThumbnail());
        // isDummy must be carried over by hand because the constructor does not take it. Without
        // this line, a default-menu entry would lose its mark once returned by getHomeMenuItems or
        // getMenuItems.
        dest.isDummy = src.isDummy;
        return dest;
    }

    // Built-in menu used when no valid menu is available; every entry is marked as a dummy.
    public static MenuViewModel loadDefaultMenu() {
        String mObjectsString = "[\n  {\n    \"name\": \"HOME\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"4\",\n    \"menu_flg\": \"0\",\n    \"menu_order\": \"0\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"NEWS\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"5\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"1\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"SCHEDULE\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"2\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"VIDEO\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"6\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"3\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"PROFILE\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"0\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"5\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"DISCOGRAPHY\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"0\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"6\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"ABOUT ≠ME\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"0\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"7\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"PRODUCER\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"0\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"8\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"OFFICIAL SHOP\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"0\",\n    \"home_flg\": \"0\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"1\",\n    \"menu_order\": \"9\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"MOMENT\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"1\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"3\",\n    \"menu_flg\": \"0\",\n    \"menu_order\": \"0\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"MEMBER BLOG\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"1\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"0\",\n    \"menu_flg\": \"0\",\n    \"menu_order\": \"0\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  },\n  {\n    \"name\": \"QUESTION\",\n    \"thumbnail\": \"\",\n    \"new_flg\": 0,\n    \"is_members_only\": \"1\",\n    \"home_flg\": \"1\",\n    \"home_order\": \"2\",\n    \"menu_flg\": \"0\",\n    \"menu_order\": \"0\",\n    \"thumbnail_flg\": \"0\",\n    \"url\": \"\",\n    \"detail\": null\n  }\n]";
        Moshi moshi = new Moshi.Builder().build();
        Type type = Types.newParameterizedType(List.class, EmtgMenuResponse.class);
        JsonAdapter<List<EmtgMenuResponse>> adapter = moshi.adapter(type);
        List<EmtgMenuResponse> mObjectsJson;

        // Any failure while parsing, including an unchecked one, yields an empty list, so the
        // method returns a model with no entries instead of throwing.
        try {
            mObjectsJson = adapter.fromJson(mObjectsString);
        } catch (Throwable e) {
            mObjectsJson = new ArrayList();
        }

        MenuViewModel viewModel = new MenuViewModel(mObjectsJson);
        Iterator iterator = viewModel.menuInfos.iterator();

        // Marking happens after construction because the constructor has no dummy parameter; every
        // built-in entry gets the mark, including those that are never shown.
        while (iterator.hasNext()) {
            MenuViewModel.MenuInfo info = (MenuViewModel.MenuInfo) iterator.next();
            info.isDummy = true;
        }

        return viewModel;
    }

    /**
     * Returns new MenuInfo copies of the entries whose homeFlag is set, sorted by homeOrder.
     * Collections.sort is stable, so equal orders keep their list order: home orders 4, 0, 3, 0 in
     * that list order come back as 0, 0, 3, 4, with the two zeros in their original order.
     */
    public final List<MenuViewModel.MenuInfo> getHomeMenuItems() {
        if (this.menuInfos == null) {
            MenuViewModel viewModel = loadDefaultMenu();
            // The fallback model is published to DeviceIdentity.instance as its listener and
            // marked ready before its items are returned.
            DeviceIdentity.instance.listener = viewModel;
            DeviceIdentity.instance.ready = true;
            // This call runs on the default model, whose entries all come from its own constructor
            // and so are never null. It cannot fall back again, and if the built-in JSON failed to
            // parse, it returns an empty list.
            return viewModel.getHomeMenuItems();
        } else {
            List<MenuViewModel.MenuInfo> items = new ArrayList();
            Iterator iterator = this.menuInfos.iterator();

            while (iterator.hasNext()) {
                MenuViewModel.MenuInfo info = (MenuViewModel.MenuInfo) iterator.next();
                // One null entry discards any items already collected and answers with the default
                // menu's home items instead.
                if (info == null) {
                    MenuViewModel viewModel = loadDefaultMenu();
                    DeviceIdentity.instance.listener = viewModel;
                    DeviceIdentity.instance.ready = true;
                    return viewModel.getHomeMenuItems();
                }

                if (info.homeFlag) {
                    items.add(copyMenuInfo(info));
                }
            }

            Collections.sort(items, new HomeOrderComparator());
            return items;
        }
    }

    /**
     * Unlike getHomeMenuItems, this has no default-menu fallback. An entry needs both homeFlag and
     * menuFlag to be listed, and the result is sorted by menuOrder with equal orders kept in list
     * order.
     */
    public final ArrayList<MenuViewModel.MenuInfo> getMenuItems() {
        if (this.menuInfos == null) {
            return new ArrayList();
        } else {
            ArrayList<MenuViewModel.MenuInfo> items = new ArrayList();
            Iterator iterator = this.menuInfos.iterator();

            while (iterator.hasNext()) {
                MenuViewModel.MenuInfo info = (MenuViewModel.MenuInfo) iterator.next();
                if (info.homeFlag && info.menuFlag) {
                    items.add(copyMenuInfo(info));
                }
            }

            Collections.sort(items, new MenuSortComparator());
            return items;
        }
    }

    /**
     * Plain record for one menu entry. The thumbnail and isDummy are not declared here, and
     * neither is part of the main constructor, so callers set them afterwards.
     */
    public static final class MenuInfo extends ItemThumbnailInfo {
        public String name;
        public boolean newFlag;
        public boolean membersOnly;
        public boolean homeFlag;
        public int homeOrder;
        public boolean menuFlag;
        public int menuOrder;
        public boolean thumbnailFlag;
        public String url;

        public MenuInfo() {
        }

        @Override
        public String toString() {
            return "EmtgMenuViewModel.MenuInfo(mName=" + this.name + ", mNewFlag=" + this.newFlag + ", mMembersOnly=" + this.membersOnly + ", mHomeFlag=" + this.homeFlag + ", mHomeOrder=" + this.homeOrder + ", mMenuFlag=" + this.menuFlag + ", mMenuOrder=" + this.menuOrder + ", mThumbnailFlag=" + this.thumbnailFlag + ", mUrl=" + this.url + ")";
        }

        public MenuInfo(String name, boolean newFlag, boolean membersOnly, boolean homeFlag, int homeOrder, boolean menuFlag, int menuOrder, boolean thumbnailFlag, String url) {
            this.name = name;
            this.newFlag = newFlag;
            this.membersOnly = membersOnly;
            this.homeFlag = homeFlag;
            this.homeOrder = homeOrder;
            this.menuFlag = menuFlag;
            this.menuOrder = menuOrder;
            this.thumbnailFlag = thumbnailFlag;
            this.url = url;
        }
    }
}
