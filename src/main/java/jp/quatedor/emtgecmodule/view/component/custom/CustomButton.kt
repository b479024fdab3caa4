/*
 * Wraps a data-bound layout, holding a text view, an icon and a touch view, in a FrameLayout that
 * acts as one button. Every constructor runs applyAttributes, which inflates the layout and then
 * applies any cb_* XML attributes to the text and icon. After construction, the public properties
 * and setImageResource change the same inner views at run time. Click listeners and the enabled
 * state are passed on to the inner touch view. When disabled, the button is dimmed unless its
 * background is a StateListDrawable.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleViewCustomButtonBinding

class CustomButton: FrameLayout {
    /**
     * Assigned in applyAttributes during construction, so the property setters below can only be
     * used once the view is built.
     */
    lateinit var binding: EcModuleViewCustomButtonBinding

    /**
     * The id goes to setText(Int), so it is read as a string resource id, and the last write
     * through this property or buttonText decides the shown text.
     */
    var buttonTextResourceId: Int = 0
        set(value) {
            binding.buttonText.setText(value)
            field = value
        }

    var buttonTextColor: Int = 0
        set(value) {
            binding.buttonText.setTextColor(value)
            field = value
        }

    var buttonText: String = ""
        set(value) {
            binding.buttonText.setText(value)
            field = value
        }

    constructor(context: Context)
            : super(context) { applyAttributes(context, null) }
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) { applyAttributes(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) { applyAttributes(context, attrs) }
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttrs, defStyleRes) { applyAttributes(context, attrs) }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {

        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout,
        // and the binding must exist before any property setter runs.
        binding = DataBindingUtil.inflate<EcModuleViewCustomButtonBinding>(LayoutInflater.from(context), R.layout.ec_module_view_custom_button, this, true)
        isClickable = true

        // A view built in code passes null attrs, so the steps below are skipped and the text
        // colour, weight and icon visibility keep the layout's values.
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(it, R.styleable.CustomButton)
            // テキストセット
            styledAttrs.getString(R.styleable.CustomButton_cb_text)?.let { text ->
                binding.buttonText.text = text
            }

            // テキストサイズ
            val textSize = styledAttrs.getDimension(R.styleable.CustomButton_cb_textSize, -1f)
            // getDimension has already turned sp or dp into pixels (14sp at scale 2 gives 28f), so
            // the size is set in PX to avoid scaling it twice, and the -1 default leaves the
            // layout's size.
            if (textSize > 0) {
                // DPを変換しない
                binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // テキストの色
            binding.buttonText.setTextColor(
                    styledAttrs.getColor(
                            R.styleable.CustomButton_cb_textColor,
                            Color.BLACK))

            // テキストを太字にする
            if (styledAttrs.getBoolean(R.styleable.CustomButton_cb_isTextBold, true)) {
                // cb_isTextBold defaults to true, so the text is bold unless the attribute is set
                // to false.
                binding.buttonText.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.buttonText.typeface = Typeface.DEFAULT
            }

            // アイコン
            val srcId = styledAttrs.getResourceId(R.styleable.CustomButton_cb_src, 0)
            // An id of 0 means cb_src is absent, so the icon is hidden with GONE and takes no
            // space.
            if (srcId != 0) {
                binding.buttonIcon.setImageResource(srcId)
                binding.buttonIcon.visibility = View.VISIBLE
            } else {
                binding.buttonIcon.visibility = View.GONE
            }

            // アイコンサイズ
            val srcWidth = styledAttrs.getDimension(R.styleable.CustomButton_cb_srcWidth, -1f)
            val srcHeight = styledAttrs.getDimension(R.styleable.CustomButton_cb_srcHeight, -1f)
            val iconParams = binding.buttonIcon.layoutParams as ViewGroup.MarginLayoutParams
            iconParams.apply {
                // Only positive sizes override the layout, so an absent attribute or a value of 0
                // keeps the icon's width and height.
                if (srcWidth > 0) {
                    this.width = srcWidth.toInt()
                }
                if (srcHeight > 0) {
                    this.height = srcHeight.toInt()
                }
            }

            // Icon margin-right
            val srcSpace = styledAttrs.getDimension(R.styleable.CustomButton_cb_srcSpace, -1f)
            iconParams.apply {
                if (srcSpace > 0) {
                    this.rightMargin = srcSpace.toInt()
                }
            }

            // layoutを更新する
            binding.buttonIcon.layoutParams = iconParams

            // Called after every read, because the TypedArray must not be used once it is
            // recycled.
            styledAttrs.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The click listener lives on the touch view, so that view must also be disabled to block
        // clicks.
        binding.touchView.isEnabled = enabled
        if (background is StateListDrawable) {
            // StateListDrawable（角丸など）の場合はsetAlphaを実行しない（コントロールはしない）
        } else {
            // A disabled button with any other background is shown at half opacity.
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    /**
     * A null id clears the drawable and hides the icon, and any other id shows it.
     */
    fun setImageResource(@DrawableRes resourceId: Int?) {
        resourceId?.let {
            binding.buttonIcon.setImageResource(it)
            binding.buttonIcon.visibility = View.VISIBLE
        }?: let {
            binding.buttonIcon.setImageDrawable(null)
            binding.buttonIcon.visibility = View.GONE
        }
    }

    companion object {}

    /**
     * super is not called, so the listener is registered only on the inner touch view and not on
     * this view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.touchView.setOnClickListener(listener)
    }
}
