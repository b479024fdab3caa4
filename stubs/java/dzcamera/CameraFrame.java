// Stand-in for one frame of the front camera's analysis stream (CameraX hands frames on as an ImageProxy
// over a YUV_420_888 media Image): the picture in front of the camera, converted to YUV as a camera
// delivers it. No camera exists on this host.
package dzcamera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.nio.ByteBuffer;

public final class CameraFrame implements ImageProxy {
    private final Bitmap picture;
    private final long timestamp;
    private final YuvImage image;
    private Rect cropRect;

    public CameraFrame(Bitmap picture, long timestamp) {
        this.picture = picture;
        this.timestamp = timestamp;
        this.image = new YuvImage();
        this.cropRect = new Rect(0, 0, picture.getWidth(), picture.getHeight());
    }

    /**
     * Closing does nothing and frames keep coming either way, whereas in CameraX an analyzer that
     * does not close its ImageProxy gets no further frames.
     */
    @Override public void close() { }
    @Override public Rect getCropRect() { return cropRect; }
    @Override public void setCropRect(Rect rect) { cropRect = rect; }
    @Override public int getFormat() { return ImageFormat.YUV_420_888; }
    @Override public int getWidth() { return picture.getWidth(); }
    @Override public int getHeight() { return picture.getHeight(); }

    @Override
    public PlaneProxy[] getPlanes() {
        Image.Plane[] planes = image.getPlanes();
        PlaneProxy[] proxies = new PlaneProxy[planes.length];
        for (int i = 0; i < planes.length; i++) {
            Image.Plane plane = planes[i];
            proxies[i] = new PlaneProxy() {
                @Override public int getRowStride() { return plane.getRowStride(); }
                @Override public int getPixelStride() { return plane.getPixelStride(); }
                @Override public ByteBuffer getBuffer() { return plane.getBuffer(); }
            };
        }
        return proxies;
    }

    @Override
    public ImageInfo getImageInfo() {
        return new ImageInfo() {
            @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            @Override public long getTimestamp() { return timestamp; }
            // Fixed at 0 here, whereas CameraX reports the rotation that turns the buffer upright
            // for the target's display orientation.
            @Override public int getRotationDegrees() { return 0; }
            @Override public void populateExifData(ExifData.Builder builder) { }
        };
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public Bitmap toBitmap() {
        return picture.copy(Bitmap.Config.ARGB_8888, false);
    }

    /** The picture as YUV_420_888 planes (full-size luma, chroma at half width and height). */
    private final class YuvImage extends Image {
        private final Plane[] planes;

        YuvImage() {
            int width = picture.getWidth(), height = picture.getHeight();
            int[] argb = new int[width * height];
            picture.getPixels(argb, 0, width, 0, 0, width, height);
            int cw = (width + 1) / 2, ch = (height + 1) / 2;
            byte[] y = new byte[width * height], u = new byte[cw * ch], v = new byte[cw * ch];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int p = argb[row * width + col], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                    y[row * width + col] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
                    if (row % 2 == 0 && col % 2 == 0) {
                        u[(row / 2) * cw + col / 2] = (byte) clamp(-0.169 * r - 0.331 * g + 0.5 * b + 128);
                        v[(row / 2) * cw + col / 2] = (byte) clamp(0.5 * r - 0.419 * g - 0.081 * b + 128);
                    }
                }
            }
            planes = new Plane[]{plane(y, width), plane(u, cw), plane(v, cw)};
        }

        private Plane plane(byte[] bytes, int rowStride) {
            return new Plane() {
                @Override public int getRowStride() { return rowStride; }
                // Each plane here has pixel stride 1 and a buffer of its own; on devices the
                // chroma planes often have pixel stride 2 over interleaved memory.
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes); }
            };
        }

        private int clamp(double value) {
            return (int) Math.max(0, Math.min(255, Math.round(value)));
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return picture.getWidth(); }
        @Override public int getHeight() { return picture.getHeight(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
