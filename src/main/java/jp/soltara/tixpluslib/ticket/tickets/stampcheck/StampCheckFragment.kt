/*
 * Shows an order's tickets in a horizontal pager inside a bottom sheet so each one can be stamped,
 * and puts a camera face check in front of stamping when the build variant and the current ticket
 * both call for it. Arguments supply an order number and a branch-number list, StampCheckViewModel
 * builds the pages, and mStampedListener routes stamp events for the visible page back to the view
 * model before moving to the next unstamped page. FaceAuthHandler reports states through a
 * callback, and these switch overlay panels, a camera preview and a 15-second timeout.
 * backgroundFlg and suspendLock are shared between onPause, onResume and the permission flow.
 * Closing, cancelling or finishing all set the same fragment result under TAG.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.BuildConfig
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentStampCheckBinding
import jp.soltara.tixpluslib.di.handler.FaceAuthHandler
import jp.soltara.tixpluslib.di.handler.PermissionHandler
import jp.soltara.tixpluslib.di.initializer.ServiceLocator
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView
import kotlinx.coroutines.launch

/**
 * 入場チェック画面
 */
class StampCheckFragment: BaseBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws a NullPointerException if
     * it is read outside that window.
     */
    private var _binding: FragmentStampCheckBinding? = null
    private val binding: FragmentStampCheckBinding get() = _binding!!
    private val stampCheckViewModel by viewModels<StampCheckViewModel>()
    /**
     * Lazy, so ServiceLocator is only asked on first use, and it is given this fragment.
     */
    private val permissionHandler: PermissionHandler by lazy {
        ServiceLocator.providePermissionHandler(this)
    }
    private val faceAuthHandler: FaceAuthHandler by lazy {
        ServiceLocator.provideFaceAuthHandler()
    }
    /**
     * Assigned in onViewCreated from the navigation bar's close button, before its click listener
     * is attached.
     */
    private lateinit var closeButton: View
    /**
     * Assigned in onViewCreated after the adapter is set. currentItem, the stamp callbacks and the
     * dialog handlers all read it, so they must not run before then.
     */
    private lateinit var mViewPager: ViewPager2
    lateinit var mAdapter: StampCheckAdapter
    /**
     * Becomes 1 in onPause, which marks that onResume must re-check login and face auth. It
     * returns to 0 in that onResume branch and in onViewCreated.
     */
    private var backgroundFlg = 0
    /**
     * If the argument is missing, the nullable toString() gives the text "null" rather than an
     * empty string.
     */
    var orderNo = ""
    /**
     * Each index of this list is treated as a pager position and used to index the view model's
     * mUserTickets.
     */
    var branchNoList: List<Int> = arrayListOf()
    /**
     * Applied in onResume. onPause passes -1.0, which WindowManager treats as "use the user's
     * preferred brightness".
     */
    private val targetBrightness = 0.7f
    /**
     * REQUEST_PERMISSION marks a pending camera permission request, so onResume repeats the check
     * instead of the background re-login. MOVE_SETTING is set before opening the app settings
     * screen. DEFAULT is restored once permission is granted.
     */
    enum class SupendType(val type:Int) {
        DEFAULT(0), REQUEST_PERMISSION(1), MOVE_SETTING(2)
    }
    private var suspendLock = SupendType.DEFAULT


    /**
     * Face auth views are looked up in onViewCreated and stay nullable because the layout may lack
     * them. setFaceAuthState does nothing unless the six core panels are all present.
     */
    private var faceAuthBlur: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var faceAuthLoading: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var faceAuthSuccess: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var faceAuthFail: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var faceAuthImage: ImageView? = null
    private var faceAuthProgress: ProgressBar? = null
    private var faceAuthRestart: TextViewWrap?=null
    private var faceAuthRegisterButton: TextViewWrap?=null
    private var faceAuthPic: ImageView? = null
    private var faceAuthCameraPreview: View? = null
    private var faceAuthFrameImage: View? = null
    private var faceAuthIndicator: View? = null

    /**
     * Bound to the main looper. startFaceAuthTimeoutTimer posts faceAuthTimeoutRunnable to it, and
     * cancelFaceAuthTimeoutTimer removes it.
     */
    private val timeoutHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val faceAuthTimeoutRunnable = Runnable { showFaceAuthTimeoutDialog() }

    /**
     * Forwards stamp view callbacks to the view model, always for the page currently shown
     * (currentItem).
     */
    val mStampedListener = object : BaseStampView.StampedListener{
        override fun onStamped(isManual: Boolean) {
            val consume = true
            // Marks the current ticket as consumed, passing on whether this came from the manual
            // dialog path, then moves to another page or closes.
            stampCheckViewModel.changeConsumptionStatus(currentItem, consume, isManual)
            changePageByStamped()

        }

        override fun setStampImage(isStamped: Boolean) {
            stampCheckViewModel.setStampImage(currentItem, isStamped)
        }

        override fun setStampVisibility(visibility: Boolean) {
            stampCheckViewModel.setStampVisibility(currentItem, visibility)
        }

    }
    
    /**
     * Reads the pager directly, so it needs mViewPager to be initialized.
     */
    val currentItem get() = mViewPager.currentItem



    /**
     * Searches forward only, from the page after the current one. For example, with 4 branches on
     * page 1, pages 2 and 3 are checked and the first unstamped one is shown. Earlier pages are
     * not revisited. If no later page is unstamped, the sheet closes only when every page is
     * stamped; otherwise it stays where it is.
     */
    fun changePageByStamped() {

        // 次のページへ
        ((mViewPager.currentItem + 1)..<branchNoList.size).firstOrNull {
            val singleId = stampCheckViewModel.mUserTickets[it].user_ticket_id
            !stampCheckViewModel.isStamped(singleId)
        }
            ?.let {
                mViewPager.currentItem = it
                // This is a non-local return out of changePageByStamped, so the all-stamped check
                // below is skipped once a page is found.
                return
            }

        if (canStampedByAll()){

            setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
            dismiss()
        }

    }

    /**
     * Returns true for an empty branchNoList, because all() on no elements is true.
     */
    private fun canStampedByAll() = branchNoList.indices.all {
        val singleId = stampCheckViewModel.mUserTickets[it].user_ticket_id
        stampCheckViewModel.isStamped(singleId)
    }

    private fun cancelFaceAuthTimeoutTimer(){
        timeoutHandler.removeCallbacks(faceAuthTimeoutRunnable)
    }

    /**
     * Returns early when the view or the face auth overlays are absent, for example after the view
     * is destroyed. Face-auth tickets set REQUEST_PERMISSION before asking, so a permission
     * dialog's pause and resume lead back here. Other tickets go straight to UNLOCK.
     */
    private fun checkCameraPermission(){
        val faceAuthBlur = view?.findViewById<View>(R.id.face_auth_blur)
        val faceAuthProgress = view?.findViewById<View>(R.id.face_auth_progress)
        if (faceAuthBlur == null || faceAuthProgress == null) {
            return
        }

        // ここがfaceAuthの入り口の判断部分（tickets）
        if (hasFaceAuthForCurrentTicket()) {
            suspendLock = SupendType.REQUEST_PERMISSION
            permissionHandler.checkCameraPermission {
                // getLogIds returns a pair for the current page, and both halves go to the handler
                // along with the order number.
                val logIds = stampCheckViewModel.getLogIds(mViewPager.currentItem)
                faceAuthHandler.startAuthentication(logIds.first, logIds.second, orderNo)

                suspendLock = SupendType.DEFAULT
            }
        } else {
            setFaceAuthState(FaceAuthHandler.AuthState.UNLOCK)
        }
    }

    /**
     * False outside a face-auth build variant. getOrNull turns an out-of-range page into false,
     * and only has_face_auth == 1 counts.
     */
    private fun hasFaceAuthForCurrentTicket(): Boolean {

        if (!isFaceAuthBuildVariant()) return false

        return stampCheckViewModel.mTicketInfo
            .getOrNull(mViewPager.currentItem)
            ?.has_face_auth == 1
    }

    /**
     * Matches the product flavor or the build type when either name starts with "faceauth",
     * ignoring case.
     */
    private fun isFaceAuthBuildVariant(): Boolean {
        return BuildConfig.FLAVOR.startsWith("faceauth", ignoreCase = true) ||
            BuildConfig.BUILD_TYPE.startsWith("faceauth", ignoreCase = true)
    }

    /**
     * The manual path goes through onStamped, so the pager also advances. The other path only
     * marks the current ticket as not consumed and stays on that page.
     */
    private fun manualConsumeTicket(isManual: Boolean){
        if (isManual) {
            mStampedListener.onStamped(true)
        } else {
            stampCheckViewModel.changeConsumptionStatus(currentItem, false, false)
        }

    }

    /**
     * The dialog tag depends on the current stamp state: "cancelConsumed" for a stamped ticket and
     * "consumed" otherwise. The passcode field is requested only when the ticket has a registered
     * passcode. The positive-button listener in onViewCreated uses a key built from the same class
     * name and routes by this tag.
     */
    private fun onConsumeButtonClick() {
        val singleId = stampCheckViewModel.mUserTickets[currentItem].user_ticket_id

        val isStamped = stampCheckViewModel.isStamped(singleId)
        val passcode = stampCheckViewModel
            .getConsumedPasscode(stampCheckViewModel.mTickets[mViewPager.currentItem])
        
        val dialogTag = if (isStamped) "cancelConsumed" else "consumed"

        val dialog = Dialog.newInstance(StampCheckFragment::class.java.name)
        dialog.setDialogText(
            util.getLocaleString(R.string.dialog_title_consumption),
            util.getLocaleString(R.string.dialog_message_confirm),
            util.getLocaleString(R.string.button_ok),
            util.getLocaleString(R.string.button_cancel),
            requireContext()
        )
        dialog.setPassCodeNeedFlg(!passcode.isNullOrEmpty())
        dialog.show(parentFragmentManager, dialogTag)

    }

    /**
     * The input is rejected only when a passcode is registered and does not match. With registered
     * "1234", the input "1234" consumes and "12" shows the error dialog. With no passcode
     * registered, any input, including null, is accepted.
     */
    private fun onPasscodeInput(inputPassCode: String?, isManual: Boolean) {
        val registeredPassCode = stampCheckViewModel.getConsumedPasscode(stampCheckViewModel.mTickets[mViewPager.currentItem])

        if (!registeredPassCode.isNullOrEmpty() && inputPassCode != registeredPassCode) {
            util.showPassCodeErrorDialog()
        } else {
            manualConsumeTicket(isManual)
        }
    }

    /**
     * TAG is the fragment result key, and FRAGMENT_RESULT_STAMP is its bundle key. Every result
     * this fragment sets carries true. FACE_AUTH_TIMEOUT_MS is 15 seconds.
     */
    companion object {
        const val TAG = "stamp_check"

        const val FRAGMENT_RESULT_STAMP = "isStamped"

        private const val DEBUG_TAG = "FaceAuthDebugFragment"
        private const val FACE_AUTH_TIMEOUT_MS = 15_000L
        private const val DIALOG_TAG_FACE_AUTH_TIMEOUT = "face_auth_timeout"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        orderNo = arguments?.getString("orderNo").toString()
        // The !! throws if the caller did not pass an integer list under this key.
        branchNoList = arguments?.getIntegerArrayList("branchNoList")!!
        _binding = FragmentStampCheckBinding.inflate(inflater, container, false)

        mAdapter = StampCheckAdapter(viewLifecycleOwner, stampCheckViewModel, this)

        // Registers handleFaceAuthState as the state callback. It is released again in
        // onDestroyView through destroy().
        faceAuthHandler.initialize(requireContext()){ state ->
            handleFaceAuthState(state)
        }

        return binding.root
    }

    /**
     * The timer is cancelled first so the timeout dialog cannot fire after the view is gone. The
     * binding is cleared last, after the handler and observers are released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelFaceAuthTimeoutTimer()
        stopCameraPreview()

        faceAuthHandler.destroy()

        util.removeLogoutObserver()
        util.removeMaintenanceObserver()

        _binding = null
    }

    /**
     * This also runs when a permission dialog or the settings screen covers the sheet, which is
     * why onResume looks at suspendLock as well as backgroundFlg.
     */
    override fun onPause() {
        super.onPause()

        // バックグランド時のみ
        backgroundFlg = 1
        setBrightness(-1.0f)
        cancelFaceAuthTimeoutTimer()
        stopCameraPreview()
        faceAuthHandler.onPause()
    }

    override fun onResume() {
        super.onResume()

        // バックグランド時かつパーミッションダイアログ表示時以外の場合（他アプリ操作時）
        if (backgroundFlg == 1 && suspendLock != SupendType.REQUEST_PERMISSION) {
            val  task = stampCheckViewModel.checkLogin()
            if (task is ApiLogoutError) {
                util.showLogoutDialog(task)
            }
            backgroundFlg = 0
            checkCameraPermission()
        }

        if (suspendLock == SupendType.REQUEST_PERMISSION) {
            checkCameraPermission()
        }

        setBrightness(targetBrightness)
    }

    /**
     * The attributes copy must be assigned back to the window for the new brightness to take
     * effect.
     */
    private fun setBrightness(brightness: Float) {
        val layout: WindowManager.LayoutParams = requireActivity().window.attributes
        layout.screenBrightness = brightness
        requireActivity().window.attributes = layout
    }

    override fun onViewCreated(b: View, savedInstanceState: Bundle?) {
        super.onViewCreated(b, savedInstanceState)

        binding.apply {

            viewModel = stampCheckViewModel
            lifecycleOwner = viewLifecycleOwner

            //ViewPager
            includeViewPager.viewPager.adapter = mAdapter
            // Items are requested after the adapter is attached. mViewPager is assigned only after
            // this call.
            stampCheckViewModel.generateListItemByOrderNoWithBranchNo(orderNo, branchNoList.toMutableList())
            mViewPager = includeViewPager.viewPager

            includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            includeViewPager.indicator2.apply {
                includeViewPager.indicator.visibility = View.GONE
                includeViewPager.indicator2.visibility = View.VISIBLE
                includeViewPager.indicatorFrame.setBackgroundColor(Color.parseColor("#00FFFFFF"))
                setBackgroundColor(Color.parseColor("#00FFFFFF"))
            }

            includeNavigationBar.apply {
                setNavigationBar(stampCheckViewModel.setItemDeviceSizeFlg())
            }

            // The empty configuration lambda leaves the tabs untitled, so indicator2 only marks
            // pages.
            TabLayoutMediator(includeViewPager.indicator2, includeViewPager.viewPager) { _, _ -> }.attach()

            // デバイスサイズが2の時だけチケットの大きさを変える
            if (stampCheckViewModel.setDeviceSizeFlg() == 2) {
                // Caps the pager width at 1.6 times the display width; for a display width of 1000
                // px that gives a maximum of 1600.
                val ticketLayout = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                ).apply { matchConstraintMaxWidth = (stampCheckViewModel.getDisplayWidth(requireContext())  *1.6).toInt() }
                includeViewPager.viewPager.layoutParams = ticketLayout
            }

            val backgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.STAMP_CHECK)
            val navigationTextColor = util.setNavigationColor(backgroundColor, FragmentUtil.Scene.STAMP_CHECK)
            val headerTextColor = util.setNavigationTextColor(FragmentUtil.Scene.STAMP_CHECK)

            includeNavigationBar.apply {
                navigationMainLayout.setBackgroundColor(navigationTextColor)
                headerTitle.text = util.getLocaleString(R.string.enter_title)
                headerTitle.setTextColor(headerTextColor)
                customCloseButton.apply {
                    visibility = View.VISIBLE
                    setTextColor(headerTextColor)
                }
                // Must be set before the click listener below uses closeButton.
                this@StampCheckFragment.closeButton = customCloseButton
            }

            enterMessage.apply {
                text = util.getLocaleString(R.string.enter_announce)
                setBackgroundColor(navigationTextColor)
                setTextColor(headerTextColor)
            }
            root.findViewById<FrameLayout>(R.id.vaccine_view_frame).visibility = View.GONE
            backgroundFlg = 0

            //終了ボタン押下時の処理
            closeButton.setOnClickListener { onCloseButtonClick(this@StampCheckFragment, it) }

            //ダイアログのボタンが押された際の処理
            setFragmentResultListener(StampCheckFragment::class.java.name + "dialog_positive_button") { _, bundle ->
                when (Dialog.getDialogTag(bundle)) {
                    stampCheckViewModel.logout -> Unit
                    "vaccineLock" -> {
                        stampCheckViewModel.changeDisplayForVaccineStatus(mViewPager.currentItem)
                        // The vaccine-lock confirmation ends the sheet with the same result as a
                        // completed stamp.
                        setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
                        dismiss()
                    }
                    "consumed" -> onPasscodeInput(bundle.getString("input_data"), isManual = true)
                    "cancelConsumed" -> onPasscodeInput(bundle.getString("input_data"), isManual = false)
                    "cameraPermission" -> {
                        suspendLock = SupendType.MOVE_SETTING
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", context?.packageName, null)
                        })
                    }
                    DIALOG_TAG_FACE_AUTH_TIMEOUT -> {
                        restartFaceAuth()
                    }
                }
            }

            //list
            stampCheckViewModel.stampTickets.observe(viewLifecycleOwner) { list ->
                mAdapter.submitList(list)
            }

            // ログアウト
            util.addLogoutObserver()
            util.addMaintenanceObserver()

            // 消込処理
            stampCheckViewModel.onConsumeButton.observe(viewLifecycleOwner, EventObserver {
                onConsumeButtonClick()
            })

            stampCheckViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver {
                if(it == 1) {
                    util.showVaccineLockDialog()
                }
            })

            stampCheckViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver {
                // Passes the first two elements of the event payload along with the fragment's
                // root view.
                util.setCertificateView(b, it[0], it[1])
            })

            this@StampCheckFragment.faceAuthBlur = b.findViewById(R.id.face_auth_blur)
            this@StampCheckFragment.faceAuthLoading = b.findViewById(R.id.face_auth_loading)
            this@StampCheckFragment.faceAuthSuccess = b.findViewById(R.id.face_auth_success)
            this@StampCheckFragment.faceAuthFail = b.findViewById(R.id.face_auth_fail)
            faceAuthImage = b.findViewById(R.id.loading_image)
            this@StampCheckFragment.faceAuthProgress = b.findViewById(R.id.face_auth_progress)
            faceAuthRestart = b.findViewById(R.id.fail_button)
            faceAuthRegisterButton = b.findViewById(R.id.face_register_button)
            faceAuthPic = b.findViewById(R.id.auth_face_pic)
            this@StampCheckFragment.faceAuthCameraPreview = b.findViewById(R.id.face_auth_camera_preview)
            this@StampCheckFragment.faceAuthFrameImage = b.findViewById(R.id.face_auth_frame_image)
            this@StampCheckFragment.faceAuthIndicator = b.findViewById(R.id.face_auth_indicator)

            faceAuthRestart?.setBackgroundTintList(ColorStateList.valueOf(navigationTextColor))
            faceAuthRestart?.setOnClickListener { faceAuthStart() }
            if(faceAuthPic != null){
                // Loads a stored Base64 face picture and shows it as a circular drawable. A
                // missing or empty value leaves the image unchanged.
                getContext()?.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)?.let { pref ->
                    val facePicBase64 = pref.getString("emtg_key_face_pic_base64", "")
                    if(!facePicBase64.isNullOrEmpty()){
                        val decode64: ByteArray = Base64.decode(facePicBase64, Base64.DEFAULT)
                        val bitmap: Bitmap =
                            BitmapFactory.decodeByteArray(decode64, 0, decode64.size)
                        val drawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
                        drawable.isCircular = true

                        faceAuthPic?.setImageDrawable(drawable)
                    }
                }
            }
        }

        // Runs after the face auth views are found, so setFaceAuthState's null guard can pass on
        // the first state.
        checkCameraPermission()

        // Collects passcode visibility only while the view is at least STARTED, and shows or hides
        // the footer's passcode field to match.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                stampCheckViewModel.passcodeVisible.collect { passcodeVisible ->

                    if (passcodeVisible) {
                        binding.includeEnterFooter.passCodeEnter.visibility = View.VISIBLE

                    } else {
                        binding.includeEnterFooter.passCodeEnter.visibility = View.GONE

                    }
                }
            }
        }
    }

    /**
     * A back press or outside tap reports the same result as closing with the button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
    }

    private fun onCloseButtonClick(fragment: StampCheckFragment, view: View) {
        setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
        fragment.dismiss()
    }
    /**
     * PROCESSING only updates the progress value. Every other state changes which panels are
     * visible.
     */
    private fun handleFaceAuthState(state: FaceAuthHandler.AuthState){
        when(state){
            is FaceAuthHandler.AuthState.PROCESSING -> faceAuthProgress?.progress = state.progress
            else -> setFaceAuthState(state)
        }
    }

    /**
     * Only WAIT_START keeps a timeout running, so reaching any other state within 15 seconds
     * prevents the timeout dialog. STARTED, SUCCESS and UNLOCK also start or stop the camera
     * preview. ERROR shows the fail panel and an initialization error dialog.
     */
    private fun setFaceAuthState(state: FaceAuthHandler.AuthState){
        if (faceAuthBlur == null || faceAuthLoading == null || faceAuthSuccess == null
            || faceAuthFail == null || faceAuthImage == null || faceAuthProgress == null) {
            return
        }

        // 待機中以外はタイムアウトを解除する
        if (state !is FaceAuthHandler.AuthState.WAIT_START) {
            cancelFaceAuthTimeoutTimer()
        }

        when (state){
            is FaceAuthHandler.AuthState.UNLOCK -> {
                // カメラプレビューの停止
                stopCameraPreview()

                faceAuthIndicator?.visibility = View.GONE
                faceAuthBlur?.visibility = View.GONE
                faceAuthLoading?.visibility = View.GONE
                faceAuthSuccess?.visibility = View.GONE
                faceAuthFail?.visibility = View.GONE
                faceAuthImage?.visibility = View.GONE
                faceAuthProgress?.visibility = View.VISIBLE
            }

            is FaceAuthHandler.AuthState.WAIT_START -> {
                startFaceAuthTimeoutTimer()

                faceAuthBlur?.visibility = View.VISIBLE
                faceAuthLoading?.visibility = View.VISIBLE
                faceAuthSuccess?.visibility = View.GONE
                faceAuthFail?.visibility = View.GONE
                faceAuthImage?.visibility = View.GONE
                faceAuthProgress?.visibility = View.GONE
                faceAuthIndicator?.visibility = View.VISIBLE
            }

            is FaceAuthHandler.AuthState.STARTED -> {
                // カメラプレビューの開始
                startCameraPreview()

                faceAuthIndicator?.visibility = View.GONE
                faceAuthBlur?.visibility = View.VISIBLE
                faceAuthLoading?.visibility = View.VISIBLE
                faceAuthSuccess?.visibility = View.GONE
                faceAuthFail?.visibility = View.GONE
                faceAuthImage?.visibility = View.VISIBLE
                faceAuthProgress?.visibility = View.GONE
                // The guard at the top of this method means faceAuthImage is non-null here, so the
                // GIF can load into it.
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.face_animation_2)
                    .into(faceAuthImage!!)
            }
            is FaceAuthHandler.AuthState.SUCCESS -> {
                // カメラプレビューの停止
                stopCameraPreview()

                faceAuthBlur?.visibility = View.VISIBLE
                faceAuthLoading?.visibility = View.GONE
                faceAuthSuccess?.visibility = View.VISIBLE
                faceAuthFail?.visibility = View.GONE
                faceAuthImage?.visibility = View.GONE
                faceAuthProgress?.visibility = View.GONE
            }
            is FaceAuthHandler.AuthState.FAILED -> {
                faceAuthBlur?.visibility = View.VISIBLE
                faceAuthLoading?.visibility = View.GONE
                faceAuthSuccess?.visibility = View.GONE
                faceAuthFail?.visibility = View.VISIBLE
                faceAuthImage?.visibility = View.GONE
                faceAuthProgress?.visibility = View.GONE
            }
            FaceAuthHandler.AuthState.ERROR -> {
                faceAuthBlur?.visibility = View.VISIBLE
                faceAuthLoading?.visibility = View.GONE
                faceAuthSuccess?.visibility = View.GONE
                faceAuthFail?.visibility = View.VISIBLE
                faceAuthImage?.visibility = View.GONE
                faceAuthProgress?.visibility = View.GONE
                util.showFaceAuthInitializationErrorDialog()
            }
            is FaceAuthHandler.AuthState.PROCESSING -> Unit
        }
    }

    /**
     * Skips showing the dialog when the fragment is detached or the manager has saved state,
     * because a transaction at that point would throw. The dialog has only a restart button.
     */
    private fun showFaceAuthTimeoutDialog() {
        if (!isAdded || parentFragmentManager.isStateSaved) {
            return
        }

        val dialog = Dialog.newInstance(StampCheckFragment::class.java.name)
        dialog.setDialogText(
            util.getLocaleString(R.string.dialog_title_faceauth_timeout),
            util.getLocaleString(R.string.dialog_message_faceauth_timeout),
            util.getLocaleString(R.string.button_faceauth_timeout_restart),
            null,
            requireContext()
        )
        dialog.show(parentFragmentManager, DIALOG_TAG_FACE_AUTH_TIMEOUT)
    }

    /**
     * Copies the arguments and captures the fragment manager before dismiss(), since both are read
     * from this fragment. Posting to the main looper lets the dismiss run before a fresh instance
     * with the same order and branches is shown.
     */
    private fun restartFaceAuth() {
        val fragmentManager = parentFragmentManager
        val restartArguments = Bundle(requireArguments())
        dismiss()
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val fragment = StampCheckFragment()
            fragment.arguments = restartArguments
            fragment.show(fragmentManager)
        }
    }

    /**
     * Removing the runnable first keeps only one timeout pending and restarts the 15-second
     * countdown from now.
     */
    private fun startFaceAuthTimeoutTimer() {
        timeoutHandler.removeCallbacks(faceAuthTimeoutRunnable)
        timeoutHandler.postDelayed(faceAuthTimeoutRunnable, FACE_AUTH_TIMEOUT_MS)
    }

    /**
     * Does nothing without a preview view or a host activity. Otherwise it shows the preview and
     * frame before handing the view to the handler.
     */
    private fun startCameraPreview() {
        val previewView = faceAuthCameraPreview ?: return
        val activity = getActivity() ?: return

        previewView.visibility = View.VISIBLE
        faceAuthFrameImage?.visibility = View.VISIBLE
        faceAuthHandler.startCameraPreview(previewView, activity)
    }

    private fun stopCameraPreview() {
        faceAuthHandler.stopCameraPreview()
        faceAuthCameraPreview?.visibility = View.GONE
        faceAuthFrameImage?.visibility = View.GONE
    }

    /**
     * Restarts authentication for the current page without repeating the permission check. Later
     * UI changes arrive through the state callback.
     */
    private fun faceAuthStart(){
        val logIds = stampCheckViewModel.getLogIds(mViewPager.currentItem)
        faceAuthHandler.startAuthentication(logIds.first, logIds.second, orderNo)
    }

}
