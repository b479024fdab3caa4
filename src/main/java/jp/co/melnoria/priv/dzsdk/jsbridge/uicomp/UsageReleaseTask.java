/*
 * Runnable run on behalf of a UiComponent, with its job chosen by kind. Kind 0, posted from
 * onStart, asserts the preview and frame analysis usages and starts the frame analyzer once
 * analysis is asserted. Any other kind runs after onDestroyView deasserts the preview usage, then
 * disposes that usage and clears the field.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import veldatia.Veldatia.VeldatiaBase.SpinUsage;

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
                // resumed is read when the task runs, so a fragment paused after onStart skips
                // asserting.
                if (uiComponent.resumed) {
                    SpinUsage previewUsage = uiComponent.previewUsage;
                    if (previewUsage != null) {
                        // The success callback only logs; cancellation goes to
                        // FrameAnalysisReleaseTask kind 1 and failure to FragmentActionConsumer
                        // kind 0, and both of those log as well.
                        previewUsage.assertUsageThen(() -> uiComponent.logMessage("previewUsage.assertUsage succeeded"), new FrameAnalysisReleaseTask(uiComponent, 1), new FragmentActionConsumer(uiComponent, 0));
                    }
                    SpinUsage frameAnalysisUsage = uiComponent.frameAnalysisUsage;
                    if (frameAnalysisUsage != null) {
                        frameAnalysisUsage.assertUsageThen(() -> {
                            uiComponent.logMessage("frameAnalysisUsage.assertUsage succeeded");
                            // The analyzer starts only after analysis is asserted and gets false
                            // as isModelDownloaded; the listener keeps the value from the first
                            // start.
                            uiComponent.frameAnalyzer.start(uiComponent.getContext(), false);
                        }, () -> uiComponent.logMessage("frameAnalysisUsage.assertUsage canceled"),
                                error -> uiComponent.logMessage("frameAnalysisUsage.assertUsage failed: " + error));
                        return;
                    }
                    return;
                }
                return;
            default:
                uiComponent.logMessage("previewUsage.deassertUsage succeeded");
                SpinUsage previewUsage = uiComponent.previewUsage;
                // The local copy keeps the queued dispose pointed at this usage after the field is
                // cleared below. The field is not null-checked here, and onDestroyView creates
                // this task only when previewUsage is set.
                previewUsage.enqueue(done -> UiComponent.dispose(previewUsage, done));
                uiComponent.logMessage("previewUsage@" + System.identityHashCode(uiComponent.previewUsage) + " disposed");
                uiComponent.previewUsage = null;
                return;
        }
    }
}
