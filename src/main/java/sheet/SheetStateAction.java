package sheet;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Accessibility action that moves a bottom sheet to one fixed state.
 */
public final class SheetStateAction implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    /**
     * Moves the sheet to the stored state.
     *
     * @param view The view the action is performed on.
     * @param arguments The action's arguments (none are read).
     */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        behavior.setState(state);
        // Always reports the action as handled, whatever state the sheet ends up in.
        return true;
    }
}
