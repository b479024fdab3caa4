/*
 * Wraps an integer tag and two untyped values in one Runnable; run() switches on the tag, casts
 * arg0 and arg1 to the types that branch expects and calls camera, messaging, fragment, view or
 * task code with them. The three constructor fields are the only state, so the creator must pair
 * each tag with values of matching types or a cast throws ClassCastException.
 */
package app.camera

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import com.facebook.react.fabric.mounting.SurfaceMountingManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.a_2
import decoder.DecoderStats
import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import output.OutputRelay
import rpc.SenderInfo
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment
import worker.TaskRunner
import java.util.Optional

/**
 * Runs one of several deferred callbacks; [tag] selects the callback and
 * [arg0] and [arg1] hold the values it works on.
 */
class CallbackActionRunnable(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val tag: Int,
) : Runnable {
    override fun run() {
        when (tag) {
            // Optional.get() throws NoSuchElementException on an empty Optional; only the entry's
            // key is used for the removal.
            0 -> {
                (
                    arg0 as CameraSensoryManager.FaceTrackingUsage
                    ).activityScopedCameraAnalyses.remove(
                    (arg1 as Optional<MutableMap.MutableEntry<*, *>>).get().key,
                )
            }

            // Sends a request carrying delete=1 for the default sender with scope "*", then
            // removes the locally stored entry keyed by subtype and sender id, and reports the
            // outcome through the TaskCompletionSource.
            1 -> {
                val local = arg0 as FirebaseMessaging
                val localTaskCompletionSource = arg1 as TaskCompletionSource<Void?>
                try {
                    val d0 = local.d
                    // Tasks.await blocks the calling thread, so this branch belongs on a
                    // background thread; a failed request throws and is caught below.
                    Tasks.await(d0.extractResponse(d0.startRequest(SenderInfo.defaultSenderId(d0.app), "*", Bundle().apply { putString("delete", "1") })))
                    val store = FirebaseMessaging.d(local.c)
                    val subtype = local.e()
                    val senderId = SenderInfo.defaultSenderId(local.a)
                    // The edit runs under the store's monitor so other code locking the same store
                    // cannot interleave with it; commit() writes synchronously.
                    synchronized(store) {
                        val key = a_2.a(subtype, senderId)
                        val editor: SharedPreferences.Editor = store.a.edit()
                        editor.remove(key)
                        editor.commit()
                    }
                    // Reached only when both the request and the local removal succeeded, so the
                    // task is completed once, with a result here or an exception below.
                    localTaskCompletionSource.setResult(null)
                } catch (e: Exception) {
                    localTaskCompletionSource.setException(e)
                }
            }

            2 -> {
                val d = arg0 as OutputRelay
                d.callback.owner.eventSink.onDecoderEnabled(arg1 as DecoderStats?)
            }

            3 -> {
                val controller = arg0 as SpecialEffectsController
                val operation = arg1 as SpecialEffectsController.FragmentStateManagerOperation?
                controller.pendingOperations.remove(
                    operation,
                )
                controller.runningOperations.remove(
                    operation,
                )
            }

            4 -> {
                SurfaceMountingManager.b(
                    arg0 as SurfaceMountingManager?,
                    arg1 as View?,
                )
            }

            5 -> {
                (arg0 as CustomBottomNavigationViewBar).select(
                    (arg1 as CustomBottomNavigationViewBar.Tab?),
                )
            }

            6 -> {
                SingleUserAuthDZSDK.attachActivity(
                    arg0 as SingleUserAuthDZSDK?,
                    (arg1 as Activity?),
                )
            }

            7 -> {
                FaceAuthHandlerImpl.startWithSdk(
                    arg0 as FaceAuthHandlerImpl?,
                    (arg1 as SingleUserAuthDZSDK?),
                )
            }

            8 -> {
                StampCheckFragment.showWithArgs(arg0 as FragmentManager?, arg1 as Bundle?)
            }

            // arg0 is optional and runs first; arg1 always runs after it, and a null arg1 throws.
            9 -> {
                (arg0 as Runnable?)?.run()
                (arg1 as Runnable).run()
            }

            // A failure is reported to the job's runner and then rethrown so the caller still sees
            // it; Errors are not caught and skip the report.
            10 -> {
                try {
                    (arg0 as Runnable).run()
                } catch (e: Exception) {
                    (arg1 as TaskRunner.Job).runner.onFailure(
                        e,
                    )
                    throw e
                }
            }

            else -> {
                // Any tag other than 0 to 10, negatives included, lands here.
                ARMarkerlessFragment.handleMessage(arg0 as ARMarkerlessFragment?, arg1 as String?)
            }
        }
    }
}
