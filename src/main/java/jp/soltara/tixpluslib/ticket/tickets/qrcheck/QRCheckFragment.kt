/*
 * Shows the tickets of one order as horizontal pages in a bottom sheet, and lets the user mark the
 * current page's ticket as consumed or not consumed. onCreateView reads the order number and
 * branch list from arguments, builds the adapter and asks the view model to generate the list.
 * onViewCreated then wires the LiveData observers and the fragment result listeners. A consume tap
 * opens a confirmation dialog tagged by the ticket's state; its positive result is checked against
 * an optional passcode, and a consume moves to the next unstamped page. Each close path the
 * fragment triggers itself posts isStamped = true under TAG.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.tabs.TabLayoutMediator
import android.content.DialogInterface
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentQrCheckBinding
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver

class QRCheckFragment : BaseBottomSheet() {

    private lateinit var mViewPager: ViewPager2
    private lateinit var closeButton: TextView

    /**
     * Set to 1 in onPause and back to 0 in onResume, so the login check runs only when returning
     * from a pause, not on the first resume.
     */
    private var backgroundFlg: Int = 0

    private val qrCheckViewModel: QRCheckViewModel by viewModels()
    internal lateinit var mAdapter: QRCheckAdapter
    var orderNo: String = ""
    /**
     * Replaced from arguments in onCreateView; its size bounds every page loop, which index
     * mUserTickets by the same positions.
     */
    var branchNoList: List<Int> = mutableListOf()
    /**
     * Applied on each resume; onPause sets -1, which hands brightness back to the system setting.
     */
    private val targetBrightness = 0.7F

    companion object {
        const val TAG = "qr_check"
        const val FRAGMENT_RESULT_QR = "isStamped"
    }

    /**
     * Looks only forward from the current page. With 4 pages, current 1 and page 2 unstamped, the
     * pager moves to 2. If none ahead is unstamped but an earlier page is, nothing happens; only
     * when every page is stamped does it post the result and dismiss.
     */
    fun changePageByStamped() {
        // 次のページ~最後のページまでループ
        for (i in currentItem + 1 until branchNoList.size) {
            if (!qrCheckViewModel.isStamped(qrCheckViewModel.mUserTickets[i].user_ticket_id)) {
                // スタンプされていないページがあれば そのページに移動して処理終了
                mViewPager.currentItem = i
                return
            }
        }
        if (canStampedByAll()) {
            // 全てのチケットが消費済みの場合はスタンプ画面を閉じる
            // スタンプ済みフラグを渡して閉じる
            this.setFragmentResult(TAG, bundleOf(
                    FRAGMENT_RESULT_QR to true
                ))
            // スタンプ画面自体を閉じる
            dismiss()
        }
    }

    /**
     * 全て消費済みかチェックする
     */
    private fun canStampedByAll(): Boolean {
        // Any single unstamped ticket makes the answer false; an empty branch list gives true.
        for (i in branchNoList.indices) {
            if (!qrCheckViewModel.isStamped(qrCheckViewModel.mUserTickets[i].user_ticket_id)) {
                return false
            }
        }
        return true
    }

    /**
     * パスコードを確認して消費・消費解除を処理
     */
    private fun onPasscodeInput(code: String?, consume: Boolean) {
        // A null or empty passcode skips the check entirely, and the change is applied directly.
        val passcode: String? =
            qrCheckViewModel.getConsumedPasscode(qrCheckViewModel.mTickets)
        passcode?.apply {
            if (passcode.isNotEmpty()) {
                // Comparison is case-sensitive, and a null input never matches a non-empty
                // passcode.
                if (!code.equals(passcode, false)) {
                    util.showPassCodeErrorDialog()
                    // Leaves onPasscodeInput itself, so manualConsumeTicket is not reached on a
                    // mismatch.
                    return
                }
            }
        }
        manualConsumeTicket(consume)
    }

    private fun manualConsumeTicket(consume: Boolean) {
        // The same flag is passed for both trailing arguments. Only a consume advances pages;
        // cancelling keeps the current page.
        qrCheckViewModel.changeConsumptionStatus(
            currentItem, consume, consume
        )
        if(consume) {
            changePageByStamped()
        }
    }

    /**
     * 消費ボタン押下時の処理
     */
    private fun onConsumeButtonClick() {
        // The stamped state picks the dialog tag, which returns through the positive-button
        // listener in onViewCreated to choose consume or cancel.
        val consumed =
            qrCheckViewModel.isStamped(qrCheckViewModel.mUserTickets[currentItem].user_ticket_id)
        val passcode =
            qrCheckViewModel.getConsumedPasscode(qrCheckViewModel.mTickets)
        val tag = if(consumed) "cancelConsumed" else "consumed"
        // The listener in onViewCreated listens on keys built from this same class name.
        Dialog.newInstance(
            QRCheckFragment::class.java.name
        ).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@QRCheckFragment.requireContext()
            )
            // TextUtils.isEmpty treats null as empty, so the passcode field is requested only for
            // a non-empty passcode.
            setPassCodeNeedFlg(!TextUtils.isEmpty(passcode))
        }.show(parentFragmentManager, tag)
    }

    private fun setBrightness(target: Float) {
        val window = requireActivity().window
        // The attributes are edited and then assigned back, because the window applies the change
        // only on that assignment.
        val attributes = window.attributes
        attributes.screenBrightness = target
        window.attributes = attributes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // A missing orderNo becomes the text "null" through toString; a missing branchNoList
        // throws here.
        orderNo = arguments?.getString("orderNo").toString()
        branchNoList =
            arguments?.getIntegerArrayList("branchNoList")!!
        // QRCheckAdapterを生成し, ViewPagerに設定する
        val binding: FragmentQrCheckBinding =
            FragmentQrCheckBinding.inflate(inflater, container, false)
        // Created before onViewCreated registers ListSubmitter, which writes into this adapter.
        mAdapter = QRCheckAdapter(viewLifecycleOwner, qrCheckViewModel)
        binding.let {
            it.viewModel = qrCheckViewModel
            it.lifecycleOwner = viewLifecycleOwner
            it.includeViewPager.viewPager.adapter = mAdapter
            qrCheckViewModel.generateList(orderNo, branchNoList)
            mViewPager = it.includeViewPager.viewPager
            it.includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            it.includeViewPager.indicator.visibility = View.GONE
            it.includeViewPager.indicator2.visibility = View.VISIBLE
            it.includeViewPager.indicatorFrame.setBackgroundColor(Color.parseColor("#FFFFFF"))
            it.includeViewPager.indicator2.setBackgroundColor(Color.parseColor("#FFFFFF"))
            it.includeNavigationBar.apply {
                this.navigationBar = qrCheckViewModel.setItemDeviceSizeFlg()
            }
            // The empty tab configurator leaves the tabs without text, so they act only as a page
            // indicator tied to the pager.
            TabLayoutMediator(
                it.includeViewPager.indicator2,
                it.includeViewPager.viewPager
            ) { _, _ -> }.attach()
        }
        // Only for this flag value are the pager's layout params replaced with full-size params
        // plus the width cap below.
        if (qrCheckViewModel.setDeviceSizeFlg() == 2) {
            with(ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )) {
                // Viewport width capped at 1.6 times the display width, e.g. 1080 px wide gives
                // 1728 px.
                matchConstraintMaxWidth = (qrCheckViewModel.getDisplayWidth(requireContext()) * 1.6).toInt()
                binding.includeViewPager.viewPager.layoutParams = this
            }
        }
        val projectBackgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.QR_CHECK)
        val navigationBackgroundColor =
            util.setNavigationColor(projectBackgroundColor, FragmentUtil.Scene.QR_CHECK)
        val navigationTextColor = util.setNavigationTextColor(FragmentUtil.Scene.QR_CHECK)
        binding.includeNavigationBar.navigationMainLayout.setBackgroundColor(
            navigationBackgroundColor
        )
        binding.includeNavigationBar.headerTitle.text =
            util.getLocaleString(R.string.enter_title)
        binding.includeNavigationBar.headerTitle.setTextColor(navigationTextColor)
        binding.includeNavigationBar.customCloseButton.visibility = View.VISIBLE
        binding.includeNavigationBar.customCloseButton.setTextColor(navigationTextColor)
        closeButton = binding.includeNavigationBar.customCloseButton
        binding.enterMessage.text = util.getLocaleString(R.string.enter_announce)
        binding.enterMessage.setBackgroundColor(navigationBackgroundColor)
        binding.enterMessage.setTextColor(navigationTextColor)
        // The certificate frame starts hidden; the green-button event later fills it through
        // setCertificateView.
        binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame).visibility =
            View.GONE
        backgroundFlg = 0
        return binding.root
    }

    /**
     * Dismissing by back or by an outside tap posts the same isStamped = true result as the close
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.setFragmentResult(TAG, bundleOf(
                FRAGMENT_RESULT_QR to true
            ))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add calls in onViewCreated, so each new view registers these observers
        // once.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        backgroundFlg = 1
        // Brightness is restored before the sheet leaves the foreground.
        setBrightness(-1.0F)
        super.onPause()
    }

    override fun onResume() {
        if (backgroundFlg == 1) {
            // On ApiLogoutError a logout dialog is shown; the brightness is raised in either case.
            val result = qrCheckViewModel.checkLogin()
            if (result is ApiLogoutError) {
                util.showLogoutDialog(result)
            }
            backgroundFlg = 0
        }
        setBrightness(targetBrightness)
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // closeButton was assigned in onCreateView, which runs before this method, so the lateinit
        // field is set.
        closeButton.setOnClickListener {
            // スタンプ済みフラグを渡して閉じる
            this.setFragmentResult(TAG, bundleOf(
                    FRAGMENT_RESULT_QR to true
                ))
            dismiss()
        }
        this.setFragmentResultListener(QRCheckFragment::class.java.name + "dialog_positive_button") { requestKey: String, result: Bundle ->
            val dialogTag = Dialog.getDialogTag(result)
            if (dialogTag == qrCheckViewModel.logout) {

            }
            // Updates the display for the current page, then posts the result and closes the
            // sheet.
            if (dialogTag == "vaccineLock") {
                qrCheckViewModel.changeDisplayForVaccineStatus(mViewPager.currentItem)
                // スタンプ済みフラグを渡して閉じる
                this.setFragmentResult(TAG, bundleOf(
                        FRAGMENT_RESULT_QR to true
                    ))
                // スタンプ画面自体を閉じる
                dismiss()
            }
            // input_data carries the passcode typed in the dialog, or null when no field was
            // shown.
            if (dialogTag == "consumed") {
                onPasscodeInput(result.getString("input_data"), true)
            }
            if (dialogTag == "cancelConsumed") {
                onPasscodeInput(result.getString("input_data"), false)
            }
        }
        // Negative-button results are received but ignored.
        this.setFragmentResultListener(QRCheckFragment::class.java.name + "dialog_negative_button", NegativeResultListener)
        // Each new ticket list is handed to the adapter through ListSubmitter.
        qrCheckViewModel.qrTickets.observe(
            viewLifecycleOwner, FunctionObserver(ListSubmitter(this))
        )
        util.addLogoutObserver()
        util.addMaintenanceObserver()
        qrCheckViewModel.onConsumeButton.observe(
            viewLifecycleOwner,
            EventObserver {
                onConsumeButtonClick()
            }
        )
        qrCheckViewModel.onVaccineButton.observe(
            viewLifecycleOwner,
            EventObserver {
                // Only the value 1 opens the lock dialog; other values are ignored.
                if (it.toInt() == 1) {
                    util.showVaccineLockDialog()
                }
            }
        )
        qrCheckViewModel.onVaccineGreenButton.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event payload must hold two Strings at positions 0 and 1, or the casts or
                // index access throw.
                util.setCertificateView(
                    view,
                    it[0] as String,
                    it[1] as String
                )
            }
        )
    }
    /**
     * Reads the pager, so it is valid only after onCreateView has assigned mViewPager.
     */
    val currentItem: Int
        get() = mViewPager.currentItem
}
