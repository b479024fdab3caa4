/*
 * LinearLayoutManager whose vertical scrolling can be switched off; scrollEnabled starts false, so
 * the list does not scroll until it is set to true.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * スクロールの可否を切り替えられるLinearLayoutManager
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled;

    public CustomLinearLayoutManager(int orientation) {
        // The context is not read by LinearLayoutManager.
        super(null, orientation, false);
    }

    @Override
    public final boolean canScrollVertically() {
        // Horizontal scrolling is not affected.
        return scrollEnabled && super.canScrollVertically();
    }
}
