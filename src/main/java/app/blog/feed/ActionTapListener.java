package app.blog.feed;

import android.view.View;

/**
 * Click handler of the menu's members-only label (kind 1); the label has no action.
 */
public final class ActionTapListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionTapListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Does nothing for any kind; owner and kind are held but never read.
     */
    @Override
    public void onClick(View view) {
    }
}
