/*
 * Supplies the shop module's fixed look: colors, drawable resource ids, section titles and fonts.
 * Colors start from the static RGB constants and flow down chains of instance fields, each copying
 * an earlier one, so changing one root field recolors every widget downstream. Every Typeface
 * getter returns null, and three getters return platform Color constants instead of a field.
 * Getters box the int fields to Integer on each call.
 */
package app.shop.ui;

import static android.graphics.Color.rgb;

import android.graphics.Color;
import android.graphics.Typeface;

import jp.co.jalmevel.emtgapp.R;
import jp.quatedor.emtgecmodule.configuration.ILayoutConfiguration;

public final class ShopLayoutConfig implements ILayoutConfiguration {
    /**
     * Color.rgb sets alpha to 0xff, so this is 0xFFFFFFFF, which as an int is -1; WHITE_SECONDARY
     * has the same value.
     */
    public static final int WHITE_PRIMARY = rgb(0xff, 0xff, 0xff);//FFFFFF
    public static final int BLACK = rgb(0, 0, 0);//000000
    public static final int RED = rgb(0xff, 0, 0);
    public static final int WHITE_SECONDARY = rgb(0xff, 0xff, 0xff);//FFFFFF
    /**
     * BLACK, BLACK_TITLE, BLACK_ACCENT and BLACK_ALT hold the same value (0xFF000000) but root
     * separate chains, so one can change without touching the others.
     */
    public static final int BLACK_TITLE = rgb(0, 0, 0);//000000
    public static final int BLACK_ACCENT = rgb(0, 0, 0);//000000
    public static final int BLACK_ALT = rgb(0, 0, 0);//000000
    public static final int LIGHT_GRAY = rgb(0xcc, 0xcc, 0xcc);//CCCCCC

    /**
     * The current and default page control colors take BLACK_ALT and LIGHT_GRAY;
     * defaultPageControlColor also feeds the selected-child radio color further down.
     */
    public final int currentPageControlColor = BLACK_ALT;

    public final int defaultPageControlColor = LIGHT_GRAY;

    @Override
    public Integer getCurrentPageControlColor() {
        return currentPageControlColor;
    }

    @Override
    public Integer getDefaultPageControlColor() {
        return defaultPageControlColor;
    }

    @Override
    public int getBackgroundImageDrawable() {
        // These are generated resource ids from the app's R class, so a renamed or removed
        // drawable fails the build rather than failing at runtime.
        return R.drawable.shop_background_image;
    }

    @Override
    public int getDummyImageSquareDrawable() {
        return R.drawable.dummy_image_square;
    }

    @Override
    public int getDummyImageRectangleDrawable() {
        return R.drawable.dummy_image_rectangle;
    }

    @Override
    public Typeface getErrorTitleFont() {
        return null;
    }

    @Override
    public Typeface getErrorMessageFont() {
        return null;
    }

    @Override
    public Integer getErrorTextColor() {
        // errorTextColor is declared further down; a getter may read any field because it runs
        // after construction, unlike an initializer.
        return errorTextColor;
    }

    public final int navigationBarBackgroundColor = WHITE_PRIMARY;

    @Override
    public Integer getNavigationBarBackgroundColor() {
        return navigationBarBackgroundColor;
    }

    public final int navigationBarTitleColor = BLACK_TITLE;

    @Override
    public Integer getNavigationBarTitleColor() {
        return navigationBarTitleColor;
    }

    @Override
    public Integer getNavigationBarDisabledTextColor() {
        // Returns the platform gray directly, so no field here changes it.
        return Color.GRAY;
    }

    /**
     * Chain: navigationBarTitleColor (BLACK_TITLE) feeds badge icon, then icon, then enabled text
     * and errorTextColor, which later feeds productItemCellTextColor, the top titles, type text,
     * sold-out text and the category text and outer radio colors. An initializer may only name
     * fields declared above it, so reordering these lines stops the class compiling.
     */
    public final int navigationBarBadgeIconColor = navigationBarTitleColor;

