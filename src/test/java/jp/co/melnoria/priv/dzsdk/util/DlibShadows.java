package jp.co.melnoria.priv.dzsdk.util;

import java.io.IOException;

import dlibstub.DlibNative;
import jp.co.melnoria.priv.dzsdk.util.dlib.DlibUtils;
import jp.co.melnoria.priv.dzsdk.util.image.DlibFaceDetector;
import jp.co.melnoria.priv.dzsdk.util.image.DlibFacePredictor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds the face SDK's JNI methods to the stand-in of its native library (stubs/java/dlibstub). */
public final class DlibShadows {
    @Implements(DlibUtils.class)
    public static class ShadowDlibUtils {
        @Implementation
        public static String loadDNNModels(String shapePredictorPath, String resnetPath) throws IOException {
            return DlibNative.loadDNNModels(shapePredictorPath, resnetPath);
        }
    }

    @Implements(DlibFaceDetector.class)
    public static class ShadowDlibFaceDetector {
        /**
         * Kept protected and static to match the method it replaces.
         */
        @Implementation
        protected static double[] detectFacesInFrameN(int[] pixels, int width, int height) {
            return DlibNative.detectFacesInFrameN(pixels, width, height);
        }
    }

    @Implements(DlibFacePredictor.class)
    public static class ShadowDlibFacePredictor {
        @Implementation
        public static float[] calculateFacialFeatureVector(int[] pixels, int width, int height, long[] points,
                                                           long[] a, long[] b, String savePath) {
            return DlibNative.calculateFacialFeatureVector(pixels, width, height, points, a, b, savePath);
        }
    }
}
