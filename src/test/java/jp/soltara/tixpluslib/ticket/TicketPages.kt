/*
 * Helpers for the ticket page tests, written as TixHost extensions. seedWith rewrites the seed
 * JSON before it is loaded, futureRows and toTicketPage walk from the list to an order's page, and
 * page turns a ViewPager2 and returns the bound page view. dialog and answer wait for a dialog
 * fragment by its tag and press its button, and stamp sends a synthetic multi-finger touch. Each
 * UI helper calls idle or waitFor before reading views, so posted work and background loads have
 * finished.
 */
package jp.soltara.tixpluslib.ticket

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.ticket.list.TicketListFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment

/** What the ticket page tests share: seeds with changes, the way from the list to the page, its pages and dialogs. */

/** TixHost.seed() with [edit] applied to its rows. */
fun seedWith(edit: (JsonObject) -> Unit): String =
    JsonParser.parseString(TixHost.seed()).asJsonObject.also(edit).toString()

/** The row of [table] whose [key] is [id]. */
fun JsonObject.row(table: String, key: String, id: Any): JsonObject =
    getAsJsonArray(table).map { it.asJsonObject }.first { it.get(key).asString == id.toString() }

/** The rows of the list's future tab once it has loaded (null while it has not); [page]: the ticket area's page. */
fun TixHost.futureRows(page: androidx.fragment.app.Fragment? = shown()): RecyclerView? {
    // Any page other than the list gives null, so waitFor keeps polling instead of failing on a
    // cast.
    val parent = page as? TicketListParentFragment ?: return null
    // A tab whose view is not yet created is skipped, since requireView below would throw.
    val tab = parent.childFragmentManager.fragments.filterIsInstance<TicketListFragment>()
        .firstOrNull { it.getPosition() == 0 && it.view != null } ?: return null
    return TixHost.views<RecyclerView>(tab.requireView()).first().takeIf { it.adapter != null }
}

/** From the list on screen, taps the order (the future tab's second row) and returns its ticket page. */
fun TixHost.toTicketPage(): TicketPageFragment {
    waitFor { futureRows()?.adapter?.itemCount == 2 }
    val list = futureRows()!!
    list.measure(0, 0); list.layout(0, 0, 1080, 1920)
    idle()
    list.getChildAt(1).performClick()
    waitFor { shown() is TicketPageFragment }
    return shown() as TicketPageFragment
}

/** Turns [pager] to [position] and returns that page's view. */
fun TixHost.page(pager: ViewPager2, position: Int): View {
    pager.setCurrentItem(position, false)
    idle()
    // Exact 1080 by 1920 specs give the pager and its pages a size, so the page at position gets
    // laid out and bound.
    pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    pager.layout(0, 0, 1080, 1920)
    idle()
    // ViewPager2's first child is its inner RecyclerView; the holder lookup returns null, and !!
    // throws, if the layout above did not bind the page.
    return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
}

fun TixHost.page(fragment: androidx.fragment.app.Fragment, position: Int): View =
    page(TixHost.views<ViewPager2>(fragment.requireView()).first(), position)

/** The dialog shown under [tag] once it is up. */
fun TixHost.dialog(fm: FragmentManager, tag: String): AlertDialog {
    // The safe cast and ?. keep the condition false until the fragment is added and its dialog is
    // showing.
    waitFor { (fm.findFragmentByTag(tag) as? Dialog)?.dialog?.isShowing == true }
    return (fm.findFragmentByTag(tag) as Dialog).dialog as AlertDialog
}

/** Answers the dialog shown under [tag]: types [code] when given, taps its positive button. */
fun TixHost.answer(fm: FragmentManager, tag: String, code: String? = null) {
    val d = dialog(fm, tag)
    code?.let { d.findViewById<EditText>(R.id.passcode_edit_text)!!.setText(it) }
    d.findViewById<View>(R.id.positive_button)!!.performClick()
    idle()
}

fun AlertDialog.message(): String = findViewById<TextView>(R.id.dialog_message_text)!!.text.toString()

/** Three fingers on [view] in the shape of the seed's stamp (shifted: only the shape counts), then up. */
fun stamp(view: View) = stamp(view, listOf(150f to 160f, 350f to 160f, 250f to 360f))

/** Fingers on [view] at [points], one after another, then up. */
fun stamp(view: View, points: List<Pair<Float, Float>>) {
    val now = SystemClock.uptimeMillis()
    val props = points.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
    val coords = points.map { (x, y) -> MotionEvent.PointerCoords().apply { this.x = x; this.y = y } }
    // Every event carries the first n pointers, all with the same down and event time and with
    // pressure and size 1.
    fun event(action: Int, n: Int) = MotionEvent.obtain(now, now, action, n, props.take(n).toTypedArray(),
        coords.take(n).toTypedArray(), 0, 0, 1f, 1f, 0, 0, 0, 0)
    view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 1))
    for (n in 2..points.size) {
        // Each new finger is a POINTER_DOWN whose action carries the new pointer's index: for
        // three points, index 1 with two pointers, then index 2 with three.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or ((n - 1) shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), n))
    }
    // The gesture ends with a single-pointer ACTION_UP; no POINTER_UP events are sent for the
    // other fingers.
    view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 1))
}
