// Stand-in for the face SDK's native library libdzsdk_dlib.so (dlib face detection and face
// recognition; not in the tree and not rebuilt). It answers the JNI entry points that
// jp.co.melnoria.priv.dzsdk.util.{dlib.DlibUtils, image.DlibFaceDetector, image.DlibFacePredictor}
// declare, computing from the pixels: a face is a connected skin-coloured region of face-like
// shape, and its feature vector is the normalised luminance of a grid laid over it.
package dlibstub;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class DlibNative {
    private static final int GRID_W = 8;
    private static final int GRID_H = 16;
    private static final int CHIP_SIZE = 150;
    private static volatile boolean modelsLoaded;

    /** DlibUtils.loadDNNModels: both model files must exist. */
    public static String loadDNNModels(String shapePredictorPath, String resnetPath) throws IOException {
        // Only the files' existence is checked and they are never read, so any file counts as a
        // model, whereas dlib fails to deserialize a file that is not one of its models.
        for (String path : new String[]{shapePredictorPath, resnetPath}) {
            if (!new File(path).isFile()) throw new IOException("model not found: " + path);
        }
        modelsLoaded = true;
        return "models loaded";
    }

    /** DlibFaceDetector.detectFacesInFrameN: x, y, width, height of each face. */
    public static double[] detectFacesInFrameN(int[] argb, int width, int height) {
        boolean[] skin = new boolean[argb.length];
        for (int i = 0; i < argb.length; i++) skin[i] = isSkin(argb[i]);
        boolean[] seen = new boolean[argb.length];
        int minArea = Math.max(64, width * height / 200);
        List<double[]> faces = new ArrayList<>();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < argb.length; start++) {
            if (!skin[start] || seen[start]) continue;
            int left = width, top = height, right = -1, bottom = -1, area = 0;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % width, y = p / width;
                area++;
                left = Math.min(left, x); right = Math.max(right, x);
                top = Math.min(top, y); bottom = Math.max(bottom, y);
                if (x > 0) visit(p - 1, skin, seen, queue);
                if (x < width - 1) visit(p + 1, skin, seen, queue);
                if (y > 0) visit(p - width, skin, seen, queue);
                if (y < height - 1) visit(p + width, skin, seen, queue);
            }
            double w = right - left + 1, h = bottom - top + 1;
            if (area >= minArea && h / w >= 0.8 && h / w <= 2.0) faces.add(new double[]{left, top, w, h});
        }
        double[] out = new double[faces.size() * 4];
        for (int i = 0; i < faces.size(); i++) System.arraycopy(faces.get(i), 0, out, i * 4, 4);
        return out;
    }

    /**
     * DlibFacePredictor.calculateFacialFeatureVector: the face inside box (left, top, right,
     * bottom) as a unit vector of 128 grid luminances; its chip (150x150 PNG) goes to savePath.
     */
    public static float[] calculateFacialFeatureVector(int[] argb, int width, int height, long[] box,
                                                       long[] unused1, long[] unused2, String savePath) {
        if (!modelsLoaded) throw new IllegalStateException("DNN models are not loaded");
        int left = (int) Math.max(0, box[0]), top = (int) Math.max(0, box[1]);
        int right = (int) Math.min(width, box[2]), bottom = (int) Math.min(height, box[3]);
        int w = Math.max(1, right - left), h = Math.max(1, bottom - top);
        float[] features = new float[GRID_W * GRID_H];
        double norm = 0;
        for (int gy = 0; gy < GRID_H; gy++) {
            for (int gx = 0; gx < GRID_W; gx++) {
                int x0 = left + gx * w / GRID_W, x1 = Math.max(x0 + 1, left + (gx + 1) * w / GRID_W);
                int y0 = top + gy * h / GRID_H, y1 = Math.max(y0 + 1, top + (gy + 1) * h / GRID_H);
                double sum = 0;
                for (int y = y0; y < y1; y++) for (int x = x0; x < x1; x++) sum += luminance(argb[y * width + x]);
                float mean = (float) (sum / ((x1 - x0) * (y1 - y0)));
                features[gy * GRID_W + gx] = mean;
                norm += mean * mean;
            }
        }
        norm = Math.sqrt(norm);
        for (int i = 0; i < features.length; i++) features[i] = norm == 0 ? 0 : (float) (features[i] / norm);
        if (savePath != null) writeChip(argb, width, left, top, w, h, savePath);
        return features;
    }

    private static void visit(int p, boolean[] skin, boolean[] seen, ArrayDeque<Integer> queue) {
        if (skin[p] && !seen[p]) {
            seen[p] = true;
            queue.add(p);
        }
    }

    private static boolean isSkin(int argb) {
        int r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && r - g > 15 && r > b;
    }

    private static double luminance(int argb) {
        return 0.299 * ((argb >> 16) & 0xff) + 0.587 * ((argb >> 8) & 0xff) + 0.114 * (argb & 0xff);
    }

    private static void writeChip(int[] argb, int width, int left, int top, int w, int h, String savePath) {
        int[] face = new int[w * h];
        for (int y = 0; y < h; y++) System.arraycopy(argb, (top + y) * width + left, face, y * w, w);
        Bitmap chip = Bitmap.createScaledBitmap(Bitmap.createBitmap(face, w, h, Bitmap.Config.ARGB_8888), CHIP_SIZE, CHIP_SIZE, true);
        try (FileOutputStream out = new FileOutputStream(savePath)) {
            chip.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write face chip to " + savePath, e);
        }
    }
}
