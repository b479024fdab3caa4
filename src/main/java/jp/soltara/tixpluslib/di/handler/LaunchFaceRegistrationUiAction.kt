/*
 * Wraps impl.launchFaceRegistrationUI with a fixed dzsdk as a no-argument function, so it can be
 * passed as a callback.
 */
package jp.soltara.tixpluslib.di.handler

import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK

internal class LaunchFaceRegistrationUiAction(private val impl: FaceAuthHandlerImpl, private val dzsdk: SingleUserAuthDZSDK) : () -> Unit {
    override fun invoke() { impl.launchFaceRegistrationUI(dzsdk) }
}
