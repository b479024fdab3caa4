/*
 * Shows a custom AlertDialog whose layout, image and window width are chosen from the tag passed
 * to show, and reports button taps to the caller through the Fragment Result API. Texts, button
 * colors, the passcode flag and the pass-through bundle live in companion fields shared by every
 * instance, so callers fill them with setDialogText and the other setters before calling show.
 * show records the tag, and reserveCreate refuses a second dialog with the same tag until
 * onDestroy frees it. Each result is posted under optionTag plus a listener key and carries the
 * dialog tag, the pass-through bundle and, when a passcode is asked for, the typed text.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor

class Dialog : DialogFragment() {
    /**
     * Assigned in onCreateDialog before its first use; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localeUtil: LocaleUtil

    /**
     * Read lazily from the arguments that only newInstance sets; an instance built with the bare
     * constructor throws IllegalStateException the first time a button is tapped.
     */
    private val optionTag: String by lazy {
        requireArguments().getString(ARG_OPTION_TAG)
            ?: throw IllegalStateException("Dialog optionTag missing")
    }

    /**
     * Each value selects a layout in getLayout and a width in getLayoutWidth; the type numbers do
     * not follow declaration order, so ordinal and type differ (PICTURE has ordinal 1 but type 2).
     */
    enum class DialogLayoutType(val type: Int) {
        SCROLL(0),
        PICTURE(2),
        VACCINE(3),
        DEFAULT(1),
        MAINTENANCE(4)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val layoutType: DialogLayoutType = getLayoutType()
        val view: View = getLayout(layoutType)

        val builder = AlertDialog.Builder(requireContext()).setView(view)
        val dialog: AlertDialog = builder.create()

        localeUtil = LocaleUtil(requireContext())

        // In the default layout the passcode field appears only when mPassCodeNeed is true, and it
        // accepts digits only.
        if (layoutType == DialogLayoutType.DEFAULT) {
            val editText = view.findViewById<EditText>(R.id.passcode_edit_text)
            editText.setHint(localeUtil.getLocaleString(R.string.dialog_message_confirm_placeholder))
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            if (mPassCodeNeed) {
                editText.visibility = View.VISIBLE
            } else {
                editText.visibility = View.GONE
            }
        }

        // Maintenance reuses the default layout but centers the message and hides the passcode
        // field whatever mPassCodeNeed says.
        if (layoutType == DialogLayoutType.MAINTENANCE) {
            val textView = view.findViewById<TextViewWrap>(R.id.dialog_message_text)
            textView.gravity = Gravity.CENTER
            val editText = view.findViewById<EditText>(R.id.passcode_edit_text)
            editText.visibility = View.GONE
        }

        // Only the three receive-ticket tags show the picture; the face-picture tags also get the
        // picture layout, but with the image hidden. Only the else branch sets the title, so
        // mTitle is not shown in picture and vaccine layouts.
        when (layoutType) {
            DialogLayoutType.PICTURE -> {
                val imageView = view.findViewById<ImageView>(R.id.receive_ticket_img)
                if (mTag != DIALOG_TAG_RECEIVE_TICKETS && mTag != DIALOG_TAG_RECEIVE_SCHEME_SHARE_TICKETS && mTag != DIALOG_TAG_RECEIVE_SCHEME_DISTRIBUTE_TICKETS) {
                    imageView.visibility = View.GONE
                } else {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.receive_ticket)
                }
            }
            DialogLayoutType.VACCINE -> {
                val imageView = view.findViewById<ImageView>(R.id.receive_ticket_img)
                if (mTag == DIALOG_TAG_VACCINE_REGISTER) {
                    imageView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.vaccine_orange)
                } else {
                    imageView.visibility = View.GONE
                }
                val textView =
                    view.findViewById<TextViewWrap>(R.id.dialog_message_text_supple)
                textView.text =
                    localeUtil.getLocaleString(R.string.dialog_message_vaccinate_detail)
            }
            else -> {
                val textView = view.findViewById<TextViewWrap>(R.id.dialog_title_text)
                textView.text = mTitle
            }
        }

        // Every one of the four inflated layouts must contain this id, because the message is set
        // for every layout type.
        val message = view.findViewById<TextViewWrap>(R.id.dialog_message_text)
        message.text = mMessage

        // An empty negative text, including the null that setDialogText turns into "", leaves a
        // one-button dialog; the listener is attached even when the button is hidden.
        val negative = view.findViewById<TextViewWrap>(R.id.negative_button)
        if (mNegative.isEmpty()) {
            negative.visibility = View.GONE
        } else {
            negative.visibility = View.VISIBLE
            negative.text = mNegative
        }
        negative.setOnClickListener { onNegativeButtonClick(this, dialog, it) }

        val positive = view.findViewById<TextViewWrap>(R.id.positive_button)
        if (mPositive.isEmpty()) {
            positive.visibility = View.GONE
        } else {
            positive.visibility = View.VISIBLE
            positive.text = mPositive
            // The fill and text colors come from setButtonColor, which runs inside setDialogText;
            // if that was never called, both stay 0, which is fully transparent.
            positive.background =
                makeOriginalShape(100.toFloat(), mButtonBackgroundColor)
            positive.setTextColor(mButtonTextColor)
        }
        positive.setOnClickListener {
            // this.tag is the tag given to show, and the pass-through bundle may be null.
            val result = bundleOf(
                PARAM_DIALOG_TAG to this.tag,
                PARAM_PASS_THROUGH_BUNDLE to mPassThroughBundle
            )
            // Input is added only for a default layout that showed the passcode field; an empty
            // field gives an empty string.
            if (layoutType == DialogLayoutType.DEFAULT && mPassCodeNeed) {
                val editText = view.findViewById<EditText>(R.id.passcode_edit_text)
                result.putString(DIALOG_RESULT_INPUT_DATA, editText?.text.toString())
            }
            // The caller must listen on the same concatenated key: newInstance("buy") posts to
            // "buydialog_positive_button".
            this.setFragmentResult("$optionTag$LISTENER_KEY_POSITIVE", result)
            dialog.dismiss()
        }

        dialog.show()
        dialog.window?.apply {
            // getDimension returns pixels, so the width is fixed in pixels while the height wraps
            // the content.
            setLayout(getLayoutWidth(layoutType), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Replaces the window's default background with a transparent one, so only the
            // inflated view draws a background.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCanceledOnTouchOutside(false) // ダイアログ外をタップした時に処理が実行されることを防止
        return dialog
    }

    /**
     * Inflating with a null parent drops the root view's layout size, which is why the width is
     * set on the window instead.
     */
    private fun getLayout(type: DialogLayoutType): View {
        val inflater = layoutInflater
        return when (type) {
            DialogLayoutType.PICTURE -> {
                inflater.inflate(R.layout.view_custom_dialog2_tix, null)
            }
            DialogLayoutType.VACCINE -> {
                inflater.inflate(R.layout.view_custom_dialog_vaccine_tix, null)
            }
            DialogLayoutType.SCROLL -> { inflater.inflate(R.layout.view_scroll_custom_dialog_tix, null) }
            DialogLayoutType.DEFAULT,
            DialogLayoutType.MAINTENANCE -> {
                inflater.inflate(R.layout.view_custom_dialog_tix, null)
            }
        }
    }

    /**
     * Maps the companion mTag, which the latest show call set on any instance; any tag not listed,
     * such as DIALOG_TAG_ERROR or "" when show never ran, falls back to DEFAULT.
     */
    private fun getLayoutType(): DialogLayoutType {
        return when (mTag) {
            DIALOG_TAG_FACE_PIC,
            DIALOG_TAG_FACE_PIC_REGISTER,
            DIALOG_TAG_RECEIVE_TICKETS,
            DIALOG_TAG_RECEIVE_SCHEME_DISTRIBUTE_TICKETS,
            DIALOG_TAG_RECEIVE_SCHEME_SHARE_TICKETS -> DialogLayoutType.PICTURE
            DIALOG_TAG_VACCINE_REGISTER -> DialogLayoutType.VACCINE
            DIALOG_TAG_MAINTENANCE -> DialogLayoutType.MAINTENANCE
            DIALOG_TAG_WARNING_MESSAGE -> DialogLayoutType.SCROLL
            else -> DialogLayoutType.DEFAULT
        }
    }

    private fun getLayoutWidth(type: DialogLayoutType): Int {
        val widthResId = when (type) {
            DialogLayoutType.PICTURE -> R.dimen.custom_dialog2_width
            DialogLayoutType.VACCINE -> R.dimen.custom_dialog_vaccine_width
            DialogLayoutType.SCROLL -> R.dimen.scroll_custom_dialog_width
            DialogLayoutType.DEFAULT,
            DialogLayoutType.MAINTENANCE -> R.dimen.custom_dialog_width
        }
        // The float is truncated, so a dimension of 300.7 px gives a window 300 px wide.
        return requireContext().resources.getDimension(widthResId)
            .toInt()
    }

    /**
     * Builds a filled rectangle with rounded corners; radius is in pixels, and positive passes
     * 100.
     */
    private fun makeOriginalShape(radius: Float, color: Int): Drawable {
        val shape = GradientDrawable()
        shape.mutate()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = radius
        shape.setColor(color)
        return shape
    }

    /**
     * Reads two color codes from private shared preferences; a missing key falls back to the
     * DefaultProjectColor codes, and an empty stored string falls back to the black_tix and
     * white_tix resources.
     */
    private fun setButtonColor(context: Context) {
        val sharedPreferences = context.getSharedPreferences(
            "EmtgPreferences",
            Context.MODE_PRIVATE
        )
        val colorCode = sharedPreferences?.getString(
            "main_button_background", DefaultProjectColor.BACKGROUND.code
        )
        mButtonBackgroundColor = if (colorCode.isNullOrEmpty()) {
            context.resources.getColor(R.color.black_tix, context.theme)
        } else {
            // A '#' is prepended, so stored codes must be hex without it: "FF0000" becomes opaque
            // red, while a malformed code makes parseColor throw IllegalArgumentException.
            Color.parseColor("#$colorCode")
        }

        val textColorCode = sharedPreferences?.getString(
            "main_button_text", DefaultProjectColor.TEXT.code
        )
        mButtonTextColor = if (textColorCode.isNullOrEmpty()) {
            context.resources.getColor(R.color.white_tix, context.theme)
        } else {
            Color.parseColor("#$textColorCode")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the reservation made in show, so a dialog with this tag can be shown again.
        isCreated[tag] = false
    }

    /**
     * Resets the passcode flag and pass-through bundle, so setPassCodeNeedFlg and
     * setPassThroughBundle must be called after this method, not before.
     */
    fun setDialogText(
        title: String,
        message: String,
        positive: String,
        negative: String?,
        context: Context
    ) {
        mTitle = title
        mMessage = message
        mPositive = positive
        mNegative = negative ?: ""
        mPassCodeNeed = false
        mPassThroughBundle = null
        setButtonColor(context)
    }

    fun setPassCodeNeedFlg(need: Boolean) {
        mPassCodeNeed = need
    }

    fun setPassThroughBundle(bundle: Bundle) {
        mPassThroughBundle = bundle
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A null tag throws here. mTag is overwritten before the reservation check, so even a
        // refused call changes the tag that the next layout choice reads.
        mTag = tag!!
        if (reserveCreate(tag)) {
            super.show(manager, tag)
        }
    }

    companion object {
        const val DIALOG_TAG_ERROR = "error"
        const val DIALOG_TAG_MIRROR = "mirror"
        const val DIALOG_TAG_FACE_PIC_REGISTER = "facePicRegister"
        const val DIALOG_TAG_FACE_PIC = "facePic"
        const val DIALOG_TAG_FACE_PHOTO_GET_ERROR = "facePhotoGetError"
        const val DIALOG_TAG_FACE_REGISTER = "faceRegister"
        const val DIALOG_TAG_FACE_B_NG = "faceBNg"
        const val DIALOG_TAG_VACCINE_REGISTER = "vaccineRegister"
        const val DIALOG_TAG_VACCINE_LOCK = "vaccineLock"
        const val DIALOG_TAG_CONSUMED = "consumed"
        const val DIALOG_TAG_CANCEL_CONSUMED = "cancelConsumed"
        const val DIALOG_TAG_RETURN_TICKET = "returnButtonClick"
        const val DIALOG_TAG_RETURN_PIA = DIALOG_TAG_RETURN_TICKET
        const val DIALOG_TAG_RETURN_TICKET_SUCCESS = "returnDistributionSuccess"
        const val DIALOG_TAG_RECEIVE_TICKETS = "receiveTickets"
        const val DIALOG_TAG_MAINTENANCE = "maintenance"
        const val DIALOG_TAG_WARNING_MESSAGE = "warningMessage"
        const val DIALOG_TAG_RECEIVE_SCHEME_SHARE_TICKETS = "receiveSchemeShareTickets"
        const val DIALOG_TAG_RECEIVE_SCHEME_DISTRIBUTE_TICKETS =
            "receiveSchemeDistributeTickets"
        const val DIALOG_TAG_CAMERA_PERMISSION = "cameraPermission"
        const val DIALOG_RESULT_INPUT_DATA = "input_data"
        const val LISTENER_KEY_POSITIVE = "dialog_positive_button"
        const val LISTENER_KEY_NEGATIVE = "dialog_negative_button"
        private const val PARAM_DIALOG_TAG = "dialog_tag"
        private const val PARAM_PASS_THROUGH_BUNDLE = "pass_through_bundle"
        /**
         * Lets a result listener read the dialog tag back out of the result bundle.
         */
        fun getDialogTag(bundle: Bundle): String? {
            return bundle.getString(PARAM_DIALOG_TAG)
        }
        fun getPassThroughBundle(bundle: Bundle) = bundle.getBundle(PARAM_PASS_THROUGH_BUNDLE)

        /**
         * Shared by every instance: setting up a second dialog while one is open changes what the
         * open one shows on recreation and what it sends on a tap, since mPassThroughBundle is
         * read at click time.
         */
        var mTag = ""
        var mTitle = ""
        var mMessage = ""
        var mPositive = ""
        var mNegative = ""
        var mPassCodeNeed = false
        var mButtonBackgroundColor = 0
        var mButtonTextColor = 0
        var mPassThroughBundle: Bundle? = null

        /**
         * The negative result never carries passcode input, even when the field was shown.
         */
        private fun onNegativeButtonClick(dialog: Dialog, alertDialog: AlertDialog, view: View) {
            val result = bundleOf(
                PARAM_DIALOG_TAG to dialog.tag,
                PARAM_PASS_THROUGH_BUNDLE to mPassThroughBundle
            )
            dialog.setFragmentResult("${dialog.optionTag}$LISTENER_KEY_NEGATIVE", result)
            alertDialog.dismiss()
        }

        fun newInstance(optionTag: String): Dialog =
            Dialog().apply {
                arguments = bundleOf(ARG_OPTION_TAG to optionTag)
            }

        private const val ARG_OPTION_TAG = "arg_option_tag"

        /**
         * Keyed by fragment tag; the key is nullable because Fragment.tag is.
         */
        private val isCreated = HashMap<String?, Boolean>()

        /**
         * @return true if not created
         */
        fun reserveCreate(tag: String): Boolean {
            // A reserved tag stays blocked until onDestroy sets its entry back to false.
            if (isCreated[tag] == true) return false
            isCreated[tag] = true
            return true
        }
    }
}
