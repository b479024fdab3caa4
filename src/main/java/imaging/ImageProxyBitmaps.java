package imaging;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

public final class ImageProxyBitmaps
{
    /** The frame as an ARGB bitmap, or null when it cannot be converted. */
    public static Bitmap toBitmap(ImageProxy imageProxy)
    {
        // toBitmap throws for image formats it cannot convert; callers get null instead and must
        // check for it.
        try {
            return imageProxy.toBitmap();
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            return null;
        }
    }
}
