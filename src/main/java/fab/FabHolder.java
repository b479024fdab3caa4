/*
 * Holds a floating action button as a plain View together with a visibility flag and a size index,
 * which start at false and 0.
 */
package fab;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Float Action Button Holder.
 */
public final class FabHolder {
    public final View fab;
    public boolean visible = false;
    public int sizeIndex = 0;

    public FabHolder(FloatingActionButton fab) {
        this.fab = fab;
    }
}
