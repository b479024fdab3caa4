/*
 * Routes each camera analysis frame to the owning fragment's frame analyzer; the frame meta info
 * argument is ignored, and the second argument must be an ImageProxy.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import androidx.camera.core.ImageProxy;

import java.util.function.BiConsumer;

public final class PreviewAnalyzeConsumer implements BiConsumer {
    public final UiComponent owner;

    public PreviewAnalyzeConsumer(UiComponent uiComponent) {
        owner = uiComponent;
    }

    @Override
    public final void accept(Object frameMetaInfo, Object imageProxy) {
        owner.frameAnalyzer.analyze((ImageProxy) imageProxy);
    }
}
