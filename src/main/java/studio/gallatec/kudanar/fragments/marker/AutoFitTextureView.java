package studio.gallatec.kudanar.fragments.marker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

/**
 * A TextureView that shrinks one side to keep an aspect ratio set by the caller, fitting inside
 * the space it is given.
 */
public class AutoFitTextureView extends TextureView {
    // region type variables
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;
    // endregion

    // region Constructor methods
    public AutoFitTextureView(final Context context) { this(context, null); }

    public AutoFitTextureView(final Context context, final AttributeSet attrs) { this(context, attrs, 0); }

    public AutoFitTextureView(final Context context, final AttributeSet attrs, final int defStyle) { super(context, attrs, defStyle); }
    // endregion

    // region Override methods
    @Override
    public void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // A zero in either ratio term means no ratio is set, so the view fills the space it is
        // given. This also avoids dividing by zero.
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            // Integer math, so the results round down. In a 1080×1920 space with a 3:4 ratio, 1080
            // < 1920×3/4 = 1440, so the size becomes 1080×1440.
            if (width < height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
    // endregion

    // region Public methods
    /**
     * Sets the aspect ratio for this view. The size of the ratio will be automatically
     * calculated based on the {@code width} and {@code height} parameters.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    public void setAspectRatio(final int width, final int height) {
        // Zero is allowed and turns off ratio fitting; only negative values are rejected.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }
    // endregion
}
