/*
 * Orders MenuInfo entries by ascending homeOrder, so an unparsed order of -1 comes first; a null
 * on either side counts as equal.
 */
package app.viewmodel;

import java.util.Comparator;

public final class HomeOrderComparator implements Comparator {
    @Override
    public int compare(Object src, Object dst) {
        MenuViewModel.MenuInfo o1 = (MenuViewModel.MenuInfo) src;
        MenuViewModel.MenuInfo o2 = (MenuViewModel.MenuInfo) dst;

        if ((o1 != null) && (o2 != null)) {
            return o1.homeOrder - o2.homeOrder;
        }

        return 0;
    }
}
