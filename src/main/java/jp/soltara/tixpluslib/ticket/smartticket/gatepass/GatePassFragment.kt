/*
 * Shows a bottom sheet of gate passes for one order and lets the holder stamp them, either by
 * swiping a slider in the header or through a confirmation dialog that may ask for a passcode.
 * onCreateView reads orderNo and branchNoList from the arguments, binds GatePassViewModel to the
 * layout, and wires a slider RecyclerView whose touch listener and ItemTouchHelper callback share
 * the mMoving flag to show, color and hide the slider items. A completed swipe runs onSwipeEnded,
 * which shows a fading label and calls onStamp(false). Dialog answers arrive through the
 * fragment-result listeners set in onViewCreated and go to onPasscodeInput. Closing or cancelling
 * the sheet posts isStamped = true under TAG, and onPause/onResume switch the screen brightness
 * and recheck login after the app has been in the background.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentGatepassBinding
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver

class GatePassFragment : BaseBottomSheet() {
    /**
     * Created in onCreateView; the gatePassList observer in onViewCreated submits into it, and
     * onViewCreated runs after onCreateView, so it is set by then.
     */
    private lateinit var gatePassAdapter: GatePassAdapter
    private val gatePassViewModel: GatePassViewModel by viewModels()

    /**
     * Filled from the "orderNo" argument; because toString is called on the nullable result, a
     * missing argument becomes the text "null".
     */
    var orderNo: String = ""
    /**
     * Replaced in onCreateView by the "branchNoList" argument, which must be present; it is passed
     * with orderNo to setMainCell.
     */
    var branchNoList: MutableList<Int> = mutableListOf()
    /**
     * 1 after onPause, 0 otherwise; onResume rechecks login only when it sees 1, then resets it to
     * 0.
     */
    var backgroundFlg: Int = 0

    var mSliderAdapter: GatePassSliderAdapter? = null
    private var mRecycler: RecyclerView? = null
    var mFinishLabel: TextView? = null
    /**
     * True while an ItemTouchHelper swipe has a nonzero offset; while it is set the touch listener
     * leaves the slider items alone, and onChildDraw or onSwiped clears it.
     */
    var mMoving: Boolean = false
    lateinit var mStatusBarMargin: View

    private fun onConsumeButtonClick() {
        // With a null status the method returns without showing any dialog.
        val status = gatePassViewModel.consumedStatus() ?: return
        val consumedPasscode = gatePassViewModel.getConsumedPasscode(gatePassViewModel.mTickets)

        // The positive-button listener in onViewCreated compares the dialog tag against these two
        // strings to choose between stamping and cancelling the stamp.
        val tag = if (status) "cancelConsumed" else "consumed"
        val dialog = Dialog.newInstance(this@GatePassFragment::class.java.name)
        dialog.setDialogText(
            util.getLocaleString(R.string.dialog_title_consumption),
            util.getLocaleString(R.string.dialog_message_confirm),
            util.getLocaleString(R.string.button_ok),
            util.getLocaleString(R.string.button_cancel),
            requireContext()
        )
        // The dialog asks for a passcode only when the tickets carry a non-empty consumed
        // passcode, the same condition onPasscodeInput checks.
        dialog.setPassCodeNeedFlg(!consumedPasscode.isNullOrEmpty())
        dialog.show(parentFragmentManager, tag)
    }

    private fun onPassCodeButtonClick(view: View) {
        onConsumeButtonClick()
    }

    private fun onPasscodeInput(code: String?, consume: Boolean) {
        val consumedPasscode = gatePassViewModel.getConsumedPasscode(gatePassViewModel.mTickets)

        // With no stored passcode any input is accepted; otherwise the code must match exactly and
        // case-sensitively, so "abc" against "ABC", or a null code, shows the error dialog and
        // nothing is stamped.
        if (!consumedPasscode.isNullOrEmpty() && !code.equals(consumedPasscode, ignoreCase = false)) {
            util.showPassCodeErrorDialog()
            return
        }
        // consume is true for the "consumed" dialog, which stamps with true, and false for
        // "cancelConsumed".
        if (consume)
            gatePassViewModel.onStamp(true)
        else
            gatePassViewModel.onCancelStamp()
    }

    private fun onCloseButtonClick(view: View) {
        // The result is posted before dismiss so the listener for TAG receives isStamped = true
        // when the sheet is closed by the button.
        this@GatePassFragment.setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
        this@GatePassFragment.dismiss()
    }

    /**
     * Applied on every resume; onPause passes -1, which WindowManager.LayoutParams treats as no
     * override, so the user's own brightness returns.
     */
    private val targetBrightness: Float = 0.7f

    /**
     * 画面の明るさを設定する
     *
     * @param brightness 明るさ
     */
    private fun setBrightness(brightness: Float) {
        val window = requireActivity().window
        val lp = window.attributes
        lp.screenBrightness = brightness
        // Reassigning the attributes makes the window apply the changed brightness; editing lp
        // alone does not.
        window.attributes = lp
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside touch reports the same isStamped result as the
        // close button.
        this@GatePassFragment.setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        orderNo = arguments?.getString("orderNo").toString()
        branchNoList = arguments?.getIntegerArrayList("branchNoList")!!


        val binding = FragmentGatepassBinding.inflate(inflater, container, false)

        gatePassAdapter = GatePassAdapter(viewLifecycleOwner, gatePassViewModel)

        binding.apply {
            viewModel = gatePassViewModel
            lifecycleOwner = this@GatePassFragment.viewLifecycleOwner
            gatepassRecyclerView.layoutManager = LinearLayoutManager(context)
            gatepassRecyclerView.adapter = gatePassAdapter

            // The header cell is built from orderNo alone, and both ovals run the same rotation
            // animation.
            includeGatepassHeaderCell.headerCell = gatePassViewModel.setHeaderCell(orderNo)
            includeGatepassHeaderCell.ovalLeft.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.rotate_animation_tix
                )
            )
            includeGatepassHeaderCell.ovalRight.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.rotate_animation_tix
                )
            )
            includeGatepassNavigationBar.navigationBar =
                gatePassViewModel.setItemDeviceSizeFlg()
            includeGatepassFooter.viewModel = gatePassViewModel
            enterMessageGatepass.text =
                this@GatePassFragment.util.getLocaleString(R.string.enter_announce)
        }
        // Loads the pass rows for the order and the given branch numbers.
        gatePassViewModel.setMainCell(orderNo, branchNoList)
        binding.apply {
            val includeLayout = binding.includeGatepassNavigationBar
            // The value named topMargin is used as the navigation bar's background color.
            val topMargin =
                util.setNavigationColor(null, FragmentUtil.Scene.GATE_PASS)
            val headerTextColor =
                util.setNavigationTextColor(FragmentUtil.Scene.GATE_PASS)
            includeLayout.navigationMainLayout.setBackgroundColor(topMargin)
            includeLayout.headerTitle.text =
                util.getLocaleString(R.string.enter_title)
            includeLayout.headerTitle.setTextColor(headerTextColor)

            val frame = binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)
            // The vaccine frame starts hidden each time the view is created.
            frame.visibility = View.GONE

            val passCodeButton = binding.root.findViewById<ImageButton>(R.id.pass_code_button)
            passCodeButton.setOnClickListener { onPassCodeButtonClick(it) }
        }

        backgroundFlg = 0

        // ここからスライドの説明＆表示部分


        //slide用
        mRecycler = binding.includeGatepassHeaderCell.gatepassView
        // The slider is a second RecyclerView inside the header cell, separate from the pass list.
        mRecycler!!.layoutManager = LinearLayoutManager(context)
        mSliderAdapter = context?.let { GatePassSliderAdapter(it,util) }
        mRecycler?.adapter = mSliderAdapter
        // Sees every touch before the slider's children; it always returns false, so it never
        // takes the gesture and only switches the slider items between shown and hidden.
        mRecycler?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                val action = event.action
                val pointerCount = event.pointerCount

                // ピンチイン、ピンチアウトにも反応させたいのでここで処理
                if (mMoving) {
                } else if (gatePassViewModel.mSelectedCount.value!! > 0
                    && (pointerCount >= 2 || action == MotionEvent.ACTION_POINTER_DOWN)
                    )        {
                    // Reached when no swipe is moving, at least one pass is selected and a second
                    // finger is down, e.g. pointerCount 2 with mSelectedCount 1; the items are
                    // shown and the finish label hidden. mSelectedCount must hold a value here.
                    mFinishLabel?.visibility = View.GONE
                    mSliderAdapter?.viewItems(true)
                    mSliderAdapter?.notifyItemInserted(0)
                    mSliderAdapter?.notifyDataSetChanged()
                } else {
                    // Any other touch while no swipe is moving, such as one finger or a selected
                    // count of 0, hides the slider items.
                    mSliderAdapter?.viewItems(false)
                    mSliderAdapter?.notifyItemRemoved(0)
                    mSliderAdapter?.notifyDataSetChanged()
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only horizontal swipes are enabled, left or right; no drag directions are given.
                return makeFlag(
                    ItemTouchHelper.ACTION_STATE_SWIPE,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                )
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                val p = Paint()
                // A zero offset while mMoving is set means the item is back at rest, so the items
                // are hidden and mMoving cleared; any nonzero offset sets it.
                if (dX == 0f && mMoving) {
                    mSliderAdapter?.notifyItemRemoved(viewHolder.adapterPosition)
                    mSliderAdapter?.viewItems(false)
                    mSliderAdapter?.notifyItemRemoved(0)
                    mSliderAdapter?.notifyDataSetChanged()
                    mMoving = false
                } else if (dX != 0f) {
                    mMoving = true
                }
                val swipeCountX = if (dX < 0)
                    -1f * dX
                else
                    dX
                // The color steps every 100 pixels of offset in either direction: dX -250 gives
                // 250, step 2 and gate_pass_swiping_2; 600 or more gives step 6 and
                // swipe_ended_tix.
                val swipeStep = (swipeCountX).toInt() / 100
                // The whole canvas is filled before super draws the item, so the color sits behind
                // it.
                c.drawColor(
                    util.getColorByResources(
                        when (swipeStep) {
                            0 -> R.color.gate_pass_swiping_0
                            1 -> R.color.gate_pass_swiping_1
                            2 -> R.color.gate_pass_swiping_2
                            3 -> R.color.gate_pass_swiping_3
                            4 -> R.color.gate_pass_swiping_4
                            5 -> R.color.gate_pass_swiping_5
                            else -> R.color.swipe_ended_tix
                        }
                    )
                )
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The label is fetched again here so onSwipeEnded, which dereferences it, has it
                // set.
                mFinishLabel = binding.includeGatepassHeaderCell.slideBgView
                mFinishLabel!!.visibility = View.INVISIBLE
                // A completed swipe stamps through onSwipeEnded, then the items are hidden and
                // mMoving cleared.
                onSwipeEnded()
                mSliderAdapter?.notifyItemRemoved(viewHolder.adapterPosition)
                mSliderAdapter?.viewItems(false)
                mSliderAdapter?.notifyItemRemoved(0)
                mSliderAdapter?.notifyDataSetChanged()
                mMoving = false
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(mRecycler)
        // Set here so the label exists before any swipe, starting invisible until a swipe
        // completes.
        mFinishLabel = binding.includeGatepassHeaderCell.slideBgView
        mFinishLabel!!.visibility = View.INVISIBLE

        // ここまでスライドの説明＆表示部分

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the observers added in onViewCreated, tying them to the view's lifetime.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        backgroundFlg = 1
        setBrightness(-1f)
        super.onPause()
    }

    override fun onResume() {
        if (backgroundFlg == 1) {
            // Login is rechecked only after a pause; an ApiLogoutError result shows the logout
            // dialog.
            val res = gatePassViewModel.checkLogin()

            if (res is ApiLogoutError) {
                util.showLogoutDialog(res)
            }
            backgroundFlg = 0
        }
        setBrightness(targetBrightness)
        super.onResume()
    }


    fun onSwipeEnded() {
        // The text is formatted with the selected count, 0 when the LiveData has no value; e.g. 3
        // selected fills enter_used with 3.
        mFinishLabel!!.text = util.getLocaleString(
            R.string.enter_used,
            gatePassViewModel.mSelectedCount.value ?: 0
        )
        mFinishLabel!!.visibility = View.VISIBLE

        val animation = AnimationUtils.loadAnimation(context, R.anim.finish_label_fadeout_tix)
        mSliderAdapter!!.notifyItemChanged(0)
        mFinishLabel!!.startAnimation(animation)
        // The swipe path stamps with false, unlike the dialog path in onPasscodeInput, which
        // passes true.
        gatePassViewModel.onStamp(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        util.setCloseButton(view, true).setOnClickListener(this@GatePassFragment::onCloseButtonClick)

        // The key joins this class's name, the same name given to Dialog.newInstance in
        // onConsumeButtonClick, with a suffix; each tag is checked on its own.
        this.setFragmentResultListener(this::class.java.name + "dialog_positive_button") { requestKey: String, bundle: Bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            if (dialogTag == gatePassViewModel.logout)  {

            }
            if (dialogTag == "vaccineLock")  {
                // A vaccineLock confirmation updates the view model, reports isStamped = true and
                // closes the sheet.
                gatePassViewModel.changeDisplayForVaccineStatus()
                this@GatePassFragment.setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
                this@GatePassFragment.dismiss()
            }
            if (dialogTag == "consumed") {
                // "input_data" holds the entered passcode and may be null, which onPasscodeInput
                // treats as a mismatch when a passcode exists.
                val code = bundle.getString("input_data")
                onPasscodeInput(code, true)
            }
            if (dialogTag == "cancelConsumed") {
                val code = bundle.getString("input_data")
                onPasscodeInput(code, false)
            }
        }

        this.setFragmentResultListener(this::class.java.name + "dialog_negative_button") { requestKey: String, bundle: Bundle ->

        }

        gatePassViewModel.gatePassList
            .observe(this@GatePassFragment.viewLifecycleOwner) {
                // Each new list from the view model goes to the pass adapter created in
                // onCreateView.
                gatePassAdapter.submitList(it)
            }

        util.addLogoutObserver()
        util.addMaintenanceObserver()

        gatePassViewModel.onVaccineButton.observe(
            this@GatePassFragment.viewLifecycleOwner,
            EventObserver {
                // Only the value 1 shows the vaccine lock dialog; other values do nothing.
                if (it == 1) {
                    util.showVaccineLockDialog()
                }
            })

        gatePassViewModel.onVaccineGreenButton.observe(
            this@GatePassFragment.viewLifecycleOwner,
            EventObserver {
                // The event's value must hold at least two elements; the first two go to
                // setCertificateView with the root view.
                util.setCertificateView(view,it[0], it[1])
            })

    }

    companion object {
        /**
         * TAG is the request key for the results posted on close, cancel and vaccine lock.
         */
        const val TAG = "gate_pass"
        const val FRAGMENT_RESULT_STAMP = "isStamped"
    }

}
