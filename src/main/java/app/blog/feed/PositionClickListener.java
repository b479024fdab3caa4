/*
 * Passes a row click, with its fixed position, to the adapter's onItemClick. Kind 0 treats target
 * as a HomeItemAdapter; any other kind treats it as a CategoryAdapter.
 */
package app.blog.feed;

import android.view.View;

import app.home.BaseItemAdapter;

public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseItemAdapter target;
    public final int position;

    /**
     * kind must match the adapter's actual class, or the cast in onClick throws.
     */
    public PositionClickListener(BaseItemAdapter adapter, int position, int kind){
        this.kind = kind;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0: {
                ((HomeItemAdapter) this.target).onItemClick(position);
                return;
            }
            default:{
                ((CategoryAdapter) this.target).onItemClick(position);
                return;
            }
        }
    }
}
