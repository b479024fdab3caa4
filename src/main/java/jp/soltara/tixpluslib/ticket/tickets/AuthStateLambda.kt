/*
 * Accepts any FaceAuthHandler.AuthState and ignores it, serving as a no-op callback.
 */
package jp.soltara.tixpluslib.ticket.tickets

import jp.soltara.tixpluslib.di.handler.FaceAuthHandler

object AuthStateLambda : (FaceAuthHandler.AuthState) -> Unit {
    override fun invoke(key: FaceAuthHandler.AuthState) = Unit
}
