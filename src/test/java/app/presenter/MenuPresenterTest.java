/*
 * Checks MenuPresenter against a local app API server. setUp starts the server, stores its base
 * URL under the application's API base URL preference and sets fixed device ids. Each test
 * attaches a lambda view that records the menu model and the default flag, calls fetchMenu, and
 * polls until that flag is set. One test serves two menu rows and checks their fields and
 * ordering. The other stops the server first and expects the built-in default menu.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import app.util.DeviceIdentity;
import app.viewmodel.MenuViewModel;

import emtgapi.EmtgApiServer;

import java.util.HashMap;
import java.util.Map;

import jp.co.jalmevel.emtgapp.EMTGApplication;

import mvp.MenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menu as the MENU tab loads it (MenuPresenter on the app's acquirer): the server's menus, or
 * the built-in default menu when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuPresenterTest {
    private EmtgApiServer server;
    private EMTGApplication app;
    private MenuViewModel loaded;
    /**
     * Null until the view is called, then whether the default menu was given; awaitMenu stops as
     * soon as it turns non-null.
     */
    private Boolean ready;

    private final MenuView view = (menu, isDefault) -> {
        loaded = menu;
        ready = isDefault;
    };

    @Before
    public void setUp() throws Exception {
        server = new EmtgApiServer("232");
        server.start();
        app = (EMTGApplication) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(EMTGApplication.API_BASE_URL, server.baseUrl()).commit();
        DeviceIdentity.instance.uid = "uid-1";
        DeviceIdentity.instance.aid = "aid-1";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void awaitMenu() throws InterruptedException {
        // Polls up to 250 times with a 20 ms sleep each, about five seconds, idling the main
        // looper so posted callbacks run. On timeout it simply returns, and the assertions that
        // follow then fail.
        for (int i = 0; i < 250 && ready == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Builds one menu row as the server serves it. Every flag is the string "1", and the same
     * order value is used for both home and menu.
     */
    private static Map<String, Object> menu(String name, String membersOnly, String order) {
        Map<String, Object> item = new HashMap<>();
        item.put("name", name);
        item.put("is_members_only", membersOnly);
        item.put("home_flg", "1");
        item.put("home_order", order);
        item.put("menu_flg", "1");
        item.put("menu_order", order);
        item.put("new_flg", "1");
        item.put("url", "https://www.fanclub.example/" + name);
        return item;
    }

    @Test
    public void theServersMenusReachTheView() throws Exception {
        server.add("menu", menu("PROFILE", "0", "2"));
        // MOVIE has order 1 and PROFILE order 2 but is added second, so sorting by menu order is
        // visible in the result.
        server.add("menu", menu("MOVIE", "1", "1"));
        MenuPresenter presenter = new MenuPresenter(app.getAcquirer());
        presenter.attachView(view);
        presenter.fetchMenu();
        awaitMenu();

        assertFalse(ready);
        // menuInfos keeps the server's order, with PROFILE first, while getMenuItems below
        // reorders.
        assertEquals(2, loaded.menuInfos.size());
        MenuViewModel.MenuInfo profile = loaded.menuInfos.get(0);
        assertEquals("PROFILE", profile.name);
        // is_members_only "0" becomes false and "1" becomes true, as the MOVIE check confirms.
        assertFalse(profile.membersOnly);
        assertTrue(profile.newFlag);
        assertEquals(2, profile.menuOrder);
        assertFalse(profile.isDummy);
        // Menu items come sorted by menu order.
        assertEquals("MOVIE", loaded.getMenuItems().get(0).name);
        assertTrue(loaded.getMenuItems().get(0).membersOnly);
    }

    @Test
    public void anUnreachableServerGivesTheDefaultMenu() throws Exception {
        // Stopping the server before the fetch makes the request fail, which drives the presenter
        // down the default-menu path.
        server.stop();
        MenuPresenter presenter = new MenuPresenter(app.getAcquirer());
        presenter.attachView(view);
        presenter.fetchMenu();
        awaitMenu();

        assertTrue(ready);
        assertEquals("HOME", loaded.menuInfos.get(0).name);
        assertTrue(loaded.menuInfos.get(0).isDummy);
        // The default menu has twelve entries, with HOME first and marked as dummy.
        assertEquals(12, loaded.menuInfos.size());
    }
}
