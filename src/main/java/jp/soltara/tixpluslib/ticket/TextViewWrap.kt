/*
 * A text view that picks its font from its content and can shrink its text to fit the space it is
 * measured into. Attributes read in each constructor turn shrinking on and set its bounds; when it
 * is on, a template paint at the maximum size is kept. Every setText re-chooses the font, and
 * onMeasure lowers the size one pixel at a time until the text fits.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import java.util.regex.Pattern

import jp.soltara.tixpluslib.R

class TextViewWrap : AppCompatTextView {
    /**
     * These are the characters inside a regex character class. Text made only of them, plus line
     * breaks, counts as alphabet text.
     */
    private val alphabetFontTarget: String get() = "a-zA-Z0-9.: "

    constructor(context: Context) : super(context){
        this.getSelfAttribute(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        this.getSelfAttribute(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        this.getSelfAttribute(attrs)
    }

    private var autoSizeTextSelf: Boolean = false
    private var autoSizeMaxTextSizeSelf: Float = 0f
    private var autoSizeMinTextSizeSelf: Float = 0f
    private var defaultPaint: TextPaint? = null

    /**
     * Both sizes default to 8 px when unset, in which case the shrink loop in onMeasure runs zero
     * times. defaultPaint is created only when autoSizeTextSelf is true, and onMeasure relies on
     * it whenever that flag is set.
     */
    private fun getSelfAttribute(attrs: AttributeSet?){
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextViewWrap,
            0, 0)
        try {
            autoSizeTextSelf = a.getBoolean(R.styleable.TextViewWrap_autoSizeTextSelf, false)
            autoSizeMaxTextSizeSelf = a.getDimension(
                R.styleable.TextViewWrap_autoSizeMaxTextSizeSelf,
                8.0f)
            autoSizeMinTextSizeSelf = a.getDimension(
                R.styleable.TextViewWrap_autoSizeMinTextSizeSelf,
                8.0f)
            if (autoSizeTextSelf) {
                val textPaint = TextPaint()
                textPaint.set(paint)
                textPaint.textSize = autoSizeMaxTextSizeSelf
                this.defaultPaint = textPaint
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * matches() must cover the whole text, and + needs at least one character, so empty text gives
     * false. "Gate 3: 10.30" gives true, while any other character, such as a hyphen, gives false.
     */
    private fun isAlphabetFont(text: CharSequence):Boolean{
        val pattern = Pattern.compile("[$alphabetFontTarget\r\n]+")
        val matcher = pattern.matcher(text)
        return matcher.matches()
    }

    private fun selectFont(){
        val text  = this.getText()
        // Alphabet-only text uses roboto and anything else uses noto_sans. A missing font resource
        // falls back to Typeface.DEFAULT.
        val fontRes = if(isAlphabetFont(text)){R.font.roboto} else  {R.font.noto_sans}
        var font: Typeface? = null
        try {
            font = ResourcesCompat.getFont(context, fontRes)
        } catch (e: Resources.NotFoundException) {
            font = Typeface.DEFAULT
        }
        // Bold and italic carry over from the current typeface, so changing the font family keeps
        // the style. With neither set, the one-argument setTypeface is used.
        var style: Int? = null
        if(this.typeface!= null){
            if (this.typeface.isBold && this.typeface.isItalic){
                style = Typeface.BOLD_ITALIC
            }else if (this.typeface.isBold){
                style = Typeface.BOLD
            }else if (this.typeface.isItalic){
                style = Typeface.ITALIC
            }
        }
        if (style!=null){
            this.setTypeface(font, style)
        }else{
            this.setTypeface(font)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Undoes any size an earlier measure pass shrank to. It copies the template paint back but
        // keeps the typeface chosen by selectFont.
        if (autoSizeTextSelf && defaultPaint != null) {
            val selectedTypeface = this.paint.typeface
            this.paint.set(defaultPaint!!)
            this.paint.typeface = selectedTypeface
            setTextSize(TypedValue.COMPLEX_UNIT_PX, autoSizeMaxTextSizeSelf)
        }
    }

    private val testPaint = TextPaint()
    /**
     * A limit of 0 means the width is unbounded, so the single-line desired width is used, rounded
     * up. Otherwise the result is the content width inside padding, never negative: a 200 px limit
     * with 16 px padding on each side gives 168.
     */
    private fun layoutWidthFor(widthLimit: Int, textPaint: TextPaint): Int =
        if (widthLimit == 0) Math.ceil(StaticLayout.getDesiredWidth(this.text, textPaint).toDouble()).toInt()
        else (widthLimit - paddingStart - paddingEnd).coerceAtLeast(0)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (autoSizeTextSelf) {
            val widthLimit = MeasureSpec.getSize(widthMeasureSpec)
            val heightLimit = MeasureSpec.getSize(heightMeasureSpec)
            var layout: StaticLayout? = null
            var isLayoutReady = false

            testPaint.set(defaultPaint!!)
            testPaint.typeface = paint.typeface
            // shrink the text size step by step until the text fits the available space
            while (testPaint.textSize > autoSizeMinTextSizeSelf) {

                // The first pass keeps the maximum size, and later passes drop 1 px, clamped to
                // the minimum. With max 20 and min 17.5, the sizes tried are 20, 19, 18 and 17.5,
                // after which the loop ends because 17.5 is not above 17.5.
                if (layout != null) {

                    testPaint.textSize =
                        if (testPaint.textSize - 1 < autoSizeMinTextSizeSelf) autoSizeMinTextSizeSelf else testPaint.textSize - 1

                }
                layout = StaticLayout.Builder
                    .obtain(
                        this.text,
                        0,
                        this.text.length,
                        testPaint,
                        layoutWidthFor(widthLimit, testPaint)
                    )
                    .setMaxLines(0)

                    .build()

                // The text fits when the layout stays inside the content box on each bounded axis
                // and uses at most maxLines lines. A limit of 0 skips the check for that axis.
                if ((widthLimit == 0 || layout.width <= widthLimit - paddingStart - paddingEnd) &&
                    (heightLimit == 0 || layout.height <= heightLimit - paddingTop - paddingBottom) &&
                    (layout.getLineCount() <= maxLines)
                ) {
                    isLayoutReady = true
                    break
                }
            }
            // This is reached when no size fit, or when max equals min and the loop never ran. The
            // text is then laid out at the last size with maxLines and the view's ellipsize.
            if (!isLayoutReady) {
                layout = StaticLayout.Builder
                    .obtain(
                        this.text,
                        0,
                        this.text.length,
                        testPaint,
                        layoutWidthFor(widthLimit, testPaint)
                    )
                    .setMaxLines(maxLines)
                    .setEllipsize(ellipsize)
                    .build()
            }

            if (layout != null) {
                // register the actual used text size to actual text size paint
                val actualTextSize = testPaint.textSize
                setTextSize(TypedValue.COMPLEX_UNIT_PX, actualTextSize)
                var layoutWidth = layout.width
                var layoutHeight = layout.height
                // Padding is always added; margins are added only when the width is unbounded, for a
                // size that wraps the content.
                layoutWidth += paddingStart + paddingEnd + if (widthLimit == 0) getLayoutParams().run{if (this is ViewGroup.MarginLayoutParams){this.marginStart}else{0}} + getLayoutParams().run{if (this is ViewGroup.MarginLayoutParams){this.marginEnd}else{0}} else 0
                layoutHeight += paddingTop + paddingBottom + if (heightLimit == 0) getLayoutParams().run{if (this is ViewGroup.MarginLayoutParams){this.topMargin}else{0}} + getLayoutParams().run{if (this is ViewGroup.MarginLayoutParams){this.bottomMargin}else{0}} else 0
                setMeasuredDimension(layoutWidth, layoutHeight)

            }
        }
    }

    /**
     * The font follows the content, so it is chosen again on every text change.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        selectFont()
    }


}
