/*
 * Resolves every color, drawable resource id, typeface, title string and color list that the
 * module's views use, from one process-wide holder. A single nullable ILayoutConfiguration is
 * stored by initialize, or assigned directly because the field is a public var. Each read-only
 * property forwards to the same-named property of that configuration through a safe call and an
 * Elvis operator. A built-in default comes back when no configuration is stored or when the
 * configuration answers null for that one property, so a configuration can override only some
 * values. Nothing is cached: every read goes back to the current configuration, so replacing it
 * changes all later reads.
 */
package jp.quatedor.emtgecmodule.configuration

import android.graphics.Color
import android.graphics.Typeface

/**
 * This object defines color, drawable and font assignments of each view in this module
 * via the [ILayoutConfiguration] interface. Every value falls back to a default when no
 * configuration is set or the configuration returns null.
 */
internal object LayoutConfiguration {

    /**
     * Shared by every getter below. It is null until initialize runs or it is assigned, and while
     * it is null all getters return their defaults. Assigning null again restores every default.
     */
    var configuration: ILayoutConfiguration? = null

    /**
     * This method is like a constructor. It sets the configuration used by every getter.
     *
     * @param configuration Object conforming [ILayoutConfiguration] interface.
     */
    fun initialize(configuration: ILayoutConfiguration) {
        // Replaces any earlier configuration rather than merging with it. Ints and references
        // already handed out keep the values they had, and only later reads see the new object.
        this.configuration = configuration
    }

    /**
     * Colors are ARGB Ints. A hex literal such as 0xFF888888 exceeds Int.MAX_VALUE, so Kotlin
     * types it as Long, and toInt() keeps the low 32 bits. Here that gives the negative Int
     * -7829368, with the alpha byte FF, fully opaque.
     */
    val defaultPageControlColor: Int
        get() {
            // The Elvis default applies in two cases: configuration is null, or it is set but its
            // own defaultPageControlColor is null.
            return this.configuration?.defaultPageControlColor
                ?: 0xFF888888.toInt()
        }

