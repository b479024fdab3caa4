/*
 * Maps a Face to its bounding-box area through SpoofingPreventionFAS.computeFaceArea, for use as
 * an untyped Function.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import com.google.mlkit.vision.face.Face;

import java.util.function.Function;

public final class FaceAreaFunction implements Function {
    @Override
    public final Object apply(Object element) {
        return SpoofingPreventionFAS.computeFaceArea((Face) element);
    }
}
