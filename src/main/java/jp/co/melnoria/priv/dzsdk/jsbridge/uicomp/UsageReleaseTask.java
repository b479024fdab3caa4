package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import java.util.logging.Logger;

import veldatia.Veldatia.VeldatiaBase.SpinUsage;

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
                        spinUsage.assertUsageThen(() -> uiComponent.logMessage("previewUsage.assertUsage succeeded"), new FrameAnalysisReleaseTask(uiComponent, 1), new FragmentActionConsumer(uiComponent, 0));
                    }
                    SpinUsage spinUsage2 = uiComponent.frameAnalysisUsage;
                    if (spinUsage2 != null) {
                        spinUsage2.assertUsageThen(() -> {
                            uiComponent.logMessage("frameAnalysisUsage.assertUsage succeeded");
                            uiComponent.frameAnalyzer.start(uiComponent.getContext(), false);
                        }, () -> uiComponent.logMessage("frameAnalysisUsage.assertUsage canceled"),
                                error -> uiComponent.logMessage("frameAnalysisUsage.assertUsage failed: " + error));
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
                spinUsage3.enqueue(done -> UiComponent.dispose(spinUsage3, done));
                uiComponent.logMessage("previewUsage@" + System.identityHashCode(uiComponent.previewUsage) + " disposed");
                return;
        }
    }
}
