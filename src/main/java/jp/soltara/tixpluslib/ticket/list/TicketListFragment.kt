package jp.soltara.tixpluslib.ticket.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.soltara.tixpluslib.ColorGenerator
import jp.soltara.tixpluslib.EnvConfig
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentTicketListBinding
import jp.soltara.tixpluslib.di.handler.FaceAuthHandler
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.usecase.GetFaceAuthPictureUseCase
import jp.soltara.tixpluslib.ticket.web.InputKanaNameWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.ReceiveTicketWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.ticket.BaseViewModel
import jp.soltara.tixpluslib.ticket.Event
import jp.soltara.tixpluslib.ticket.repository.TicketListLoadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Display a page that contains ticket information.
 */
class TicketListFragment : BaseFragment() {

    companion object {
        /**
         * Process-wide, not per instance: it survives fragment recreation and tab switches, so the
         * photo-get dialogs are allowed on the first FIRST_LOAD only, until
         * resetInitialPhotoGetDialogSession clears it.
         */
        private var hasAllowedInitialPhotoGetDialogsInSession = false

        /**
         * 初回ロード時の photo_get ダイアログ表示許可をリセットする。
         */
        internal fun resetInitialPhotoGetDialogSession() {
            // Only clears the session gate; a fragment that already set shouldShowPhotoGetDialogs
            // keeps it until its next photo-get result arrives.
            hasAllowedInitialPhotoGetDialogsInSession = false
        }
    }

    /** The adapter to display a list on [RecyclerView]. */
    private lateinit var ticketListAdapter: TicketListAdapter

    /** The TicketListViewModel class. */
    private val ticketListViewModel: TicketListViewModel by viewModels()

    /** The faceAuthHandler lazy delegate. */
    private val faceAuthHandler: FaceAuthHandler by lazy { ServiceLocator.provideFaceAuthHandler() }

    /** True if first create view. */
    private var isFirstCreateView = true

    /** Flag to show photo-get dialogs for the next photo-get result. */
    private var shouldShowPhotoGetDialogs = false

    /** Text color of ticket list screen. */
    private var textColor = 0

    /**
     * The type of screen.
     *
     * [LoadType.FUTURE]; [LoadType.PAST]; [LoadType.FIRST_LOAD]
     */
    private lateinit var loadType: TicketListViewModel.LoadType

