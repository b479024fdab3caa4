/*
 * Card whose height is set equal to its measured width and whose corner radius is half that width,
 * so it draws as a circle; a width of 121 px gives a height of 121 and a radius of 60 by integer
 * division.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * 円形のCardView
 */
public class CircularCardView extends CardView {

    public CircularCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 幅に合わせて高さを揃え、正方形にする
        int newWidth = getMeasuredWidth();
        int newHeight = newWidth;

        setMeasuredDimension(newWidth, newHeight);
        setRadius(newWidth / 2);
    }
}
