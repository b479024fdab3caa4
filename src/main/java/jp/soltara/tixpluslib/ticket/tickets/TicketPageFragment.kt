/*
 * Shows the tickets of one order as horizontally swiped pages and turns view-model button events
 * into dialogs, bottom sheets and screens for entry, consumption, mirroring, distribution, cloak
 * return and vaccine unlock. The view model holds the ticket lists, which are indexed by the
 * pager's current page, so most actions act on the page on screen. Dialogs created with this class
 * name as their key report back through the positive and negative result listeners, where the tag
 * they were shown with picks the action. Entry runs in a fixed order: warning message, face
 * picture notice, camera permission or face registration, then a delayed stamp or QR sheet.
 * onPause and onResume re-check login and may return to the list after the app comes back from the
 * background.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.TicketType
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.databinding.FragmentTicketPageBinding
import jp.soltara.tixpluslib.di.handler.FaceAuthHandler
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import jp.soltara.tixpluslib.ticket.CustomLifecycleObserver
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockFragment
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class TicketPageFragment : TicketPageBaseFragment() {

    private val fragmentViewId = R.id.ticket_page_main_layout
    private var observer: CustomLifecycleObserver? = null
    /**
     * Scoped to this fragment, so the adapter, the result listeners and the observers all share
     * one instance.
     */
    private val ticketPageViewModel: TicketPageViewModel by viewModels()
    override val viewModel: TicketPageBaseViewModel
        get() = ticketPageViewModel
    private val faceAuthHandler: FaceAuthHandler by lazy {
        ServiceLocator.provideFaceAuthHandler()
    }
    /**
     * Created in onCreateView and holds a reference to this fragment, so it must not be used
     * before the view exists.
     */
    lateinit var mAdapter: TicketPageAdapter
    lateinit var mViewPager: ViewPager2
    /**
     * True only until the first onPageSelected call, so that call is the only one that passes true
     * to updateTicketViews.
     */
    private var isFirst: Boolean = false
    /**
     * Set before face registration or the face picture web page starts; onResume reads it to
     * refresh the ticket instead of returning to the list, then clears it.
     */
    private var isReturnFromFaceRegistration: Boolean = false
    /**
     * Set when the face picture notice has to wait because the warning dialog is open; either
     * warning dialog button shows the notice and clears the flag.
     */
    var isFacePicNeed: Boolean = false
    /**
     * Either 0 or 1: onPause sets 1, and onResume runs its checks only while it is 1. Results from
     * the stamp, QR and vaccine sheets reset it to 0.
     */
    var backgroundFlg = 0
    /**
     * Blocks openScreenToEntry while a stamp sheet is waiting in its one-second delay;
     * openStampSheet clears it on every path.
     */
    var isTransitioning = false
    var type: String = ""
    val deviceSizeFlg: Int?
        get() = ticketPageViewModel.deviceSizeFlg.value
    /**
     * Reads mTickets at the current page, so it throws if the list holds fewer items than the
     * pager position.
     */
    private val currentTicket: Tickets
        get() = ticketPageViewModel.mTickets[mViewPager.currentItem]
    val currentItem: Int
        get() = mViewPager.currentItem

    /**
     * Passed to the stamp views through the adapter; a stamp marks the current page's ticket
     * consumed, and both visibility and image callbacks ignore their flag and only refresh the
     * views.
     */
    val mStampedListener: BaseStampView.StampedListener = object :
        BaseStampView.StampedListener {
        override fun onStamped(isManual: Boolean) {
            ticketPageViewModel.changeConsumptionStatus(currentItem, true, isManual)
        }

        override fun setStampVisibility(aBoolean: Boolean) {
            ticketPageViewModel.updateTicketViews()
        }

        override fun setStampImage(aBoolean: Boolean) {
            ticketPageViewModel.updateTicketViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call's return value is not used; this fragment returns its own binding root
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentTicketPageBinding.inflate(inflater, container, false)
        // When no "type" argument is set, the safe call yields null and toString turns it into the
        // text "null", not an empty string.
        type = arguments?.getString("type").toString()
        mAdapter =
            TicketPageAdapter(type, viewLifecycleOwner, ticketPageViewModel, this)

        binding.viewModel = ticketPageViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Set up View Pager
        binding.includeViewPager.viewPager.adapter = mAdapter
        // Runs before the count text below reads mUserTickets.size and before any page is
        // selected.
        ticketPageViewModel.generateTicketItemsByOrderNo(orderNo)
        isFirst = true
        mViewPager = binding.includeViewPager.viewPager

        // Set the orientation to horizontal
        binding.includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.includeViewPager.indicator.visibility = View.VISIBLE
        binding.includeViewPager.indicator2.visibility = View.GONE
        binding.includeNavigationBar.setNavigationBar(ticketPageViewModel.setItemDeviceSizeFlg())
        binding.detailButton.text = util.getLocaleString(R.string.ticket_face_concert_detail)
        // Starts at page 1 whatever the list holds; for 3 tickets it shows the count for 1 of 3
        // until a page is selected.
        binding.ticketsCount.text =
            util.getLocaleString(R.string.ticket_count, 1, ticketPageViewModel.mUserTickets.size)

        // The tab callback does nothing, so the tabs act only as a page indicator tied to the
        // pager.
        TabLayoutMediator(
            binding.includeViewPager.indicator,
            binding.includeViewPager.viewPager
        ) { _: TabLayout.Tab, _: Int -> }.attach()
        // Registered with viewLifecycleOwner, so it is removed when the view is destroyed; it
        // sends the same result as the header back button.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    // Back to the previous screen
                    setFragmentResult(
                        util.getLocaleString(R.string.fragment_result_return_ticket_list),
                        bundleOf()
                    )
                    parentFragmentManager.popBackStack()
                }
            }
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Fires for the initial page as well as each swipe; position 0 of 3 tickets gives the
        // count for 1 of 3.
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.ticketsCount.text =
                    util.getLocaleString(
                        R.string.ticket_count,
                        position + 1,
                        ticketPageViewModel.mUserTickets.size
                    )
                binding.includeFooter.setFooter(ticketPageViewModel.getFooterItem(mViewPager.currentItem))
                ticketPageViewModel.updateTicketViews(isFirst)
                isFirst = false
                // Rebinds every data-binding expression so the layout picks up the values changed
                // for the new page.
                binding.invalidateAll()
            }
        })

        // Only for size flag 2 are the pager's layout params replaced, capping its width at 1.4
        // times the display width; an 800-pixel display gives a maximum of 1120.
        if (ticketPageViewModel.setDeviceSizeFlg() == 2) {
            // Set horizontal maximum width
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.matchConstraintMaxWidth =
                (ticketPageViewModel.getDisplayWidth(
                    requireContext()
                ) * 1.4).toInt()
            binding.includeViewPager.viewPager.layoutParams = layoutParams
        }

        // 背景色,ヘッダーの色設定
        val projectBackgroundColor =
            util.setProjectBackgroundColor(FragmentUtil.Scene.TICKET_PAGE)
        // A project color, when one is returned, replaces the default drawable; the navigation bar
        // color is derived from the same value, null included.
        projectBackgroundColor?.let {
            binding.ticketPageMainLayout.setBackgroundColor(it)
        } ?: run {
            binding.ticketPageMainLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ticket_background
            )
        }
        binding.includeNavigationBar.navigationMainLayout.setBackgroundColor(
            util.setNavigationColor(
                projectBackgroundColor,
                FragmentUtil.Scene.TICKET_PAGE
            )
        )
        binding.includeNavigationBar.headerTitle.run {
            text = ""
        }
        updateLayout(binding.root)

        // Hide the vaccine view
        val vaccineViewFrame = binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)
        vaccineViewFrame.visibility = View.GONE

        // Background Animation Settings
        val backgroundAnimation = binding.root.findViewById<ImageView>(R.id.ticket_background)
        // Loads the animated background as a GIF into the image view, tied to this fragment's
        // lifecycle through Glide.with(this).
        Glide.with(this)
            .asGif()
            .load(R.drawable.ticket_background_animation)
            .into(backgroundAnimation)
        backgroundFlg = 0
        return binding.root
    }

    /**
     * Removes the logout and maintenance observers that onViewCreated adds, so each new view adds
     * them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        //バックグラウンド
        backgroundFlg = 1
        super.onPause()
    }

    override fun onResume() {
        // Only a real pass through onPause gets here; while isSuspendLock is set, the flag stays 1
        // and the whole check waits for a later resume.
        if (backgroundFlg == 1) {
            if (!isSuspendLock) {
                // A logout error shows the logout dialog and stops the other checks on this
                // resume.
                val r = ticketPageViewModel.checkLogin()
                if (r is ApiLogoutError) {
                    util.showLogoutDialog(r)
                } else {
                    if (!callOtherApp) {
                        if (!isReturnFromFaceRegistration) {
                            // The label lets the loop leave the block early: if a stamp sheet, QR
                            // sheet or a web sheet with the memory flag set is still in the
                            // fragment manager, the page stays open; otherwise it asks the list to
                            // load again and closes.
                            run returnToList@{
                                val fragments = parentFragmentManager.fragments
                                for (fragment in fragments) {
                                    if (fragment is StampCheckFragment || fragment is QRCheckFragment || (fragment is WebViewBottomSheet && fragment.arguments?.getBoolean(
                                            util.getLocaleString(
                                                R.string.is_displaying_memocolle
                                            ), false
                                        ) == true)
                                    ) return@returnToList

                                }
                                setFragmentResult(
                                    util.getLocaleString(R.string.fragment_result_request_list_first_load),
                                    bundleOf()
                                )
                                parentFragmentManager.popBackStack()
                            }
                        } else {
                            // Coming back from face registration or the face picture page
                            // refreshes the ticket in place instead of leaving the page.
                            if (faceAuthHandler.isFaceRegistered()) {
                                ticketPageViewModel.changeOpenedDisplayStatus()
                            }
                            ticketPageViewModel.updateTicketViews()
                            isReturnFromFaceRegistration = false
                        }
                    }
                }
                backgroundFlg = 0
            }
        }
        super.onResume()
    }

    /**
     * Registers all fragment result listeners and view-model observers against the view lifecycle,
     * so they end with the view and are set up again for each new view.
     */
    override fun onViewCreated(b: View, savedInstanceState: Bundle?) {
        super.onViewCreated(b, savedInstanceState)

        val headerTitle = b.findViewById<TextViewWrap>(R.id.header_title)
        headerTitle.text = util.getLocaleString(R.string.ticket_face_title)
        headerTitle.setTextColor(util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST))
        // The back button's touch area is enlarged by 16 before its click listener is set.
        val buttonLeft = util.setBackButton(b, true)
        util.expandTouchArea(buttonLeft, 16)
        buttonLeft.setOnClickListener {
            setFragmentResult(
                util.getLocaleString(R.string.fragment_result_return_ticket_list),
                bundleOf()
            )
            parentFragmentManager.popBackStack()
        }
        // The stamp and QR sheets report under their own keys; only a result with isStamped true
        // changes the ticket's opened state.
        setFragmentResultListener("stamp_check") { _: String, bundle: Bundle ->
            backgroundFlg = 0
            if (bundle.getBoolean("isStamped")) {
                changeStatus()
            }
        }
        setFragmentResultListener("qr_check") { _: String, bundle: Bundle ->
            backgroundFlg = 0
            if (bundle.getBoolean("isStamped")) {
                changeStatus()
            }
        }
        // ワクチン解除時
        setFragmentResultListener("vaccine_unlock") { _: String, bundle: Bundle ->
            backgroundFlg = 0
            if (bundle.getBoolean("isStamped")) {
                ticketPageViewModel.updateTicketViews()
                checkIsFirstDisplay(ticketPageViewModel)
            }
        }

        // Ok event
        setFragmentResultListener(
            TicketPageFragment::class.java.name + "dialog_positive_button"
        ) { _: String, bundle: Bundle ->
            val tag: String? = Dialog.getDialogTag(bundle)
            if (tag == ticketPageViewModel.logout) {
            }
            // Each tag matches a tag passed to show for a dialog; only the matching branch runs,
            // as no two tags compare equal.
            if (tag == "returnButtonClick") {
                ticketPageViewModel.onExecuteReturn(mViewPager.currentItem)
            }
            if (tag == "returnDistributionSuccess") {
                setFragmentResult(
                    util.getLocaleString(R.string.fragment_result_distribution_return_end),
                    bundleOf()
                )
                parentFragmentManager.popBackStack()
            }
            if (tag == "vaccineLock") {
                ticketPageViewModel.changeDisplayForVaccineStatus(mViewPager.currentItem)
            }
            // The passcode typed into the dialog is checked in onPasscodeInput; "consumed" sets
            // the ticket consumed and "cancelConsumed" sets it back.
            if (tag == "consumed") {
                val input = bundle.getString("input_data")
                onPasscodeInput(input, true)
            }
            if (tag == "cancelConsumed") {
                val input = bundle.getString("input_data")
                onPasscodeInput(input, false)
            }
            if (tag == util.getLocaleString(R.string.dialog_tag_return_cloak_finish)) {
                setFragmentResult(
                    util.getLocaleString(R.string.fragment_result_return_cloak),
                    bundleOf()
                )
                parentFragmentManager.popBackStack()
            }
            if (tag == "mirror") {
                val input = bundle.getString("input_data")
                onMirrorPasscodeInput(input, true)
            }

            // The preference is written before registration starts, so openScreenToEntry then asks
            // for registration only while the face is not yet registered.
            if (tag == "faceRegister") {
                isReturnFromFaceRegistration = true
                util.getPreferences().edit()
                    .putBoolean(
                        "emtg_key_face_registration_started", true
                    )
                    .apply()
                faceAuthHandler.initialize(requireContext()) { }
                faceAuthHandler.startFaceRegistration(requireActivity())
            }
            if (tag == "facePicRegister") {
                isReturnFromFaceRegistration = true
                openWebSoltara(R.string.face_pic_register_url)
            }

            // Setting isSuspendLock before leaving for the app settings makes the next onResume
            // skip its login and return-to-list checks.
            if (tag == "cameraPermission") {
                isSuspendLock = true
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context?.packageName, null)
                }
                startActivity(intent)
                onDialogDismissed()
            }
            if (tag == "vaccineRegister") {
                openWebSoltara(R.string.vaccinate_register_url)
            }
            if (tag == "warningMessage") {
                // The warning status is saved against the current ticket before the ticket is read
                // back below.
                ticketPageViewModel.changeWarningMessageStatus(currentTicket, true)
                // The current page's ticket is read back, so the warning status just saved is seen
                // before entry starts.
                ticketPageViewModel.mTickets[mViewPager.currentItem] = ticketPageViewModel.ticketCommonRepository
                    .getTicketsWithConcertIDPrecedeID(currentTicket.mst_concert_id, currentTicket.precede_id)
                // A face picture notice held back while the warning was showing is shown now,
                // before entry starts.
                if (isFacePicNeed) {
                    showFacePicNoticeDialog()
                    isFacePicNeed = false
                }
                openScreenToEntry(ticketPageViewModel)
            }
        }

        //Event Cancel
        setFragmentResultListener(
            TicketPageFragment::class.java.name + "dialog_negative_button"
        ) { _: String, bundle: Bundle ->
            val tag: String? = Dialog.getDialogTag(bundle)
            // Declining the warning marks the ticket opened and refreshes it, but does not start
            // entry.
            if (tag == "warningMessage") {
                ticketPageViewModel.changeOpenedDisplayStatus()
                ticketPageViewModel.updateTicketViews()
                if (isFacePicNeed) {
                    showFacePicNoticeDialog()
                    isFacePicNeed = false
                }
            }
            // Closing either face picture dialog goes on to the vaccine dialog when the view model
            // asks for it.
            if (tag == "facePic" || tag == "facePicRegister") {
                if (ticketPageViewModel.isShowVaccinateDialog) {
                    setVaccinateDialog()
                }
            }
            if (tag == "facePicRegister") {
            }
            // Clears the suspend lock set nowhere else in this listener, so a later resume runs
            // its checks again.
            if (tag == "cameraPermission") {
                isSuspendLock = false
                onDialogDismissed()
            }
        }

        // Every new ticket list from the view model replaces the adapter's list.
        ticketPageViewModel.tickets.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }

        // Observe logout event
        util.addLogoutObserver()

        // Observe maintenance event
        util.addMaintenanceObserver()

        // Uses the same warning-or-entry choice as checkIsFirstDisplay.
        ticketPageViewModel.onEnterRedisplayButton.observe(
            viewLifecycleOwner,
            EventObserver {
                if (checkWarningMessageShow(currentTicket)) {
                    val warningMessage = ticketPageViewModel.formatTextForNewLine(
                        currentTicket.warning_message!!
                    )
                    util.showWarningMessageDialog(warningMessage)
                } else {
                    openScreenToEntry(ticketPageViewModel)
                }
            }
        )

        ticketPageViewModel.onFacePicMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event carries text; only the exact value "true" counts as needing a face
                // picture.
                val bool = it == "true"
                if (bool) {
                    var visible = false
                    // If reading the current user ticket throws, visible stays false and entry
                    // opens without the notice.
                    try {
                        visible =
                            ticketPageViewModel.isShowFacePicture(ticketPageViewModel.mUserTickets[currentItem])
                    } catch (e: Exception) {
                    }
                    if (visible) {
                        // While the warning dialog is open, the notice is deferred through
                        // isFacePicNeed and shown by either warning button.
                        if (parentFragmentManager.findFragmentByTag("warningMessage") == null) {
                            showFacePicNoticeDialog()
                        } else {
                            isFacePicNeed = true
                        }
                    } else {
                        openScreenToEntry(ticketPageViewModel)
                    }
                } else {
                    openScreenToEntry(ticketPageViewModel)
                }
            }
        )

        // ワクチン未登録
        ticketPageViewModel.onVaccinateNotRegister.observe(
            viewLifecycleOwner,
            EventObserver {
                setVaccinateDialog()
            }
        )

        ticketPageViewModel.onContactCompanion.observe(
            viewLifecycleOwner,
            EventObserver {
                showContactDialog(it)
            }
        )
        ticketPageViewModel.onMirrorButton.observe(
            viewLifecycleOwner,
            EventObserver {
                onMirrorButtonClick()
            }
        )

        ticketPageViewModel.onCancelButton.observe(
            viewLifecycleOwner,
            EventObserver {
                showDistributionDialog(it)
            }
        )
        ticketPageViewModel.onReturnButton.observe(
            viewLifecycleOwner,
            EventObserver {
                showDistributionDialog(it)
            }
        )
        ticketPageViewModel.onDistributionReturned.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        ticketPageViewModel.onReturnCloak.observe(viewLifecycleOwner, EventObserver {
            showReturnCloakDialog(it, mViewPager.currentItem)
        })

        ticketPageViewModel.onPrivilegeButton.observe(
            viewLifecycleOwner,
            EventObserver {
                // Reads the ticket directly by page position; it hides the currentTicket property
                // but gives the same item.
                val currentTicket = ticketPageViewModel.mTickets[mViewPager.currentItem]
                onPrivilegeButtonClick(currentTicket)
            }
        )

        ticketPageViewModel.onConsumeButton.observe(
            viewLifecycleOwner,
            EventObserver {
                onConsumeButtonClick()
            }
        )

        ticketPageViewModel.onConcertDetailsButton.observe(
            viewLifecycleOwner,
            EventObserver {
                onConcertDetailsButtonClick(
                    (ticketPageViewModel.mTicketInfo[mViewPager.currentItem]).win_ticket_detail_sp_content
                )
            }
        )

        ticketPageViewModel.onVaccineButton.observe(
            viewLifecycleOwner,
            EventObserver {
                // Action 0 opens the unlock screen after a delay, 1 shows the lock dialog, and any
                // other value does nothing.
                when (it) {
                    0 -> {
                        // Vaccine unlock screen
                        openScreenToUnlock(ticketPageViewModel)
                    }

                    1 -> {
                        util.showVaccineLockDialog()
                    }

                    else -> {
                    }
                }
            }
        )

        ticketPageViewModel.onVaccineGreenButton.observe(
            viewLifecycleOwner,
            EventObserver {
                // The first two items of the event list are passed to the certificate view in that
                // order.
                util.setCertificateView(
                    b, it[0], it[1]
                )
            }
        )

        ticketPageViewModel.onError.observe(
            viewLifecycleOwner,
            EventObserver {
                util.showErrorDialogByApi(it)
            }
        )

        ticketPageViewModel.onMapIcon.observe(
            viewLifecycleOwner,
            EventObserver {

            }
        )
        // Runs in the view's lifecycle scope, so the first-display check waits for the face
        // picture check and is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            ticketPageViewModel.awaitCheckFacePicture()
            checkIsFirstDisplay(ticketPageViewModel)
        }
    }

    /**
     * Shared by the stamp and QR results: marks the current ticket opened, then refreshes the
     * pages.
     */
    private fun changeStatus() {
        ticketPageViewModel.changeOpenedDisplayStatus()
        ticketPageViewModel.updateTicketViews()
    }

    /**
     * True goes through the stamp listener as a manual stamp, the same path a stamp view takes;
     * false resets consumption with both flags false.
     */
    private fun manualConsumeTicket(flg: Boolean) {
        if (flg) {
            mStampedListener.onStamped(true)
        } else {
            ticketPageViewModel.changeConsumptionStatus(mViewPager.currentItem, false, false)
        }
    }

    /**
     * An already stamped ticket gets the "cancelConsumed" tag and otherwise "consumed"; the dialog
     * asks for a passcode only when the ticket has a non-empty one.
     */
    private fun onConsumeButtonClick() {
        val stamped =
            ticketPageViewModel.isStamped(ticketPageViewModel.mUserTickets[mViewPager.currentItem].user_ticket_id)
        val consumedPasscode =
            ticketPageViewModel.getConsumedPasscode(ticketPageViewModel.mTickets[mViewPager.currentItem])
        val tag = if (stamped) "cancelConsumed" else "consumed"
        Dialog
            .newInstance(TicketPageFragment::class.java.name)
            .apply {
                setDialogText(
                    util.getLocaleString(R.string.dialog_title_consumption),
                    util.getLocaleString(R.string.dialog_message_confirm),
                    util.getLocaleString(R.string.button_ok),
                    util.getLocaleString(R.string.button_cancel),
                    this@TicketPageFragment.requireContext()
                )
            }.apply {
                setPassCodeNeedFlg(!TextUtils.isEmpty(consumedPasscode))
            }.show(parentFragmentManager, tag)
    }

    /**
     * Same dialog as consumption, but its tag is always "mirror" and the passcode comes from the
     * view model, not from the ticket.
     */
    private fun onMirrorButtonClick() {
        Dialog
            .newInstance(TicketPageFragment::class.java.name)
            .apply {
                setDialogText(
                    util.getLocaleString(R.string.dialog_title_consumption),
                    util.getLocaleString(R.string.dialog_message_confirm),
                    util.getLocaleString(R.string.button_ok),
                    util.getLocaleString(R.string.button_cancel),
                    this@TicketPageFragment.requireContext()
                )
            }.apply {
                setPassCodeNeedFlg(!TextUtils.isEmpty(ticketPageViewModel.getMirrorPasscode()))
            }.show(parentFragmentManager, "mirror")
    }

    /**
     * Unlike onPasscodeInput there is no empty-passcode skip: any input that differs from the
     * mirror passcode, null included, shows the error dialog.
     */
    private fun onMirrorPasscodeInput(input: String?, flg: Boolean) {
        if (!input.equals(ticketPageViewModel.getMirrorPasscode())) {
            util.showPassCodeErrorDialog()
            return
        }
        ticketPageViewModel.changeMirrorStatus(mViewPager.currentItem, input)
    }

    /**
     * The passcode is read from the ticket on the page being shown. An empty passcode
     * skips the comparison, so any input, including null, consumes or cancels the ticket.
     */
    private fun onPasscodeInput(input: String?, flg: Boolean) {
        val consumedPasscode =
            ticketPageViewModel.getConsumedPasscode(ticketPageViewModel.mTickets[mViewPager.currentItem])
        if (!TextUtils.isEmpty(consumedPasscode)) {
            if (!input.equals(consumedPasscode)) {
                util.showPassCodeErrorDialog()
                return
            }
        }
        manualConsumeTicket(flg)
    }

   /**
    * Any failure, such as no info at the current page or an item that is not a TicketInfo, counts
    * as no face authentication.
    */
   private fun hasFaceAuthForCurrentTicket(viewModel: TicketPageViewModel) = try {
        if (isFaceAuthBuildVariant()) {
            when ((viewModel.mTicketInfo[currentItem] as TicketInfo).has_face_auth) {
                1 -> true
                else -> false
            }
        } else false
    } catch (e: Exception) {
        false
    }

    /**
     * Opens the stamp or QR sheet for the branches of this order that can be stamped (and, for a
     * concert that needs a vaccine check, unlocked); clears isTransitioning on every path.
     */
    private fun openStampSheet(viewModel: TicketPageViewModel, ticket: Tickets) {
        // The delayed call can run after the fragment has left, so it only clears the flag in that
        // case.
        if (isDetached || context == null) {
            isTransitioning = false
            return
        }
        // For a vaccine-required concert only branches that can be both stamped and unlocked are
        // kept: stamp [1, 2, 3] and unlock [2, 3, 4] give [2, 3]; a null unlock list leaves no
        // branches.
        var branchNoList = viewModel.canStamp(orderNo)
        if (viewModel.checkRequiredVaccineConcert(viewModel.mCid) && branchNoList != null) {
            branchNoList = branchNoList.intersect(viewModel.canUnlock(orderNo).orEmpty().toSet()).toList()
        }
        if (!branchNoList.isNullOrEmpty()) {
            // The stamp type picks the sheet; any other type shows nothing but still clears
            // isTransitioning.
            val sheet: BaseBottomSheet? = when (ticket.stamp_type) {
                TicketType.STAMP.value -> StampCheckFragment()
                TicketType.QR.value -> QRCheckFragment()
                else -> null
            }
            sheet?.let {
                it.arguments = Bundle().apply {
                    putString("orderNo", orderNo)
                    putIntegerArrayList("branchNoList", ArrayList(branchNoList))
                }
                it.show(parentFragmentManager)
            }
        }
        isTransitioning = false
    }

    /**
     * With the literals shown, the first test holds, so the result is true.
     */
    private fun isFaceAuthBuildVariant(): Boolean {
        // Build flavor and build type of this library
        return "faceauthProd".startsWith("faceauth", true) ||
                "release".startsWith("faceauth", true)
    }


    /**
     * Leaves at once while a stamp sheet is pending; it always runs the face and camera steps, and
     * only startEntry depends on canStamp.
     */
    private fun openScreenToEntry(viewModel: TicketPageViewModel) {
        val facePicMessageEmpty =
            util.getPreferences().getString("emtg_key_face_pic_message", null).isNullOrEmpty()
        if (isTransitioning) return

        val ticket = currentTicket
        val withinTerm = viewModel.withinStampTerm(ticket)
        // Stamping needs the ticket inside its stamp term and at least one stampable branch for
        // this order.
        val canStamp = withinTerm && viewModel.canStamp(orderNo)?.isNotEmpty() == true

        val hasFaceAuth = hasFaceAuthForCurrentTicket(viewModel)

        // Sets isTransitioning before posting, so repeated calls during the one-second delay
        // return early; when canStamp is false nothing is posted.
        fun startEntry() {
            if (canStamp) {
                isTransitioning = true
                Handler(Looper.getMainLooper()).postDelayed({ openStampSheet(viewModel, ticket) }, 1_000L)
            }
        }

        val faceRegistrationStarted = util.getPreferences()
            .getBoolean("emtg_key_face_registration_started", false)

        // For example, with face auth on and the face registered but the started preference unset,
        // registration is still asked for.
        val needFaceRegister = hasFaceAuth && (!faceAuthHandler.isFaceRegistered() || !faceRegistrationStarted)

        // Read outside any try, so it throws if mUserTickets has no item at the current page.
        val hasFacePicture = viewModel.isShowFacePicture(viewModel.mUserTickets[currentItem])

        // Both face-auth cases act the same; a stored face picture message takes priority in every
        // case but the last, showing the notice and stopping entry.
        when (hasFaceAuth to hasFacePicture) {

            true to true -> {
                if (!facePicMessageEmpty) {
                    showFacePicNoticeDialog()
                    return
                }
                // Only tickets with face authentication go through the camera permission step
                // before registration or entry.
                checkCameraPermission(canStamp) {
                    if (needFaceRegister) showFaceRegisterAlert() else startEntry()
                }
            }

            true to false -> {
                if (!facePicMessageEmpty) {
                    showFacePicNoticeDialog()
                    return
                }
                checkCameraPermission(canStamp) {
                    if (needFaceRegister) showFaceRegisterAlert() else startEntry()
                }
            }

            false to true -> {
                if (!facePicMessageEmpty) {
                    showFacePicNoticeDialog()
                    return
                }
                startEntry()
            }

            else -> {
                startEntry()
            }
        }
    }

    /**
     * The tag check keeps a second alert from opening while one is shown.
     */
    fun showFaceRegisterAlert() {
        if (parentFragmentManager.findFragmentByTag("faceRegister") != null) return
        // Blocks the calling thread until the database read on the IO dispatcher ends; a failure
        // or null row shows no dialog.
        val dialogInfo = runCatching {
            runBlocking { withContext(Dispatchers.IO) {
                SoltaraSDK.database.facePhotoGetDialogDao().get() } }
        }.getOrNull() ?: return
        // A blank message shows no dialog; blank or null button labels become empty text.
        if (dialogInfo.message.isNullOrBlank()) return
        Dialog.newInstance(TicketPageFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_confirm),
                dialogInfo.message?.ifBlank { "" } ?: "",
                dialogInfo.buttonGo?.ifBlank { "" } ?: "",
                dialogInfo.buttonQuit?.ifBlank { "" } ?: "",
                this@TicketPageFragment.requireContext()
            )
        }.show(parentFragmentManager, "faceRegister")
    }


    /**
     * Waits one second, then only continues while the fragment is still added to its activity.
     */
    private fun openScreenToUnlock(viewModel: TicketPageViewModel) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            (viewModel.canUnlock(orderNo) as MutableList<Int>?)?.also { list ->
                val unlockFragment = VaccineUnlockFragment()
                val bundle = Bundle()
                bundle.putString("orderNo", orderNo)
                // A null unlock list skips the screen; otherwise the list is passed as the branch
                // list for this order.
                bundle.putIntegerArrayList("branchNoList", list as ArrayList<Int>)
                unlockFragment.arguments = bundle
                showUpFragment(id, unlockFragment, "unlock_page")
            }
        }, 1000L)
    }

    /** Check to see if the warning MSG is visible **/
    fun checkIsFirstDisplay(viewModel: TicketPageViewModel) {
        // A warning that must be shown comes first; its dialog buttons decide whether entry
        // follows.
        if (checkWarningMessageShow(currentTicket)) {
            val warningMessage = viewModel.formatTextForNewLine(
                currentTicket.warning_message!!
            )
            util.showWarningMessageDialog(warningMessage)
        } else {
            openScreenToEntry(viewModel)
        }
    }
}
