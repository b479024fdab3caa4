/*
 * A third multi-interface callback class. Most methods cast instance and delegate, and then turns
 * a registration response bundle into an ID string or an IOException. create builds a
 * HeartBeatController from a ScopedContainer and uses instance as the qualifier that picks its
 * Executor. writeState does something only for route 3; the secondary constructor drops its event
 * info and keeps only the listener list as instance, with route 4.
 */
package app.cyvevia

import player.Commands
import player.PlayerCore

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle

import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.fragment.app.W_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.react.views.text.internal.span.ReactUnderlineSpan
import com.facebook.react.views.textinput.ReactEditText
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

import jp.quatedor.emtgecmodule.presenter.ProductDetailPresenter
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

import analytics.AnalyticsListener
import appcore.AppInstance
import cancel.CancelToken
import common.Supplier
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import components.ScopedContainer
import functional.ValuePredicate
import futures.FutureAdapter
import heartbeat.HeartBeatController
import heartbeat.HeartBeatInfo
import platform.UserAgentPublisher
import scheduling.WorkQueue
import trackselection.TrackSelector
import util.ListenerSet

/**
 * SDK 間連携で生成されたコールバックを結ぶ橋渡しクラスです。
 *
 * @property instance 参照されるアプリケーション固有のインスタンス。
 * @property route 実行対象を切り替えるタイプ。
 */
class TokenTaskHandler(
    val instance: Any?,
    val route: Int
) : Continuation<Any?, Any?>,
    OnCompleteListener<Any?>,
    Supplier,
    ListenerSet.Event<Commands.CommandReceiver>,
    FutureAdapter.Resolver,
    CancelToken.OnCancelListener,
    ValuePredicate,
    WorkQueue.Listener,
    SwipeRefreshLayout.OnRefreshListener,
    ComponentFactory {

    constructor(eventInfo: AnalyticsListener.EventInfo?, listeners: List<*>?) : this(listeners, 4)

    override fun attachCompleter(completer: FutureAdapter.Completer): Any? {
        return YuvToJpegProcessor.a(instance as YuvToJpegProcessor, completer)
    }

    /**
     * コンテナから依存を取り出してハートビート制御を生成します。
     *
     * @param container 依存の解決に使うコンテナです。
     */
    override fun create(container: ComponentContainer): Any {
        // The container must be a ScopedContainer, and instance must be a Qualified whose binding
        // is an Executor; the other four arguments are looked up by class.
        val scoped = container as ScopedContainer
        return HeartBeatController(
            scoped.get(Context::class.java),
            scoped.get(AppInstance::class.java).storageKey(),
            scoped.getProvider(Qualified.of(HeartBeatInfo::class.java)),
            scoped.getClassProvider(UserAgentPublisher::class.java),
            scoped.getQualified(instance as Qualified) as Executor
        )
    }

    override fun writeState(receiver: Commands.CommandReceiver) {
        when (route) {
            // Route 3 forwards the metadata of the listener's outer player; any other route leaves
            // the receiver untouched.
            3 -> receiver.onUpdate((instance as PlayerCore.ComponentListener).outer.metadata)
            else -> {
            }
        }
    }

    override fun onRefresh() {
        val fragment = instance as ProductDetailFragment
        val presenter: ProductDetailPresenter = fragment.presenter
        // The presenter's refresh call receives the fragment's current productId.
        presenter.onRefreshScreen(fragment.productId)
    }

    override fun get(): Any? {
        // Returns instance itself; the cast makes a null or non-TrackSelector instance throw at
        // this point.
        return instance as TrackSelector
    }

    override fun onCancel() {
        (instance as W_2.b_2).a()
    }

    /**
     * Once the task completes, with any outcome, the scheduled future is cancelled without
     * interrupting it if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        (instance as ScheduledFuture<*>).cancel(false)
    }

    override fun test(o: Any?): Boolean {
        return ReactEditText.g(instance as ReactEditText, o as ReactUnderlineSpan)
    }

    /**
     * 登録応答のバンドルから登録 ID を取り出します。
     *
     * 応答が無い場合やエラーが含まれる場合は IOException を投げます。
     *
     * @param task 応答のバンドルを結果に持つタスク。
     */
    override fun then(task: Task<Any?>): Any? {
        // getResult(IOException::class.java) rethrows a failed task's IOException as is; other
        // failures surface as a wrapping runtime exception.
        val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are checked in order: registration_id, then unregistered, then error; the first of
        // the first two that is non-null is returned unchanged.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // An error of "RST" becomes INSTANCE_ID_RESET; any other error text becomes the exception
        // message, so error "X" throws IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        result.toString()
        Throwable()
        // A bundle with none of the three keys ends here with SERVICE_NOT_AVAILABLE, the same
        // result as a null bundle.
        throw IOException("SERVICE_NOT_AVAILABLE")
    }
}
