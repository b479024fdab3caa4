/*
 * Applies window insets to a bottom sheet's child according to the behavior's flags. System bar
 * insets can be added to the left, right and bottom padding, or set as the left, right and top
 * margins. The listener also records the top inset and, when saveState is true, the mandatory
 * gesture bottom inset on the behavior. It then asks the behavior to recompute its peek height.
 */
package sheet;

import graphics.Insets;

import viewcompat.WindowInsetsCompat;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewutil.ViewUtils;

public final class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final BottomSheetBehavior behavior;
    /**
     * When true, the gesture bottom inset is stored and the peek height is always recomputed.
     */
    public final boolean saveState;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean saveState) {
        this.behavior = behavior;
        this.saveState = saveState;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
        View child,
        WindowInsetsCompat insets,
        ViewUtils.RelativePadding initialPadding) {
        WindowInsetsCompat.Impl windowInsetsControllerCompatImpl = insets.impl;
        // systemBarInsets supplies the top, left and right values used below, while
        // mandatoryGestureInsets contributes only its bottom.
        Insets systemBarInsets = windowInsetsControllerCompatImpl.getInsets(7);
        Insets mandatoryGestureInsets = windowInsetsControllerCompatImpl.getInsets(32);
        // insetTop is updated on every call, whatever the flags say.
        behavior.insetTop = systemBarInsets.top;
        boolean isLayoutRtl = ViewUtils.isLayoutRtl(child);
        // The current padding is the default, so any side whose flag is off keeps its value.
        int bottomPadding = child.getPaddingBottom();
        int leftPadding = child.getPaddingLeft();
        int rightPadding = child.getPaddingRight();
        if (behavior.paddingBottomSystemWindowInsets) {
            behavior.insetBottom = insets.getSystemWindowInsetBottom();
            // Bottom padding is rebuilt from the initial padding rather than the current one, so
            // repeated passes do not add up; initial 16 plus inset 48 gives 64 every time.
            bottomPadding = initialPadding.bottom + behavior.insetBottom;
        }
        if (behavior.paddingLeftSystemWindowInsets) {
            // Start and end are mapped to left and right by layout direction, so in RTL the left
            // side uses the initial end padding.
            leftPadding = (isLayoutRtl ? initialPadding.end : initialPadding.start) + systemBarInsets.left;
        }
        if (behavior.paddingRightSystemWindowInsets) {
            rightPadding = (isLayoutRtl ? initialPadding.start : initialPadding.end) + systemBarInsets.right;
        }
        boolean paddingChanged = false;
        // The cast requires the child's layout params to be margin params.
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // A margin is written only when it differs, and setLayoutParams runs once at the end only
        // if some margin changed, which avoids a layout request otherwise.
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left;
            paddingChanged = true;
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right;
            paddingChanged = true;
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top;
            paddingChanged = true;
        }
        if (paddingChanged) {
            child.setLayoutParams(layoutParams);
        }
        // Top padding is kept as it is.
        child.setPadding(leftPadding, child.getPaddingTop(), rightPadding, bottomPadding);
        if (saveState) {
            behavior.gestureInsetBottom = mandatoryGestureInsets.bottom;
        }
        // The peek height is refreshed only when insetBottom or gestureInsetBottom may have just
        // been written.
        if (behavior.paddingBottomSystemWindowInsets || saveState) {
            behavior.updatePeekHeight();
        }
        // The insets are passed on unchanged, not consumed.
        return insets;
    }
}
