/*
 * A base fragment for the SDK's screens that wires up shared state and services and offers helpers
 * for its subclasses. onCreate builds a FragmentUtil, onCreateView opens a private preference file
 * and subscribes to activity-level logout and maintenance events, and onViewCreated seeds a
 * BaseViewModel from its arguments. The view model's range and scale then drive the root view's
 * margins. Dialogs can be run one at a time through registerShowDialog and onDialogDismissed,
 * which share a flag and a FIFO queue. The remaining helpers build specific dialogs, replace
 * fragments with slide animations, and open map, mail, LINE or browser intents.
 */
package jp.soltara.tixpluslib.ticket

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat.startActivity
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import java.io.UnsupportedEncodingException
import java.util.ArrayDeque

import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.helper.SoltaraHelper
import jp.soltara.tixpluslib.ticket.repository.BaseRepository
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

open class PermissionBaseFragment : Fragment() {
    /**
     * ライフサイクルイベントを監視するオブザーバーを登録する。
     * ON_START時、親フラグメントに PermissionBaseFragment が存在しない場合のみ
     * EnvConfig.attachDevBanner を実行する
     */
    init {
        // The observer is registered in init, so it exists before the first lifecycle event. Only
        // the outermost PermissionBaseFragment in a nesting chain attaches the banner, so nested
        // SDK fragments do not add another. view?.let skips the banner if there is no view at
        // ON_START.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START && !hasSdkAncestorFragment()) {
                view?.let { EnvConfig.attachDevBanner(it) }
            }
        })
    }

    /**
     * 親フラグメントに SDK の PermissionBaseFragment が存在するかどうかを判定する
     */
    private fun hasSdkAncestorFragment(): Boolean {
        // This walks the whole parentFragment chain, not just the direct parent. For example, a
        // child inside a plain Fragment that sits inside a PermissionBaseFragment returns true at
        // the second step.
        var parent: Fragment? = parentFragment
        while (parent != null) {
            if (parent is PermissionBaseFragment) return true
            parent = parent.parentFragment
        }
        return false
    }

    /**
     * This is assigned only in onCreate, so reading util before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _util: FragmentUtil
    val util: FragmentUtil
        get() = _util

    /**
     * This stays null until onCreateView runs, and it is assigned again each time the view is
     * recreated.
     */
    var preferences: SharedPreferences? = null

    // ダイアログ表示中は、フラグをtrue
    private var isDialogDisplaying = false
    // フラグがtrueの時、受け付けないようにする
    var isSuspendLock = false

    // ステータスバーの高さ
    var mStatusBarHeight: Int = 0

    // 複数ダイアログを順番に表示したい場合に、存在しない場合に1つ表示する
    private val dialogQueue = ArrayDeque<() -> Unit>()

    /**
     * This view model is scoped to this fragment and holds the range and scale LiveData that
     * updateLayout reads.
     */
    private val baseViewModel by viewModels<BaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _util = FragmentUtil(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        preferences = requireContext().getSharedPreferences(
            "EmtgPreferences",
            Context.MODE_PRIVATE
        )

        // Activityレベルのロゴアウトイベントを監視
        SoltaraHelper.onLogout.observe(viewLifecycleOwner, onLogoutObserver)

        // Activityレベルのメンテナンス表示イベントを監視
        SoltaraHelper.onMaintenance.observe(viewLifecycleOwner, onMaintenanceObserver)

        // No layout id is passed to Fragment(), so the base implementation returns null here. A
        // subclass gets the preference and observer setup by calling super and then returns its
        // own view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 引数から表示範囲と縮小率を取得
        val range = if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the typed getParcelable is used. Older releases fall back to the
            // deprecated untyped overload.
            arguments?.getParcelable(ARG_KEY_LAYOUT_RANGE, Point::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Point>(ARG_KEY_LAYOUT_RANGE)
        }
        // A missing scale defaults to 1.0, which gives a bottom margin of zero in updateLayout.
        val scale = arguments?.getFloat(ARG_KEY_LAYOUT_SCALE, 1.0f) ?: 1.0f
        // A missing range becomes (0, 0), which means no left or top offset.
        baseViewModel.updateLayoutInfo(range ?: Point(0, 0), scale)

        // 範囲・縮小率が変わるたびにレイアウトを更新
        baseViewModel.range.observe(viewLifecycleOwner) { updateLayout(view) }
        // Both observers call the same updateLayout, so a change to either value reapplies all the
        // margins. Because both LiveData are already seeded, each observer also fires once right
        // after it is attached.
        baseViewModel.scale.observe(viewLifecycleOwner) { updateLayout(view) }
    }

    override fun onDestroyView() {
        // 監視を解除
        SoltaraHelper.onLogout.removeObserver(onLogoutObserver)
        // These were registered with viewLifecycleOwner. Removing them explicitly here ensures
        // that no event reaches a fragment whose view is gone.
        SoltaraHelper.onMaintenance.removeObserver(onMaintenanceObserver)
        super.onDestroyView()
    }

    /**
     * Activity レベルのロゴアウトイベントを監視するオブザーバー
     */
    private val onLogoutObserver = EventObserver<ApiResult> {
        // Other ApiResult types on this stream are ignored.
        if (it is ApiLogoutError) {
            util.showLogoutDialog(it)
        }
    }

    /**
     * Activity レベルのメンテナンス表示イベントを監視するオブザーバー
     */
    private val onMaintenanceObserver = EventObserver<ApiResult> {
        if (it is ApiCommonError) {
            // メンテナンスダイアログを表示
            util.showMaintenanceDialog(it)
        }
    }

    /**
     * BundleからPendingIntentを取得する
     */
    fun Bundle.getPendingIntent(key: String): PendingIntent? {
        // This uses the same API 33 split as the layout range lookup in onViewCreated.
        return if (Build.VERSION.SDK_INT >= 33) {
            getParcelable(key, PendingIntent::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<PendingIntent>(key)
        }
    }

    /**
     * ダイアログが終了時に、ダイアログキューが存在する場合に1つダイアログを表示する
     */
    fun onDialogDismissed() {
        // The flag is cleared first, so with an empty queue the next registerShowDialog runs
        // immediately. If an action is pending, it is polled in FIFO order and the flag is set
        // again before it runs.
        isDialogDisplaying = false
        if (dialogQueue.isNotEmpty()) {
            val f = dialogQueue.poll()
            isDialogDisplaying = true
            f?.invoke()
        }
    }

    /**
     * ダイアログを1つ表示する
     * ダイアログ表示中は、ダイアログキューに入れた後に表示
     */
    fun registerShowDialog(action: () -> Unit) {
        // The first action runs at once, and later actions wait until onDialogDismissed. For
        // example, three calls while nothing is showing run A, queue B and C, and then each
        // dismissal runs the next one.
        if (isDialogDisplaying) {
            dialogQueue.add(action)
        } else {
            isDialogDisplaying = true
            action.invoke()
        }
    }

    /*
    * 返送ボタンタップ処理のダイアログ
    * 仕様：
    * ①返送ボタンタップ時　「returnButtonClick」
    * ②返送完了時は「returnDistributionSuccess」
    */
    fun showDistributionDialog(tag:String){
        // ダイアログクラス
        val dialog = Dialog.newInstance(javaClass.name)
        // An unknown tag leaves all texts empty. The success case sets no negative text.
        var title = ""
        var positiveText = ""
        var negativeText = ""

        when (tag) {
            "returnButtonClick" -> {
                positiveText = util.getLocaleString(R.string.button_ok)
                negativeText = util.getLocaleString(R.string.button_cancel)
                title = util.getLocaleString(R.string.dialog_message_distribute_return)
            }
            "returnDistributionSuccess" -> {
                positiveText = util.getLocaleString(R.string.button_ok)
                title = util.getLocaleString(R.string.dialog_message_distribute_return_finish)
            }
        }
        dialog.setDialogText("", title, positiveText, negativeText, requireContext())
        // The case tag also becomes the dialog's fragment tag.
        dialog.show(parentFragmentManager, tag)
    }

    /*
    * 保存された顔写真メッセージがある場合にお知らせダイアログを表示する
    */
    fun showFacePicNoticeDialog() {
        // The stored value is a comma-separated string. Fields 0, 1, 3 and 4 are read, and field 2
        // is unused.
        val messageArray = util.getPreferences().getString(
                "emtg_key_face_pic_message",
                null
        )?.split(",")

        // Nothing is shown when no message is stored or the stored text has fewer than five parts.
        if (messageArray == null || messageArray.size < 5) {
            return
        }

        val dialogType: String
        val title = messageArray[0]
        val message = messageArray[1]
        val positiveText = messageArray[3]
        val negativeText = messageArray[4]

        // Field 0 is used only to pick the dialog tag and is not displayed. Only the values 851,
        // 853 and 857 select "facePicRegister".
        dialogType = when (title) {
            "851", "853", "857" -> {
                "facePicRegister"
            }
            else -> {
                "facePic"
            }
        }

        // ダイアログクラス
        val dialog = Dialog.newInstance(javaClass.name)
        dialog.setDialogText(
                "",
                message,
                positiveText,
                negativeText,
                requireContext()
        )
        dialog.show(parentFragmentManager, dialogType)
    }

    /*
    * 連絡するダイアログ
    * @param messageItem 共有メッセージに埋め込む項目（先頭から4つを使用）
    */
    fun showContactDialog(messageItem: List<String>) {
        val shareDialog = ShareDialogFragment()
        // messageItem needs at least four entries, or indexing throws IndexOutOfBoundsException.
        // Extra entries are ignored.
        val dialog = shareDialog.createInstance(
                util.getLocaleString(R.string.dialog_title_share),
                "",
                java.lang.String.format(
                        util.getLocaleString(R.string.share_message),
                        messageItem[0],
                        messageItem[1],
                        messageItem[2],
                        messageItem[3],
                ),
                null,
                ""
        )
        // ダイアログを閉じないようにする
        dialog.isCancelable = false
        dialog.show(parentFragmentManager, "contact")
    }

    /**
     * 任意のfragmentを指定のidと差し替える
     */
    fun showUpFragment(replaceFromContainerId: Int, replaceToFragment: Fragment, backStackTag: String? = null){
        parentFragmentManager.commit {
            // When the target container is the one this fragment occupies, a different enter
            // animation is used. Both branches share the same exit, popEnter and popExit
            // animations.
            if (replaceFromContainerId == this@PermissionBaseFragment.id) {
                // 自身と同じIDのコンテナを差し替える場合
                setCustomAnimations(
                    R.anim.slide_in_up_fragment_tix,
                    R.anim.slide_dont_move_tix,
                    R.anim.slide_dont_move_tix,
                    R.anim.slide_out_down_tix,
                )
            } else {
                setCustomAnimations(
                    R.anim.slide_in_up_tix,
                    R.anim.slide_dont_move_tix,
                    R.anim.slide_dont_move_tix,
                    R.anim.slide_out_down_tix,
                )
            }

            replace(replaceFromContainerId, replaceToFragment)
            // The back-stack entry lets Back reverse the replace, using slide_out_down_tix as the
            // pop exit.
            addToBackStack(backStackTag)
        }
    }

    /**
     * 公演詳細を表示する為にbottomSheetを出現させる
     */
    fun onConcertDetailsButtonClick(content: String?) {
        // Null or empty content shows nothing, so the ?: "" fallback below never applies.
        if (content.isNullOrEmpty().not()) {
            val webViewBottomSheet = WebViewBottomSheet().also {
                it.arguments = it.getDefaultArguments(
                    content ?: "",
                    util.getLocaleString(R.string.ticket_face_concert_detail)
                ).apply {
                    putBoolean("isHTMLString", true)
                }
            }
            webViewBottomSheet.show(parentFragmentManager)
        }
    }

    /**
     * googleMapを開く
     * @param latitude,longitude 緯度、経度
     */
    fun openMapApp(
        latitude: String?,
        longitude: String?
    ) {
        if (latitude.isNullOrEmpty().not() && longitude.isNullOrEmpty().not()) {
            // Latitude and longitude are inserted as given, with a fixed zoom of 17. For example,
            // "35.6" and "139.7" become @35.6,139.7,17z.
            val uri = Uri.parse("https://www.google.com/maps/@$latitude,$longitude,17z")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(requireContext(), intent, null)
        }
    }

    /**
     * mailアプリを開く
     * @param message メールに記載するテキスト
     */
    fun openMailApp(
        message: String
    ) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        // A trailing space is appended to the message text.
        intent.putExtra(Intent.EXTRA_TEXT, "$message ")
        try {
            startActivity(requireContext(), intent, null)
        } catch (e: ActivityNotFoundException) {
            // If no app handles mailto, the call returns silently.
            return
        }
    }

    /**
     * Lineアプリを開く
     * @param message Lineに記載するテキスト
     */
    fun openLineApp(
        message: String
    ) {
        // If encoding throws, encoded stays empty and LINE is opened with no text.
        var encoded = ""
        try {
            // URLエンコードする
            encoded = java.net.URLEncoder.encode(message, "utf-8")
        } catch (e: UnsupportedEncodingException) {
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // The encoded text is followed by a space inside the URI string.
        intent.data = Uri.parse("line://msg/text/$encoded ")
        try {
            startActivity(requireContext(), intent, null)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }

    /**
     * ネットに接続されているか
     * @return  true: 接続 / false: 未接続
     */
    fun isOnline(): Boolean {
        // A new BaseRepository is created on each call.
        val repository = BaseRepository()
        return repository.isOnline(requireContext())
    }

    fun makeOriginalShape(
        radius: Float,
        color: Int,
    ): Drawable {

        val gradientDrawable = GradientDrawable()
        // mutate is applied to a freshly created drawable, so the shape settings below affect only
        // this instance.
        gradientDrawable.mutate()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = radius
        gradientDrawable.setColor(color)
        return gradientDrawable
    }

    fun setVaccinateDialog() {
        val dialog = Dialog.newInstance(javaClass.name)
        val title = ""
        val text = util.getLocaleString(R.string.dialog_message_vaccinate)
        val positiveText = util.getLocaleString(R.string.button_register)
        val negativeText = util.getLocaleString(R.string.button_after)
        dialog.setDialogText(
            title,
            text,
            positiveText,
            negativeText,
            requireContext()
        )
        dialog.show(parentFragmentManager, "vaccineRegister")
    }

    /**
     * ブラウザでTixplusを開く
     * @param baseUrlId ベースURLの文字列リソースID
     */
    fun openWebSoltara(baseUrlId: Int) {

        val userId = util.getPreferences().getString(
                "emtg_oem_user_id",
                ""
        )

        // Kotlin's toString on a null String? yields "null", so a missing host is passed on as
        // that text.
        val soltaraDomain = util.getPreferences().getString(
            "emtg_KEY_SDK_HOST"
            , null
        ).toString()

        // 環境設定を初期化してWebドメインを取得
        EnvConfig.init(requireContext())
        // If soltaraWebDomain returns null, the production domain resource is used instead.
        val webDomain = EnvConfig.soltaraWebDomain(soltaraDomain)
            ?: util.getLocaleString(R.string.soltara_web_domain_prod)

        val encodeUserId = if (userId.isNullOrEmpty()) {
            ""
        } else {
            // Only the part before the first "|" is used. For example, "abc|def" gives "abc".
            // Trailing empty parts are dropped before indexing.
            userId?.split("|")?.dropLastWhile {
                it.isEmpty()
            }?.toTypedArray()!![0]
        }

        // The resource string is formatted with the web domain, and the user id part is then
        // appended.
        val url = util.getLocaleString(baseUrlId, webDomain) + encodeUserId

        // This resolves to Fragment.startActivity, not the imported ContextCompat overload, and it
        // does not catch ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * 表示範囲と縮小率に合わせてビューの余白を更新する
     * @param view 対象のビュー
     */
    fun updateLayout(view: View) {
        // 表示範囲取得
        val myRange = baseViewModel.range.value ?: Point(0, 0)
        // 縮小率取得
        val myScale = baseViewModel.scale.value ?: 1.0f

        // Margins apply only when the parent's layout params support them. Otherwise nothing
        // changes unless the view is still awaiting layout.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams

        // The bottom margin is (1 - scale) × height. For example, height 1000 and scale 0.8 give
        // 200, and scale 1.0 gives 0.
        if (params != null && view.height > 0) {
            // すでにサイズが計算されている場合（LayoutParams 経由で取得可能）
            params.setMargins(myRange.x, myRange.y, 0, ((1 - myScale) * view.height).toInt())
            view.layoutParams = params
        } else if (view.isLaidOut && !view.isLayoutRequested) {
            // すでにレイアウトが完了している
            val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // This branch runs when the view is laid out but has a height of 0, so the bottom
            // margin computes to 0.
            params.setMargins(myRange.x, myRange.y, 0, ((1 - myScale) * view.height).toInt())
            view.layoutParams = params
        } else {
            // レイアウトがまだなので、レイアウト完了後に処理
            view.doOnNextLayout { v ->
                val params = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return@doOnNextLayout
                // The range and scale used here are the values captured when updateLayout was
                // called, but the height is read after layout.
                params.setMargins(myRange.x, myRange.y, 0, ((1 - myScale) * v.height).toInt())
                v.layoutParams = params
            }
        }
    }

    /**
     * These are the argument keys. Only the range and scale keys are read in this class.
     */
    companion object {
        // 表示範囲
        const val ARG_KEY_LAYOUT_RANGE = "layoutRange"

        // 縦方向の拡大率
        const val ARG_KEY_LAYOUT_SCALE = "layoutScale"

        // BranchNoのリスト
        const val ARG_KEY_BRANCH_NO_LIST = "branchNoList"

        // 予約番号
        const val ARG_KEY_ORDER_NO = "orderNo"
    }
}
