package app.home;

import android.view.View;

import navigation.BackPressHandler;

/**
 * A page's close button; kind 1: the AR page (web/fragment/ToolBarBinding) closes as on back.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * kind is never read; a target that is not a BackPressHandler throws ClassCastException on
     * tap.
     */
    @Override
    public final void onClick(View view) {
        ((BackPressHandler) this.target).onBackPressed();
    }
}
