/*
 * Makes the same call as SetupAuthCallbacksAction, impl.setupAuthCallbacksAndStart with the stored
 * dzsdk, but as a separate type.
 */
package jp.soltara.tixpluslib.di.handler

import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK

internal class SetupAuthCallbacksRetryAction(private val impl: FaceAuthHandlerImpl, private val dzsdk: SingleUserAuthDZSDK) : () -> Unit {
    override fun invoke() { impl.setupAuthCallbacksAndStart(dzsdk) }
}
