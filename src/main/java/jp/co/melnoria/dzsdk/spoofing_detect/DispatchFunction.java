/*
 * Sends each apply call to one of two static handlers picked by mode, with the captured target and
 * the argument; mode 0 passes a FaceResult to SpoofingDetectSDK.applyResult.
 */
package jp.co.melnoria.dzsdk.spoofing_detect;

import detection.FaceResult;

import java.util.function.Function;

import studio.gallatec.kudanar.activitys.ARCoreViewActivity;

public final class DispatchFunction implements Function {
    public final int mode;
    public final Object target; // captured variable

    public DispatchFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        switch (mode) {
            case 0:
                return SpoofingDetectSDK.applyResult(
                        (Function<FaceResult, Void>) target, (FaceResult) arg);
            // Any mode other than 0 comes here, so target must be an ARCoreViewActivity and arg a
            // Throwable or the casts fail.
            default:
                return ARCoreViewActivity.handleMaterialLoadError(
                        (ARCoreViewActivity) target, (Throwable) arg);
        }
    }
}
