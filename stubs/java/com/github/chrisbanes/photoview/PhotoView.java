package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served on Maven Central): an image
 * view that can be zoomed in code, up to a maximum scale, about a focal point. Only the members the
 * app calls; no touch gestures.
 */
public class PhotoView extends AppCompatImageView {
    private float maximumScale = 3f;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        if (maximumScale < 1f) {
            throw new IllegalArgumentException("Maximum zoom must be at least 1");
        }
        this.maximumScale = maximumScale;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Zooms to the given scale about (focalX, focalY); a scale outside 1 to the maximum is refused.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < 1f || scale > maximumScale) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale values");
        }
        // The animate flag is ignored here; PhotoView animates the zoom when it is true.
        this.scale = scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, focalX, focalY);
        setImageMatrix(matrix);
    }
}
