/*
 * Click handler that cancels the dialog it belongs to; both branches of the index check call
 * cancel, whatever button was pressed.
 */
package app.dialog

import android.content.DialogInterface

/** DialogCancel用リスナー */
class DialogCancelListener(@JvmField val index: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int){
        // 0: SearchCategoryFragment用, それ以外: FavoriteListFragment用
        when(index) {
            0 -> di.cancel()
            else -> di.cancel()
        }
    }
}
