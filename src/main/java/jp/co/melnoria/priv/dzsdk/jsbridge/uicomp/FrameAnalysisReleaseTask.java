/*
 * Runnable run after a camera usage call on behalf of a UiComponent. Kind 0 releases the
 * fragment's frame analysis usage, and any other kind only logs that the preview usage assert was
 * canceled.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import veldatia.Veldatia.VeldatiaBase.SpinUsage;

public final class FrameAnalysisReleaseTask implements Runnable {
    public final int action;
    public final UiComponent owner;

    public FrameAnalysisReleaseTask(UiComponent uiComponent, int kind) {
        action = kind;
        owner = uiComponent;
    }

    @Override
    public final void run() {
        UiComponent uiComponent = owner;
        switch (action) {
            case 0:
                uiComponent.logMessage("frameAnalysisUsage.deassertUsage succeeded");
                // The usage is copied to a local first, so the queued dispose still refers to this
                // usage after the field is set to null below.
                SpinUsage spinUsage = uiComponent.frameAnalysisUsage;
                spinUsage.enqueue(done -> UiComponent.dispose(spinUsage, done));
                uiComponent.logMessage("frameAnalysisUsage@" + System.identityHashCode(uiComponent.frameAnalysisUsage) + " disposed");
                // Clearing the field lets onViewCreated create a new analysis usage when the view
                // is rebuilt.
                uiComponent.frameAnalysisUsage = null;
                return;
            default:
                uiComponent.logMessage("previewUsage.assertUsage canceled");
                return;
        }
    }
}
