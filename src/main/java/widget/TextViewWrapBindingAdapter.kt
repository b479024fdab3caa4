package widget

import android.text.Html
import androidx.databinding.BindingAdapter
import jp.soltara.tixpluslib.ticket.TextViewWrap

/**
 * Binding adapter of the ticket library's TextViewWrap: a String is shown as HTML, text that is
 * already styled (Spanned) as it is.
 */
@BindingAdapter("htmls")
fun setHtmls(view: TextViewWrap, text: CharSequence?) {
    // Needs API 24 or later. COMPACT mode separates block elements with single line breaks. Null
    // stays null.
    view.text = if (text is String) Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) else text
}
