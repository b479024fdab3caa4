/*
 * Builds and shows a platform AlertDialog in one call; the dialog is not returned, so callers
 * cannot dismiss it themselves.
 */
package jp.quatedor.emtgecmodule.utility

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import android.app.AlertDialog

object DialogUtil {
    /**
     * One-button dialog; the listener gets the button tap.
     */
    fun showDialog(context: Context, title: String?, message: String?, @StringRes buttonText: Int, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, listener)
            .show()
    }
}
