/*
 * Dismisses the dialog it is attached to, whatever button was pressed; a null dialog does nothing.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import android.content.DialogInterface

/**
 * Closes the error dialog.
 */
class DialogCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
