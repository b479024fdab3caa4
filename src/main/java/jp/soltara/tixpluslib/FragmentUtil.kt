/*
 * Serves one Fragment with localized strings, theme colors, header and window sizes, toolbar
 * buttons, touch-area expansion and the app's dialogs. Colors and the SDK host come from the
 * "EmtgPreferences" shared preferences, while strings, device size and logout go through a
 * BaseViewModel scoped to the fragment. Logout and maintenance events from that view model reach
 * default observers that open dialogs; a logout also calls execLogout and swaps the ticket
 * container for a login web view. Construct it only while the fragment is attached, and add
 * observers only once its view exists.
 */
package jp.soltara.tixpluslib

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.vaccine.VaccineCertificateView
import jp.soltara.tixpluslib.ticket.web.LoginWebViewFragment

class FragmentUtil(val fragment: Fragment) {
    /**
     * Read once at construction; requireContext throws if the fragment is not yet attached.
     */
    private val preferences = fragment.requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    /**
     * The viewModels delegate is lazy and scoped to the fragment, so each FragmentUtil built on
     * the same fragment gets the same BaseViewModel.
     */
    private val baseViewModel by fragment.viewModels<BaseViewModel>()

    fun getLocaleString(resId: Int): String {
        return baseViewModel.getLocaleString(resId)
    }

    fun getLocaleString(resId: Int, vararg formatArgs: Any): String {
        return baseViewModel.getLocaleString(resId, *formatArgs)
    }

    fun getPreferences() = preferences

    /**
     * Bound to viewLifecycleOwner, which throws if there is no view yet; the observer is dropped
     * when the view is destroyed.
     */
    fun addLogoutObserver(observer: EventObserver<ApiResult> = defaultLogoutObserver) {
        baseViewModel.onLogout.observe(fragment.viewLifecycleOwner, observer)
    }

    /**
     * Removal matches by instance, so pass the same observer given to addLogoutObserver; the
     * default removes the shared default observer.
     */
    fun removeLogoutObserver(observer: EventObserver<ApiResult> = defaultLogoutObserver) {
        baseViewModel.onLogout.removeObserver(observer)
    }

    fun addMaintenanceObserver(observer: EventObserver<ApiResult> = defaultMaintenanceObserver) {
        baseViewModel.onMaintenance.observe(fragment.viewLifecycleOwner, observer)
    }

    fun removeMaintenanceObserver(observer: EventObserver<ApiResult> = defaultMaintenanceObserver) {
        baseViewModel.onMaintenance.removeObserver(observer)
    }

    /** デフォルトのログアウトを処理するオブザーバ */
    private val defaultLogoutObserver = EventObserver<ApiResult> { result ->
        if (result is ApiLogoutError) {
            // Only ApiLogoutError results open the dialog; other results on onLogout are ignored.
            showLogoutDialog(result)
        }
    }

    /** デフォルトのメンテナンスを処理するオブザーバ */
    private val defaultMaintenanceObserver = EventObserver<ApiResult> { result ->
        if (result is ApiCommonError) {
            // Only ApiCommonError results open the maintenance dialog.
            showMaintenanceDialog(result)
        }
    }

    /** ナビゲーションバーの高さ取得 */
    fun getHeaderHeight(): Int {
        // A flag of 0 selects height_0; any other value, including null, selects height_1.
        // getDimension gives pixels as a float, and toInt truncates them.
        val heightResId =
            when (baseViewModel.deviceSizeFlg.value) {
                0 -> R.dimen.ticket_navigation_bar_height_0
                else -> R.dimen.ticket_navigation_bar_height_1
            }
        return fragment.resources.getDimension(heightResId).toInt()
    }

    /** Fragmentの位置を表す */
    enum class Scene(val value: String) {
        TICKET_LIST("ticketList"),
        TICKET_PAGE("ticketPage"),
        STAMP_CHECK("stampCheck"),
        QR_CHECK("qrCheck"),
        SMART_TICKET("smartTicket"),
        VACCINE_UNLOCK("vaccineUnlock"),
        GATE_PASS("gatePass"),
    }