    public final int navigationBarIconColor = navigationBarBadgeIconColor;

    public final int navigationBarEnabledTextColor = navigationBarIconColor;

    public final int errorTextColor = navigationBarIconColor;

    @Override
    public Typeface getNavigationBarTitleFont() {
        return null;
    }

    @Override
    public Integer getNavigationBarEnabledTextColor() {
        // Like the next two getters this reads an earlier link in the chain; the value still
        // equals the named field because each link copies the one before.
        return navigationBarIconColor;
    }

    @Override
    public Integer getNavigationBarIconColor() {
        return navigationBarBadgeIconColor;
    }

    @Override
    public Integer getNavigationBarBadgeIconColor() {
        return navigationBarTitleColor;
    }

    @Override
    public Integer getNavigationBarBadgeTextColor() {
        // Badge text uses the platform white constant, not WHITE_PRIMARY, though both are the same
        // int.
        return Color.WHITE;
    }

    @Override
    public Integer getProductItemCellTextColor() {
        return productItemCellTextColor;
    }

    public final int productItemCellTextColor = errorTextColor;

    @Override
    public Typeface getProductItemCellNameTextFont() {
        return null;
    }

    @Override
    public Typeface getProductItemCellPriceTextFont() {
        return null;
    }

    @Override
    public Integer getProductItemCellBasePriceTextColor() {
        return productItemCellBasePriceTextColor;
    }

    /**
     * Root of the red chain: product detail base price, notice detail text and type base price all
     * copy it.
     */
    public final int productItemCellBasePriceTextColor = RED;

    @Override
    public Integer getFavoriteIconBaseColor() {
        return favoriteIconBaseColor;
    }

    /**
     * Root of the accent chain that feeds the registered-favorite button, the cart-in button
     * background, the inner radio circle and the category set button background.
     */
    public final int favoriteIconBaseColor = BLACK_ACCENT;

    @Override
    public Typeface getProductItemCellLabelTextFont() {
        return null;
    }

    @Override
    public Integer getNewLabelTextImageColor() {
        return newLabelTextImageColor;
    }

    public final int newLabelTextImageColor = WHITE_PRIMARY;

    @Override
    public Integer getNewLabelBackgroundImageColor() {
        return newLabelBackgroundImageColor;
    }

    /**
     * Same RGB as fcProductsLabelBackgroundColor, but the two are separate literals, so changing
     * one leaves the other.
     */
    public final int newLabelBackgroundImageColor = rgb(0x71, 0xd5, 0xc6);

    @Override
    public Integer getProductItemCellImageBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public Integer getFcProductsLabelTextColor() {
        return fcProductsLabelTextColor;
    }

    public final int fcProductsLabelTextColor = WHITE_PRIMARY;

    @Override
    public Integer getFcProductsLabelBackgroundColor() {
        return fcProductsLabelBackgroundColor;
    }

    public final int fcProductsLabelBackgroundColor = rgb(0x71, 0xd5, 0xc6);

    @Override
    public Integer getProductNoticeLabelTextColor() {
        return productNoticeLabelTextColor;
    }

    /**
     * Notice labels use light gray 0xe5 behind BLACK text; neither field reads the other, so their
     * declaration order does not matter.
     */
    public final int productNoticeLabelBackgroundColor = rgb(0xe5, 0xe5, 0xe5);

    public final int productNoticeLabelTextColor = BLACK;

    @Override
    public Integer getProductNoticeLabelBackgroundColor() {
        return productNoticeLabelBackgroundColor;
    }

    @Override
    public Typeface getProductNoticeLabelTextFont() {
        return null;
    }

    /**
     * Eight entries of -1, the same int as WHITE_PRIMARY because rgb sets alpha to 0xff.
     */
    public final Integer[] productStatusLabelTextColorList = new Integer[]{
        -1,
        -1,
        -1,
        -1,
        -1,
        -1,
        -1,
        -1,
    };

