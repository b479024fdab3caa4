package tab;

import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;

/**
 * The bottom bar's listener: the bar switches the screens of target, the host activity.
 */
public final class TabSelectListener implements CustomBottomNavigationViewBar.TabSelectedListener {
    /**
     * Both fields are fixed at construction. No callback is overridden here.
     */
    public final Object target;
    public final int kind;

    public TabSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
