/*
 * Adapter holding a receiver and argument that serves four unrelated callback interfaces:
 * scheduling a usage release, creating a component inside a system trace section, loading an event
 * batch for a transport context, and matching a capture request option. Each method casts the pair
 * to the types it needs.
 */
package app.camera;

import android.os.Trace;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import java.util.function.Consumer;

public final class TracingWrapper implements veldatia.Tracer.Callback2, components.ComponentRegistrar,
        synchronization.SynchronizationGuard.CriticalSection, Config.OptionMatcher {
    public final Object receiver;
    public final Object argument;

    public TracingWrapper(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void execute(Runnable runnable, Consumer consumer) {
        veldatia.Veldatia.VeldatiaBase.SpinUsage usage = (CameraController.FaceTracking.AnalysisUsage) this.receiver;
        auth.AuthEngineHandleImpl handle = (auth.AuthEngineHandleImpl) this.argument;
        handle.prepare();
        // The handle is prepared first; the work then goes to the usage's own schedule as
        // UnbindRunnable mode 3, with the consumer passed both inside the task and next to it.
        usage.schedule(new UnbindRunnable(usage, runnable, consumer, 3), consumer, handle);
    }

    // Wraps component creation in a trace section.
    @Override
    public Object create(components.ComponentContainer container) {
        String name = (String) this.receiver;
        components.Component component = (components.Component) this.argument;
        try {
            Trace.beginSection(name);
            return component.factory.create(container);
        } finally {
            // Ending the section in finally keeps begin and end paired even when the factory
            // throws.
            Trace.endSection();
        }
    }

    @Override
    public Object execute() {
        return ((scheduling.UploadScheduler) receiver).eventStore.loadBatch((runtime.SimpleTransportContext) argument);
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) receiver, (Config) argument, option);
    }
}
