/*
 * Builds a themed toolbar by inflating a data-bound layout into this ConstraintLayout and applying
 * colors and the title font from LayoutConfiguration. Callers control it only through the
 * properties below. Each setter pushes its value onto the bound views and then stores it. Several
 * property pairs share one view or area: back and close use leftButton, center-right and filter
 * use centerRightImageButtonArea, and right and cart-in use rightImageButtonArea. For these pairs
 * the order of assignments decides what is shown. Click handling is forwarded from the inner views
 * to replaceable listener properties.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleViewCustomToolBarBinding

@SuppressWarnings("TooManyFunctions")
class CustomToolBar : ConstraintLayout {

    /**
     * Assigned only in initViews. Every setter below that touches it needs the toolbar to have
     * been built through a constructor that receives attributes.
     */
    lateinit var binding: EcModuleViewCustomToolBarBinding

    /**
     * Does not call initViews, so no layout is inflated and binding stays unassigned.
     */
    constructor(context: Context): super(context)

    constructor(context: Context, attrs: android.util.AttributeSet): super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: android.util.AttributeSet,defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initViews(context)
    }

    private fun initViews(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this view's child. The colors and
        // font applied below are read from LayoutConfiguration once, here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.ec_module_view_custom_tool_bar,this,true)
        setBackgroundColor(LayoutConfiguration.navigationBarBackgroundColor)
        binding.titleText.setTextColor(LayoutConfiguration.navigationBarTitleColor)
        binding.leftButton.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.rightImageButton.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.centerRightImageButton.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.filterImage.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.cartImage.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.cartInBadge.setColorFilter(LayoutConfiguration.navigationBarBadgeIconColor)
        binding.cartInQuantityLabel.setTextColor(LayoutConfiguration.navigationBarBadgeTextColor)
        binding.resetText.setTextColor(LayoutConfiguration.navigationBarDisabledTextColor)
        binding.titleText.typeface = LayoutConfiguration.navigationBarTitleFont

        // Each lambda reads its listener property when the click happens, so listeners can be
        // assigned or replaced at any time after construction, and a null listener makes the click
        // do nothing. The filter and cart listeners sit on filterButton and cartInButton, while
        // filterImage and cartImage only get tinted.
        binding.leftButton.setOnClickListener(OnClickListener { leftButtonClickListener?.onClick(it) })
        binding.centerRightImageButton.setOnClickListener(OnClickListener { centerRightButtonClickListener?.onClick(it) })
        binding.filterButton.setOnClickListener(OnClickListener { filterButtonClickListener?.onClick(it) })
        binding.rightImageButton.setOnClickListener(OnClickListener { rightButtonClickListener?.onClick(it) })
        binding.cartInButton.setOnClickListener(OnClickListener { cartInButtonClickListener?.onClick(it) })
        binding.resetText.setOnClickListener(OnClickListener { resetTextButtonClickListener?.onClick(it) })
    }

    var rightButtonImageSelect: Boolean = false
        get() {
            return field
        }

        set(value) {
            // Copies the flag onto the button's selected state before storing it.
            binding.rightImageButton.isSelected = value
            field = value
        }

    var leftButtonClickListener: OnClickListener? = null
        get() {
            return field
        }

        set(value) {
            field = value
        }

    var centerRightButtonClickListener: OnClickListener? = null
        get() {
            return field
        }

        set(value) {
            field = value
        }

    var filterButtonClickListener: OnClickListener? = null
        get() {
            return field
        }

        set(value) {
            field = value
        }

    var rightButtonClickListener: OnClickListener? = null
        get() {
            return field
        }

        set(value) {
            field = value
        }

    var cartInButtonClickListener: OnClickListener? = null
        get() {
            return field
        }

        set(value) {
            field = value
        }

    var resetTextButtonClickListener: OnClickListener? = null
        get() {
            return field
        }

        set(value) {
            field = value
        }

    var cartBadgeQuantity: Int = 0
        get() {
            return field
        }
        set(value) {
            // A value of 0 hides both badge and label. Below 100 the number is shown, e.g. 7 shows
            // "7". At 100 or more, e.g. 250, the top_toolbar_cart_quantity_max string is shown
            // instead. A negative value takes the below-100 branch and is shown as is.
            if (value == 0) {
                binding.cartInQuantityLabel.text = value.toString()
                binding.cartInBadge.visibility = View.GONE
                binding.cartInQuantityLabel.visibility = View.GONE
            }
            else {
                if (value < 100) {
                    binding.cartInQuantityLabel.text = value.toString()
                }
                else {
                    binding.cartInQuantityLabel.text = context.getText(R.string.top_toolbar_cart_quantity_max)
                }
                binding.cartInBadge.visibility = View.VISIBLE
                binding.cartInQuantityLabel.visibility = View.VISIBLE
            }
            field = value
        }

    var cartInButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            // Showing the cart-in button hides rightImageButton, because both sit in
            // rightImageButtonArea. Only the view changes; rightButtonVisibility keeps its stored
            // value. The area follows whichever of this property and rightButtonVisibility was
            // assigned last.
            if (value == View.VISIBLE) {
                binding.rightImageButton.visibility = View.GONE
            }
            binding.rightImageButtonArea.visibility = value
            binding.cartInButton.visibility = value
            field = value
        }

    var resetTextButtonHighlight: Boolean = false
        get() {
            return field
        }
        set(value) {
            binding.resetText.isSelected = value
            // Highlight both selects resetText and switches its color between the enabled and
            // disabled colors. Unhighlighted matches the color initViews applied.
            val resetEnabledTextColor = if (value) LayoutConfiguration.navigationBarEnabledTextColor
                                        else LayoutConfiguration.navigationBarDisabledTextColor

            binding.resetText.setTextColor(resetEnabledTextColor)
            field = value
        }

    var backButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            // This property and closeButtonVisibility both drive leftButton. Each one replaces the
            // icon even when hiding it, so the one assigned last decides both icon and visibility,
            // and the other keeps its stored value.
            binding.leftButton.setImageResource(R.drawable.back)
            binding.leftButton.visibility = value
            field = value
        }

    var closeButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            binding.leftButton.setImageResource(R.drawable.android_icon_close)
            binding.leftButton.visibility = value
            field = value
        }

    var titleTextVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            binding.titleText.visibility = value
            field = value
        }

    var titleText: String = ""
        get() {
            return field
        }
        set(value) {
            binding.titleText.text = value
            field = value
        }

    /**
     * Defaults to the same color initViews already applied to titleText.
     */
    var titleTextColor: Int = LayoutConfiguration.navigationBarTitleColor
        get() {
            return field
        }
        set(value) {
            binding.titleText.setTextColor(value)
            field = value
        }

    /**
     * The getter always returns 0, so this acts as write-only. Assigning NO_RESOURCE_ID leaves the
     * current icon unchanged; centerRightButtonImageResource and rightButtonImageResource behave
     * the same way.
     */
    var titleImageResource: Int
        get() { return 0 }
        set(value) {
            if (value != NO_RESOURCE_ID) {
                binding.titleIcon.setImageResource(value)
            }
        }

    var titleIconVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            binding.titleIcon.visibility = value
            field = value
        }

    var centerRightButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            // Showing the center-right button hides filterButton, since both share
            // centerRightImageButtonArea. filterButtonVisibility keeps its stored value, and the
            // area follows whichever of the two was assigned last.
            if (value == View.VISIBLE) {
                binding.filterButton.visibility = View.GONE
            }
            binding.centerRightImageButtonArea.visibility = value
            binding.centerRightImageButton.visibility = value
            field = value
        }

    var centerRightButtonImageResource: Int
        get() { return 0 }
        set(value) {
            if (value != NO_RESOURCE_ID) {
                binding.centerRightImageButton.setImageResource(value)
            }
        }

    var filterButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            // The mirror of centerRightButtonVisibility: showing the filter hides
            // centerRightImageButton, and hiding it also hides the shared area.
            if (value == View.VISIBLE) {
                binding.centerRightImageButton.visibility = View.GONE
            }
            binding.centerRightImageButtonArea.visibility = value
            binding.filterButton.visibility = value
            field = value
        }

    var filterBadgeVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            binding.filterBadge.visibility = value
            field = value
        }

    var rightButtonImageResource: Int
        get() { return 0 }
        set(value) {
            if (value != NO_RESOURCE_ID) {
                binding.rightImageButton.setImageResource(value)
            }
        }

    var rightButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            // Showing the right button hides cartInButton. cartInButtonVisibility keeps its stored
            // value.
            if (value == View.VISIBLE) {
                binding.cartInButton.visibility = View.GONE
            }
            binding.rightImageButtonArea.visibility = value
            binding.rightImageButton.visibility = value
            field = value
        }

    var resetTextButtonVisibility: Int = View.GONE
        get() {
            return field
        }
        set(value) {
            binding.resetText.visibility = value
            field = value
        }

    companion object {

        /**
         * Resource id 0 is never a valid resource, so the image setters treat it as "leave the
         * image as is".
         */
        const val NO_RESOURCE_ID: Int = 0
    }

}
