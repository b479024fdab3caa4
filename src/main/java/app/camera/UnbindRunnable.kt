/*
 * Chooses by tag among deferred CameraX unbind and rebind steps, a playback event dispatch, a
 * cache store and queue hand-offs, casting the three untyped values to what each branch needs. The
 * camera branches work on a face tracking usage from CameraSensoryManager: unbinding its use
 * cases, dropping it from the active usages, or replacing an analysis in the usage's map before
 * binding again. In tags 0 and 2, failures go to the caller's error callback and then to the
 * manager's reportError. Tag 3 defers its work by posting a TicketStampRunnable with tag 0 to the
 * usage.
 */
package app.camera

import androidx.camera.core.UseCase
import cache.CacheStore
import events.EventChannel
import keys.CacheKey
import metadata.MediaInfo
import playback.PlaybackRelay
import render.Renderer
import resources.ManagedResource
import support.DefaultLogger
import support.FailureCallback
import support.SuccessCallback
import support.TaskDispatcher
import java.util.Arrays
import java.util.Optional
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Runs one of several deferred camera, playback and cache actions; [tag]
 * selects the action and [arg0], [arg1] and [arg2] hold the values it works on.
 */
class UnbindRunnable(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val tag: Int,
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val usage = arg0 as CameraSensoryManager.FaceTrackingUsage
                val onSuccess = arg1 as SuccessCallback
                val onFailure = arg2 as FailureCallback
                // Unbinding and removal from activeUsages come before onSuccess, so success is
                // reported only when both succeed; any Throwable, Errors included, goes to
                // onFailure with true.
                try {
                    usage.cameraProvider.unbind(*usage.useCases.toTypedArray<UseCase>())
                    usage.manager.session.usageTracker.session.activeUsages.remove(usage)
                    onSuccess.run()
                } catch (t: Throwable) {
                    onFailure.accept(t, true)
                    val manager = usage.manager
                    t.message
                    Arrays.toString(t.stackTrace)
                    manager.reportError(t)
                }
            }

            // An empty Optional throws before the removal, so the CameraStepRunnable then never
            // runs.
            1 -> {
                ((arg0 as CameraSensoryManager.FaceTrackingUsage).logger() as DefaultLogger).debug("DEBUG 01.1.1", *arrayOf<Any>())
                ((arg0 as CameraSensoryManager.FaceTrackingUsage).logger() as DefaultLogger).debug("mayUnbindCameraAnalysis.unbindCameraAnalysis : activityScopedCameraAnalyses", *arrayOf<Any>())
                (arg0 as CameraSensoryManager.FaceTrackingUsage).activityScopedCameraAnalyses.remove((arg1 as Optional<MutableMap.MutableEntry<*, *>>).get().key)
                (arg2 as CameraStepRunnable).run()
            }

            2 -> {
                val analysis = arg0 as CameraSensoryManager.FaceTrackingUsage.CameraAnalysis
                val onDone = arg1 as Runnable?
                val onError = arg2 as Consumer<Throwable>
                // The reference is passed into AnalysisSwapFunction and read after compute
                // returns; a non-null value is taken as an earlier analysis whose use cases are
                // unbound before this one binds.
                val atomicReference = AtomicReference<CameraSensoryManager.FaceTrackingUsage.CameraAnalysis>()
                analysis.usage.cameraAnalyses.compute(
                    analysis.key,
                    AnalysisSwapFunction(
                        analysis,
                        atomicReference,
                    ),
                )
                val local = atomicReference.get()
                if (local != null) {
                    try {
                        analysis.usage.cameraProvider.unbind(
                            *local.useCases,
                        )
                        CameraSensoryManager.FaceTrackingUsage.CameraAnalysis.bindAnalysis(
                            analysis,
                            onDone,
                            onError,
                        )
                    } catch (t: Throwable) {
                        onError.accept(t)
                        val manager = analysis.usage.manager
                        t.message
                        Arrays.toString(t.stackTrace)
                        manager.reportError(t)
                    }
                } else {
                    // With nothing to unbind, binding goes ahead directly, and onDone is wrapped
                    // in a RebindRunnable with tag 0 instead of being passed straight through.
                    CameraSensoryManager.FaceTrackingUsage.CameraAnalysis.bindAnalysis(
                        analysis,
                        RebindRunnable(
                            analysis,
                            onDone,
                            onError,
                            0,
                        ),
                        onError,
                    )
                }
            }

            3 -> {
                val request = arg0 as CameraSensoryManager.FaceTrackingUsage.BindRequest
                request.usage.post(
                    TicketStampRunnable(
                        request,
                        arg1 as Runnable?,
                        arg2 as Consumer<*>?,
                        0,
                    ),
                )
            }

            4 -> {
                val relay = arg0 as PlaybackRelay
                // The builder is built when this runs, so changes made to it after this runnable
                // was created are included.
                val info = (arg1 as MediaInfo.Builder).build()
                relay.target.dispatch(
                    info,
                    arg2 as EventChannel.Meta?,
                )
            }

            5 -> {
                val localClosure = arg2 as ManagedResource?
                val store = arg0 as CacheStore
                val local = arg1 as CacheKey?
                val localGoVault = store.listener
                // The listener is read before storing; finally tells it about the key and resource
                // and closes the resource whether or not store() threw, and a null resource throws
                // there.
                try {
                    store.store(
                        local,
                        localClosure,
                    )
                } finally {
                    localGoVault.onStored(
                        local,
                        localClosure!!,
                    )
                    localClosure.close()
                }
            }

            // arg0 is not used here; the renderer refreshes before the optional callback runs.
            6 -> {
                (arg1 as Renderer).refresh()
                (arg2 as Runnable?)?.run()
            }

            else -> {
                (arg0 as TaskDispatcher.Lane.SerialQueue).lane.execute(
                    arg1 as Runnable?,
                    arg2 as Consumer<Throwable>?,
                )
            }
        }
    }
}
