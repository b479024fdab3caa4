/*
 * Shows a home-item icon as the view's background, chosen from an integer type code. The code
 * comes from the iconType XML attribute when the view is built, or later from setIconType. Both
 * routes go through the same private mapping, so a later call replaces whatever background the
 * earlier one set.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import jp.co.jalmevel.emtgapp.R;

/**
 * ホームアイテム用のアイコン画像
 * タイプによって画像を設定する
 */
public class HomeItemIconView extends View {

    /* ================================================= Constructor ================================================= */

    public HomeItemIconView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HomeItemIconView, 0, 0);
        // When the attribute is absent the code reads as 0, which falls to the default branch and
        // leaves the view without a background.
        final int icon = typedArray.getInt(R.styleable.HomeItemIconView_iconType, 0);
        typedArray.recycle();

        // Applying the code here makes an icon declared in XML appear with no extra call from the
        // caller.
        setIcon(icon);
    }

    /* ================================================= Method ================================================= */

    /**
     * アイコンを設定
     * @param iconType アイテムのタイプ
     */
    public void setIconType(final int iconType) {
        // Public entry to the same mapping the constructor uses; it can be called any number of
        // times and the last code wins.
        setIcon(iconType);
    }

    /**
     * アイコンを設定
     * @param iconType アイテムのタイプ
     */
    private void setIcon(final int iconType) {
        // Holds the drawable resource id for the code; codes 1 through 9 each map to one card
        // drawable.
        int icon;
        switch (iconType) {
            case 1:
                icon = R.drawable.ic_home_card_event;
                break;
            case 2:
                icon = R.drawable.ic_home_card_user;
                break;
            case 3:
                icon = R.drawable.ic_home_card_group;
                break;
            case 4:
                icon = R.drawable.ic_home_card_gakubu;
                break;
            case 5:
                icon = R.drawable.ic_home_card_account;
                break;
            case 6:
                icon = R.drawable.ic_home_card_item;
                break;
            case 7:
                icon = R.drawable.ic_home_card_order;
                break;
            case 8:
                icon = R.drawable.ic_home_card_shiping;
                break;
            case 9:
                icon = R.drawable.ic_home_card_claim;
                break;
            default:
                // Covers 0, negative codes and anything above 9.
                icon = 0;
                break;
        }
        // Passing 0 clears the background, so an unknown code removes any icon that was shown
        // before.
        setBackgroundResource(icon);
    }

    private void setFCHomeIcon(final int iconType) {
        int icon;
        switch (iconType) {
            case 1:
                icon = R.drawable.ic_home_utils_item_movie;
                break;
            case 2:
                icon = R.drawable.ic_home_utils_item_person;
                break;
            case 3:
                icon = R.drawable.ic_home_utils_item_schedule;
                break;
            case 4:
                icon = R.drawable.ic_home_utils_item_prediction;
                break;
            case 5:
                icon = R.drawable.ic_home_utils_item_chat;
                break;
            case 6:
                icon = R.drawable.ic_home_utils_item_event;
                break;
            case 7:
                icon = R.drawable.ic_home_utils_item_search;
                break;
            case 8:
                icon = R.drawable.ic_home_utils_item_license;
                break;
            default:
                icon = 0;
                break;
        }
        setBackgroundResource(icon);
    }
}
