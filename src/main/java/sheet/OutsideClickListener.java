/*
 * Click listener for the area outside a bottom sheet. It cancels the dialog only when the dialog
 * is cancelable, showing, and set to close on outside touch.
 */
package sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OutsideClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public OutsideClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.cancelable && dialog.isShowing()) {
            // The theme's windowCloseOnTouchOutside value (default true) is read once and cached
            // on the dialog. The set flag stops it being read again and keeps any value that was
            // assigned elsewhere.
            if (!dialog.canceledOnTouchOutsideSet) {
                TypedArray a =
                    dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                dialog.canceledOnTouchOutside = a.getBoolean(0, true);
                // The TypedArray is recycled right after its single value is read.
                a.recycle();
                dialog.canceledOnTouchOutsideSet = true;
            }
            if (dialog.canceledOnTouchOutside) {
                dialog.cancel();
            }
        }
    }

}
