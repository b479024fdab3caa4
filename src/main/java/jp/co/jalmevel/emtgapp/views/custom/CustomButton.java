/*
 * Composite button: inflates a layout holding an image, a title and a divider child, styles them
 * from its XML attributes, and forwards text, image, enabled state and click handling to those
 * children.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import app.databinding.ImageTextBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import jp.co.jalmevel.emtgapp.R;

public class CustomButton extends FrameLayout {

    /**
     * Viewバインディング
     */
    public final ImageTextBinding binding;

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot set to true, the inflated layout is placed inside this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_button, this, true, null);

        // クリックを可能にする
        setClickable(true);

        // Without attributes none of the styling below runs, and the children keep their layout
        // values.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);

            // タイトル
            String title = a.getString(R.styleable.CustomButton_cb_text);
            if (title != null) {
                binding.titleView.setText(title);
            }

            // フォントサイズ
            float fontSize = a.getDimension(R.styleable.CustomButton_cb_textSize, -1);
            if (fontSize > 0f) {
                // getDimension already returns pixels, so the size is set in px to avoid scaling
                // it twice; the -1 default leaves the layout's size in place.
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            }

            // フォントカラー
            int fontColor = a.getColor(R.styleable.CustomButton_cb_textColor, Color.BLACK);
            binding.titleView.setTextColor(fontColor);

            // フォントスタイル
            boolean isDefaultBold = a.getBoolean(R.styleable.CustomButton_cb_isTextBold, true);
            // Bold unless cb_isTextBold is false.
            if (isDefaultBold) {
                binding.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                binding.titleView.setTypeface(Typeface.DEFAULT);
            }

            // 画像
            int drawableResId = a.getResourceId(R.styleable.CustomButton_cb_src, 0);
            // A value of 0 means no cb_src was given, and the image is hidden.
            if (drawableResId != 0) {
                binding.imageView.setImageResource(drawableResId);
                binding.imageView.setVisibility(View.VISIBLE);
            } else {
                binding.imageView.setVisibility(View.GONE);
            }

            float imageWidth = a.getDimension(R.styleable.CustomButton_cb_srcWidth, -1);
            float imageHeight = a.getDimension(R.styleable.CustomButton_cb_srcHeight, -1);
            // The cast requires the image's parent to give it margin layout params.
            MarginLayoutParams imageParams = (MarginLayoutParams) binding.imageView.getLayoutParams();
            // Only positive sizes override the layout; fractions are truncated, so 24.7 px becomes
            // 24.
            if (imageWidth > 0f) {
                imageParams.width = (int) imageWidth;
            }
            if (imageHeight > 0f) {
                imageParams.height = (int) imageHeight;
            }

            // 画像とタイトルの間の距離
            float space = a.getDimension(R.styleable.CustomButton_cb_srcSpace, -1);
            // Only a positive cb_srcSpace sets the image's right margin; otherwise the layout's
            // margin stays.
            if (space > 0f) {
                imageParams.rightMargin = (int) space;
            }
            binding.imageView.setLayoutParams(imageParams);

            // The TypedArray is recycled after its last read.
            a.recycle();
        }
    }

    /**
     * 有効／無効の切り替え時に透過率を合わせて変える
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The divider, which receives the click listener, is enabled or disabled along with this
        // view.
        binding.divider.setEnabled(enabled);
        // With a StateListDrawable background the alpha is left alone; any other background, or
        // none, is dimmed to half when disabled.
        if (!(getBackground() instanceof StateListDrawable)) {
            if (enabled) {
                setAlpha(1f);
            } else {
                setAlpha(0.5f);
            }
        }
    }

    public void setText(int resId) {
        binding.titleView.setText(resId);
    }

    public void setText(String text) {
        binding.titleView.setText(text);
    }

    public void setTextColor(int color) {
        binding.titleView.setTextColor(color);
    }

    public void setImageResource(Integer resId) {
        // A null id clears the image and hides it, so it takes no space.
        if (resId != null) {
            binding.imageView.setImageResource(resId);
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.imageView.setImageDrawable(null);
            binding.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes to the divider child rather than to this layout, so it fires only for
        // clicks the divider receives.
        binding.divider.setOnClickListener(l);
    }
}
