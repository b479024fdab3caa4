/*
 * Orders MenuInfo entries by ascending menuOrder by subtracting the two values; if either argument
 * is null, the pair counts as equal.
 */
package app.viewmodel;

import java.util.Comparator;

public final class MenuOrderComparator implements Comparator {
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
