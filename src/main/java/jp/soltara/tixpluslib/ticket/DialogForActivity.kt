/*
 * Shows the default custom dialog layout with the passcode field hidden and forwards button taps
 * to a DialogListenerForActivity, together with the tag given to setDialogText. Texts and tag sit
 * in companion fields shared by every instance, so setDialogText must run before the dialog is
 * created. The listener is either assigned by the caller or taken from the host activity when
 * unset; without one, a tap only dismisses.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jp.soltara.tixpluslib.R

class DialogForActivity : DialogFragment() {
    /**
     * Set from within the module or taken from the host activity in onCreateDialog; each click
     * handler checks that it is initialized, so an unset listener does not throw.
     */
    internal lateinit var listener: DialogListenerForActivity

    /**
     * The tag passed to both callbacks is the companion mTag, not the fragment tag.
     */
    interface DialogListenerForActivity {
        fun onDialogPositiveClick(dialog: DialogFragment, tag: String)
        fun onDialogNegativeClick(dialog: DialogFragment, tag: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // A recreated instance gets its listener from the host activity when that activity implements it.
        if (!::listener.isInitialized) (activity as? DialogListenerForActivity)?.let { listener = it }
        // initialize layout and builder
        val view: View = layoutInflater.inflate(R.layout.view_custom_dialog_tix, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())

        // Set components in the custom dialog
        val editText = view.findViewById<EditText>(R.id.passcode_edit_text)
        // Always hidden, so no input is ever reported.
        editText.visibility = View.GONE

        val title = view.findViewById<TextViewWrap>(R.id.dialog_title_text)
        title.text = mTitle

        val message = view.findViewById<TextViewWrap>(R.id.dialog_message_text)
        message.text = mMessage

        val negative = view.findViewById<TextViewWrap>(R.id.negative_button)
        // setDialogText takes non-null strings, so pass "" to hide a button.
        if (mNegative == "") {
            negative.visibility = View.GONE
        } else {
            negative.visibility = View.VISIBLE
            negative.text = mNegative
        }

        val positive = view.findViewById<TextViewWrap>(R.id.positive_button)
        if (mPositive == "") {
            positive.visibility = View.GONE
        } else {
            positive.visibility = View.VISIBLE
            positive.text = mPositive
        }

        // Show the components
        builder.setView(view)
        builder.create()
        val dialog: AlertDialog = builder.create()
        dialog.show()

        // ダイアログ外をタップした時に処理が実行されることを防止
        dialog.setCanceledOnTouchOutside(false)

        // The positive handler dismisses before notifying the listener, while the negative handler
        // notifies first and then dismisses.
        positive.setOnClickListener {
            dialog.dismiss()
            if (::listener.isInitialized) listener.onDialogPositiveClick(this, mTag)
        }
        negative.setOnClickListener {
            if (::listener.isInitialized) listener.onDialogNegativeClick(this, mTag)
            dialog.dismiss()
        }
        return dialog
    }

    fun setDialogText(tag: String, title: String, message: String, positive: String, negative: String) {
        mTag = tag
        mTitle = title
        mMessage = message
        mPositive = positive
        mNegative = negative
    }

    /**
     * These fields are separate from Dialog's companion fields of the same names, but they are
     * shared by every DialogForActivity instance.
     */
    companion object {
        var mTag = ""
        var mTitle = ""
        var mMessage = ""
        var mPositive = ""
        var mNegative = ""
    }
}
