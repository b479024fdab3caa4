/*
 * Builds a row of page-indicator icons as ImageView children and marks one of them as the current
 * page. Sizes, spacing and the two drawables come from XML attributes or default dimensions in the
 * constructors. setIndicatorSize must rebuild the children before updateSelectIndicator can swap
 * icons on them. The selected icon is tinted currentPageControlColor and the normal one
 * defaultPageControlColor.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.utility.Logger
import kotlin.math.roundToInt

class IndicatorView: LinearLayout {
    /**
     * Reads no attributes: both item sizes take the default dimension, margins and spacing stay 0,
     * and both icons stay null, so setIndicatorSize inflates item views from the layout.
     */
    constructor(context: Context) : super(context, null) {
        resources.getDimension(R.dimen.pager_indicator_default_item_size).roundToInt().let {
            itemWidth = it
            itemHeight = it
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        readAttributes(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0) {
        readAttributes(context, attrs, defStyleAttr)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs, defStyleAttr)
    }

    var sideMargin = 0
    var space = 0

    var itemWidth = 0
    var itemHeight = 0

    var iconSelected: Drawable? = null
    var iconNormal: Drawable? = null

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        Logger.start()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, defStyleAttr, 0)

        sideMargin = typedArray.getDimension(R.styleable.IndicatorView_sideMargin, 0f).roundToInt()
        space = typedArray.getDimension(
            R.styleable.IndicatorView_space,
            resources.getDimension(R.dimen.pager_indicator_default_space_size)
        ).roundToInt()

        resources.getDimension(R.dimen.pager_indicator_default_item_size).let {
            itemWidth = typedArray.getDimension(R.styleable.IndicatorView_indicatorItemWidth, it).roundToInt()
            itemHeight = typedArray.getDimension(R.styleable.IndicatorView_indicatorItemHeight, it).roundToInt()
        }
        iconSelected = typedArray.getDrawable(R.styleable.IndicatorView_iconSelected)
        // With no iconSelected attribute, a white ColorDrawable is used. iconSelected is therefore
        // non-null after this method, and setIndicatorSize creates plain ImageViews. iconNormal
        // has no fallback and may stay null.
        if (iconSelected == null) {
            val defaultColor = ContextCompat.getColor(context, R.color.item_white_color)
            iconSelected = ColorDrawable(defaultColor)
        }
        iconSelected!!.setTint(LayoutConfiguration.currentPageControlColor)
        iconNormal = typedArray.getDrawable(R.styleable.IndicatorView_iconNormal)
        iconNormal?.setTint(LayoutConfiguration.defaultPageControlColor)
    }

    fun setIndicatorSize(indicatorSize: Int) {
        Logger.start("indicatorSize="+indicatorSize)
        Logger.start()
        removeAllViews()

        for (i in 0 until indicatorSize) {
            Logger.start("iconSelected=${if (iconSelected == null) " null" else iconSelected}")
            // The inflated layout's root must be an ImageView, or the cast throws.
            val view = (
                if (iconSelected != null) ImageView(context)
                else LayoutInflater.from(context).inflate(R.layout.ec_module_indicator_item_view, null)
                ) as ImageView
            val layoutParams = LayoutParams(itemWidth, itemHeight)
            //最初のindexと最後のindexのmarginは設定値を使って他は素直に設定値をそのまま使う

            val startMargin = if (i == 0) sideMargin else 0
            // With 3 items, sideMargin 8 and space 4: item 0 gets left 8 and right 4, item 1 gets
            // left 0 and right 4, and item 2 gets left 0 and right 8. A single item gets
            // sideMargin on both sides, and a size of 0 adds no views.
            val endMargin = if (i == indicatorSize - 1) sideMargin else space
            layoutParams.leftMargin = startMargin
            layoutParams.rightMargin = endMargin
            view.layoutParams = layoutParams
            addView(view)
        }
    }

    fun updateSelectIndicator(position: Int) {
        // A position at or past childCount changes nothing. A negative position matches no child,
        // so every item shows iconNormal, which clears the image when iconNormal is null.
        if (position < childCount) {
            for (i in 0 until childCount) {
                val imageView = getChildAt(i) as? ImageView
                if (i == position) {
                    imageView?.setImageDrawable(iconSelected)
                } else {
                    imageView?.setImageDrawable(iconNormal)
                }
            }
        }
    }
}
