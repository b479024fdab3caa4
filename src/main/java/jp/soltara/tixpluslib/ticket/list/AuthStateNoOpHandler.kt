/*
 * Face-auth state callback that ignores every state, for slots that need a function.
 */
package jp.soltara.tixpluslib.ticket.list

import jp.soltara.tixpluslib.di.handler.FaceAuthHandler

internal object AuthStateNoOpHandler : Function1<FaceAuthHandler.AuthState, Unit> {
    override fun invoke(state: FaceAuthHandler.AuthState) {
        // no-op
    }
}
