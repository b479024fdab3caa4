package app.camera;

import java.util.function.Consumer;

import veldatia.SetStateErrorConsumer;

/**
 * Passes any Throwable to the error consumer with FALSE regardless of kind.
 */
public final class ThrowableForwarderBase implements Consumer {
    public final int kind;
    public final SetStateErrorConsumer consumer;

    public ThrowableForwarderBase(SetStateErrorConsumer setStateErrorConsumer, int i) {
        this.kind = i;
        this.consumer = setStateErrorConsumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so wrong input fails for every kind.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                this.consumer.accept(th, Boolean.FALSE);
                return;
            default:
                this.consumer.accept(th, Boolean.FALSE);
                return;
        }
    }
}
