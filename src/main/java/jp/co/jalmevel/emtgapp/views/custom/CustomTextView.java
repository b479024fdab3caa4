/*
 * Applies a bundled typeface to a TextView from two integer XML attributes, a family code and a
 * weight code, which are read once in the constructor and never re-read. The family picks a set of
 * asset font files, the weight picks one file from that set, and the file is fetched through
 * FontCache.loadTypeface. getTextWidth separately measures how wide the current text would draw
 * with the view's typeface and size.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontCache;

import jp.co.jalmevel.emtgapp.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(final Context context, final AttributeSet attrs) {
        // The platform textViewStyle attribute is looked up by name so this view starts from the
        // same default style as a plain TextView.
        super(context, attrs, Resources.getSystem().getIdentifier("textViewStyle", "attr", "android"));

        final int defStyleAttr = Resources.getSystem().getIdentifier("textViewStyle", "attr", "android");
        // The same default style attribute is passed here so these custom attributes resolve
        // against the style the superclass used.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyleAttr, 0);

        final int family = typedArray.getInt(R.styleable.CustomTextView_fontName, 0);
        final int weight = typedArray.getInt(R.styleable.CustomTextView_fontType, 0);

        // Both values are already copied into locals, so the array can be released before the
        // typeface is chosen.
        typedArray.recycle();

        // A missing attribute reads as 0, so leaving out either the family or the weight keeps the
        // inherited typeface unchanged.
        if (family > 0 && weight > 0) {
            switch (family) {
                // RobotoCondensed
                case 1:
                    // Weight 1 gives regular and 2 gives bold; any other positive weight, for
                    // example 3, falls back to Roboto-Regular.
                    setTypeface(FontCache.loadTypeface(context, (weight == 1) ? "RobotoCondensed-Regular.ttf" : (weight == 2) ? "RobotoCondensed-Bold.ttf" : "Roboto-Regular.ttf"));
                    break;
                // YuGothic
                case 2:
                    // Only weight 2 selects bold here; every other positive weight gives the
                    // medium face.
                    setTypeface(FontCache.loadTypeface(context, (weight == 2) ? "YuGothic-Bold.otf" : "YuGothic-Medium.otf"));
                    break;
                // RobotoSlab
                case 3:
                    setTypeface(FontCache.loadTypeface(context, (weight == 1) ? "RobotoSlab-Regular.ttf" : (weight == 2) ? "RobotoSlab-Bold.ttf" : "Roboto-Regular.ttf"));
                    break;
                // Helvetica
                case 4:
                    setTypeface(FontCache.loadTypeface(context, (weight == 2) ? "Helvetica-Bold.ttf" : "Helvetica-Medium.ttf"));
                    break;
                // NotoSansJP
                case 5:
                    setTypeface(FontCache.loadTypeface(context, (weight == 2) ? "NotoSansJP-Bold.otf" : "NotoSansJP-Medium.otf"));
                    break;
                // その他
                default:
                    // Family codes above 5 load no file and only restyle the current typeface, so
                    // family 6 with weight 2 makes it bold and weight 1 makes it normal.
                    setTypeface(getTypeface(), (weight == 2) ? Typeface.BOLD : Typeface.NORMAL);
                    break;
            }
        }
    }

    /**
     * テキストの幅を取得する
     * @return 幅(px)
     */
    public int getTextWidth() {
        final CharSequence text = getText();
        // Only the typeface and size are copied onto a fresh paint, so any other paint settings on
        // the view do not affect the measured width.
        final TextPaint paint = new TextPaint();
        paint.setTypeface(getTypeface());
        paint.setTextSize(getTextSize());
        // measureText returns a float; it is rounded to the nearest whole pixel, so 41.5 becomes
        // 42.
        return Math.round(paint.measureText(text.toString()));
    }
}
