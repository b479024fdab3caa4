/*
 * Runs one action chosen by a kind code, casting two untyped slots to whatever that action needs.
 * The actions cover face-tracking follow-ups, video and audio event delivery, player message
 * delivery, background-priority execution, two sequential runnables, and forwards to static
 * helpers. Any kind outside 0 through 12 falls to the last branch.
 */
package app.camera

import android.graphics.Rect
import android.os.Process
import android.view.View
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import audio.AudioEventDispatcher
import com.facebook.react.bridge.Promise
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation
import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.devsupport.interfaces.PackagerStatusCallback
import futures.CallbackFuture
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl
import media.MediaLog
import messaging.EventCallback
import player.PlaybackInternal
import player.PlayerError
import player.TargetMessage
import veldatia.TagLogger
import video.VideoDimensions
import video.VideoEventDispatcher

class DeferredTask : Runnable {
    /**
     * Selects the branch in run. The casts of target and argument depend on it, so a mismatched
     * kind throws ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(transitionImpl: androidx.fragment.app.Q_2?, view: View?, rect: Rect?) {
        // The transition argument is not stored. This form always builds a kind 6 task from the
        // view and rect.
        this.kind = 6
        target = view
        argument = rect
    }

    constructor(target: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                val usage = this.target as CameraSensoryManager.FaceTrackingUsage
                val logger = usage.tracer()
                (logger as TagLogger).log("DEBUG 01.0.1", *arrayOfNulls<Any>(0))
                // pendingTask is cleared before the deferred runnable runs, so a task that the
                // runnable schedules there is not wiped afterwards.
                usage.pendingTask = null
                (this.argument as DeferredRunnable).run()
            }
            1 -> {
                val dispatcher = this.target as VideoEventDispatcher
                val player = dispatcher.listener.outer
                // Dimensions may be null. They are stored on the player before listeners receive
                // event 25, so a listener that reads the player sees the new value.
                val dimensions = this.argument as VideoDimensions?
                player.videoDimensions = dimensions
                player.listeners.sendEvent(25, EventCallback(dimensions, 6))
            }
            2 -> {
                val message = this.argument as TargetMessage
                this.target as PlaybackInternal
                try {
                    // A message cancelled after it was posted is skipped: it is neither delivered
                    // nor marked processed. The flag is read under the message's monitor.
                    if (synchronized(message) { message.isCanceled }) return
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even when the handler throws.
                        message.markProcessed(true)
                    }
                } catch (error: PlayerError) {
                    // A PlayerError from the handler is logged and then rethrown as a
                    // RuntimeException, so the running thread still sees the failure.
                    MediaLog.error("Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }
            3 -> {
                val dispatcher = this.target as AudioEventDispatcher
                val listener = dispatcher.listener
                val error = this.argument as Exception?
                listener.outer.analytics.onAudioError(error)
            }
            4 -> Camera2CameraControl.d(this.target as Camera2CameraControl?, this.argument as CallbackFuture.Completer?)
            5 -> CameraRepository.a(this.target as CameraRepository?, this.argument as CameraInternal?)
            6 -> androidx.fragment.app.Q_2.g(this.target as View?, this.argument as Rect?)
            7 -> DefaultDevLoadingViewImplementation.b(
                this.target as DefaultDevLoadingViewImplementation?,
                this.argument as String?
            )
            8 -> DevSupportManagerBase.i(
                this.target as DevSupportManagerBase?,
                this.argument as PackagerStatusCallback?
            )
            9 -> {
                val runnable = this.argument as Runnable
                try {
                    // Priority 10 is the platform's background level. A failure to set it is
                    // ignored, so the runnable still runs at the current priority.
                    Process.setThreadPriority(10)
                } catch (throwable: Throwable) {
                }
                runnable.run()
            }
            10 -> SingleUserAuthDZSDK.t(
                this.target as SingleUserAuthDZSDK?,
                this.argument as Runnable?
            )
            11 -> FaceAuthHandlerImpl.n(
                this.target as FaceAuthHandlerImpl?,
                this.argument as SingleUserAuthDZSDK?
            )
            12 -> {
                // target is optional and runs first. argument must be a non-null Runnable and runs
                // second.
                val first = this.target as Runnable?
                if (first != null) first.run()
                (this.argument as Runnable).run()
            }
            else -> DZRuntimeControlModule.t(
                this.target as DZRuntimeControlModule?,
                this.argument as Promise?
            )
        }
    }
}
