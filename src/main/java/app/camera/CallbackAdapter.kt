/*
 * Serves as a dispatcher, task-completion listener, instance factory and cancel listener. Each
 * callback reads target and argument as different types, so every instance must be built with the
 * pair that its callback casts to.
 */
package app.camera

import android.animation.Animator
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import components.ComponentSource
import components.InstanceFactory
import components.RestrictedComponents
import java.util.function.Consumer
import messaging.IntentHandler
import signals.CancelSignal
import veldatia.Veldatia
import veldatia.Tracer
import tracking.TrackingLease
import versions.LibraryInfo
import versions.VersionLookup

class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Tracer.Dispatcher, OnCompleteListener<Any?>, InstanceFactory, CancelSignal.CancelListener {

    /**
     * The lease is acquired before submitting. It is handed to the runner together with a
     * DispatchTask that wraps the runnable and the consumer.
     */
    override fun dispatch(runnable: Runnable?, consumer: Consumer<*>?) {
        val runner: Veldatia.Stage.Runner = target as CameraSensoryManager.FaceTrackingUsage.UsageRunner
        val lease = argument as TrackingLease
        lease.acquire()
        runner.submit(
            DispatchTask(runner, runnable, consumer, 0),
            consumer,
            lease
        )
    }

    /**
     * The container must be a RestrictedComponents. Its Context feeds the version extractor, and
     * target supplies the library name.
     */
    override fun create(container: ComponentSource?): Any? {
        val context = (container as RestrictedComponents).resolve(Context::class.java)
        val version = (argument as VersionLookup.Extractor).extract(context)
        return LibraryInfo(target as String?, version)
    }

    /**
     * Ends the animator when the operation is cancelled.
     */
    override fun onCancel() {
        val operation = argument as androidx.fragment.app.W_2.b_2
        (target as Animator).end()
        if (FragmentManager.isLoggingEnabled(2)) {
            operation.toString()
        }
    }

    /**
     * The task's outcome is never inspected, so the stored intent is handed over whether the task
     * succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as IntentHandler).handle(argument as Intent?)
    }
}
