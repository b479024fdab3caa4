package sheet;

import animation.AnimationUtils;

import viewcompat.WindowInsetsAnimationCompat;
import viewcompat.WindowInsetsCompat;

import android.view.View;

import java.util.List;

public final class ChildTranslationCallback extends WindowInsetsAnimationCompat.Callback {
    public final int[] location = new int[2];
    /**
     * Child view that is translated while a matching animation runs.
     */
    public final View view;
    public int fromOffset;
    public int toOffset;

    /**
     * Callback that translates a child view while an animation with type mask 8 runs.
     *
     * @param view View to translate
     * @see View#setTranslationY(float)
     */
    public ChildTranslationCallback(View view) {
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onProgress(
        WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        for (WindowInsetsAnimationCompat animation : runningAnimations) {
            // Only the first running animation that matches the mask drives the translation. The
            // break ignores the rest.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float currentOffset = AnimationUtils.lerp(toOffset, 0, animation.impl.getInterpolatedFraction());
                // Returns the insets unchanged. The callback only moves the view.
                view.setTranslationY(currentOffset);
                break;
            }
        }
        return insets;
    }

}