    /** Show the history ticket page. */
    private fun openTicketPage(
        orderNo: String,
        smartTicketFlg: String,
        type: String
    ) {
        // Only the exact string "1" selects SmartTicketFragment; any other value, including an
        // empty one, opens TicketPageFragment.
        val fragment: Fragment = when (smartTicketFlg) {
            "1" -> SmartTicketFragment()
            else -> TicketPageFragment()
        }
        // The opened page reads "orderNo" and "type" from these arguments, so the key names must
        // match on both sides.
        fragment.arguments = Bundle().apply {
            putString("orderNo", orderNo)
            putString("type", type)
        }
        // To return to the parent parent screen after calling this fragment from the ticket list.
        requireParentFragment().parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right_tix,
                R.anim.slide_out_left_tix,
                R.anim.slide_in_left_tix,
                R.anim.slide_out_right_tix
            )
            .replace(R.id.ticket_replace_base_fragment, fragment)
            .addToBackStack("ticket_list")
            .commit()
    }


    /** Transition to "Receive Unopened Tickets" screen. */
    private fun receiveTicketsPage() {
        val sp = requireContext().getSharedPreferences(
            "EmtgPreferences",
            Context.MODE_PRIVATE
        )
        val pjCode = sp.getString("emtg_project_code", "")
        val url =
            EnvConfig.withBasicAuth(
                sp.getString(
                    "emtg_KEY_SDK_HOST",
                    ""
                ).toString()
            )

        // The URL is assembled by plain concatenation: host, then the localized path, then the
        // project code, then the query. Values are not URL-encoded, and a missing preference
        // becomes an empty parameter rather than an error.
        val receivePath = util.getLocaleString(R.string.receive_unopen_url)
        val receiveProjectPath = receivePath + pjCode
        val userId = sp.getString("emtg_key_user_id", "")
        val uuid = sp.getString("emtg_login_session_id", "")
        val lang = sp.getString("emtg_key_lang_code", "")
        val urlString = url + receiveProjectPath +
                "?user_id=$userId" +
                "&uuid=$uuid" +
                "&lang_code=$lang"

        // The parent list fragment provides the result listener
        val parent = ticketListParentFragment ?: return
        // The sheet is shown before the result listener is set; both happen on the same
        // main-thread pass, so a result cannot arrive in between.
        val dialog = ReceiveTicketWebViewBottomSheet().apply {
            arguments = getDefaultArguments(
                url = urlString,
                title = this@TicketListFragment.util.getLocaleString(R.string.modal_receive)
            )
            show(this@TicketListFragment.parentFragmentManager)
            // Closing the sheet reports back through the parent's refresh callback, which is why
            // the method returns early when the parent is not a TicketListParentFragment.
            setResultListener(parent.startForResultWithRefresh)
        }
    }

    /** Transition to "Receive Unopened Tickets" screen. */
    private fun receiveTicketsWithPhoneNumberError(url: String) {
        // The parent list fragment provides the result listener
        val parent = ticketListParentFragment ?: return
        // Same flow as receiveTicketsPage, but the URL is taken as given from the view model
        // instead of being built from preferences.
        val dialog = ReceiveTicketWebViewBottomSheet().apply {
            arguments = getDefaultArguments(
                url = url,
                title = this@TicketListFragment.util.getLocaleString(R.string.modal_receive)
            )
            show(this@TicketListFragment.parentFragmentManager)
            setResultListener(parent.startForResultWithRefresh)
        }
    }

    /**
     * Get a instance of [TicketListParentFragment] object.
     * Return null if the parent fragment is not [TicketListParentFragment].
     */
    private val ticketListParentFragment: TicketListParentFragment?
        get() = parentFragment as? TicketListParentFragment

    /** Load the list as the first load. */
    fun firstLoadList() {
        // Always passes FIRST_LOAD and no scheme URL, whatever tab this fragment shows.
        ticketListViewModel.generateList(TicketListViewModel.LoadType.FIRST_LOAD, null, false, textColor)
    }

    /** Return the position of this list's tab. */
    fun getPosition(): Int? = loadType.type

    /**
     * Called to have the fragment instantiate its user interface view.
     * This will be called between [onCreate] and [onViewCreated].
     * It is recommended to **only** inflate the layout in this method
     * and move logic that operates on the returned View to [onViewCreated].
     * If you return a View from here, you will later be called in [onDestroyView]
     * when the view is being released.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * The fragment should not add the view itself, but this can be used to generate the LayoutParams
     * of the view. This value may be null.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return A root View of a fragment screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // loadType must be set before anything else reads it; getPosition, onViewCreated and the
        // photo-get checks all use it, and a missing "position" argument is passed to parse as
        // null.
        loadType = TicketListViewModel.LoadType.parse(arguments?.getInt("position"))
        val binding: FragmentTicketListBinding =
            FragmentTicketListBinding.inflate(inflater, container, false)

        textColor = util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST)

        ticketListAdapter = TicketListAdapter(this.viewLifecycleOwner, ticketListViewModel)
        binding.viewModel = ticketListViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Set a string resources.
        binding.emptyTicketText1.text = util.getLocaleString(R.string.ticket_list_title)
        binding.emptyTicketText2.text = util.getLocaleString(R.string.ticket_list_empty_message)

        binding.ticketListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.ticketListRecyclerView.adapter = ticketListAdapter

        // The load type sent to the view model, which can differ from loadType on the first view
        // creation of the future tab.
        var isFirstLoad: TicketListViewModel.LoadType = loadType

        // The first creation of the future tab is treated as the first load
        if (loadType == TicketListViewModel.LoadType.FUTURE && isFirstCreateView) {
            // Cleared at once, so recreating the view (for example after returning from a ticket
            // page) loads the future tab as FUTURE rather than as a first load again.
            isFirstCreateView = false
            isFirstLoad = TicketListViewModel.LoadType.FIRST_LOAD
        }

        // Allow dialog display only for the first initial load in the current process.
        if (isFirstLoad == TicketListViewModel.LoadType.FIRST_LOAD &&
            !hasAllowedInitialPhotoGetDialogsInSession
        ) {
            // Arms the dialogs for this fragment's next photo-get result, and closes the gate for
            // every later instance in the process.
            shouldShowPhotoGetDialogs = true
            hasAllowedInitialPhotoGetDialogsInSession = true
        }

        // Get and consume the scheme URL
        val schemeUrl = arguments?.getString("scheme_url")
        // Clear it so that it is used only once
        arguments?.putString("scheme_url", null)

        // Generate the list, passing the scheme URL if any.
        ticketListViewModel.generateList(isFirstLoad, schemeUrl, false, textColor)
        // Called after generateList, in the same order on every view creation.
        ticketListViewModel.setDeviceSizeFlg()

        // Change the background and text colors ----------------

        val bgColor = util.setProjectBackgroundColor(FragmentUtil.Scene.TICKET_LIST)!!

        //background color of RecyclerView
        binding.ticketListRecyclerView.setBackgroundColor(bgColor)

        //change color of empty messages
        //Empty area icon
        binding.emptyTicketImage.setColorFilter(ColorGenerator.generate(bgColor))
        //Empty area title
        binding.emptyTicketText1.setTextColor(textColor)
        //Empty area message
        binding.emptyTicketText2.setTextColor(textColor)

        // Marks the screen as in the foreground; onPause sets it to 1 and onResume uses that to
        // recheck login after returning.
        TicketListParentFragment.backgroundFlg = 0

        // The binding is not kept in a field, so views are reached only through the binding inside
        // this method and through data binding.
        return binding.root
    }

    /**
     * Called when the view previously created by onCreateView has been detached from the fragment.
     */
    override fun onDestroyView() {
        // The observers added in onViewCreated are removed here so that a recreated view does not
        // register them twice.
        super.onDestroyView()
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    /** Called when the fragment is no longer resumed. */
    override fun onPause() {
        // The key must be the same one used in onResume (class name plus suffix), or the old
        // listener would stay registered.
        val resultKey = this.javaClass.name + "dialog_positive_button"
        parentFragmentManager.clearFragmentResultListener(resultKey)

        // A value of 1 makes the next visible onResume perform the login check once.
        TicketListParentFragment.backgroundFlg = 1
        super.onPause()
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     */
    override fun onResume() {
        // The login check runs only when coming back from the background while visible, and the
        // flag is reset so it runs once per return.
        if (isVisible) {
            if (TicketListParentFragment.backgroundFlg == 1) {
                val responseObj = ticketListViewModel.checkLogin()
                if (responseObj is ApiLogoutError) {
                    util.showLogoutDialog(responseObj)
                }
                TicketListParentFragment.backgroundFlg = 0
            }
        }

        // The listener is registered again on every resume because onPause clears it. The dialogs
        // are created with this class name, so their button results arrive under this key.
        setFragmentResultListener(this.javaClass.name + "dialog_positive_button") { _, bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            if (dialogTag == "receiveTickets") {
                ticketListViewModel.requestCheckFacePic()
                receiveTicketsPage()
                onDialogDismissed()
            }
            if (dialogTag == "facePicRegister") {
                openWebSoltara(R.string.face_pic_register_url)
                // Request camera permission if user has face auth tickets
                if (ticketListViewModel.hasFaceAuthTicket()) {
                    // The camera permission is checked first, and the face-picture check is
                    // requested only from its callback.
                    checkCameraPermission { ticketListViewModel.requestCheckFacePic() }
                }
                onDialogDismissed()
            }
            if (dialogTag == "facePic") onDialogDismissed()
            if (dialogTag == "faceRegister") {
                // Face registration Start
                util.getPreferences().edit().putBoolean(
                    "emtg_key_face_registration_started",
                    true
                ).apply() // Mark face registration as started
                // The handler is initialized again before registration starts. The preference is
                // written first, so the started flag is set even if registration does not finish.
                faceAuthHandler.initialize(requireContext()) { }
                faceAuthHandler.startFaceRegistration(requireActivity())
                onDialogDismissed()
            }
            if (dialogTag == "faceBNg") {
                // Start face registration
                util.getPreferences().edit().putBoolean(
                    "emtg_key_face_registration_started",
                    true
                ).apply() // Mark face registration as started
                faceAuthHandler.initialize(requireContext()) { }
                faceAuthHandler.startFaceRegistration(requireActivity())
                onDialogDismissed()
            }
            if (dialogTag == "facePhotoGetError") {
                // Re-arms the dialogs so the retried photo-get can show its result; the flag is
                // cleared again once that result is handled.
                shouldShowPhotoGetDialogs = true
                ticketListViewModel.fetchFacePhotosForRegistration()
                onDialogDismissed()
            }
            if (dialogTag == "cameraPermission") {
                // Releases the lock before leaving for the system settings screen, so that dialogs
                // can be shown again afterwards.
                isSuspendLock = false
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context?.packageName, null)
                }
                startActivity(intent)
                onDialogDismissed()
            }
            if (dialogTag == ticketListViewModel.logout) {
            }
        }

        // Negative buttons only dismiss, except receiveTickets and facePicRegister, which still go
        // on to the face-picture or permission checks.
        setFragmentResultListener(this.javaClass.name + "dialog_negative_button") { _, bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            if (dialogTag == "receiveTickets") {
                ticketListViewModel.requestCheckFacePic()
                onDialogDismissed()
            }
            if (dialogTag == "facePicRegister") {
                // Request camera permission if user has face auth tickets
                if (ticketListViewModel.hasFaceAuthTicket()) {
                    checkCameraPermission {
                        ticketListViewModel.requestCheckFacePic()
                    }
                }
                onDialogDismissed()
            }
            if (dialogTag == "facePic") onDialogDismissed()
            if (dialogTag == "faceRegister") onDialogDismissed()
            if (dialogTag == "faceBNg") onDialogDismissed()
            if (dialogTag == "cameraPermission") {
                isSuspendLock = false
                onDialogDismissed()
            }
        }

        super.onResume()
    }

    /**
     * Called immediately after [onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves
     * once they know their view hierarchy has been completely created.
     * The fragment's view hierarchy is not however attached
     * to its parent at this point.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialized before the observers below can start registration or report an NG result.
        faceAuthHandler.initialize(requireContext()) { }

        // mStatus is indexed by the tab type through the companion, so this requires loadType.type
        // to be non-null. Every status other than loading redraws the list, failures included.
        TicketListViewModel.mStatus[loadType.type!!].observe(this.viewLifecycleOwner, EventObserver { status ->
            onStateChanged(status)
            if (status != ticketListViewModel.loading) {
                ticketListViewModel.displayTicketList(loadType, textColor)
            }
        })

        if (loadType == TicketListViewModel.LoadType.PAST) {
            ticketListViewModel.pastList.observe(this.viewLifecycleOwner) { list ->
                ticketListAdapter.submitList(list)
            }
        } else {
            ticketListViewModel.futureList.observe(viewLifecycleOwner) { list ->
                ticketListAdapter.submitList(list)
            }

            // Stops a refresh indicator left running by an earlier view of the future or
            // first-load tab.
            if (TicketListParentFragment.mSwipeRefresh.isRefreshing) TicketListParentFragment.mSwipeRefresh.isRefreshing = false
        }
        // After the finished initializing ticketListViewModel...
        util.addLogoutObserver()
        util.addMaintenanceObserver()

        // If errors occur when calling the API, display a popup and exit
        ticketListViewModel.onError.observe(viewLifecycleOwner, EventObserver {
            util.showErrorDialogByApi(it)
        })

        ticketListViewModel.onReceiveTickets.observe(viewLifecycleOwner, EventObserver {
            registerShowDialog { showReceiveTicketDialog() }
        })

        ticketListViewModel.onKanaNameRegister.observe(viewLifecycleOwner, EventObserver {
            // The event is acted on only when it matches the localized kana-register string; any
            // other value is ignored.
            if (it == util.getLocaleString(R.string.event_kana_register)) {
                showKanaNameRegisterWeb()
            }
        })

        // Navigation logic for opening past tickets
        ticketListViewModel.onTransition.observe(viewLifecycleOwner, EventObserver { map ->
            val orderNo = map["orderNo"] as String
            // These casts throw if the map lacks a key or holds a non-String value.
            val smartTicketFlg = map["smartTicketFlg"] as String
            val type = map["type"] as String

            openTicketPage(orderNo, smartTicketFlg, type)
        })

        // Observe the event when tripping the onCollection command
        ticketListViewModel.onCollection.observe(viewLifecycleOwner, EventObserver { memocolle ->
            val pjCode = util.getPreferences().getString(
                "emtg_project_code", ""
            ).toString()
            val url =
                EnvConfig.withBasicAuth(
                    util.getPreferences().getString(
                        "emtg_KEY_SDK_HOST",
                        ""
                    ).toString()
                )

            val memocollePath = util.getLocaleString(R.string.memocolle_url)

            var urlString = ""
            // A first element of "1" or "2" picks the query; for any other value the URL stays
            // empty. memocolle must have at least two elements for these branches.
            if (memocolle[0] == "1") {
                urlString = url + memocollePath + pjCode + util.getLocaleString(R.string.memocolle_query2) + memocolle[1]
            }
            if (memocolle[0] == "2") {
                urlString = url + memocollePath + pjCode + util.getLocaleString(R.string.memocolle_query3) + memocolle[1]
            }

            val dialog = WebViewBottomSheet().apply {
                arguments = getDefaultArguments(
                    url = urlString,
                    title = this@TicketListFragment.util.getLocaleString(R.string.modal_memocolle)
                )
                show(this@TicketListFragment.parentFragmentManager)
            }
        })

        // チケット受取処理呼び出し
        ticketListViewModel.onOpenTickets.observe(viewLifecycleOwner, EventObserver { string ->
            receiveTicketsWithPhoneNumberError(string)
        })

        // Check face auth messaging
        ticketListViewModel.onCheckPicMessage.observe(viewLifecycleOwner, EventObserver { check ->
            val picMessage = util.getPreferences().getString(
                "emtg_key_face_pic_message",
                null
            )
            // True when there is either a face-picture ticket or a face-auth ticket.
            val picFlg =
                !(!ticketListViewModel.hasFacePicTicket() && !ticketListViewModel.hasFaceAuthTicket())
            // The notice appears only on the future tab, when check is exactly "true" and a
            // non-empty message is saved.
            if (check == "true" && loadType == TicketListViewModel.LoadType.FUTURE && picMessage != null && picMessage.isNotEmpty() && picFlg)
                registerShowDialog { showFacePicNoticeDialog() }
        })

        // Face auth: camera permission check -> photo_get flow
        ticketListViewModel.onRequestCheckCameraPermission.observe(viewLifecycleOwner, EventObserver {
            // Only the future tab starts the camera-permission and photo-get flow, so the past tab
            // never fetches photos.
            if (loadType == TicketListViewModel.LoadType.FUTURE) requestPhotoGetIfNeeded("[FaceAuthPhoto][E-1/E-2] カメラパーミッション確認開始")
        })

        // Face auth: photo_get result handling
        ticketListViewModel.onFacePhotoFetchResult.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is GetFaceAuthPictureUseCase.Result.Photos -> {
                    // Register the photos fetched from the server
                    faceAuthHandler.registerFacePhotosFromServer(result.facePictures)
                    // Mark face registration as started
                    util.getPreferences().edit().putBoolean(
                        "emtg_key_face_registration_started",
                        true
                    ).apply()
                }
                is GetFaceAuthPictureUseCase.Result.Ng -> {
                    val savedPic = util.getPreferences().getString(
                        "emtg_key_face_pic_base64",
                        ""
                    )
                    // NG is acted on only when a base64 face picture has been saved; otherwise the
                    // result is dropped.
                    if ((savedPic ?: "").isNotEmpty()) {
                        // Notify the handler of the NG result
                        faceAuthHandler.onFaceNgDetected()
                        // Show the dialog only when allowed.
                        if (shouldShowPhotoGetDialogs) {
                            showFaceBNgDialog(result)
                        }
                    }
                }
                is GetFaceAuthPictureUseCase.Result.NoPhotos -> {
                    val shouldShow = shouldShowFaceRegistrationWarning()
                    // shouldShowPhotoGetDialogs is checked first, so the preferences and handler
                    // are not read when dialogs are not allowed.
                    if (shouldShowPhotoGetDialogs && shouldShowFaceRegistrationWarning()) {
                        showFaceRegisterAlert()
                    }
                }
                is GetFaceAuthPictureUseCase.Result.Error -> {
                    if (shouldShowPhotoGetDialogs) {
                        // The dialog tag "facePhotoGetError" sends its positive button to the
                        // retry branch in onResume.
                        val errorDialog = Dialog.newInstance(this.javaClass.name)
                        errorDialog.setDialogText(
                            title = result.title ?: "",
                            message = result.message ?: util.getLocaleString(R.string.dialog_message_network_error),
                            positive = util.getLocaleString(R.string.button_ok),
                            negative = "",
                            context = requireContext()
                        )
                        errorDialog.show(parentFragmentManager, "facePhotoGetError")
                    }
                }
            }
            // Cleared after every result, whether or not a dialog was shown, so each arming allows
            // at most one round of dialogs.
            shouldShowPhotoGetDialogs = false
        })
    }

    /** Show a dialog for request receiving unopened tickets. */
    fun showReceiveTicketDialog() {
        val dialog = Dialog.newInstance(this.javaClass.name)
        val message = util.getLocaleString(R.string.dialog_message_new_tickets)
        val affirmative = util.getLocaleString(R.string.button_received)
        val negative = util.getLocaleString(R.string.button_after)
        dialog.setDialogText("", message, affirmative, negative, requireContext())
        dialog.show(this.parentFragmentManager, "receiveTickets")
    }

    /**
     * Stops the swipe refresh indicator when loading has succeeded.
     */
    private fun onStateChanged(status: String) {
        when (status) {
            util.getLocaleString(R.string.common_loading_tix) -> {}
            // Only success stops the refresh indicator here; loading and failure leave it as it
            // is.
            util.getLocaleString(R.string.common_success_tix) -> TicketListParentFragment.mSwipeRefresh.isRefreshing = false
            util.getLocaleString(R.string.common_failed_tix) -> {}
        }
    }

    /** Reload the list. */
    fun reloadList() {
        // A manual reload arms the dialogs again, even after the session's first-load gate has
        // been closed.
        shouldShowPhotoGetDialogs = true
        ticketListViewModel.generateList(loadType, null, true, textColor)
    }

    /**
     * Allows the photo-get dialogs and starts the photo-get check.
     */
    fun triggerPhotoGetCheck() {
        shouldShowPhotoGetDialogs = true
        requestPhotoGetIfNeeded("[FaceAuthPhoto][E-2] 左上リロード → photo_get 判定開始")
    }

    /**
     * On the future tab with face auth tickets, checks the camera permission
     * and then fetches the face photos for registration.
     */
    private fun requestPhotoGetIfNeeded(startLog: String) {
        // Returns without doing anything off the future tab, or when no face-auth ticket is
        // present.
        if (loadType != TicketListViewModel.LoadType.FUTURE) return
        if (!ticketListViewModel.hasFaceAuthTicket()) return

        checkCameraPermission {
            ticketListViewModel.fetchFacePhotosForRegistration()
        }
    }

    /**
     * False when the first comma-separated entry of the saved message is non-empty, when no base64
     * picture is saved, or when registration was started and the handler reports a face as
     * registered. Because the first check returns early, the code list on the last line never
     * matches and the result is then always true.
     */
    fun shouldShowFaceRegistrationWarning(): Boolean {
        val picMessage = util.getPreferences().getString(
            "emtg_key_face_pic_message",
            null
        )?.split(",")?.getOrNull(0).orEmpty()
        if (picMessage.isNotEmpty()) return false
        val hasFacePicBase64 = !util.getPreferences().getString(
            "emtg_key_face_pic_base64",
            ""
        ).isNullOrEmpty()
        if (!hasFacePicBase64) return false
        if (util.getPreferences().getBoolean(
                "emtg_key_face_registration_started",
                false
            ) && faceAuthHandler.isFaceRegistered()
        )
            return false
        return picMessage.isEmpty() || arrayOf("851", "853", "857").contains(picMessage)
    }

    private fun showFaceBNgDialog(ng: GetFaceAuthPictureUseCase.Result.Ng) {
        // Uses the tag to guard against a second dialog while one is already showing, since
        // results can arrive more than once.
        if (parentFragmentManager.findFragmentByTag("faceBNg") != null) return
        val dialog = Dialog.newInstance(this.javaClass.name)
        dialog.setDialogText(
            title = util.getLocaleString(R.string.dialog_title_confirm),
            message = ng.message,
            positive = ng.buttonGo,
            negative = ng.buttonQuit,
            context = requireContext()
        )
        dialog.show(parentFragmentManager, "faceBNg")
    }

    fun showFaceRegisterAlert() {
        // Same tag guard as the NG dialog, so repeated no-photo results show only one alert.
        if (parentFragmentManager.findFragmentByTag("faceRegister") != null) return
        val dialog = Dialog.newInstance(this.javaClass.name)
        val title = util.getLocaleString(R.string.dialog_title_confirm)
        val message = util.getLocaleString(R.string.face_auth_register_dialog_message)
        val affirmative = util.getLocaleString(R.string.button_register)
        val negative = util.getLocaleString(R.string.button_after)
        dialog.setDialogText(title, message, affirmative, negative, requireContext())
        dialog.show(parentFragmentManager, "faceRegister")
    }

    private fun showKanaNameRegisterWeb() {
        val parent = ticketListParentFragment ?: return
        val pjCode = util.getPreferences().getString(
            "emtg_project_code", ""
        )
        val url =
            EnvConfig.withBasicAuth(
                util.getPreferences().getString(
                    "emtg_KEY_SDK_HOST",
                    ""
                ).toString()
            )
        val userId = util.getPreferences().getString("emtg_key_user_id", "")
        val uuid = util.getPreferences().getString("emtg_login_session_id", "")
        val lang = util.getPreferences().getString("emtg_key_lang_code", "")
        val kanaNamePath = util.getLocaleString(R.string.register_kana_name)
        // Unlike the receive URL, the project code comes right after the localized path here;
        // values are concatenated without encoding.
        val urlString = url + kanaNamePath + pjCode +
                "?user_id=$userId" +
                "&uuid=$uuid" +
                "&lang_code=$lang"
        val dialog = InputKanaNameWebViewBottomSheet().apply {
            arguments = getDefaultArguments(
                url = urlString,
                title = this@TicketListFragment.util.getLocaleString(R.string.modal_register_name)
            )
            show(this@TicketListFragment.parentFragmentManager)
            setResultListener(parent.startForResultWithRefresh)
        }
    }
}
