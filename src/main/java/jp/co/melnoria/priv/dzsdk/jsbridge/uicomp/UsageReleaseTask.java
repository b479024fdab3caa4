package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import java.util.logging.Logger;

import veldatia.Veldatia.Usage.SpinUsage;

/**
 * Runnable whose behaviour is picked by kind: 0 asserts camera usages on resume, any other value
 * disposes the preview usage after its release.
 */
public final class UsageReleaseTask implements Runnable {
    public final int action;
    public final UiComponent owner;

    public UsageReleaseTask(UiComponent uiComponent, int kind) {
        action = kind;
        owner = uiComponent;
    }

    @Override
    public final void run() {
        UiComponent uiComponent = owner;
        switch (action) {
            case 0:
                // Skips asserting when the fragment was paused before this posted task ran.
                if (uiComponent.resumed) {
                    SpinUsage spinUsage = uiComponent.previewUsage;
                    if (spinUsage != null) {
                        spinUsage.assertUsageThen(new submit.SubmitTask(uiComponent, 6), new FrameAnalysisReleaseTask(uiComponent, 1), new FragmentActionConsumer(uiComponent, 0));
                    }
                    SpinUsage spinUsage2 = uiComponent.frameAnalysisUsage;
                    if (spinUsage2 != null) {
                        spinUsage2.assertUsageThen(new setup.DelayedSetupRunnable(uiComponent, 6), new walking.WalkingTimeout(uiComponent, 11), new jp.co.melnoria.dzsdk.wrapper.TargetedConsumer(uiComponent, 1));
                        return;
                    }
                    return;
                }
                return;
            default:
                Logger logger = UiComponent.logger;
                uiComponent.logMessage("previewUsage.deassertUsage succeeded");
                SpinUsage spinUsage3 = uiComponent.previewUsage;
                spinUsage3.getClass();
                spinUsage3.enqueue(new com.google.ar.sceneform.rendering.a_2(spinUsage3, 5));
                uiComponent.logMessage("previewUsage@" + System.identityHashCode(uiComponent.previewUsage) + " disposed");
                return;
        }
    }
}
