/*
 * Shows the vaccine tickets of one order in a horizontal ViewPager2 and lets the user mark each
 * ticket through a stamp view or a confirmation dialog. The orderNo and branchNoList arguments go
 * into the view model's generateList, and its vaccineUnlocks list is pushed into the adapter.
 * Stamp callbacks and dialog results update the view model for the current page, then move to the
 * next page whose status is 0. When no such page remains after a non-manual stamp and no ticket
 * has status 0, it posts the "vaccine_unlock" result and pops the back stack through
 * "unlock_page".
 */
package jp.soltara.tixpluslib.ticket.vaccine

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentVaccineUnlockBinding
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView

class VaccineUnlockFragment: BaseFragment() {

    // ViewModel
    private val vaccineUnlockViewModel: VaccineUnlockViewModel by viewModels()

    // チケット一覧のアダプター
    internal lateinit var mAdapter: VaccineUnlockAdapter
    // ステータスバー分の余白
    lateinit var mStatusBarMargin: View

    // ViewPager用のフィールド
    private lateinit var mViewPager: ViewPager2

    var orderNo: String = ""
    var branchNoList: List<Int> = ArrayList()
    /**
     * Set to 1 in onPause and checked in onResume, so the login check runs only when resuming
     * after a pause, not on the first resume.
     */
    var backgroundFlg = 0


    // スタンプ完了時のコールバック
    val mStampedListener = object: BaseStampView.StampedListener {
        // Stamping always targets the page currently shown, then hands off to changePageByStamped,
        // which may move to another page or close the fragment.
        override fun onStamped(isManual: Boolean) {
            vaccineUnlockViewModel.changeDisplayByVaccineUnlock(getCurrentItem(), true)
            changePageByStamped(isManual)
        }

        override fun setStampImage(isStamped: Boolean) {
            vaccineUnlockViewModel.setStampImage(getCurrentItem(), isStamped)
        }

        override fun setStampVisibility(visibility: Boolean) {
            vaccineUnlockViewModel.setStampVisibility(getCurrentItem(), visibility)
        }
    }

    // 全てのチケットがスタンプ押せる状態か
    private fun canStampedByAll(): Boolean {
        // Walks the positions of branchNoList but reads mUserTickets at those positions, so both
        // lists must have matching length and order.
        for (i in branchNoList.indices) {
            val status = vaccineUnlockViewModel.getVaccineStatus(
                vaccineUnlockViewModel.mUserTickets[i].user_ticket_id
            )
            if (status == 0) {
                return false
            }
        }
        return true
    }

    // チケットの開封
    private fun manualUnlockTicket(consume: Boolean) {
        // A manual consume goes through the same stamp callback with isManual true, so it can
        // advance the page but never closes the fragment.
        if(consume) {
            //スタンプON処理
            this.mStampedListener.onStamped(true)
        }else{
            // スタンプOFF処理
            vaccineUnlockViewModel.changeDisplayByVaccineUnlock(mViewPager.currentItem, false)
        }
    }

    // パスコード入力後の処理
    private fun onPasscodeInput(code: String?, consume: Boolean) {
        val passcodeConsumed: String? = vaccineUnlockViewModel.getConsumedPasscode(vaccineUnlockViewModel.mTickets)
        // The check is skipped when the order has no consumed passcode. Otherwise the input must
        // match exactly with case: for a passcode "ab12", an input of "AB12" or a null input shows
        // the error dialog and nothing changes.
        if (!passcodeConsumed.isNullOrEmpty() && !code.equals(other = passcodeConsumed, ignoreCase = false)) {
            util.showPassCodeErrorDialog()
            return
        }
        manualUnlockTicket(consume)
    }

