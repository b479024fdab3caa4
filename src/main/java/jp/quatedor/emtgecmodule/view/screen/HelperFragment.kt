/*
 * Base fragment that gives subclasses a dialog helper safe to call while detached, and a shared
 * permission-result handler that only logs whether each numbered request was granted. Requests 1,
 * 2 and 4 expect exactly one result, and request 3 expects exactly two that must all be granted.
 */
package jp.quatedor.emtgecmodule.view.screen

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment as k_2
import jp.quatedor.emtgecmodule.utility.DialogUtil
import jp.quatedor.emtgecmodule.utility.Logger

/**
 *
 * ベースフラグメント
 */
open class HelperFragment : k_2() {

    companion object {
    }

    /**
     * AlertDialog 表示
     *
     * @param title ダイアログタイトル
     * @param msg ダイアログテキスト
     * @param btnText ボタンテキスト
     * @param listener OnClickListener
     */
    fun showAlertDialog(title: String?, msg: String?, @StringRes btnText: Int, listener: DialogInterface.OnClickListener?): Unit {

        // context is null when the fragment is not attached, so the dialog is quietly skipped
        // rather than throwing.
        context?.let {
            DialogUtil.showDialog(it, title, msg, btnText, listener)
        }
    }

    /**
     * 権限Request
     *
     * @param requestCode リクエストコード
     * @param permissions 権限リスト
     * @param grantResults 許可結果
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray): Unit {
        // These codes must match the ones subclasses pass when requesting permissions; any code
        // not listed here is only logged as unknown.
        when (requestCode) {
            // The size check keeps an empty result array, as delivered for a cancelled request,
            // from being indexed and treats it as denied.
            1 -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("onRequestPermissionsResult granted.")
            } else {
                Logger.d("onRequestPermissionsResult denied.")
            }
            2 -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("onRequestReadPhoneStatePermissionsResult granted.")
            } else {
                Logger.d("onRequestReadPhoneStatePermissionsResult denied.")
            }
            // Any count other than two, including an empty array, is logged as denied.
            3 -> if (grantResults.size == 2) {
                var granted = true
                // The loop stops at the first refusal, so [GRANTED, DENIED] ends with granted
                // false and a denied log.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false
                        break
                    }
                }
                if (granted) {
                    Logger.d("onRequestReadPhoneStatePermissionsResult granted.")
                } else {
                    Logger.d("onRequestReadPhoneStatePermissionsResult denied.")
                }
            } else {
                Logger.d("onRequestReadPhoneStatePermissionsResult denied.")
            }
            4 -> if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d("onRequestCameraPermissionsResult granted.")
            } else {
                Logger.d("onRequestCameraPermissionsResult denied.")
            }
            5 -> if (grantResults.size == 1) {
                val result = grantResults[0]
            }
            else -> Logger.d("onRequestPermissionsResult Unknown request code : $requestCode")
        }
    }
}
