/*
 * Custom FrameLayout row that pairs a title with a switch, reading both from the SettingItemView
 * styleable attributes. Only the two-argument constructor used for XML inflation inflates the
 * layout and wires listeners, so views built the other ways have no content. Touches on the switch
 * set isTouched, and a checked change is forwarded to listenner only when it follows such a touch,
 * not when setChecked is called from code.
 */
package studio.gallatec.kudanar.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import studio.gallatec.kudanar.R
import studio.gallatec.kudanar.helper.interfaces.SettingItemListener

class SettingItemView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        val title = typedArray.getString(R.styleable.SettingItemView_text)
        // Defaults to 0 when the attribute is missing; the ID is passed to every listener call so
        // the receiver can tell which setting fired.
        val actionId = typedArray.getResourceId(R.styleable.SettingItemView_settingItemId, 0)
        val text = title ?: ""
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_setting, this, true) as FrameLayout
        val titleView = view.findViewById<TextView>(R.id.title)
        switchOnOff = view.findViewById(R.id.switchEnable)

        // Returning false lets the switch still handle the touch and toggle; listenner must be
        // assigned before the first touch, or the lateinit access throws.
        switchOnOff.setOnTouchListener { v: View, e: MotionEvent ->
            isTouched = true
            if(e.action == MotionEvent.ACTION_DOWN) {
                // On ACTION_DOWN the switch has not toggled yet, so this reports the state from
                // before the change.
                listenner.onSwitchEnableTouchListener(actionId, switchOnOff.isChecked)
            }
            false
        }

        switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isTouched) {
                // Clears the flag so that a later change made from code is not forwarded.
                isTouched = false
                listenner.onSwitchEnableCheckedChangeListener(actionId, isChecked)
            }
        }

        titleView.text = text
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    var isTouched: Boolean = false
    lateinit var listenner: SettingItemListener
    lateinit var switchOnOff: SwitchCompat


}