    /** projectBackgroundColorを取得 */
    fun setProjectBackgroundColor(scene: Scene): Int? {
        // STAMP_CHECK and QR_CHECK read "stamp_background", every other scene reads
        // "tab_background". The stored value is hex without '#', so "FF0000" becomes
        // parseColor("#FF0000"). Malformed hex makes parseColor throw.
        val backgroundColor = preferences.getString(
            when (scene) {
                Scene.STAMP_CHECK, Scene.QR_CHECK -> "stamp_background"
                else -> "tab_background"
            },
            DefaultProjectColor.BODY.code
        )
        // The resource fallback runs only when the string read above is null or empty.
        return when {
            !backgroundColor.isNullOrEmpty() ->
                Color.parseColor("#$backgroundColor")
            else ->
                when (scene) {
                    // Null tells the caller to keep its own background for these scenes.
                    Scene.TICKET_PAGE, Scene.SMART_TICKET -> null
                    Scene.TICKET_LIST -> getColorByResources(R.color.ticket_list_gray_color_tix)
                    else -> getColorByResources(R.color.white_tix)
                }
        }
    }

    /** textColorを取得 */
    fun setNavigationTextColor(scene: Scene): Int =
        when (scene) {
            // Ticket scenes use "tab_text" and stamp or QR scenes use "stamp_header_text". A
            // missing or empty value falls back to DefaultProjectColor.TEXT. VACCINE_UNLOCK and
            // GATE_PASS get black.
            Scene.TICKET_PAGE, Scene.SMART_TICKET, Scene.TICKET_LIST -> {
                val textColor = preferences.getString("tab_text", "")
                if (textColor.isNullOrEmpty()) {
                    Color.parseColor("#${DefaultProjectColor.TEXT.code}")
                } else {
                    Color.parseColor("#$textColor")
                }
            }

            Scene.STAMP_CHECK, Scene.QR_CHECK -> {
                val textColor = preferences.getString("stamp_header_text", "")
                if (textColor.isNullOrEmpty()) {
                    Color.parseColor("#${DefaultProjectColor.TEXT.code}")
                } else {
                    Color.parseColor("#$textColor")
                }
            }

            else -> getColorByResources(R.color.black_tix)
        }

    /** HeaderColorを設定 */
    fun setNavigationColor(color: Int?, scene: Scene): Int =
        if (color == null || scene != Scene.TICKET_LIST && scene != Scene.TICKET_PAGE && scene != Scene.STAMP_CHECK && scene != Scene.QR_CHECK && scene != Scene.SMART_TICKET) {
            // && binds tighter than ||, so white is returned when color is null or the scene is
            // VACCINE_UNLOCK or GATE_PASS, the two scenes not listed.
            getColorByResources(R.color.white_tix)
        } else {
            color
        }

    /**
     * 閉じるボタン
     *
     * @return closeButton
     */
    fun setCloseButton(view: View, enabled: Boolean): ImageButton {
        // The given view must contain close_button, or the visibility call fails on null.
        val button = view.findViewById<ImageButton>(R.id.close_button)
        if (enabled) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
        return button
    }

    /**
     * 戻るボタン
     *
     * @return backButton
     */
    fun setBackButton(view: View, enabled: Boolean): ImageButton {
        val button = view.findViewById<ImageButton>(R.id.back_button)
        // Tinted with the TICKET_LIST text color, the "tab_text" preference, whatever screen shows
        // it.
        button.setColorFilter(setNavigationTextColor(Scene.TICKET_LIST))
        if (enabled) {
            button.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
        }
        return button
    }

    fun setCollectionListButton(view: View, enabled: Boolean): ImageButton {
        // The button is hidden here and returned so the caller can still reach it; the layout must
        // contain this id.
        val button = view.findViewById<ImageButton>(R.id.new_collection_list_button)
        button.visibility = View.GONE
        return button
    }

