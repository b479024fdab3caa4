/*
 * Accessibility delegate that offers a dismiss action on a bottom sheet dialog only while the
 * dialog is cancelable, and handles that action by cancelling the dialog.
 */
package sheet;

import accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import viewcompat.AccessibilityDelegateCompat;

public final class DismissAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final BottomSheetDialog dialog;

    public DismissAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
        View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The cancelable flag is read each time node info is built, so a change shows up the next
        // time info is requested.
        if (dialog.cancelable) {
            // 1048576: dismiss action
            info.addAction(1048576);
            info.nodeInfo.setDismissable(true);
        } else {
            info.nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Any other action, or dismiss while the dialog is not cancelable, falls through to the
        // default handling.
        if (action == 1048576) {
            if (dialog.cancelable) {
                dialog.cancel();
                return true;
            }
        }
        return super.performAccessibilityAction(host, action, args);
    }

}
