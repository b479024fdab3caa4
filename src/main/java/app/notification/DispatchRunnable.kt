/*
 * Runs one of many unrelated actions against a stored target, chosen by an integer kind fixed at
 * construction. The run method casts target to whatever type its branch expects, so a target that
 * doesn't match its kind fails with ClassCastException only when run is called, not when the
 * object is built. Some branches act directly on the target. Others queue or post further work,
 * such as CallbackAdapter, ViewRunnable and the pipeline tasks. Any kind outside 0 to 20,
 * including negative ones, falls through to the TrackingStateHelper branch.
 */
package app.notification

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.camera.ViewRunnable
import background.BackgroundWork
import app.webview.CallbackAdapter
import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation
import com.facebook.react.devsupport.LogBoxModule
import com.facebook.react.fabric.mounting.MountItemDispatcher
import com.facebook.react.modules.debug.DevMenuModule
import com.oblador.keychain.decryptionHandler.DecryptionResultHandlerInteractiveBiometric
import configstep.ConfigStepTask
import delayed.DelayedSetupRunnable
import initstep.InitStepTask
import java.util.ArrayList
import java.util.logging.Logger
import jp.co.melnoria.dzsdk.view.DZWebView
import jp.quatedor.emtgecmodule.view.component.viewholder.BaseViewHolder
import jp.soltara.tixpluslib.di.handler.FaceAuthHandlerImpl
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import pipeline.StagedPipeline
import stream.StreamHost
import studio.gallatec.kudanar.common.helpers.TrackingStateHelper
import worker.QueuedWorker

/**
 * The target is nullable, but every branch except kind 11 casts it to a non-null type, so a null
 * target throws in those branches.
 */
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as DeferredTaskHost).runDeferred()
            }
            1 -> {
                (target as com.google.android.exoplayer2.ui.c_2).c()
            }
            2 -> {
                val receiver = target as QueuedWorker
                val callback = CallbackAdapter(receiver, 2)
                // The work is not done here: the worker is wrapped in a CallbackAdapter of kind 2
                // and submitted to the worker's own queue, so it runs whenever that queue gets to
                // it.
                receiver.queue.submit(callback)
            }
            3 -> {
                (target as Toolbar).R_3?.b?.collapseActionView()
            }
            4 -> {
                CatalystInstanceImpl.g(target as CatalystInstanceImpl)
            }
            5 -> {
                DefaultDevLoadingViewImplementation.c(target as DefaultDevLoadingViewImplementation)
            }
            6 -> {
                LogBoxModule.c(target as LogBoxModule)
            }
            7 -> {
                MountItemDispatcher.a(target as MountItemDispatcher)
            }
            8 -> {
                DevMenuModule.a(target as DevMenuModule)
            }
            9 -> {
                val editText = target as EditText
                editText.requestFocus()
                // Focus is requested right away, while the ViewRunnable of kind 15 is posted to
                // the EditText's message queue, so that step runs only after the current message
                // finishes.
                editText.post(ViewRunnable(editText, 15))
            }
            10 -> {
                val drawable = (target as com.google.android.material.timepicker.c_2).i
                // Acts only when the value read from the c_2 target is a timepicker k_2; any other
                // value, null included, leaves the branch doing nothing.
                if (drawable is com.google.android.material.timepicker.k_2) {
                    drawable.b()
                }
            }
            11 -> {
                // The target is ignored here, so this kind works whatever object, or null, was
                // passed.
                BackgroundWork.perform()
            }
            12 -> {
                (target as DecryptionResultHandlerInteractiveBiometric).startAuthentication()
            }
            13 -> {
                DZWebView.a(target as List<*>)
            }
            14 -> {
                val logger: Logger = jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.e_2.h
                (target as jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.e_2).C("frameAnalysisUsage.deassertUsage cancelled")
            }
            15 -> {
                FaceAuthHandlerImpl.q(target as FaceAuthHandlerImpl)
            }
            16 -> {
                StampCheckFragment.F(target as StampCheckFragment)
            }
            17 -> {
                // The runner's stages are strictly ordered: each task is enqueued and then awaited
                // before the next is queued, so ConfigStepTask never starts before InitStepTask's
                // stage has finished, and DelayedSetupRunnable never before ConfigStepTask's.
                val setup = target as StagedPipeline.Runner
                try {
                    setup.prepare()
                    setup.begin()
                    setup.enqueue(InitStepTask(setup, 16))
                    setup.firstStage.await()
                    setup.enqueue(ConfigStepTask(setup, 18))
                    setup.secondStage.await()
                    setup.enqueue(DelayedSetupRunnable(setup, 7))
                    setup.complete()
                    setup.finalStage.await()
                    // Under the runner's lock, started is set, waiting is copied and cleared to
                    // null, and the copy is fed to the e_2 consumer. To any code holding the same
                    // lock, this is one step. The copy is needed because waiting is nulled before
                    // the list is walked.
                    synchronized(setup) {
                        setup.started = true
                        val pending = ArrayList(setup.waiting)
                        setup.waiting = null
                        pending.forEach(jp.co.melnoria.dzsdk.wrapper.e_2(setup, 3))
                    }
                } catch (e: Throwable) {
                    // A Throwable from any prepare, begin, enqueue, await or complete call goes to
                    // fail instead of escaping run, and the later stages are then skipped.
                    setup.fail(e)
                }
            }
            18 -> {
                (target as StreamHost.Reader).open()
                throw NullPointerException()
            }
            19 -> {
                val viewHolder = target as BaseViewHolder
                viewHolder.setErrorThumbnailImage()
            }
            20 -> {
                com.journeyapps.barcodescanner.a_2.a((target as com.journeyapps.barcodescanner.a_2.c).`this$0`)
            }
            else -> {
                // Besides kind 21, every kind not listed above ends up here.
                TrackingStateHelper.b(target as TrackingStateHelper)
            }
        }
    }
}
