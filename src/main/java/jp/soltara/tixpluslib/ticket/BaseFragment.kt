/*
 * A fragment base that creates a PermissionHandlerImpl in onCreate and wraps its camera permission
 * check so that isSuspendLock stays set while the check runs.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import jp.soltara.tixpluslib.di.handler.PermissionHandlerImpl

open class BaseFragment : PermissionBaseFragment() {

    lateinit var permissionHandler: PermissionHandlerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionHandler = PermissionHandlerImpl(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun checkCameraPermission(isRequired: Boolean = false, onGranted: () -> Unit = {}) {
        // It is set before the check and cleared only inside the granted callback.
        isSuspendLock = true

        permissionHandler.checkCameraPermission(isRequired) {
            isSuspendLock = false
            onGranted()
        }
    }

}
