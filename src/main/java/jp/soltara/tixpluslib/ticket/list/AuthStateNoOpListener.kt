/*
 * A second face-auth state callback with the same empty body, ignoring every state.
 */
package jp.soltara.tixpluslib.ticket.list

import jp.soltara.tixpluslib.di.handler.FaceAuthHandler

internal object AuthStateNoOpListener : Function1<FaceAuthHandler.AuthState, Unit> {
    override fun invoke(state: FaceAuthHandler.AuthState) {
        // no-op
    }
}
