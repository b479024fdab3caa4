package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import androidx.camera.core.ImageProxy;

import app.camera.FrameMetaInfo;

import java.util.function.BiConsumer;

/**
 * Feeds each analysis frame to the owner's analyzer; the frame meta info is unused here because
 * the analyzer builds its own.
 */
public final class PreviewAnalyzeConsumer implements BiConsumer {
    public final UiComponent owner;

    public PreviewAnalyzeConsumer(UiComponent uiComponent) {
        owner = uiComponent;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        FrameMetaInfo frameMetaInfo = (FrameMetaInfo) obj;
        ImageProxy imageProxy = (ImageProxy) obj2;
        owner.frameAnalyzer.analyze(imageProxy);
    }
}
