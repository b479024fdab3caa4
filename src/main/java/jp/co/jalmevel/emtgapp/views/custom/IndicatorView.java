/*
 * Row of page indicators inside a LinearLayout. The constructor reads item size, spacing, edge
 * margin and two drawables from XML. setIndicatorSize rebuilds the children as blank image views,
 * and selectIndex then gives one child the selected drawable and every other child the unselected
 * one. Calls must come in that order, because selectIndex does nothing for a position at or beyond
 * the current child count.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.jalmevel.emtgapp.R;

public class IndicatorView extends LinearLayout {

    /**
     * Not final because the constructor substitutes a dark blue color drawable when the
     * iconSelected attribute is absent, so it is non-null once construction ends.
     */
    public Drawable selectedDrawable;

    /**
     * Stays null if iconNormal is not set, in which case unselected indicators show no image.
     */
    public final Drawable unselectedDrawable;

    /**
     * インジケータの数
     */
    public int count = 0;
    /**
     * 各インジケータ表示サイズ(px)
     */
    public final int itemWidth;
    public final int itemHeight;

    /**
     * 各インジケータ間のスペース(px)
     */
    public final int itemSpacing;
    /**
     * Outer margin: it goes on the left of the first indicator and replaces the spacing on the
     * right of the last.
     */
    public final int edgeMargin;

    /* ================================================= Constructor ================================================= */

    public IndicatorView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IndicatorView, 0, 0);
        // Dimension attributes come back in pixels and are rounded. Spacing defaults to the dp_6
        // resource and item width and height to dp_5.
        edgeMargin = Math.round(typedArray.getDimension(R.styleable.IndicatorView_sideMargin, 0));
        itemSpacing = Math.round(typedArray.getDimension(R.styleable.IndicatorView_space, getResources().getDimension(R.dimen.dp_6)));
        itemWidth = Math.round(typedArray.getDimension(R.styleable.IndicatorView_indicatorItemWidth, getResources().getDimension(R.dimen.dp_5)));
        itemHeight = Math.round(typedArray.getDimension(R.styleable.IndicatorView_indicatorItemHeight, getResources().getDimension(R.dimen.dp_5)));
        selectedDrawable = typedArray.getDrawable(R.styleable.IndicatorView_iconSelected);
        unselectedDrawable = typedArray.getDrawable(R.styleable.IndicatorView_iconNormal);
        if (selectedDrawable == null) {
            selectedDrawable = new ColorDrawable(getContext().getResources().getColor(R.color.colorDarkBlue));
        }
    }

    /* ================================================= Method ================================================= */

    /**
     * インジケータのサイズを設定
     *
     * @param count 設定するサイズ
     */
    public void setIndicatorSize(final int count) {

        this.count = count;

        final Context context = getContext();
        // Indicators from an earlier call are discarded, so a count of 0 leaves the row empty.
        removeAllViews();
        for (int i = 0; i < this.count; i++) {
            final ImageView indicator;
            if (selectedDrawable == null) {
                indicator = (ImageView) LayoutInflater.from(context).inflate(R.layout.indicator_item_view, null);
            } else {
                indicator = new ImageView(context);
            }

            final LinearLayout.LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            // Example with count 3, spacing 6 and edge 10: the first item gets left 10 and right
            // 6, the middle right 6, the last right 10. With count 1 only the first branch runs,
            // so that single item gets left 10 and right 6.
            params.rightMargin = itemSpacing;
            if (i == 0) {
                params.leftMargin = edgeMargin;
            } else if (i == this.count - 1) {
                params.rightMargin = edgeMargin;
            }
            // New children carry no drawable until selectIndex is called.
            addView(indicator, params);
        }
    }


    /**
     * 表示する位置を設定
     * @param position 位置
     */
    public final void selectIndex(final int position) {
        // A negative position passes this check, and since no child index matches it, every child
        // gets the unselected drawable.
        if (position < getChildCount()) {
            for(int i = 0; i < getChildCount(); i++ ) {
                final View childView = getChildAt(i);
                // Children that are not ImageView instances are skipped and keep whatever they
                // show.
                if(childView instanceof ImageView) {
                    final ImageView childImageView = (ImageView) childView;
                    if (i == position) {
                        childImageView.setImageDrawable(selectedDrawable);
                    } else {
                        childImageView.setImageDrawable(unselectedDrawable);
                    }
                }
            }
        }
    }
}
