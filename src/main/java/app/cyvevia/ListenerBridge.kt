/*
 * Implements several one-method callback interfaces on one class; each method casts instance to
 * the type it needs and delegates to it. Only writeState reads route, so one object is useful only
 * for the interfaces whose expected instance type matches what it was built with. onSuccess chains
 * a second ListenerBridge on the same messaging object, so a received message and its follow-up
 * notification data go through the same handler.
 */
package app.cyvevia

import player.Commands
import player.PlaybackSnapshot
import player.PlayerMetadata

import android.content.Context

import androidx.camera.core.CameraX
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.react.views.text.internal.span.ReactAbsoluteSizeSpan
import com.facebook.react.views.textinput.ReactEditText
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.ar.sceneform.ArSceneView
import com.google.firebase.messaging.FirebaseMessaging

import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment

import arch.Mapper
import extractor.FrameSeeker
import extractor.StreamInfo
import functional.ValuePredicate
import persistence.EventStore
import sync.SyncGuard
import util.ListenerSet
import util.MathUtil

/**
 * SDK 間連携で生成されたコールバックを結ぶ橋渡しクラスです。
 *
 * @property instance 参照されるアプリケーション固有のインスタンス。
 * @property route 実行対象を切り替えるタイプ。
 */
class ListenerBridge(
    val instance: Any,
    val route: Int
) : OnSuccessListener<Any?>,
    SyncGuard.CriticalSection,
    ListenerSet.Event<Commands.CommandReceiver>,
    ArSceneView.a_2,
    Mapper,
    ValuePredicate,
    FrameSeeker.TimeConverter,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * 時刻 (マイクロ秒) をサンプル位置へ変換し、範囲内に収めて返します。
     *
     * @param timeUs 対象の時刻。
     * @return 範囲内に収めたサンプル位置。
     */
    override fun toClampedFrame(timeUs: Long): Long {
        val info = instance as StreamInfo
        // The sample index is timeUs × sampleRate / 1,000,000, clamped to 0..totalSamples-1; for
        // example 2,500,000 µs at 44,100 Hz gives 110,250, and any negative time gives 0.
        return MathUtil.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun apply(o: Any?): Any? {
        return ProcessCameraProvider.d(instance as Context, o as CameraX)
    }

    override fun writeState(receiver: Commands.CommandReceiver) {
        when (route) {
            // Route 3 treats instance as player metadata and sends all of it; every other route
            // treats instance as a playback snapshot and passes on only its extra field.
            3 -> receiver.onUpdate(instance as PlayerMetadata)
            else -> receiver.onExtra((instance as PlaybackSnapshot).extra)
        }
    }

    override fun onRefresh() {
        (instance as ProductListFragment).presenter.onRefreshScreen()
    }

    override fun execute(): Any? {
        // Whatever cleanUp returns becomes the result of the critical section.
        return (instance as EventStore).cleanUp()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        TicketListParentFragment.configureTab(instance as TicketListParentFragment, tab, position)
    }

    /**
     * 受信したメッセージを記録し、通知データの取得後に同じ処理を続けます。
     *
     * @param result 受信したメッセージ。
     */
    override fun onSuccess(result: Any?) {
        val message = result as CloudMessage?
        val messaging = instance as FirebaseMessaging
        // A null message is ignored: nothing is logged and no notification data is requested.
        if (message != null) {
            MessageAnalytics.logReceived(message.intent)
            val proxiedNotificationData: Task<*> = messaging.d.c.proxiedNotificationData
            val listener = ListenerBridge(messaging, 0)
            // The follow-up listener wraps the same messaging object, so the proxied data's result
            // comes back into this method and is cast to CloudMessage again; it is registered with
            // messaging.g as the first argument.
            proxiedNotificationData.addOnSuccessListener(messaging.g, listener)
        }
    }

    override fun test(o: Any?): Boolean {
        return ReactEditText.f(instance as ReactEditText, o as ReactAbsoluteSizeSpan)
    }
}