    /**
     * The fallback 0xFF000000 converts to -16777216, opaque black, the same default used by most
     * text and icon colors below.
     */
    val currentPageControlColor: Int
        get() {
            return this.configuration?.currentPageControlColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Drawable getters return a resource id. The fallback 0 is not a valid Android resource id,
     * and passing it to a lookup such as Resources.getDrawable throws Resources.NotFoundException.
     */
    val dummyImageSquareDrawable: Int
        get() {
            return this.configuration?.dummyImageSquareDrawable
                ?: 0
        }

    val dummyImageRectangleDrawable: Int
        get() {
            return this.configuration?.dummyImageRectangleDrawable
                ?: 0
        }

    /**
     * Same 0 fallback as the two dummy image ids above.
     */
    val backgroundImageDrawable: Int
        get() {
            return this.configuration?.backgroundImageDrawable
                ?: 0
        }

    val favoriteIconBaseColor: Int
        get() {
            return this.configuration?.favoriteIconBaseColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Unlike the black or white defaults around it, this fallback is opaque blue: 0xFF0000FF,
     * which toInt() turns into -16776961.
     */
    val newLabelBackgroundImageColor: Int
        get() {
            return this.configuration?.newLabelBackgroundImageColor
                ?: 0xFF0000FF.toInt()
        }

    /**
     * 0xFFFFFFFF.toInt() is -1, opaque white, the same Int as Color.WHITE.
     */
    val newLabelTextImageColor: Int
        get() {
            return this.configuration?.newLabelTextImageColor
                ?: 0xFFFFFFFF.toInt()
        }

    val navigationBarBackgroundColor: Int
        get() {
            return this.configuration?.navigationBarBackgroundColor
                ?: 0xFFFFFFFF.toInt()
        }

    val navigationBarIconColor: Int
        get() {
            return this.configuration?.navigationBarIconColor
                ?: 0xFF000000.toInt()
        }

    val navigationBarEnabledTextColor: Int
        get() {
            return this.configuration?.navigationBarEnabledTextColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Enabled and disabled text default to black and to 0xFF888888 grey, so the two states stay
     * distinguishable even without a configuration.
     */
    val navigationBarDisabledTextColor: Int
        get() {
            return this.configuration?.navigationBarDisabledTextColor
                ?: 0xFF888888.toInt()
        }

    val navigationBarBadgeTextColor: Int
        get() {
            return this.configuration?.navigationBarBadgeTextColor
                ?: 0xFFFFFFFF.toInt()
        }

    val navigationBarBadgeIconColor: Int
        get() {
            return this.configuration?.navigationBarBadgeIconColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Typeface getters fall back to the platform constants Typeface.DEFAULT_BOLD or
     * Typeface.DEFAULT. Each read without a configured font therefore returns the same shared
     * instance.
     */
    val navigationBarTitleFont: Typeface
        get() {
            return this.configuration?.navigationBarTitleFont
                ?: Typeface.DEFAULT_BOLD
        }

    val navigationBarTitleColor: Int
        get() {
            return this.configuration?.navigationBarTitleColor
                ?: 0xFF000000.toInt()
        }

    val errorTitleFont: Typeface
        get() {
            return this.configuration?.errorTitleFont
                ?: Typeface.DEFAULT_BOLD
        }

    val errorMessageFont: Typeface
        get() {
            return this.configuration?.errorMessageFont
                ?: Typeface.DEFAULT
        }

    val errorTextColor: Int
        get() {
            return this.configuration?.errorTextColor
                ?: 0xFF000000.toInt()
        }

    /**
     * String fallbacks are used only when the value is null. Any non-null configured string,
     * whatever its content, is returned unchanged.
     */
    val topNavigationBarTitle: String
        get() {
            return this.configuration?.topNavigationBarTitle
                ?: "SHOP"
        }

    val topNavigationBarTitleColor: Int
        get() {
            return this.configuration?.topNavigationBarTitleColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Same null-only fallback, here to "ITEM".
     */
    val topItemSectionTitle: String
        get() {
            return this.configuration?.topItemSectionTitle
                ?: "ITEM"
        }

    val topItemSectionTitleFont: Typeface
        get() {
            return this.configuration?.topItemSectionTitleFont
                ?: Typeface.DEFAULT_BOLD
        }

    val topItemSectionTitleColor: Int
        get() {
            return this.configuration?.topItemSectionTitleColor
                ?: 0xFF000000.toInt()
        }

    val topItemSectionAllFont: Typeface
        get() {
            return this.configuration?.topItemSectionAllFont
                ?: Typeface.DEFAULT
        }

    val topItemSectionAllColor: Int
        get() {
            return this.configuration?.topItemSectionAllColor
                ?: 0xFF000000.toInt()
        }

    val categoryTextBaseFont: Typeface
        get() {
            return this.configuration?.categoryTextBaseFont
                ?: Typeface.DEFAULT
        }

    val categoryTextBaseColor: Int
        get() {
            return this.configuration?.categoryTextBaseColor
                ?: 0xFF000000.toInt()
        }

    val categoryRadioInnerCircleColor: Int
        get() {
            return this.configuration?.categoryRadioInnerCircleColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Defaults to grey, not the black used by categoryRadioInnerCircleColor, so the two
     * inner-circle states differ even when unconfigured.
     */
    val categoryRadioInnerCircleColorOnSelectedChildCategory: Int
        get() {
            return this.configuration?.categoryRadioInnerCircleColorOnSelectedChildCategory
                ?: 0xFF888888.toInt()
        }

    val categoryRadioOuterCircleColor: Int
        get() {
            return this.configuration?.categoryRadioOuterCircleColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Only a null array triggers the fallback, and null entries inside a configured Array<Int?>
     * are returned as they are. The fallback builds a new five-element array on each read,
     * stepping each channel down by 5 from 255 to 235. Color.rgb sets alpha to 255, so the first
     * entry equals -1, like 0xFFFFFFFF.toInt(). Writes into a returned fallback array do not
     * persist to the next read.
     */
    val childCategoryCellBackgroundColorList: Array<Int?>
        get() {
            return this.configuration?.childCategoryCellBackgroundColorList
                ?: arrayOf(
                    Color.rgb(255, 255, 255),
                    Color.rgb(250, 250, 250),
                    Color.rgb(245, 245, 245),
                    Color.rgb(240, 240, 240),
                    Color.rgb(235, 235, 235)
                )
        }

    val categorySectionNameTextFont: Typeface
        get() {
            return this.configuration?.categorySectionNameTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val categorySectionNameTextColor: Int
        get() {
            return this.configuration?.categorySectionNameTextColor
                ?: 0xFF000000.toInt()
        }

    val categorySetButtonLabelFont: Typeface
        get() {
            return this.configuration?.categorySetButtonLabelFont
                ?: Typeface.DEFAULT_BOLD
        }

    val categorySetButtonLabelColor: Int
        get() {
            return this.configuration?.categorySetButtonLabelColor
                ?: 0xFFFFFFFF.toInt()
        }

    val categorySetButtonBackgroundColor: Int
        get() {
            return this.configuration?.categorySetButtonBackgroundColor
                ?: 0xFF000000.toInt()
        }

    val typeTextColor: Int
        get() {
            return this.configuration?.typeTextColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Base-price and sold-out colors default to opaque red: 0xFFFF0000, which toInt() turns into
     * -65536.
     */
    val typeBasePriceTextColor: Int
        get() {
            return this.configuration?.typeBasePriceTextColor
                ?: 0xFFFF0000.toInt()
        }

    val typeSoldOutTextFont: Typeface
        get() {
            return this.configuration?.typeSoldOutTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeSoldOutTextColor: Int
        get() {
            return this.configuration?.typeSoldOutTextColor
                ?: 0xFFFF0000.toInt()
        }

    val typeItemNameTextFont: Typeface
        get() {
            return this.configuration?.typeItemNameTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeItemPriceTextFont: Typeface
        get() {
            return this.configuration?.typeItemPriceTextFont
                ?: Typeface.DEFAULT
        }

    val typeItemClassTextFont: Typeface
        get() {
            return this.configuration?.typeItemClassTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeDetailCategoryTextFont: Typeface
        get() {
            return this.configuration?.typeDetailCategoryTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeDetailNameTextFont: Typeface
        get() {
            return this.configuration?.typeDetailNameTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeDetailPriceTextFont: Typeface
        get() {
            return this.configuration?.typeDetailPriceTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeDetailBasePriceTextFont: Typeface
        get() {
            return this.configuration?.typeDetailBasePriceTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    /**
     * The cart-in button defaults pair a black background with white label text from
     * typeCartInButtonTextColor.
     */
    val typeCartInButtonBackgroundColor: Int
        get() {
            return this.configuration?.typeCartInButtonBackgroundColor
                ?: 0xFF000000.toInt()
        }

    val typeCartInButtonLabelFont: Typeface
        get() {
            return this.configuration?.typeCartInButtonLabelFont
                ?: Typeface.DEFAULT_BOLD
        }

    val typeCartInButtonTextColor: Int
        get() {
            return this.configuration?.typeCartInButtonTextColor
                ?: 0xFFFFFFFF.toInt()
        }

    val productItemCellTextColor: Int
        get() {
            return this.configuration?.productItemCellTextColor
                ?: 0xFF000000.toInt()
        }

    val productItemCellBasePriceTextColor: Int
        get() {
            return this.configuration?.productItemCellBasePriceTextColor
                ?: 0xFFFF0000.toInt()
        }

    val productItemCellLabelTextFont: Typeface
        get() {
            return this.configuration?.productItemCellLabelTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val productItemCellNameTextFont: Typeface
        get() {
            return this.configuration?.productItemCellNameTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val productItemCellPriceTextFont: Typeface
        get() {
            return this.configuration?.productItemCellPriceTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val productItemCellImageBackgroundColor: Int
        get() {
            return this.configuration?.productItemCellImageBackgroundColor
                ?: 0xFFFFFFFF.toInt()
        }

    val productDetailPriceFont: Typeface
        get() {
            return this.configuration?.productDetailPriceFont
                ?: Typeface.DEFAULT_BOLD
        }

    val productDetailNameFont: Typeface
        get() {
            return this.configuration?.productDetailNameFont
                ?: Typeface.DEFAULT_BOLD
        }

    val productDetailSmallTextFont: Typeface
        get() {
            return this.configuration?.productDetailSmallTextFont
                ?: Typeface.DEFAULT
        }

    val productDetailTextBaseFont: Typeface
        get() {
            return this.configuration?.productDetailTextBaseFont
                ?: Typeface.DEFAULT
        }

    val productDetailTextBaseColor: Int
        get() {
            return this.configuration?.productDetailTextBaseColor
                ?: 0xFF000000.toInt()
        }

    /**
     * Registered and not-registered favorite buttons default to black and white, so the two states
     * differ without a configuration.
     */
    val productDetailRegisteredFavoriteButtonColor: Int
        get() {
            return this.configuration?.productDetailRegisteredFavoriteButtonColor
                ?: 0xFF000000.toInt()
        }

    val productDetailNotRegisteredFavoriteButtonColor: Int
        get() {
            return this.configuration?.productDetailNotRegisteredFavoriteButtonColor
                ?: 0xFFFFFFFF.toInt()
        }

    val productDetailBasePriceTextColor: Int
        get() {
            return this.configuration?.productDetailBasePriceTextColor
                ?: 0xFFFF0000.toInt()
        }

    val productDetailNoticeDetailTextColor: Int
        get() {
            return this.configuration?.productDetailNoticeDetailTextColor
                ?: 0xFFFF0000.toInt()
        }

    /**
     * The fallback is a fresh array of eight opaque white entries, each -1. As with the category
     * list, null entries in a configured array are not replaced, and its length is whatever the
     * configuration supplies.
     */
    val productStatusLabelTextColorList: Array<Int?>
        get() {
            return this.configuration?.productStatusLabelTextColorList
                ?: arrayOf<Int?>(
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt(),
                    0xFFFFFFFF.toInt()
                )
        }

    val productNoticeLabelBackgroundColor: Int
        get() {
            // Color.rgb(229, 229, 229) packs to 0xFFE5E5E5 with alpha 255, a light grey behind the
            // white default text of productNoticeLabelTextColor.
            return this.configuration?.productNoticeLabelBackgroundColor
                ?: Color.rgb(229, 229, 229)
        }

    val productNoticeLabelTextFont: Typeface
        get() {
            return this.configuration?.productNoticeLabelTextFont
                ?: Typeface.DEFAULT_BOLD
        }

    val productNoticeLabelTextColor: Int
        get() {
            return this.configuration?.productNoticeLabelTextColor
                ?: 0xFFFFFFFF.toInt()
        }

    val fcProductsLabelTextColor: Int
        get() {
            return this.configuration?.fcProductsLabelTextColor
                ?: 0xFFFFFFFF.toInt()
        }

    val fcProductsLabelBackgroundColor: Int
        get() {
            // Color.rgb(235, 109, 129) packs to 0xFFEB6D81 with alpha 255. It is recomputed on
            // every unconfigured read but always yields the same Int.
            return this.configuration?.fcProductsLabelBackgroundColor
                ?: Color.rgb(235, 109, 129)
        }
}
