/*
 * Orders MenuInfo entries by ascending menuOrder, and a null on either side counts as equal;
 * getMenuItems sorts with this one.
 */
package app.viewmodel;

import java.util.Comparator;

public final class MenuSortComparator implements Comparator {
    @Override
    public int compare(Object src, Object dst) {
        MenuViewModel.MenuInfo o1 = (MenuViewModel.MenuInfo) src;
        MenuViewModel.MenuInfo o2 = (MenuViewModel.MenuInfo) dst;

        if ((o1 != null) && (o2 != null)) {
            return o1.menuOrder - o2.menuOrder;
        }

        return 0;
    }
}
