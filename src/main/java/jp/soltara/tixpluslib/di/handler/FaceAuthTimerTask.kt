/*
 * A per-tick countdown for the face-auth lock. Each run increments the lock tick count. Once the
 * lock is on and the count passes the valid seconds, it clears the lock, cancels the lock timer
 * and posts STARTED. Otherwise it posts PROCESSING with the remaining percentage.
 */
package jp.soltara.tixpluslib.di.handler

import java.util.TimerTask

private class FaceAuthTimerTask(
    private val impl: FaceAuthHandlerImpl
) : TimerTask() {
    override fun run() {
        impl.faceAuthLockTimerCount++
        val validSeconds = impl.effectiveFaceAuthValidSeconds()

        if (impl.isFaceAuthLock && impl.faceAuthLockTimerCount > validSeconds) {
            impl.faceAuthLockTimerCount = 0
            impl.isFaceAuthLock = false
            impl.faceAuthLockTimer?.cancel()
            impl.uiHandler.post {
                impl.onStateChange?.invoke(FaceAuthHandler.AuthState.STARTED)
            }
        } else {
            // Remaining share of the valid period, truncated to an integer. For example, with
            // validSeconds 10 and a count of 3 the result is 100 - 30 = 70.
            val progress =
                (100.0 - impl.faceAuthLockTimerCount.toDouble() / validSeconds.toDouble() * 100.0).toInt()
            impl.uiHandler.post {
                impl.onStateChange?.invoke(FaceAuthHandler.AuthState.PROCESSING(progress))
            }
        }
    }
}
