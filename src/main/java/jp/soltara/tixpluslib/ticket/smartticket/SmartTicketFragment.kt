/*
 * Shows the smart-ticket screen for one order. It fills a vertical RecyclerView from
 * SmartTicketViewModel's list, themes the background and navigation bar, and wires back navigation
 * so that it sends a fragment result before popping the back stack. onViewCreated registers
 * listeners for gate-pass, vaccine-unlock and dialog results, and observes the view model's
 * events. Each event becomes a dialog, a bottom sheet or another screen. backgroundFlg is shared
 * state: onPause sets it to 1, onResume then re-checks login and may return to the list, and the
 * gate-pass and unlock result listeners set it back to 0 to avoid that.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentSmartticketBinding
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockFragment
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

internal class SmartTicketFragment : TicketPageBaseFragment() {
    /**
     * Created anew in each onCreateView with viewLifecycleOwner, so it lives only as long as the
     * current view.
     */
    private lateinit var smartTicketAdapter: SmartTicketAdapter
    private val smartTicketViewModel: SmartTicketViewModel by viewModels()
    /**
     * Bound in onCreateView. fixGatepassButton writes its tag as "1" (enabled) or "0", and
     * onClickGatePassButton reads that tag to decide whether a tap does anything.
     */
    lateinit var mGatePassButton: ImageView
    /**
     * Holds 0 or 1. A value of 1 means the fragment has paused since the last resume check, which
     * makes onResume verify login and possibly leave the screen.
     */
    var backgroundFlg = 0
    private val fragmentViewId = R.id.smart_ticket_main_layout

    /**
     * Hands the smart-ticket view model to the base class as the view model it works with.
     */
    override val viewModel: TicketPageBaseViewModel
        get() = smartTicketViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentSmartticketBinding.inflate(inflater, container, false)
        // The adapter receives viewLifecycleOwner, so anything it observes stops when this view is
        // destroyed rather than when the fragment is.
        smartTicketAdapter = SmartTicketAdapter(viewLifecycleOwner, smartTicketViewModel)
        binding.viewModel = smartTicketViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.smartTicketRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.smartTicketRecyclerView.adapter = smartTicketAdapter
        // Asks the view model to build the rows for this orderNo. The smartTicketList observer in
        // onViewCreated later submits them to the adapter.
        smartTicketViewModel.setSmartTicketListItem(orderNo)
        binding.includeSmartTicketNavigationBar.setNavigationBar(
            smartTicketViewModel.setItemDeviceSizeFlg()
        )
        binding.includeSmartticketFooter.setFooter(smartTicketViewModel.setFooterVisibility())
        // Performs the first refresh with the argument true. The result listeners in onViewCreated
        // call it later without an argument.
        smartTicketViewModel.updateTicketViews(true)

        // Clips the list to the outline from ClipOutlineProvider, so rows are cut at the outline's
        // shape.
        binding.smartTicketRecyclerView.outlineProvider = ClipOutlineProvider()
        binding.smartTicketRecyclerView.clipToOutline = true
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. Like the
        // back button set up in onViewCreated, it reports return_ticket_list to the parent before
        // popping, so the parent sees the result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.setFragmentResult(util.getLocaleString(R.string.fragment_result_return_ticket_list),
                        bundleOf())
                    parentFragmentManager.popBackStack()
                }
            })
        mGatePassButton = binding.root.findViewById(R.id.gate_pass_enter)
        mGatePassButton.setOnClickListener { view ->
            onClickGatePassButton(view)
        }
        val sceneForMap = FragmentUtil.Scene.SMART_TICKET
        // May return null. In that case the default ticket_background drawable is used instead of
        // a solid colour.
        val bg_color = util.setProjectBackgroundColor(sceneForMap)
        if (bg_color != null) {
            binding.smartTicketMainLayout.setBackgroundColor(bg_color)
        } else {
            binding.smartTicketMainLayout.background =
                ContextCompat.getDrawable(requireContext(),
                    R.drawable.ticket_background)
        }

        // The navigation colour comes from the same, possibly null, bg_color together with the
        // scene.
        binding.includeSmartTicketNavigationBar.navigationMainLayout.setBackgroundColor(util.setNavigationColor(
            bg_color,
            sceneForMap))
        // Cleared here because onViewCreated, which runs after this method, writes the localized
        // title into the header.
        binding.includeSmartTicketNavigationBar.headerTitle.text = ""
        updateLayout(binding.root)
        binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame).visibility = View.GONE
        val ticketBackgroundView = binding.root.findViewById<ImageView>(R.id.ticket_background)
        // Glide.with(this) binds the GIF load to this fragment's lifecycle, so the animation
        // request stops when the fragment stops.
        Glide.with(this).asGif().load(R.drawable.ticket_background_animation)
            .into(ticketBackgroundView)
        // Starts each new view at 0, so a freshly built screen is not treated as returning from
        // the background.
        backgroundFlg = 0

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These undo the addLogoutObserver and addMaintenanceObserver calls made in onViewCreated,
        // keeping one registration per view.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        // Set before super.onPause so the next onResume knows the screen was left.
        backgroundFlg = 1
        super.onPause()
    }

    override fun onResume() {
        // Runs only after a pause. A resume that follows a fragment result leaves the flag at 0,
        // because the result listeners reset it.
        if (backgroundFlg == 1) {
            // A logout error shows the logout dialog and keeps the screen. Any other result falls
            // through to the return-to-list logic.
            val result = smartTicketViewModel.checkLogin()
            if (result is ApiLogoutError) {
                util.showLogoutDialog(result)
            } else if (!callOtherApp) {
                // Go back to the list unless a gate pass or memory collection sheet is open
                run {
                    // return@run leaves only the run block, which skips the result and the pop but
                    // still reaches the flag reset below.
                    for (it in parentFragmentManager.fragments) {
                        if (it is GatePassFragment) return@run

                        // A WebViewBottomSheet keeps the screen only if its arguments carry the
                        // is_displaying_memocolle flag as true. A sheet without arguments or with
                        // the flag false does not.
                        if ((it as? WebViewBottomSheet)?.arguments?.getBoolean(util.getLocaleString(R.string.is_displaying_memocolle),
                                false) == true) return@run
                    }
                    // Asks the parent to reload the list for the first time, then leaves this
                    // screen.
                    parentFragmentManager.setFragmentResult(util.getLocaleString(R.string.fragment_result_request_list_first_load),
                        bundleOf())
                    parentFragmentManager.popBackStack()
                }
            }
            // Reset whatever branch was taken, so the next resume without a pause does nothing
            // here.
            backgroundFlg = 0
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<TextViewWrap>(R.id.header_title)
        textView.text = util.getLocaleString(R.string.ticket_face_title)
        // Uses the TICKET_LIST scene for the title colour, while the background and bar colours in
        // onCreateView use SMART_TICKET.
        textView.setTextColor(util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST))
        val backImageView = util.setBackButton(view, true)
        // Enlarges the back button's touch area by 16, with the unit decided by util.
        util.expandTouchArea(backImageView, 16)
        backImageView.setOnClickListener {
            parentFragmentManager.setFragmentResult(util.getLocaleString(R.string.fragment_result_return_ticket_list),
                bundleOf())
            parentFragmentManager.popBackStack()
        }
        // Sets the initial gate-pass button state before any stamp result has arrived.
        fixGatepassButton()
        // Fragment results reach this listener once the fragment is started, which is before
        // onResume. Resetting the flag here stops onResume from popping after the gate pass
        // closes. Views and the button are refreshed only when a stamp happened.
        setFragmentResultListener("gate_pass") { _, bundle: Bundle ->
            backgroundFlg = 0
            if (bundle.getBoolean("isStamped")) {
                smartTicketViewModel.updateTicketViews()
                fixGatepassButton()
            }
        }
        // After an unlock that stamped, the views are refreshed and the first-display check runs
        // again, which may show the warning or open the gate pass.
        setFragmentResultListener("vaccine_unlock") { _, bundle: Bundle ->
            backgroundFlg = 0
            if (bundle.getBoolean("isStamped")) {
                smartTicketViewModel.updateTicketViews()
                checkIsFirstDisplay(smartTicketViewModel)
            }
        }
        // The key is the class name plus a suffix. This matches the name this file passes to
        // Dialog.newInstance. Each branch compares the dialog tag with a fixed string; "consumed",
        // "cancelConsumed" and "mirror" are tags this file passes to dialog.show.
        setFragmentResultListener(SmartTicketFragment::class.java.name + "dialog_positive_button") { _, bundle: Bundle ->
            val tag = Dialog.getDialogTag(bundle)
            val passData = Dialog.getPassThroughBundle(bundle)
            if (tag == smartTicketViewModel.logout) {
            }
            if (tag == "returnButtonClick") {
                smartTicketViewModel.onExecuteReturn()
            }
            if (tag == "returnDistributionSuccess") {
                parentFragmentManager.setFragmentResult(util.getLocaleString(R.string.fragment_result_distribution_return_end),
                    bundleOf())
                parentFragmentManager.popBackStack()
            }
            if (tag == "vaccineLock") {
                smartTicketViewModel.changeDisplayForVaccineStatus()
            }
            // The passcode typed into the dialog is checked before stamping. The false variant
            // below cancels the stamp instead.
            if (tag == "consumed") {
                onPasscodeInput(bundle.getString("input_data"), true)
            }
            if (tag == "cancelConsumed") {
                onPasscodeInput(bundle.getString("input_data"), false)
            }
            if (tag == "mirror") {
                // The position is read from the pass-through bundle set in onMirrorButtonClick. If
                // it is missing, onMirrorPasscodeInput uses 0.
                onMirrorPasscodeInput(passData?.getInt("position"),
                    bundle.getString("input_data"),
                    true)
            }
            if (tag == "warningMessage") {
                // Marks the first ticket's warning as handled. The first element is then replaced
                // with the result of mTicketsUpdate for mCid; the !! throws if that is null. After
                // that, the entry flow opens without checking the warning again.
                smartTicketViewModel.changeWarningMessageStatus(smartTicketViewModel.firstTicket(),
                    true)
                smartTicketViewModel.mTickets[0] =
                    smartTicketViewModel.mTicketsUpdate(smartTicketViewModel.mCid)!!
                openScreenToEntry(smartTicketViewModel)
            }
            if (tag == "vaccineRegister") {
                openWebSoltara(R.string.vaccinate_register_url)
            }
        }
        setFragmentResultListener(SmartTicketFragment::class.java.name + "dialog_negative_button") { _, bundle: Bundle ->
        }
        // Each emitted list replaces the adapter's contents through submitList.
        smartTicketViewModel.smartTicketList.observe(viewLifecycleOwner) {
            smartTicketAdapter.submitList(it)
        }
        // Removed again in onDestroyView.
        util.addLogoutObserver()
        util.addMaintenanceObserver()

        // Each observer below turns one view-model event into a UI action. Cancel, return and
        // distribution-returned all go to showDistributionDialog.
        smartTicketViewModel.onCancelButton.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        smartTicketViewModel.onContactCompanion.observe(viewLifecycleOwner, EventObserver {
            showContactDialog(it)
        })
        smartTicketViewModel.onMirrorButton.observe(viewLifecycleOwner, EventObserver {
            onMirrorButtonClick(it)
        })
        smartTicketViewModel.onReturnButton.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        smartTicketViewModel.onDistributionReturned.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        smartTicketViewModel.onReturnCloak.observe(viewLifecycleOwner, EventObserver {
            showReturnCloakDialog(it, 0)
        })
        smartTicketViewModel.onPrivilegeButton.observe(viewLifecycleOwner, EventObserver {
            onPrivilegeButtonClick(smartTicketViewModel.firstTicket())
        })
        smartTicketViewModel.onConsumeButton.observe(viewLifecycleOwner, EventObserver {
            onConsumeButtonClick()
        })
        smartTicketViewModel.onConcertDetailsButton.observe(viewLifecycleOwner, EventObserver {
            onConcertDetailsButtonClick(smartTicketViewModel.firstTicketInfo().win_ticket_detail_sp_content)
        })
        smartTicketViewModel.onBackInfoButton.observe(viewLifecycleOwner, EventObserver {
            val sharedData = requireContext().getSharedPreferences("EmtgPreferences",
                Context.MODE_PRIVATE)
            val projectCode = sharedData.getString("emtg_project_code", "").toString()
            val host = EnvConfig.withBasicAuth(sharedData.getString("emtg_KEY_SDK_HOST", "")
                .toString())
            val userId = sharedData.getString("emtg_key_user_id", "")
            val langCode = sharedData.getString("emtg_key_lang_code", "")
            val memoCollectionHelp = util.getLocaleString(R.string.back_info_url)
            val urlString =
                "$host$memoCollectionHelp$projectCode?user_id=$userId&lang_code=$langCode"
            val webViewBottomSheet = WebViewBottomSheet()
            webViewBottomSheet.arguments = webViewBottomSheet.getDefaultArguments(
                urlString, util.getLocaleString(R.string.ticket_face_back_off))
            webViewBottomSheet.show(parentFragmentManager)
        })
        smartTicketViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver {
            // A value of 1 shows the lock dialog and 0 opens the unlock screen. Any other value
            // does nothing.
            when (it) {
                1 -> {
                    util.showVaccineLockDialog()
                }

                0 -> {
                    openScreenToUnlock(smartTicketViewModel)
                }

                else -> {
                }
            }
        })
        smartTicketViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver {
            // Passes the first two elements of the event value to setCertificateView.
            util.setCertificateView(view, it[0], it[1])
        })
        smartTicketViewModel.onError.observe(viewLifecycleOwner, EventObserver {
            util.showErrorDialogByApi(it)
        })
        smartTicketViewModel.onMapIcon.observe(viewLifecycleOwner, EventObserver {
        })
        smartTicketViewModel.onVaccinateNotRegister.observe(viewLifecycleOwner, EventObserver {
            setVaccinateDialog()
        })

        // Runs the warning-or-entry check once for each newly created view.
        checkIsFirstDisplay(smartTicketViewModel)
    }

    private fun onClickGatePassButton(view: View) {
        // The tag is "1" only when fixGatepassButton found a stampable ticket. Otherwise the tap
        // is ignored. A pending warning is shown before the entry flow.
        if (view.tag == "1") {
            if (checkWarningMessageShow(smartTicketViewModel.firstTicket())) {
                val message = smartTicketViewModel.formatTextForNewLine(
                    smartTicketViewModel.firstTicket().warning_message!!)
                util.showWarningMessageDialog(message)
            } else {
                openScreenToEntry(smartTicketViewModel)
            }
        }
    }

    private fun openScreenToEntry(viewModel: SmartTicketViewModel) {
        // Exits when the first ticket is outside its stamp term, or when canStamp returns null or
        // an empty list.
        if (!viewModel.withinStampTerm(viewModel.firstTicket())) return

        viewModel.canStamp(orderNo).takeIf { !it.isNullOrEmpty() }?.let {

            // For a concert that requires vaccination, the displayable branches are narrowed to
            // those that can also be unlocked. For example, [1,2,3] and [2,3,4] give [2,3]. If
            // canUnlock returns null, the list becomes null and nothing opens.
            var branchNoList = viewModel.canDisplay(orderNo) as MutableList<Int>?

            if (viewModel.checkRequiredVaccineConcert(viewModel.mCid)) {
                val unlockedBranchNoList = viewModel.canUnlock(orderNo) as MutableList<Int>?
                branchNoList = unlockedBranchNoList?.let { branchNoList?.intersect(it)?.toMutableList() }
            }
            if (!branchNoList.isNullOrEmpty()) {
                // Opens after a 1000 ms delay. isAdded is checked again because the fragment may
                // have been detached while waiting.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded) return@postDelayed
                    val gatePassFragment = GatePassFragment()
                    val bundle = Bundle()
                    bundle.putString("orderNo", orderNo)
                    bundle.putIntegerArrayList("branchNoList", branchNoList as ArrayList<Int>)
                    gatePassFragment.arguments = bundle
                    gatePassFragment.show(parentFragmentManager)
                }, 1000)
            }
        }
    }

    /**
     * Called from onViewCreated and after a vaccine unlock. If a warning is due, only the dialog
     * is shown; the warningMessage branch of the positive-button listener continues to
     * openScreenToEntry.
     */
    fun checkIsFirstDisplay(viewModel: SmartTicketViewModel) {
        if (checkWarningMessageShow(viewModel.firstTicket())) {
            val message =
                viewModel.formatTextForNewLine(viewModel.firstTicket().warning_message!!)
            util.showWarningMessageDialog(message)
        } else {
            openScreenToEntry(viewModel)
        }
    }

    private fun openScreenToUnlock(viewModel: SmartTicketViewModel) {
        // Waits 1000 ms, then opens VaccineUnlockFragment with the unlockable branches under the
        // tag "unlock_page". It does nothing if the fragment is no longer added or canUnlock
        // returns null.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            (viewModel.canUnlock(orderNo) as MutableList<Int>?)?.let {
                val unlockFragment = VaccineUnlockFragment()
                unlockFragment.arguments = Bundle().apply {
                    putString("orderNo", orderNo)
                    putIntegerArrayList("branchNoList", it as ArrayList<Int>)
                }
                // Uses this fragment's own id as the container for the unlock screen.
                showUpFragment(id, unlockFragment, "unlock_page")
            }
        }, 1000)
    }

    private fun fixGatepassButton() {
        // The "on" state needs three things: the first ticket is within its stamp term, there are
        // displayable tickets, and canStamp returns a non-empty list. Every other case falls
        // through to the "off" state. The button is visible in both states.
        if (smartTicketViewModel.withinStampTerm(smartTicketViewModel.firstTicket())
            && smartTicketViewModel.isCanDisplayTickets()
        ) {
            val minLimit =
                !smartTicketViewModel.canStamp(orderNo)?.takeIf { it.isNotEmpty() }.isNullOrEmpty()
            if (minLimit) {
                mGatePassButton.setImageResource(R.drawable.gatepass_enter_on)
                mGatePassButton.visibility = View.VISIBLE
                mGatePassButton.tag = "1"
                return
            }
        }
        mGatePassButton.setImageResource(R.drawable.gatepass_enter_off)
        mGatePassButton.visibility = View.VISIBLE
        mGatePassButton.tag = "0"
    }

    private fun manualConsumeTicket(consume: Boolean) {
        if (consume) {
            smartTicketViewModel.onManualStamp()
        } else {
            smartTicketViewModel.onCancelStamp()
        }
        // Refreshes the button after stamping or cancelling, since the stampable set may have
        // changed.
        fixGatepassButton()
    }

    private fun onConsumeButtonClick() {
        val isStamped = smartTicketViewModel.isStamped()
        val passCode = smartTicketViewModel.getConsumedPasscode(smartTicketViewModel.firstTicket())
        // The dialog's tag follows the current stamped state, so its positive result routes to
        // either the stamp branch or the cancel branch. A passcode field is requested only when
        // the first ticket has a consumed passcode.
        val tag = if (isStamped) "cancelConsumed" else "consumed"
        val dialog = Dialog.newInstance(SmartTicketFragment::class.java.name)
        val title = util.getLocaleString(R.string.dialog_title_consumption)
        val message = util.getLocaleString(R.string.dialog_message_confirm)
        val okButton = util.getLocaleString(R.string.button_ok)
        val noButton = util.getLocaleString(R.string.button_cancel)
        dialog.setDialogText(title, message, okButton, noButton, requireContext())
        dialog.setPassCodeNeedFlg(!TextUtils.isEmpty(passCode))
        dialog.show(parentFragmentManager, tag)
    }

    private fun onPasscodeInput(code: String?, consume: Boolean) {
        val passCode = smartTicketViewModel.getConsumedPasscode(smartTicketViewModel.firstTicket())

        // A null or empty stored passcode skips the check. Otherwise the match is case-sensitive,
        // so "AB12" against "ab12" shows the error dialog.
        if (!passCode.isNullOrEmpty() && !code.equals(passCode, ignoreCase = false)) {
            util.showPassCodeErrorDialog()
        } else {
            manualConsumeTicket(consume)
        }
    }

    private fun onMirrorButtonClick(position: Int) {
        val bundle = bundleOf()
        // The position travels through the dialog as a pass-through bundle and comes back with the
        // positive result.
        bundle.putInt("position", position)
        val dialog = Dialog.newInstance(SmartTicketFragment::class.java.name)
        val title = util.getLocaleString(R.string.dialog_title_consumption)
        val message = util.getLocaleString(R.string.dialog_message_confirm)
        val okButton = util.getLocaleString(R.string.button_ok)
        val noButton = util.getLocaleString(R.string.button_cancel)
        dialog.setDialogText(title, message, okButton, noButton, requireContext())
        dialog.setPassCodeNeedFlg(!TextUtils.isEmpty(smartTicketViewModel.getMirrorPasscode()))
        dialog.setPassThroughBundle(bundle)
        dialog.show(parentFragmentManager, "mirror")
    }

    private fun onMirrorPasscodeInput(position: Int?, code: String?, consume: Boolean) {
        val passCode = smartTicketViewModel.getMirrorPasscode()

        // Always compares case-sensitively against the mirror passcode, with no skip for an empty
        // stored value. A matching code updates the mirror status at the given position, or at 0
        // when the position is null.
        if (!code.equals(passCode, ignoreCase = false)) {
            util.showPassCodeErrorDialog()
        } else {
            smartTicketViewModel.changeMirrorStatus(position ?: 0, code)
        }
    }
}
