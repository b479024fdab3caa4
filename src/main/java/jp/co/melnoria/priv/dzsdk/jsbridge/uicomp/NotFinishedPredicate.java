/*
 * Stream filter over FaceData that passes a face only when its isWithinFrame() returns false.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import java.util.function.Predicate;

import face.FaceData;

public final class NotFinishedPredicate implements Predicate {
    @Override
    public final boolean test(Object t) {
        FaceData faceData = (FaceData)t;
        return !faceData.isWithinFrame();
    }
}
