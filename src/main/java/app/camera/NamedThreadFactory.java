/*
 * Names each new thread after the frame processor's tracer name and its registry id; for example,
 * name N with id 2 gives N:2. computeIfAbsent assigns the id once per processor, so all threads
 * from one processor share the same suffix.
 */
package app.camera;

import java.util.concurrent.ThreadFactory;

import jp.co.melnoria.dzsdk.common.SelectableFunction;

import veldatia.Traceable;
import veldatia.TracerRegistry;

public final class NamedThreadFactory implements ThreadFactory {
    public final CameraSensoryManager.FrameProcessor processor;

    public NamedThreadFactory(CameraSensoryManager.FrameProcessor frameProcessor) {
        this.processor = frameProcessor;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Traceable traceable = this.processor;
        String format = String.format("%s:%d", traceable.tracerName(), Integer.valueOf(TracerRegistry.veldatiaIds.computeIfAbsent(traceable, new SelectableFunction(1)).intValue()));
        return new Thread(runnable, format);
    }
}
