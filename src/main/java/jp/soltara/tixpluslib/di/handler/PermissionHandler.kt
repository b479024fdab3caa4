/*
 * Contract for checking camera permission and running a callback once it is granted.
 */
package jp.soltara.tixpluslib.di.handler

interface PermissionHandler {
    /**
     * カメラ権限が許可されていない場合に、権限許可を促す
     */
    fun checkCameraPermission(onGranted: () -> Unit)
}