    // 抜くボタン押下時
    private fun onUnlockButtonClick() {
        val vaccineStatus = vaccineUnlockViewModel.getVaccineStatus(
            vaccineUnlockViewModel.mUserTickets[mViewPager.currentItem].user_ticket_id
        )
        // 抜済チケットは何もしない
        if (vaccineStatus == 2) return
        val passcodeConsumed = vaccineUnlockViewModel.getConsumedPasscode(vaccineUnlockViewModel.mTickets)
        // Status 1 opens the cancel flow and status 0 the consume flow; the tag comes back in the
        // positive-button result and picks the branch there.
        val dialogTag = if (vaccineStatus == 1) "cancelConsumed" else "consumed"
        Dialog.newInstance(VaccineUnlockFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@VaccineUnlockFragment.requireContext()
            )
            // The dialog asks for a passcode only when the order has a non-empty consumed
            // passcode, matching the check in onPasscodeInput.
            setPassCodeNeedFlg(!TextUtils.isEmpty(passcodeConsumed))
            show(this@VaccineUnlockFragment.parentFragmentManager, dialogTag)
        }
    }

    // 次の未開封ページへ移動し、全て開封済みなら結果を返して閉じる
    fun changePageByStamped(isManual: Boolean){
        val currentItem = mViewPager.currentItem
        val ticketCount = branchNoList.size
        // Searches only forward from the current page. With three tickets on page 0 and statuses
        // [1, 0, 0] it moves to page 1. Pages before the current one are not revisited, but
        // canStampedByAll still blocks closing while any of them is 0.
        for (i in currentItem + 1 until ticketCount) {
            val status = vaccineUnlockViewModel.getVaccineStatus(
                vaccineUnlockViewModel.mUserTickets[i].user_ticket_id
            )
            if (status == 0) {
                mViewPager.setCurrentItem(i)
                return
            }
        }
        // On the last unstamped page a stamp that is not manual closes the screen, while a manual
        // one leaves it open.
        if (!isManual && this.canStampedByAll()) {
            val bundle = bundleOf("isStamped" to true)
            setFragmentResult("vaccine_unlock", bundle)
            parentFragmentManager.popBackStack("unlock_page", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    // ViewPagerの位置を返す
    fun getCurrentItem(): Int {
        return mViewPager.currentItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing orderNo argument becomes the text "null", because toString is called on the
        // nullable result.
        this.orderNo = arguments?.getString("orderNo").toString()
        val branchString = arguments?.getIntegerArrayList("branchNoList")
        // Throws if the branchNoList argument is absent.
        this.branchNoList = branchString!!
        val binding = FragmentVaccineUnlockBinding.inflate(inflater, container, false)

        // チケットリスト設定
        mAdapter = VaccineUnlockAdapter(viewLifecycleOwner, vaccineUnlockViewModel, this)
        binding.viewModel = vaccineUnlockViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.includeViewPager.viewPager.adapter = mAdapter
        // Builds the ticket list in the view model from the order and branch numbers; the observer
        // set up in onViewCreated later submits it to the adapter.
        vaccineUnlockViewModel.generateList(this.orderNo,this.branchNoList)
        // ViewPager設定
        mViewPager = binding.includeViewPager.viewPager
        binding.includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.includeViewPager.indicator.visibility = View.GONE
        // The default indicator is hidden and indicator2, linked to the pager below, shows the
        // page dots instead.
        binding.includeViewPager.indicator2.visibility = View.VISIBLE
        binding.includeViewPager.indicatorFrame.setBackgroundColor(Color.parseColor("#FFEA69"))
        binding.includeViewPager.indicator2.setBackgroundColor(Color.parseColor("#FFEA69"))

        // ナビゲーションバーとインジケーターの設定
        binding.includeNavigationBar.setNavigationBar(vaccineUnlockViewModel.setItemDeviceSizeFlg())
        mStatusBarMargin = binding.includeNavigationBar.statusBarMarginArea
        // The empty configuration lambda leaves the tabs without text, so they act only as page
        // markers.
        TabLayoutMediator(
            binding.includeViewPager.indicator2,
            binding.includeViewPager.viewPager
        ) { _, _ ->
        }.attach()

        // ナビゲーションバーの背景色とタイトルの設定
        val scene = FragmentUtil.Scene.VACCINE_UNLOCK
        val projectStatusBarColor = util.setProjectBackgroundColor(scene)
        with(binding.includeNavigationBar){
            val color = util.setNavigationColor(projectStatusBarColor, scene)
            val textColor = util.setNavigationTextColor(scene)
            this.navigationMainLayout.setBackgroundColor(color)
            this.headerTitle.text = util.getLocaleString(R.string.vaccinate_unlock_title)
            this.headerTitle.setTextColor(textColor)
        }
        updateLayout(binding.root)
        backgroundFlg = 0
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These observers are added in onViewCreated, so removing them here keeps each view
        // lifetime with one registration.
        util.removeLogoutObserver() //ログアウトのオブザーバを解除
        util.removeMaintenanceObserver() //メンテナンスのオブザーバを解除
    }

    //フラグメントがバックグラウンドになる直前に呼ばれる
    override fun onPause(){
        backgroundFlg = 1
        super.onPause()
    }

    override fun onResume() {
        // Runs only after a pause. A logout error from checkLogin shows the logout dialog, and the
        // flag is reset either way.
        if(backgroundFlg == 1){
            // ログインチェック
            val versionCheck = vaccineUnlockViewModel.checkLogin()
            if(versionCheck is ApiLogoutError) {
                util.showLogoutDialog(versionCheck)
            }
            backgroundFlg = 0
        }//バックグラウンドから復帰した時
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //close button click event listener
        util.setCloseButton(view, true).setOnClickListener {
            // The close button sends the same isStamped result as a completed stamp, whatever the
            // tickets' statuses are.
            val bundle = bundleOf("isStamped" to true)
            setFragmentResult("vaccine_unlock", bundle)
            parentFragmentManager.popBackStack("unlock_page", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        // リザルトリスナーを設定
        setFragmentResultListener(VaccineUnlockFragment::class.java.name + "dialog_positive_button") { _, bundle ->
            val tag = Dialog.getDialogTag(bundle)
            when (tag) {
                // The logout tag is compared first and is left without any action.
                vaccineUnlockViewModel.logout -> {
                }
                // 開封する（パスコードあり）
                "consumed" -> onPasscodeInput(bundle.getString("input_data"), true)
                // 開封を取り消しする（パスコードあり）
                "cancelConsumed" -> onPasscodeInput(bundle.getString("input_data"), false)
                else -> {}
            }
        }

        // リザルトリスナーを設定
        setFragmentResultListener(VaccineUnlockFragment::class.java.name + "dialog_negative_button") { _, _ ->

        }

        // チケット一覧のVMの監視を開始
        vaccineUnlockViewModel.vaccineUnlocks.observe(viewLifecycleOwner) { list ->
            mAdapter.submitList(list)
        }

        // ログアウト通知
        util.addLogoutObserver()

        // 緊急メンテナンス通知
        util.addMaintenanceObserver()

        // Each unlock button event from the view model opens the consume or cancel dialog for the
        // current page.
        vaccineUnlockViewModel.onUnlockButton.observe(viewLifecycleOwner, EventObserver {
            // 抜くボタン処理
            onUnlockButtonClick()
        })

    }

    companion object {
        /**
         * Matches the literal result key used with setFragmentResult.
         */
        const val TAG = "vaccine_unlock"
        /**
         * Matches the bundle key carried in that result.
         */
        const val FRAGMENT_RESULT_STAMP = "isStamped"
    }
}
