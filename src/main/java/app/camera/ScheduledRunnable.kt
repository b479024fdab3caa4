/*
 * Runs one of four actions chosen by kind, casting three untyped slots to suit it. The actions
 * are: forward a task to the face-tracking runner, signal a condition once, forward a login
 * callback, or wrap a runnable with a completer and pass it to a scheduler's executor.
 */
package app.camera

import concurrency.CompletingTask
import concurrency.DelegatingScheduler
import concurrency.ScheduledFutureTask
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import jp.soltara.tixpluslib.JsCallback
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

class ScheduledRunnable(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val argument2 = this.argument
        val extra2 = this.extra
        val target2 = this.target
        when (kind) {
            0 -> {
                (target2 as CameraSensoryManager.FaceTrackingUsage.UsageRunner).outer.runTask(
                    argument2 as Runnable?,
                    extra2 as Consumer<*>?
                )
            }

            1 -> {
                val signalled = argument2 as Ref.BooleanRef
                val condition = extra2 as Condition?
                val lock: Lock = target2 as ReentrantLock
                // The flag is tested and set while the lock is held, so only the first run
                // signals. Later runs that share the same BooleanRef do nothing, and condition is
                // dereferenced only on that first run.
                lock.withLock {
                    if (!signalled.element) {
                        signalled.element = true
                        condition!!.signal()
                    }
                }
            }

            2 -> {
                val callback = argument2 as JsCallback?
                val resultRef = extra2 as kotlin.jvm.internal.I_2?
                LoginWebViewFragment.F(target2 as LoginWebViewFragment?, callback, resultRef)
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here. The runnable and completer are
                // wrapped in a kind 1 CompletingTask and executed by the scheduler's delegate
                // executor, not on the current thread.
                val scheduler = target2 as DelegatingScheduler
                val completer: Any? = extra2 as ScheduledFutureTask.Completer?
                val runnable = argument2 as Runnable?
                val task = CompletingTask(runnable, completer, 1)
                scheduler.delegate.execute(task)
            }
        }
    }
}