    @Override
    public Integer[] getProductStatusLabelTextColorList() {
        // Returns the field's own array, so a caller that writes into it changes what later calls
        // return; the same holds for the child category list.
        return productStatusLabelTextColorList;
    }

    public final String topNavigationBarTitle = "SHOP";

    public final String topItemSectionTitle = "ITEM";

    @Override
    public String getTopNavigationBarTitle() {
        return topNavigationBarTitle;
    }

    @Override
    public String getTopItemSectionTitle() {
        return topItemSectionTitle;
    }

    /**
     * Black through productItemCellTextColor, so it follows BLACK_TITLE at the head of the chain.
     */
    public final int topNavigationBarTitleColor = productItemCellTextColor;

    @Override
    public Integer getTopNavigationBarTitleColor() {
        return topNavigationBarTitleColor;
    }

    @Override
    public Typeface getTopItemSectionTitleFont() {
        return null;
    }

    @Override
    public Integer getTopItemSectionTitleColor() {
        return topItemSectionTitleColor;
    }

    /**
     * Uses BLACK directly, so it does not follow BLACK_TITLE as the neighboring section colors do.
     */
    public final int topItemSectionTitleColor = BLACK;

    @Override
    public Typeface getTopItemSectionAllFont() {
        return null;
    }

    @Override
    public Integer getTopItemSectionAllColor() {
        return topItemSectionAllColor;
    }

    public final int topItemSectionAllColor = topNavigationBarTitleColor;

    @Override
    public Typeface getProductDetailNameFont() {
        return null;
    }

    @Override
    public Typeface getProductDetailTextBaseFont() {
        return null;
    }

    @Override
    public Typeface getProductDetailSmallTextFont() {
        return null;
    }

    @Override
    public Typeface getProductDetailPriceFont() {
        return null;
    }

    @Override
    public Integer getProductDetailBasePriceTextColor() {
        return productDetailBasePriceTextColor;
    }

    public final int productDetailBasePriceTextColor = productItemCellBasePriceTextColor;

    @Override
    public Integer getProductDetailNoticeDetailTextColor() {
        return productDetailNoticeDetailTextColor;
    }

    public final int productDetailNoticeDetailTextColor = productDetailBasePriceTextColor;

    @Override
    public Integer getProductDetailTextBaseColor() {
        return productDetailTextBaseColor;
    }

    /**
     * A separate black literal, not tied to any constant or chain.
     */
    public final int productDetailTextBaseColor = rgb(0x00, 0x00, 0x00);

    @Override
    public Integer getProductDetailRegisteredFavoriteButtonColor() {
        return productDetailRegisteredFavoriteButtonColor;
    }

    public final int productDetailRegisteredFavoriteButtonColor = favoriteIconBaseColor;

    @Override
    public Integer getProductDetailNotRegisteredFavoriteButtonColor() {
        return productDetailNotRegisteredFavoriteButtonColor;
    }

    /**
     * The unregistered button takes WHITE_PRIMARY, while the registered one follows the accent
     * chain.
     */
    public final int productDetailNotRegisteredFavoriteButtonColor = WHITE_PRIMARY;

    @Override
    public Typeface getTypeItemNameTextFont() {
        return null;
    }

    @Override
    public Typeface getTypeItemPriceTextFont() {
        return null;
    }

    @Override
    public Integer getTypeTextColor() {
        return typeTextColor;
    }

    public final int typeTextColor = topItemSectionAllColor;

    @Override
    public Integer getTypeBasePriceTextColor() {
        return typeBasePriceTextColor;
    }

    public final int typeBasePriceTextColor = productDetailBasePriceTextColor;

    @Override
    public Integer getTypeSoldOutTextColor() {
        return typeSoldOutTextColor;
    }

