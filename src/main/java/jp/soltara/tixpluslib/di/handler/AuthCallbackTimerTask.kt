/*
 * A timer task that posts an UNLOCK state to the UI handler, cancels the given first timer, and
 * then starts the face-auth timer.
 */
package jp.soltara.tixpluslib.di.handler

import java.util.Timer
import java.util.TimerTask

private class AuthCallbackTimerTask(
    private val impl: FaceAuthHandlerImpl,
    private val firstTimer: Timer
) : TimerTask() {
    override fun run() {
        impl.uiHandler.post {
            impl.onStateChange?.invoke(FaceAuthHandler.AuthState.UNLOCK)
        }
        firstTimer.cancel()

        // 顔認証タイマー開始
        impl.startFaceAuthTimer()
    }
}
