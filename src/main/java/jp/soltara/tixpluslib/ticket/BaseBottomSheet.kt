/*
 * A base bottom sheet dialog fragment that lets only one sheet be shown at a time through a shared
 * companion flag. show reserves the flag, and onDestroy releases it. A sheet recreated from saved
 * state releases it in onStart as it dismisses itself. In between, onCreate builds the
 * FragmentUtil and records whether state was restored, then onViewCreated sizes the sheet and its
 * view to the window height. A lifecycle observer attaches the dev banner to the view on each
 * start.
 */
package jp.soltara.tixpluslib.ticket

import android.app.PendingIntent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R

open class BaseBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * This flag is shared by every instance and subclass in the process.
         */
        private var isCreated = false
        /**
         * Returns true only for the first caller after the flag was last cleared, so a second show
         * while a sheet is alive does nothing.
         */
        fun reserveCreate(): Boolean {
            if (isCreated) return false
            isCreated = true
            return true
        }

        @JvmStatic
        private fun onLifecycleEvent(sheet: BaseBottomSheet,
                                     owner: LifecycleOwner,
                                     event: Lifecycle.Event) {
            when(event) {
                // Only ON_START acts, and only when the view exists at that point.
                Lifecycle.Event.ON_START ->
                    sheet.view?.let { view ->
                        EnvConfig.attachDevBanner(view)
                    }
                else -> {
                    // NOP
                }
            }
        }

        const val TAG: String = "BaseBottomSheet"
        const val ARG_SHEET_STATE = "bottom_sheet_state"
    }

    private var isRestoredFromState = false

    init {
        // Registered in init so that the observer sees events from the fragment's first lifecycle
        // step.
        lifecycle.addObserver(LifecycleEventObserver { owner, event -> onLifecycleEvent(this, owner, event) })
    }

    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>?
        get() = (dialog as? BottomSheetDialog)?.behavior

    /**
     * On API 33 and above it uses the typed getParcelable; below that it uses the deprecated
     * untyped one.
     */
    fun Bundle.getPendingIntent(key: String): PendingIntent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getParcelable(key, PendingIntent::class.java)
        else
            @Suppress("DEPRECATION") (getParcelable(key))

    /**
     * Assigned in onCreate; reading util before that throws.
     */
    private lateinit var _util: FragmentUtil

    val util: FragmentUtil
        get() = _util

    override fun getTheme(): Int {
        return R.style.RoundBottomSheetDialogTheme
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _util = FragmentUtil(this)

        isRestoredFromState = savedInstanceState != null
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        isCreated = false
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // A sheet rebuilt from saved state is closed instead of shown, and the flag is cleared so
        // a later show can reserve again.
        if (isRestoredFromState) {
            dismissAllowingStateLoss()
            isCreated = false
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @CallSuper
    open fun initBottomSheet(view: View, behavior: BottomSheetBehavior<FrameLayout>?) {
        val windowHeight = util.getWindowHeight()

        behavior?.let {
            // State and peek height are set only when arguments exist. A missing ARG_SHEET_STATE
            // defaults to STATE_EXPANDED, and the peek height equals the full window height.
            arguments?.let { args ->
                it.state = args.getInt(ARG_SHEET_STATE, BottomSheetBehavior.STATE_EXPANDED)
                it.peekHeight = windowHeight
            }
        }

        // The view height is set to the window height even when there are no arguments.
        view.layoutParams = view.layoutParams.apply { height = windowHeight }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheet(view, bottomSheetBehavior)
    }

    /**
     * ボトムシートを表示します.
     *
     * 既に表示されている場合は何も行わない. また同一コンテキスト中に複数表示したい場合は
     * このメソッドを直接使用せず、 parentFragmentManager.beginTransaction().add(...)
     * などから自前で行うこと
     *
     * @param manager   parentFragmentManager を指定する.
     */
    open fun show(manager: FragmentManager) {
        if (reserveCreate()) {
            show(manager, TAG)
        }
    }
}
