/*
 * Another multi-interface callback class: each overridden method casts instance to the type it
 * expects and either does a short task itself or forwards to another call. The methods are
 * unrelated. They cover display frame timing, cache-key matching, codec scoring, a Realm upsert of
 * a favourite product cache entry, refresh handlers for two screens and several one-line
 * delegations. Only onRefresh reads route, using it to choose between two fragment types. The
 * Realm method f must run inside an open write transaction, and it checks this before copying
 * anything.
 */
package app.cyvevia

import player.Commands
import player.PlaybackSnapshot
import player.RendererFactory
import player.TrackFormat

import android.content.Context
import android.net.Uri
import android.view.Display

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.react.common.ShakeDetector
import com.facebook.react.devsupport.DevSupportManagerBase
import com.facebook.react.views.text.internal.span.ReactForegroundColorSpan
import com.facebook.react.views.textinput.ReactEditText
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import io.realm.exceptions.RealmPrimaryKeyConstraintException
import io.realm.internal.Util
import io.realm.z_2

import jp.quatedor.emtgecmodule.model.db.FavoriteProductCacheDBEntity
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

import cache.CacheKey
import callbacks.EntriesCallback
import codec.CodecInfo
import codec.CodecSelector
import common.Supplier
import functional.ValuePredicate
import matching.Matcher
import settings.EntryCollector
import settings.EntryConsumer
import util.ListenerSet
import video.FrameReleaseHelper

/**
 * SDK 間連携で生成されたコールバックを結ぶ橋渡しクラスです。
 *
 * @property instance 参照されるアプリケーション固有のインスタンス。
 * @property route 実行対象を切り替えるタイプ。
 */
class MultiCallback(
    val instance: Any,
    val route: Int
) : OnCompleteListener<Any?>,
    Supplier,
    Matcher,
    ShakeDetector.ShakeListener,
    ValuePredicate,
    EntriesCallback,
    z_2.a_2,
    CodecSelector.ScoreProvider,
    EventListener.Factory,
    ListenerSet.Event<Commands.CommandReceiver>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * ディスプレイのリフレッシュレートからフレーム間隔を設定します。
     *
     * ディスプレイが無い場合は未設定値に戻します。
     *
     * @param display 対象のディスプレイ。
     */
    fun onDisplayChanged(display: Display?) {
        val helper = instance as FrameReleaseHelper
        if (display != null) {
            // The frame interval in nanoseconds is 1e9 / refresh rate, so 60 Hz gives 16,666,666
            // ns; the release offset is 80% of it in integer arithmetic, 13,333,332 ns.
            helper.frameIntervalNs = (1E09 / display.refreshRate).toLong()
            helper.releaseOffsetNs = helper.frameIntervalNs * 80L / 100L
            return
        }
        // Both fields get the same value, one above Long.MIN_VALUE; the early return above keeps a
        // present display from reaching these lines.
        helper.frameIntervalNs = -9223372036854775807L
        helper.releaseOffsetNs = -9223372036854775807L
    }

    /**
     * キーが保持している URI と一致するかを返します。
     */
    override fun apply(o: Any?): Boolean {
        val key = o as CacheKey
        val uri = instance as Uri
        return key.containsUri(uri)
    }

    /**
     * 受け取ったマップの各エントリを登録先へ渡します。
     *
     * @param entries 登録するエントリのマップ。
     */
    override fun forEachEntry(entries: Any?) {
        val map = entries as Map<*, *>
        val collector = instance as EntryCollector
        // Each map entry is handed to the collector through an EntryConsumer; an empty map hands
        // over nothing.
        map.forEach(EntryConsumer(collector))
    }

    /**
     * コーデックがフォーマットに対応していれば 1、非対応なら 0、照会に失敗した場合は -1 を返します。
     */
    override fun score(codec: Any?): Int {
        val format = instance as TrackFormat
        val info = codec as CodecInfo
        return try {
            if (info.supports(format)) 1 else 0
        } catch (e: CodecSelector.QueryException) {
            -1
        }
    }

    override fun create(call: Call): EventListener {
        return _UtilJvmKt.a(instance as EventListener, call)
    }

    override fun writeState(receiver: Commands.CommandReceiver) {
        val snapshot = instance as PlaybackSnapshot
        val active = snapshot.active
        receiver.onState(snapshot.state, active)
    }

    override fun onRefresh() {
        when (route) {
            // Route 12 refreshes the search category screen; every other route treats instance as
            // the favourite list fragment.
            12 -> (instance as SearchCategoryFragment).presenter.onRefreshScreen()
            else -> (instance as FavoriteListFragment).presenter.onRefreshScreen()
        }
    }

    /**
     * お気に入り商品のキャッシュを Realm へ追加または更新します。
     *
     * 書き込みトランザクション内で呼ばれる必要があります。
     *
     * @param realm 書き込み先の Realm。
     */
    override fun f(realm: z_2) {
        val entry = instance as FavoriteProductCacheDBEntity
        val clazz = entry.javaClass
        val realmStore = realm.c
        // The entry's class is checked first, through the same store object used as mediator
        // below; a class that fails the check is rejected with the no-@PrimaryKey error before any
        // Realm call.
        if (!realmStore.e.i(clazz)) {
            throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: $clazz")
        }
        // Fresh, empty working collections are created on every call and passed to the copy call
        // below.
        val cache = HashMap<Any?, Any?>()
        val flags = LinkedHashSet<Any?>()
        realm.b()
        realm.b()
        // The transaction check runs after the two realm.b() calls and before any copy, so nothing
        // is written when it fails.
        if (!realm.e.isInTransaction) {
            throw IllegalStateException("`copyOrUpdate` can only be called inside a write transaction.")
        }
        val realmClass = Util.a(entry.javaClass)
        val mediator = realmStore.e
        if (mediator.j(realmClass)) {
            throw IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object")
        }
        try {
            mediator.a(realm, entry, cache, flags)
        } catch (e: RuntimeException) {
            // A RuntimeException whose message starts with the object-creation text is rethrown as
            // RealmPrimaryKeyConstraintException with the same message; any other RuntimeException
            // is rethrown unchanged.
            if (e.message!!.startsWith("Attempting to create an object of type")) {
                throw RealmPrimaryKeyConstraintException(e.message)
            }
            throw e
        }
        // This log line is reached only when the copy finished without throwing.
        Logger.d("#### REALM データ追加完了")
    }

    /**
     * A new RendererFactory is built on every call, so no instance is shared between calls.
     */
    override fun get(): Any? = RendererFactory(instance as Context)

    /**
     * The task's outcome is not examined; the request's completion gets a null result whether the
     * task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (instance as ServiceBinding.Request).completion.trySetResult(null)
    }

    override fun onShake() {
        (instance as DevSupportManagerBase).showDevOptionsDialog()
    }

    override fun test(o: Any?): Boolean {
        return ReactEditText.a(instance as ReactEditText, o as ReactForegroundColorSpan)
    }
}
