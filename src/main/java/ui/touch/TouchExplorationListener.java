/*
 * Reacts to touch-exploration changes by setting the accessibility importance of a dropdown's
 * target view, reached through the DelegateHolder's target. Equality and hash code follow only the
 * holder, so two listeners built over equal holders compare equal.
 */
package ui.touch;

import dropdown.DelegateHolder;
import dropdown.DropdownDelegate;

import text.Strings;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DelegateHolder delegate;

    public TouchExplorationListener(DelegateHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // 2 hides the view from accessibility while touch exploration is on, 1 exposes it
        DropdownDelegate _this = (DropdownDelegate) this.delegate.target;
        // Nothing changes when there is no text view or when Strings.isEditable reports it
        // editable.
        if (_this.autoCompleteTextView != null && !Strings.isEditable(_this.autoCompleteTextView)) {
            _this.targetView.setImportantForAccessibility(enabled ? 2 : 1);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener other = (TouchExplorationListener) object;
        // Two listeners are equal exactly when their holders are, matching hashCode below.
        return delegate.equals(other.delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

}
