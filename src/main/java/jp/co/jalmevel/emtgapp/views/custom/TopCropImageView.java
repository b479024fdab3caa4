/*
 * Image view whose setScrollY(Drawable) switches to center-crop and then scrolls the content so a
 * portrait image shows its top rather than its middle. Images no taller than wide get a scroll of
 * 0. It reads the view's width and height, so it only gives a real offset once the view has been
 * laid out.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageViewのcenterCrop時の位置をtopに設定する
 *      画像の縦横サイズ・画面サイズをそれぞれチェックして
 *      縦長でない画像の場合は位置を変えない
 */
@SuppressLint("AppCompatCustomView")
public class TopCropImageView extends ImageView {

    public TopCropImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollY(final Drawable drawable) {
        final float intrinsicWidth = drawable.getIntrinsicWidth();
        final float intrinsicHeight = drawable.getIntrinsicHeight();
        // Example: a 1000x500 view and a 100x400 drawable give ratioWidth 10 and ratioHeight 1.25.
        // The first branch then yields (500 - 4000) / 2 = -1750, which moves the content down so
        // its top edge meets the view's top.
        final float ratioWidth = getWidth() / intrinsicWidth;
        final float ratioHeight = getHeight() / intrinsicHeight;

        setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (intrinsicHeight > intrinsicWidth) {
            if (ratioWidth > ratioHeight) {
                setScrollY((int) ((getHeight() - intrinsicHeight * ratioWidth) / 2));
            } else {
                // Here ratioHeight is the larger ratio, so the scaled height equals the view
                // height and the offset works out to 0.
                setScrollY((int) ((getHeight() - intrinsicHeight * ratioHeight) / 2));
            }
        } else {
            setScrollY(0);
        }
    }
}
