/*
 * Bundles many unrelated callbacks into one Runnable whose run method picks a branch by the
 * integer route and casts instance and payload to the types that branch expects. Each branch
 * either forwards to a method on another class or does a short piece of work itself, such as
 * completing a task source, restoring a list scroll position, showing an error dialog or
 * scheduling a delayed follow-up. The constructor arguments must match the chosen route, because a
 * mismatched pair fails with a ClassCastException when run is called, not when the object is
 * built.
 */
package app.cyvevia

import app.blog.feed.MovieListFragment
import app.camera.DispatchRunnable
import app.camera.ViewActionRunnable

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface

import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.SurfaceRequest
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.t_2

import com.facebook.react.modules.statusbar.StatusBarModule
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import java.util.Random
import java.util.function.Consumer

import jp.co.melnoria.dzsdk.wrapper.SingleUserAuthDZSDK
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl
import jp.soltara.tixpluslib.ticket.QRShareFragment

import audio.AudioEventDispatcher
import decoder.DecoderCounters
import events.Event
import events.EventHandler
import functional.ValueConsumer
import futures.FutureAdapter

/**
 * route に応じて処理を切り替えて実行する Runnable です。
 *
 * @property instance 参照されるアプリケーション固有のインスタンス。
 * @property payload 処理に渡す値。
 * @property route 実行対象を切り替えるタイプ。
 */
class ApiCommonErrorRunnable(
    val instance: Any,
    val payload: Any,
    val route: Int
) : Runnable {
    override fun run() {
        // Routes 0 to 12 have their own branches; any other value falls to the else branch, which
        // uses payload as a Context and ignores instance.
        when (route) {
            0 -> {
                // The task source gets a null result when the calls below finish, or the thrown
                // exception otherwise, so anything waiting on its task is released in both cases.
                val tcs = payload as TaskCompletionSource<Any?>
                val messaging = instance as FirebaseMessaging
                try {
                    val instanceId = messaging.b
                    SenderMetadata.senderIdOf(messaging.a)
                    instanceId.reset()
                    tcs.setResult(null)
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }

            1 -> {
                val fragment = instance as MovieListFragment
                // All four conditions must hold; otherwise the branch does nothing and
                // scrollPending stays set, so a later run can still attempt the restore.
                if (fragment.scrollPending && fragment.contentLoaded && fragment.attached && fragment.positionHandler != null) {
                    val layout = (payload as RecyclerView).layoutManager
                    if (layout is GridLayoutManager) {
                        val position = layout.R0()
                        // A result of -1 from the layout manager call is taken as no position, and
                        // the flags then stay as they were.
                        if (position != -1) {
                            // Both flags are cleared before the fragment and its handler are told,
                            // so the restore is not repeated until something sets them again.
                            fragment.scrollPending = false
                            fragment.contentLoaded = false
                            fragment.onPositionRestored()
                            fragment.positionHandler!!.restorePosition(position)
                        }
                    }
                }
            }

            2 -> {
                val dispatcher = instance as AudioEventDispatcher
                val counters = payload as DecoderCounters
                // カウンタの内容を確定させるために同期する
                synchronized(counters) {}
                val listener = dispatcher.listener
                listener.outer.collector.onCountersReady(counters)
            }

            3 -> Camera2CameraControl.b(instance as Camera2CameraControl, payload as FutureAdapter.Completer)
            4 -> SurfaceRequest.e(instance as ValueConsumer, payload as Surface)
            5 -> {
                val command = instance as Runnable
                val executor = payload as t_2
                // The finally block makes executor.a() run even when the command throws; the
                // exception still propagates after it.
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }

            6 -> StatusBarModule.b(instance as Activity, payload as String)
            7 -> FaceAuthHandlerImpl.onAuthSdkReady(instance as FaceAuthHandlerImpl, payload as SingleUserAuthDZSDK)
            8 -> {
                // The dialog uses instance as its Context, so that Context must be able to show a
                // window, such as an Activity; the OK button has a null listener, so pressing it
                // just dismisses the dialog.
                val builder = AlertDialog.Builder(instance as Context)
                val error = payload as ApiCommonError
                builder.setTitle(error.errorTitle).setMessage(error.errorMessage)
                    .setPositiveButton(android.R.string.ok, null).show()
            }

            9 -> QRShareFragment.deliverResult(instance as QRShareFragment, payload as Bundle)
            10 -> (instance as Consumer<Any?>).accept(payload as ViewActionRunnable)
            11 -> DZRuntimeControlModule.runWithSensoryGroupUsage(instance as DZRuntimeControlModule, payload as Consumer<*>)
            // instance is a map entry whose key is the handler; the entry's value is not used.
            12 -> ((instance as Map.Entry<*, *>).key as EventHandler).handle(payload as Event)
            else -> {
                val handler: Handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                val nextInt = Random().nextInt(Math.max(1000, 1))
                // The delay is 5000 ms plus a random 0 to 999 ms, so a draw of 250 posts the
                // DispatchRunnable with route 12 on the main looper after 5250 ms.
                handler.postDelayed(DispatchRunnable(payload as Context, 12), (nextInt + 5000).toLong())
            }
        }
    }
}
