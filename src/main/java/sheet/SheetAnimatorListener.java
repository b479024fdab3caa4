/*
 * Feeds each frame's animated value into the bottom sheet's shape drawable as its interpolation,
 * and redraws only when the value differs from the stored one.
 */
package sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import shape.ShapeDrawable;

/**
 * A {@link ValueAnimator.AnimatorUpdateListener} that applies the animated value as the interpolation
 * of the sheet's {@link ShapeDrawable}.
 */
public final class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values; any other type throws
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        ShapeDrawable drawable = behavior.materialShapeDrawable;
        // When the behavior has no drawable, the frame is skipped.
        if (drawable != null) {
            ShapeDrawable.DrawableState state = drawable.drawableState;
            // The path is flagged dirty and the drawable invalidated only on a real change, so
            // frames with an unchanged value cause no redraw.
            if (state.interpolation != value) {
                state.interpolation = value;
                drawable.pathDirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}