    /**
     * Copies typeTextColor, so sold-out text matches normal type text unless one is changed.
     */
    public final int typeSoldOutTextColor = typeTextColor;

    @Override
    public Typeface getTypeCartInButtonLabelFont() {
        return null;
    }

    @Override
    public Integer getTypeCartInButtonBackgroundColor() {
        return typeCartInButtonBackgroundColor;
    }

    public final int typeCartInButtonBackgroundColor = productDetailRegisteredFavoriteButtonColor;

    @Override
    public Integer getTypeCartInButtonTextColor() {
        return typeCartInButtonTextColor;
    }

    /**
     * WHITE_SECONDARY roots the cart-in label and, through it, categorySetButtonLabelColor.
     */
    public final int typeCartInButtonTextColor = WHITE_SECONDARY;

    @Override
    public Typeface getTypeDetailNameTextFont() {
        return null;
    }

    @Override
    public Typeface getTypeDetailBasePriceTextFont() {
        return null;
    }

    @Override
    public Typeface getTypeDetailPriceTextFont() {
        return null;
    }

    @Override
    public Typeface getTypeDetailCategoryTextFont() {
        return null;
    }

    @Override
    public Typeface getTypeItemClassTextFont() {
        return null;
    }

    @Override
    public Typeface getTypeSoldOutTextFont() {
        return null;
    }

    @Override
    public Integer getCategorySectionNameTextColor() {
        return categorySectionNameTextColor;
    }

    public final int categorySectionNameTextColor = typeSoldOutTextColor;

    @Override
    public Typeface getCategorySectionNameTextFont() {
        return null;
    }

    @Override
    public Integer getCategoryTextBaseColor() {
        return categoryTextBaseColor;
    }

    public final int categoryTextBaseColor = categorySectionNameTextColor;

    @Override
    public Typeface getCategoryTextBaseFont() {
        return null;
    }

    @Override
    public Integer getCategoryRadioOuterCircleColor() {
        return categoryRadioOuterCircleColor;
    }

    public final int categoryRadioOuterCircleColor = categoryTextBaseColor;

    @Override
    public Integer getCategoryRadioInnerCircleColor() {
        return categoryRadioInnerCircleColor;
    }

    /**
     * The inner circle follows the accent chain while the outer circle above follows the text
     * chain, so the two can diverge.
     */
    public final int categoryRadioInnerCircleColor = typeCartInButtonBackgroundColor;

    @Override
    public Integer getCategoryRadioInnerCircleColorOnSelectedChildCategory() {
        return categoryRadioInnerCircleColorOnSelectedChildCategory;
    }

    /**
     * Follows defaultPageControlColor, so it is LIGHT_GRAY.
     */
    public final int categoryRadioInnerCircleColorOnSelectedChildCategory = defaultPageControlColor;

    @Override
    public Integer getCategorySetButtonBackgroundColor() {
        return categorySetButtonBackgroundColor;
    }

    public final int categorySetButtonBackgroundColor = categoryRadioInnerCircleColor;

    @Override
    public Integer getCategorySetButtonLabelColor() {
        return categorySetButtonLabelColor;
    }

    public final int categorySetButtonLabelColor = typeCartInButtonTextColor;

    @Override
    public Typeface getCategorySetButtonLabelFont() {
        return null;
    }

    /**
     * Five backgrounds darkening by 5 per channel each step: 0xff, 0xfa, 0xf5, 0xf0, 0xeb, that is
     * 255 down to 235.
     */
    public final Integer[] childCategoryCellBackgroundColorList = new Integer[]{
        rgb(0xff, 0xff, 0xff),
        rgb(0xfa, 0xfa, 0xfa),
        rgb(0xf5, 0xf5, 0xf5),
        rgb(0xf0, 0xf0, 0xf0),
        rgb(0xeb, 0xeb, 0xeb)
    };

    @Override
    public Integer[] getChildCategoryCellBackgroundColorList() {
        return childCategoryCellBackgroundColorList;
    }
}
