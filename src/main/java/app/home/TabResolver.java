package app.home;

import app.viewmodel.MenuViewModel;

/**
 * Which page of the HOME tab a home menu opens: its home order. The schedule and the shop open no
 * page (-1): the menu shows the schedule sheet or the shop tab instead.
 */
public final class TabResolver {
    private TabResolver() {
    }

    public static int resolveTabId(MenuViewModel.MenuInfo menu) {
        // The names must match exactly; a null name falls through to homeOrder.
        if ("SCHEDULE".equals(menu.name) || "SHOP".equals(menu.name)) {
            return -1;
        }
        return menu.homeOrder;
    }
}
