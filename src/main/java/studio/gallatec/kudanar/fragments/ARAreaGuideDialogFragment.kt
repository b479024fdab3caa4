/*
 * Shows a full-screen dialog with a transparent background that renders an item's area guide as
 * HTML, with a close button that dismisses it. newInstance stores the item in the arguments
 * bundle, and onCreate reads it back. onCreateView then inflates the layout and binds the views,
 * and onResume fills in the text, so the text is set only after the views exist.
 */
package studio.gallatec.kudanar.fragments

import android.app.DialogFragment
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.helper.data.markerless.MarkerlessItem

/**
 * This is the bundle key that newInstance writes under and onCreate reads from; the item must be
 * Serializable to be stored under it.
 */
private const val ARG_MARKERLESS_ITEM_PARAM = "markerlessItem_item"

class ARAreaGuideDialogFragment : DialogFragment() {
    private var mMarkerlessItem: MarkerlessItem? = null

    private var mAreaGuideTextView: TextView? = null
    private var mCloseButton: ImageButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mMarkerlessItem = it.getSerializable("markerlessItem_item") as MarkerlessItem?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fragmentの背景を透明に変更
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val view = inflater.inflate(R.layout.fragment_ar_area_guide_dialog, container, false)

        mAreaGuideTextView = view.findViewById(R.id.areaGuideTextView)
        mCloseButton = view.findViewById(R.id.btnClose)

        mCloseButton?.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the text is rebuilt each time the dialog comes back; with
        // no item, the text view keeps whatever it was inflated with.
        mMarkerlessItem?.let {
            loadView(it)
        }
    }

    private fun loadView(item: MarkerlessItem) {
        val areaGuide = item.markerlessInfoItem?.conditions?.areaGuide
        if (areaGuide != null) {
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks, and this
            // flag requires API level 24 or later.
            mAreaGuideTextView?.text = Html.fromHtml(areaGuide, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun onStart() {
        super.onStart()
        // フルスクリーン表示に変更
        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        @JvmStatic
        fun newInstance(item: MarkerlessItem): ARAreaGuideDialogFragment {
            val fragment = ARAreaGuideDialogFragment()
            val args = Bundle()
            args.putSerializable(ARG_MARKERLESS_ITEM_PARAM, item)
            fragment.arguments = args
            return fragment
        }
    }
}
