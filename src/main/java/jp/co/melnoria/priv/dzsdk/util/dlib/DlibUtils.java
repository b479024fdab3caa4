/*
 * Unpacks the two dlib model files from raw resources into app-private storage and hands their
 * paths to native code. copyModelIfMissing writes a file only when none with that name exists, so
 * later calls reuse the copy. initModels copies both models and loads them natively only if both
 * files are then present.
 */
package jp.co.melnoria.priv.dzsdk.util.dlib;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.melnoria.dzsdk.ResourceIds;

public class DlibUtils {

    public static void copyModelIfMissing(final Context context, final String name) {
        if (!context.getFileStreamPath(name).exists()) {
            try {
                InputStream rawModel = null;
                // Only this exact name selects the recognition model; every other name, valid or
                // not, gets the five-landmark shape predictor.
                if (name.equals("dlib_face_recognition_resnet_model_v1_r1.dat")) {
                    rawModel = context.getResources().openRawResource(ResourceIds.raw.dlib_face_recognition_resnet_model_v1_r1);
                } else {
                    rawModel = context.getResources().openRawResource(ResourceIds.raw.shape_predictor_5_face_landmarks);
                }
                final FileOutputStream fos = context.openFileOutput(
                        name,
                        Context.MODE_PRIVATE);
                final byte[] buff = new byte[1024];
                // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only
                // the count each read returned.
                for (int rs; (rs = rawModel.read(buff)) >= 0; ) {
                    fos.write(buff, 0, rs);
                }
                fos.close();
                // The streams are not closed if an IOException occurs first. A half-written
                // file is removed, so later calls will copy it again.
                rawModel.close();
            } catch (IOException ignored) {
                context.deleteFile(name);
            }
        }
    }

    public static void initModels(final Context context) throws IOException, RuntimeException {
        copyModelIfMissing(context, "dlib_face_recognition_resnet_model_v1_r1.dat");
        copyModelIfMissing(context, "shape_predictor_5_face_landmarks.dat");
        final var resnetModel = context.getFileStreamPath(
                "dlib_face_recognition_resnet_model_v1_r1.dat");
        final var predictorModel = context.getFileStreamPath(
                "shape_predictor_5_face_landmarks.dat");
        // If a copy failed and its file was deleted, loading is skipped silently instead of
        // throwing.
        if (resnetModel.exists() && predictorModel.exists()) {
            // The shape predictor path is passed first and the recognition model second.
            loadDNNModels(predictorModel.getAbsolutePath(), resnetModel.getAbsolutePath());
        }
    }

    public static native String loadDNNModels(final String sdpp, final String facePredRec) throws IOException;

}
