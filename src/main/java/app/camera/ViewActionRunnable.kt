/*
 * Switches on a tag and casts a single untyped value to the type that branch needs, then clears a
 * field, releases surfaces, cancels a call, advances lifecycle or queue state, or forwards the
 * value to a static method. Some branches hand the value on unchanged, while others read and write
 * its fields directly, such as the GL surface holder, the ProcessLifecycleOwner counters and a
 * serial task queue.
 */
package app.camera

import android.view.View
import android.view.WindowManager
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.bridge.Promise
import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.devsupport.LogBoxModule
import com.facebook.react.modules.core.ReactChoreographer
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.ar.sceneform.rendering.X
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl
import okhttp3.Call
import player.VideoController
import support.TaskDispatcher
import surface.GlSurfaceHolder
import java.util.ArrayDeque

/**
 * Runs one of several deferred actions on a single captured value; [tag]
 * selects the action and [arg0] holds the value.
 */
class ViewActionRunnable(
    @JvmField val arg0: Any?,
    @JvmField val tag: Int,
) : Runnable {

    override fun run() {
        when (tag) {
            0 -> {
                (arg0 as CameraSensoryManager.FaceTrackingUsage).pendingAction = null
            }

            1 -> {
                (arg0 as VideoController).invalidate()
            }

            2 -> {
                (
                    arg0 as com.google.android.exoplayer2.ui.c_2
                    ).j()
            }

            3 -> {
                val d = arg0 as ContentLoadingProgressBar
                System.currentTimeMillis()
                d.visibility = View.VISIBLE
            }

            4 -> {
                // Listeners are told before anything is released, and only when a Surface exists;
                // each field is released if set and then nulled, so a second run does nothing
                // more.
                val d = arg0 as GlSurfaceHolder
                val local1 = d.surface
                if (local1 != null) {
                    for (listener in d.listeners) {
                        listener.onSurfaceReleased()
                    }
                }
                d.surfaceTexture?.release()
                local1?.release()
                d.surfaceTexture = null
                d.surface = null
            }

            // OkHttp's cancel() has no effect on a call that has already completed.
            5 -> {
                (
                    arg0 as Call
                    ).cancel()
            }

            6 -> {
                androidx.fragment.app.k_2.B(
                    arg0 as androidx.fragment.app.k_2?,
                )
            }

            7 -> {
                // Sends ON_PAUSE once no activity is resumed, and ON_STOP only when none are
                // started and a pause was sent, so a stop never comes before a pause. For example,
                // resumedCounter 0 and startedCounter 1 send only ON_PAUSE.
                val list = arg0 as ProcessLifecycleOwner
                val resumed = list.resumedCounter
                val registry = list.registry
                if (resumed == 0) {
                    list.pauseSent = true
                    registry.handleLifecycleEvent(
                        Lifecycle.Event.ON_PAUSE,
                    )
                }
                if (list.startedCounter == 0 && list.pauseSent) {
                    registry.handleLifecycleEvent(
                        Lifecycle.Event.ON_STOP,
                    )
                    list.stopSent = true
                }
            }

            8 -> {
                CatalystInstanceImpl.e(
                    arg0 as CatalystInstanceImpl?,
                )
            }

            9 -> {
                DevSupportManagerBase.A(
                    arg0 as DevSupportManagerBase?,
                )
            }

            10 -> {
                LogBoxModule.a(arg0 as LogBoxModule?)
            }

            11 -> {
                ReactChoreographer.b(arg0 as ReactChoreographer?)
            }

            12 -> {
                val d = arg0 as X
                val view = d.d
                if (view.parent == null && d.a.isAttachedToWindow) {
                    val view2: WindowManager.LayoutParams = d.c
                    d.b.addView(view, view2)
                }
            }

            13 -> {
                val d = arg0 as FaceAuthHandlerImpl?
                FaceAuthHandlerImpl.processPending(d)
            }

            14 -> {
                // Takes one task under the deque's lock and runs it outside the lock; an empty
                // deque marks the queue as not running and returns without running anything.
                val queue = arg0 as TaskDispatcher.Lane.SerialQueue
                val tasks: ArrayDeque<*> = queue.tasks
                val task: Runnable = synchronized(tasks) {
                    val next = queue.tasks.poll() as Runnable?
                    if (next == null) {
                        queue.running = false
                        return
                    }
                    next
                }
                task.run()
            }

            15 -> {
                (
                    arg0 as TaskDispatcher.Guard
                    ).fail()
                throw NullPointerException()
            }

            16 -> {
                (
                    arg0 as CarouselLayoutManager
                    ).a1()
            }

            else -> {
                // Tag 17 and above, or any negative tag, lands here.
                DZRuntimeControlModule.resolvePromise(
                    (arg0 as Promise?),
                )
            }
        }
    }
}