    /**
     * 接種証明書を全画面に設定する
     *
     * @param certificateImg 接種証明書
     */
    fun setCertificateView(view: View, certificateImg: String?, lastInoculationDate: String?) {
        val frame = view.findViewById<FrameLayout>(R.id.vaccine_view_frame)
        // The frame is the full-screen overlay; the close button below hides it again.
        frame.visibility = View.VISIBLE
        val mView = view.findViewById<VaccineCertificateView>(R.id.vaccine_view)
        // Removing and re-adding at the end makes the certificate view the frame's last child,
        // which a FrameLayout draws on top.
        frame.removeView(mView)
        // Only the frame is hidden; the certificate view stays in place for the next call.
        mView.closeButton.setOnClickListener { frame.visibility = View.GONE }
        if (certificateImg.isNullOrEmpty()) {
            // INVISIBLE keeps the image's layout space, so the rest of the card does not shift.
            mView.img.visibility = View.INVISIBLE
        } else {
            // Base64.decode throws on invalid input. decodeByteArray returns null for bytes that
            // are not an image, and the !! then throws.
            val imageBytes = Base64.decode(certificateImg, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            mView.img.setImageBitmap(decodedImage!!)
        }
        // A null date shows empty text.
        mView.lastInoculationDateView.text = lastInoculationDate
        frame.addView(mView)
    }

    /** デフォルト以外のProjectButtonTextColorを取得 */
    fun setProjectButtonTextColor(textColor: String?): Int {
        // Null or empty gives white; otherwise hex without '#' is parsed.
        return if (textColor.isNullOrEmpty()) {
            getColorByResources(R.color.white_tix)
        } else {
            Color.parseColor("#$textColor")
        }
    }

    /** デフォルト以外のProjectButtonBackgroundColorを取得 */
    fun setProjectButtonBackgroundColor(textColor: String?): Int {
        // The parameter is a background hex; null or empty gives black.
        return if (textColor.isNullOrEmpty()) {
            getColorByResources(R.color.black_tix)
        } else {
            Color.parseColor("#$textColor")
        }
    }

    fun getTradeHost(activity: Activity): String {
        // The stored SDK host is read, and a missing key gives an empty string before it reaches
        // EnvConfig.
        val apiPreference = activity.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        val sdkHost = "${apiPreference.getString("emtg_KEY_SDK_HOST", "")}"

        // init must run before tradeHost; a null tradeHost falls back to the production host
        // string, and the result is scheme followed by host.
        EnvConfig.init(activity)
        val tradeHost = EnvConfig.tradeHost(sdkHost) ?: getLocaleString(R.string.trade_host_prod)
        return "${getLocaleString(R.string.trade_scheme)}$tradeHost"
    }

    /**
     * Resolves the color against the fragment's theme; requires an attached fragment.
     */
    fun getColorByResources(resId: Int) = fragment.requireContext().resources.getColor(resId, fragment.requireContext().theme)

    /** システムバーを除いたウィンドウの高さを取得 */
    fun getWindowHeight(): Int {
        // Returns 0 when the fragment has no activity or window.
        val rootView = fragment.activity?.window?.decorView ?: return 0

        // Insets are null before the view is attached, so both become 0. Example: height 2400, top
        // 100, bottom 150 gives 2150.
        val insets = ViewCompat.getRootWindowInsets(rootView)?.getInsets(WindowInsetsCompat.Type.systemBars())
        val insetTop = insets?.top ?: 0
        val insetBottom = insets?.bottom ?: 0

        return rootView.height - insetTop - insetBottom
    }

    /** 親ViewのTouchDelegateでタップ領域をextraDp分だけ広げる */
    fun expandTouchArea(target: View, extraDp: Int) {
        val parent = target.parent as? View ?: return
        // Posting waits for a layout pass, so getHitRect reads real bounds instead of an empty
        // rect.
        parent.post {
            val currentRect = Rect()
            target.getHitRect(currentRect)
            // Converts dp to pixels: 10 dp at density 3.0 gives 30 px added on every side.
            val optimizePixel = (extraDp * target.resources.displayMetrics.density).toInt()
            currentRect.top -= optimizePixel
            currentRect.bottom += optimizePixel
            currentRect.left -= optimizePixel
            currentRect.right += optimizePixel
            // A parent holds one TouchDelegate, so expanding a second child of the same parent
            // replaces the first.
            parent.touchDelegate = TouchDelegate(currentRect, target)
        }
    }

    fun showErrorDialogByApi(result: ApiCommonError) {
        // Null title or message shows as empty, and the dialog is shown under the result's own tag
        // with no duplicate check.
        val errorDialog = Dialog.newInstance(fragment::class.java.name)
        errorDialog.setDialogText(
            result.errorTitle ?: "",
            result.errorMessage ?: "",
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        errorDialog.show(fragment.parentFragmentManager, result.tag)
    }

    /** Error関数群 */
    fun showFaceAuthInitializationErrorDialog() {
        // The check and the show at the end use the same parentFragmentManager and tag, so only
        // one of these dialogs is visible there.
        if (fragment.parentFragmentManager.findFragmentByTag("faceAuthInitializationError") != null) {
            // すでにfragmentを表示している場合は表示しない
            return
        }
        val errorDialog = Dialog.newInstance(fragment::class.java.name)
        errorDialog.setDialogText(
            getLocaleString(R.string.dialog_title_error),
            getLocaleString(R.string.dialog_message_faceauth_init_failed),
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        errorDialog.show(fragment.parentFragmentManager, "faceAuthInitializationError")
    }

    fun showMaintenanceDialog(apiResult: ApiCommonError) {
        val logoutDialog = Dialog.newInstance(fragment::class.java.name)
        logoutDialog.setDialogText(
            apiResult.errorTitle ?: "",
            apiResult.errorMessage ?: "",
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        // No duplicate check here, so repeated maintenance events can each add a dialog.
        logoutDialog.show(fragment.parentFragmentManager, "maintenance")
    }

    fun showPassCodeErrorDialog() {
        val passCodeErrorDialog = Dialog.newInstance(fragment::class.java.name)
        passCodeErrorDialog.setDialogText(
            "",
            getLocaleString(R.string.dialog_message_passcode_wrong),
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        passCodeErrorDialog.show(fragment.parentFragmentManager, "passCodeError")
    }

    fun showVaccineLockDialog() {
        val vaccineLockDialog = Dialog.newInstance(fragment::class.java.name)
        // Unlike the error dialogs, this one has both OK and Cancel buttons.
        vaccineLockDialog.setDialogText(
            getLocaleString(R.string.dialog_title_consumption),
            getLocaleString(R.string.dialog_message_confirm),
            getLocaleString(R.string.button_ok),
            getLocaleString(R.string.button_cancel),
            fragment.requireContext()
        )
        vaccineLockDialog.show(fragment.parentFragmentManager, "vaccineLock")
    }

    /**
     * 汎用的な警告ダイアログ
     *
     * @param message: ダイアログに表示させるtext
     */
    fun showWarningMessageDialog(message: String) {
        val warningMessageDialog = Dialog.newInstance(fragment::class.java.name)
        warningMessageDialog.setDialogText(
            getLocaleString(R.string.dialog_title_confirm),
            message,
            getLocaleString(R.string.button_ok),
            getLocaleString(R.string.button_cancel),
            fragment.requireContext()
        )
        warningMessageDialog.show(fragment.parentFragmentManager, "warningMessage")
    }

    fun showLogoutDialog(apiResult: ApiLogoutError) {
        val logoutTagName = getLocaleString(R.string.common_logout_tix)
        // Uses the activity's manager, so the check covers every fragment in the activity. Because
        // it returns before execLogout, repeated logout events neither log out nor navigate twice.
        if (fragment.requireActivity().supportFragmentManager.findFragmentByTag(logoutTagName) != null) {
            // すでにfragmentを表示している場合は表示しない
            return
        }
        // The order is: log out in the view model, navigate to the login web view, then show the
        // dialog over it.
        baseViewModel.execLogout(apiResult.errorCode)
        openLoginWebView(apiResult.transferUrl)
        val logoutDialog = Dialog.newInstance(fragment::class.java.name)
        logoutDialog.setDialogText(
            apiResult.errorTitle ?: "",
            apiResult.errorMessage ?: getLocaleString(R.string.dialog_message_logout),
            getLocaleString(R.string.button_ok),
            "",
            fragment.requireContext()
        )
        // Carries the error code and transfer URL to the dialog through setPassThroughBundle.
        val bundle = Bundle().apply {
            putInt("err_code", apiResult.errorCode)
            putString("transfer_url", apiResult.transferUrl)
        }
        logoutDialog.setPassThroughBundle(bundle)
        logoutDialog.show(fragment.requireActivity().supportFragmentManager, logoutTagName)
    }

    /**
     * loginのwebviewを開く
     */
    fun openLoginWebView(transferUrl: String?) {
        val projectCode = preferences.getString("emtg_project_code", "")
        val host = "${preferences.getString("emtg_KEY_SDK_HOST", "")}"
        val loginHost = EnvConfig.withBasicAuth(host)
        val logoutUrl = getLocaleString(R.string.logout_url)
        // The URL is loginHost followed by transferUrl when one is given; otherwise it is
        // loginHost followed by the logout path and project code.
        val url = "$loginHost${if (transferUrl.isNullOrEmpty()) "$logoutUrl$projectCode" else transferUrl}"
        val loginWebViewFragment = LoginWebViewFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        loginWebViewFragment.arguments = bundle

        val replaceId = R.id.ticket_replace_base_fragment
        // If the grandparent's manager already holds a fragment in the replace container, the
        // parent fragment's manager is used; otherwise this fragment's own manager is used.
        val parentFragmentManager = fragment.parentFragment?.parentFragmentManager
        val otherFragment = parentFragmentManager?.findFragmentById(replaceId)
        val ticketFragment = if (otherFragment != null) fragment.requireParentFragment() else fragment
        val fragmentManager = ticketFragment.parentFragmentManager
        fragmentManager.beginTransaction().apply {
            // The four animations are enter, exit, pop-enter and pop-exit.
            setCustomAnimations(
                R.anim.slide_in_right_tix,
                R.anim.slide_out_left_tix,
                R.anim.slide_in_left_tix,
                R.anim.slide_out_right_tix
            )
            replace(replaceId, loginWebViewFragment)
            // The commit is asynchronous, and the transaction is not added to the back stack.
            commit()
        }
    }
}
