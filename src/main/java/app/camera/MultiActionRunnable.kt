/*
 * Packs an integer tag and two untyped values into a Runnable whose run() casts them to the types
 * the chosen branch needs and then acts on camera, font, flag, fragment, executor, codec or
 * provider state. The secondary constructor stores its two Runnables swapped under tag 11. The
 * three fields are the only state, so a tag paired with values of the wrong types fails with
 * ClassCastException when run.
 */
package app.camera

import android.graphics.Typeface
import android.media.MediaCodec
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import codec.CodecCallback
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import components.DeferredProvider
import executor.ExecutorHost
import fonts.FontResources
import futures.FutureAdapter
import inject.ValueSource
import jp.co.melnoria.dzsdk.api.DZAndroidRuntime
import jp.co.melnoria.priv.dzsdk.jsbridge.DZIncomeEventModule
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment
import session.SessionState
import state.FlagState
import java.util.concurrent.Callable
import java.util.function.Consumer

/**
 * Runs one of several deferred actions; [tag] selects the action and
 * [arg0] and [arg1] hold the values it works on.
 */
class MultiActionRunnable(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val tag: Int,
) : Runnable {

    /** Runs [arg0] (when present) and then [arg1]. */
    constructor(arg0: Runnable?, arg1: Runnable?) : this(arg1, arg0, 11)

    override fun run() {
        when (tag) {
            // Wraps the manager and arg1 in a ManagerTaskRunnable with tag 0 and submits it to the
            // session executor, so nothing on the current thread runs arg1 directly.
            0 -> {
                (
                    arg0 as CameraSensoryManager
                    ).session.executor.submit(
                    ManagerTaskRunnable(
                        arg0 as CameraSensoryManager,
                        arg1 as Runnable?,
                        0,
                    ),
                )
            }

            1 -> {
                (arg0 as FontResources.TypefaceCallback).onTypefaceReady(
                    arg1 as Typeface?,
                )
            }

            2 -> {
                // The value is stored before notifyChanged() so observers see the new value; a
                // null arg1 is stored as is.
                val d = arg0 as FlagState
                d.value = arg1 as Boolean?
                d.notifyChanged()
            }

            3 -> {
                Camera2CameraControl.g(
                    arg0 as Camera2CameraControl?,
                    arg1 as FutureAdapter.ResultHandle?,
                )
            }

            4 -> {
                val transitionInfo = arg0 as DefaultSpecialEffectsController.TransitionInfo
                val operation = arg1 as SpecialEffectsController.Operation
                transitionInfo.completeSpecialEffect()
                if (FragmentManager.isLoggingEnabled(2)) {
                    operation.toString()
                }
            }

            5 -> {
                MessageQueueThreadImpl.c(
                    arg0 as SimpleSettableFuture<*>?,
                    arg1 as Callable<*>?,
                )
            }

            // The finally block schedules the next queued task even when this one throws, so the
            // queue keeps advancing while the exception still propagates.
            6 -> {
                val task = arg1 as Runnable
                val queue = arg0 as ExecutorHost.QueuedExecutor
                try {
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
            }

            7 -> {
                DZAndroidRuntime.deliverCallback(
                    arg0 as DZAndroidRuntime?,
                    arg1 as Consumer<*>?,
                )
            }

            8 -> {
                SmartTicketFragment.updateFromRef(
                    arg0 as SmartTicketFragment?,
                    arg1 as kotlin.jvm.internal.I_2?,
                )
            }

            9 -> {
                (arg0 as Consumer<Throwable?>).accept(arg1 as Throwable?)
            }

            // The session is flagged completed before the optional callback runs, so the callback
            // already sees completed as true.
            10 -> {
                (arg0 as SessionState).completed = true
                (arg1 as Runnable?)?.run()
            }

            // Field arg1 holds the first Runnable given to the secondary constructor and may be
            // null; field arg0 holds the second and must be non-null.
            11 -> {
                (arg1 as Runnable?)?.run()
                (arg0 as Runnable).run()
            }

            12 -> {
                DZIncomeEventModule.sendEvent(
                    arg0 as DZIncomeEventModule?,
                    arg1 as String?,
                )
            }

            // Counts down outstanding flushes under the callback's lock: it returns after shutdown
            // or while flushes remain, records an IllegalStateException if the count drops below
            // zero, and on reaching zero flushes and restarts the codec. For example, with two
            // flushes pending, the first run leaves 1 and returns, and the second reaches 0 and
            // restarts.
            13 -> {
                val d = arg0 as CodecCallback
                val codec = arg1 as MediaCodec?
                synchronized(
                    d.lock,
                ) {
                    if (d.shutDown) return
                    d.pendingFlushCount -= 1L
                    val remaining = d.pendingFlushCount
                    if (remaining > 0L) return
                    // The inner synchronized blocks take the same lock again; JVM monitors are
                    // re-entrant, so this does not deadlock.
                    if (remaining < 0L) {
                        val l0 = IllegalStateException()
                        synchronized(
                            d.lock,
                        ) { d.pendingException = l0 }
                        return
                    }
                    d.flushInternal()
                    // A null codec skips the restart; start() errors are stored in
                    // pendingException instead of thrown, and non-IllegalStateException failures
                    // are wrapped in one first.
                    if (codec != null) {
                        try {
                            codec.start()
                        } catch (e: IllegalStateException) {
                            synchronized(
                                d.lock,
                            ) { d.pendingException = e }
                        } catch (e: Exception) {
                            val l1 = IllegalStateException(e)
                            synchronized(
                                d.lock,
                            ) { d.pendingException = l1 }
                        }
                    }
                }
            }

            else -> {
                // Any tag outside 0 to 13 completes a provider: a delegate other than
                // UNINITIALIZED means it was already provided, so this throws. Under the
                // provider's lock the waiting handler is swapped for null and the source installed
                // as delegate, so a later call fails that check.
                val provider = arg0 as DeferredProvider
                val source = arg1 as ValueSource?
                if (provider.delegate !== DeferredProvider.UNINITIALIZED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val local = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = source
                    current
                }
                // The waiting handler is called with the source outside the lock; a provider without
                // a handler fails here with a NullPointerException.
                local!!.handle(source)
            }
        }
    }
}
