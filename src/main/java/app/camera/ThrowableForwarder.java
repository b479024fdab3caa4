package app.camera;

import java.util.function.Consumer;

import veldatia.SetStateErrorConsumer;

/**
 * Passes any Throwable to the error consumer with FALSE; every kind behaves the same.
 */
public final class ThrowableForwarder implements Consumer {
    public final int kind;
    public final SetStateErrorConsumer consumer;

    public ThrowableForwarder(SetStateErrorConsumer setStateErrorConsumer, int i) {
        this.kind = i;
        this.consumer = setStateErrorConsumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        // The cast fails with ClassCastException for non-Throwable input.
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
