/*
 * Binds impl and dzsdk into a no-argument function that calls setupAuthCallbacksAndStart when it
 * is invoked as a callback.
 */
package jp.soltara.tixpluslib.di.handler

import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK

internal class SetupAuthCallbacksAction(private val impl: FaceAuthHandlerImpl, private val dzsdk: SingleUserAuthDZSDK) : () -> Unit {
    override fun invoke() { impl.setupAuthCallbacksAndStart(dzsdk) }
}
