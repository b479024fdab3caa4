/*
 * Shows a dialog with buttons that share a message through LINE or an email app, or simply close.
 * createInstance packs the strings into the arguments bundle, onCreate copies them into the
 * m-fields, and onCreateDialog inflates the layout and wires each button to a companion helper.
 * Each helper reads mMessage from the fragment it is given and then dismisses that fragment's
 * dialog, whether or not an app was started.
 */
package jp.soltara.tixpluslib.ticket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import jp.soltara.tixpluslib.R

class ShareDialogFragment : DialogFragment() {

    private var mDialogTitle: String? = null
    private var mMessageTitle: String? = null
    private var mMessage: String? = null
    private var mUrl: String? = null
    private var mPictureUrl: String? = null

    private val ARG_DIALOG_TITLE = "dialogTitle"
    private val ARG_MESSAGE_TITLE = "messageTitle"
    private val ARG_MESSAGE = "message"
    private val ARG_URL = "url"
    private val ARG_PICTURE_URL = "pictureUrl"
    private val ARG_TARGET_APPS = "targetApps"

    private val LINE_PACKAGE = "jp.naver.line.android"
    private val MAIL_PACKAGE = "com.google.android.gm"

    /**
     * Returns a new fragment rather than configuring this one. The strings travel in the arguments
     * bundle, so they come back when the system recreates the fragment.
     */
    fun createInstance(
        dialogTitle: String?,
        messageTitle: String?,
        message: String?,
        url: String?,
        pictureUrl: String?
    ): ShareDialogFragment {
        val fragment = ShareDialogFragment()
        val bundle = Bundle()
        bundle.putString(ARG_DIALOG_TITLE, dialogTitle)
        bundle.putString(ARG_MESSAGE_TITLE, messageTitle)
        bundle.putString(ARG_MESSAGE, message)
        bundle.putString(ARG_URL, url)
        bundle.putString(ARG_PICTURE_URL, pictureUrl)
        fragment.setArguments(bundle)

        return fragment
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must already be set, as createInstance does. A fragment made any other way
        // fails the !! here.
        val args = getArguments()
        mDialogTitle = args!!.getString(ARG_DIALOG_TITLE)
        mMessageTitle = args!!.getString(ARG_MESSAGE_TITLE)
        mMessage = args!!.getString(ARG_MESSAGE)
        mUrl = args!!.getString(ARG_URL)
        mPictureUrl = args!!.getString(ARG_PICTURE_URL)
    }

    lateinit var alertDialog: AlertDialog
    lateinit var alertView: View
    lateinit var alert: AlertDialog.Builder

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        alert = AlertDialog.Builder(requireContext())


        if (activity != null) {
            alertView = requireActivity().layoutInflater.inflate(R.layout.view_share_dialog_tix, null)
        }
        // The LINE and mail lookups use ?., so a layout without those buttons just gets no
        // listener for them. The close lookup has no such guard.
        alertView.findViewById<ImageButton>(R.id.line_button)?.setOnClickListener { v -> shareToLine(this, v)  }
        alertView.findViewById<ImageButton>(R.id.main_button)?.setOnClickListener { v-> shareByMail(this,v) }
        alertView.findViewById<ImageButton>(R.id.close_button).setOnClickListener { v -> closeDialog(this,v)}

        alert.setView(alertView)

        alertDialog =  alert.create()
        alertDialog.show()
        return alertDialog


    }

    companion object {

        private fun shareToLine(fragment: ShareDialogFragment, v: View) {
            try {
                val shareString = URLEncoder.encode(fragment.mMessage.toString(), "utf-8")
                val uriLine = "line://msg/text/" + String.format("%s %s", shareString, "")
                val shareIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uriLine))
                ContextCompat.startActivity(fragment.requireContext(),shareIntent, null)
            } catch (e: UnsupportedEncodingException) {
            } catch (e: ActivityNotFoundException) {
            }
            fragment.dialog?.dismiss()
        }


        private fun shareByMail(fragment: ShareDialogFragment, v: View) {
            // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle the mailto
            // scheme.
            val shareMailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            // The message gets a trailing space, and a null message is concatenated as "null ".
            shareMailIntent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                fragment.mMessage + " "
            )

            try {
                ContextCompat.startActivity(fragment.requireContext(), shareMailIntent, null)
            } catch (e: ActivityNotFoundException) {
            }
            fragment.dialog?.dismiss()
        }

        /**
         * Only dismisses the dialog and shares nothing.
         */
        private fun closeDialog(fragment: ShareDialogFragment, v: View){
            fragment.dialog?.dismiss()
        }
    }
}
