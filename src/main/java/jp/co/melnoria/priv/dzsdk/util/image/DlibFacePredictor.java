/*
 * Computes a dlib face descriptor for one face box and returns it with the face chip image the
 * native code writes. extractFaceChip converts the box to integer corners and has the native
 * routine write the chip to a temporary file in the cache directory. It then reads that file back
 * into memory, deletes it, and packs bounds, features and bytes into a FaceResult.
 */
package jp.co.melnoria.priv.dzsdk.util.image;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Objects;

import lombok.SneakyThrows;
import face.FaceBounds;
import face.FaceResult;

public class DlibFacePredictor {

    public static native float[] calculateFacialFeatureVector(
            final int[] pixels, int width, int height,
            final long[] points, final long[] a, final long[] b, final String savePath
    );

    /**
     * SneakyThrows lets an IOException from creating or reading the temp file escape without being
     * declared.
     */
    @SneakyThrows
    public static FaceResult extractFaceChip(
            final int[] pixels, int width, int height,
            final FaceBounds bounds, final Context context) {
        // Left, top, right, bottom, each truncated toward zero: origin (10.7, 20.2) with width
        // 100.5 and height 80 gives 10, 20, 111, 100.
        final var r = new long[4];
        r[0] = (long) bounds.origin.x;
        r[1] = (long) bounds.origin.y;
        r[2] = (long) (bounds.origin.x + bounds.width);
        r[3] = (long) (bounds.origin.y + bounds.height);
        // Checked before the temp file is made, since the cache directory comes from the context.
        Objects.requireNonNull(context, "context must be given to return FaceChip");
        final File cachedFaceChipPath = File.createTempFile("facechip-", ".png", context.getCacheDir());
        final var features = calculateFacialFeatureVector(pixels, width, height, r, null, null,
                cachedFaceChipPath != null ? cachedFaceChipPath.getAbsolutePath() : null);
        // Sized from the file after the native call returns; if nothing was written, the array is
        // empty.
        final var data = new byte[(int) cachedFaceChipPath.length()];
        try (final var inp = new DataInputStream(new BufferedInputStream(new FileInputStream(cachedFaceChipPath)))) {
            inp.readFully(data);
        } finally {
            // Deleted in finally, so the temporary chip is removed even when reading fails.
            cachedFaceChipPath.delete();
        }
        return new FaceResult(bounds, features, data);
    }

}
