/*
 * Asks for the CAMERA runtime permission on behalf of a fragment and runs a callback once it is
 * held. checkCameraPermission stores the callback and the required flag, then either runs the
 * callback at once or launches the launcher registered at construction. The launcher's result
 * either runs the stored callback or builds a settings dialog. That dialog is deferred through
 * registerShowDialog for a PermissionBaseFragment and shown directly otherwise.
 */
package jp.soltara.tixpluslib.di.handler

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.PermissionBaseFragment

class PermissionHandlerImpl(
    val fragment: Fragment
) : PermissionHandler {

    val TAG = "checkCameraPermission"

    /**
     * 今権限取得中かどうか
     */
    private var isRequesting = false

    /**
     * 権限が取得できなかった時に必須かどうか
     */
    private var isRequired = false

    /**
     * 権限を取得できた時の処理
     */
    private var onPermissionGranted : (() -> Unit)? = null

    /**
     * 許可ダイアログ
     */
    private val requestPermissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            val isRequired = isRequired
            // Cleared before the attachment check, so that a result arriving after detach does not
            // block later requests.
            isRequesting = false
            val context = fragment.context
            // Drops the result when the fragment is no longer attached, so neither the callback
            // nor the dialog runs.
            if (!fragment.isAdded || context == null) return@registerForActivityResult
            if (isGranted) {
                onPermissionGranted?.invoke()
            } else {
                // 拒否された場合の処理を登録
                val action: () -> Unit = {
                    val ctx = fragment.context
                    if (fragment.isAdded && ctx != null) {
                        // FragmentManager の状態保存済みの場合はダイアログを表示しない
                        if (!fragment.parentFragmentManager.isStateSaved) {
                            // DialogFragment.show commits a fragment transaction, which throws
                            // once the FragmentManager has saved its state; this branch is reached
                            // only when it has not.
                            val permissionDialog = Dialog.newInstance(fragment.javaClass.name)
                            // When isRequired is true, null is passed in place of the later-button
                            // label.
                            permissionDialog.setDialogText(
                                "カメラ",
                                "カメラの使用が許可されていません。プライバシー設定でカメラの使用を許可してください",
                                "設定",
                                if(isRequired) null else "あとで",
                                ctx
                            )
                            permissionDialog.show(fragment.parentFragmentManager, "cameraPermission")
                        }
                    }
                }

                // PermissionBaseFragmentの場合は遅延処理に登録、通常のFragmentの場合は即座に実行
                if (fragment is jp.soltara.tixpluslib.ticket.PermissionBaseFragment) {
                    fragment.registerShowDialog(action)
                } else {
                    action()
                }
            }
        }

    /**
     * カメラの権限が有効かどうかを確認する
     * @param onGranted : 権限が有効な場合に呼ばれる処理
     */
    override fun checkCameraPermission(onGranted: () -> Unit) {
        // Delegates with isRequired false, so the dialog keeps its later option.
        checkCameraPermission(false, onGranted)
    }

    /**
     * カメラの権限が有効かどうかを確認する
     * @param isRequired : 権限が必須かどうか（必須の場合は「あとで」を表示しない）
     * @param onGranted : 権限を取得できた時の処理
     */
    fun checkCameraPermission(isRequired: Boolean, onGranted: () -> Unit) {
        // Ignores calls while a request is in flight, so the stored callback and flag are not
        // replaced mid-request and the launcher is not launched twice.
        if(isRequesting) return
        val ctx = fragment.context
        if (!fragment.isAdded || ctx == null) {
            return
        }
        // Stored before branching because the launcher's result callback reads these fields
        // afterwards; each accepted call overwrites the previous values.
        this.onPermissionGranted = onGranted
        this.isRequired = isRequired
        when {
            ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Already granted: runs the callback synchronously and leaves isRequesting
                // untouched.
                onPermissionGranted?.invoke()
            }
            // This branch and the else branch launch the same request, so the rationale case and
            // the first-time case are handled identically.
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                isRequesting = true
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> {
                isRequesting = true
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
}
