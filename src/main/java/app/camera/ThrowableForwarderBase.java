/*
 * Passes each Throwable to a SetStateErrorConsumer with the flag Boolean.FALSE. Both branches of
 * the kind switch make this same call, so the kind does not change the outcome.
 */
package app.camera;

import java.util.function.Consumer;

import veldatia.SetStateErrorConsumer;

public final class ThrowableForwarderBase implements Consumer {
    public final int kind;
    public final SetStateErrorConsumer consumer;

    public ThrowableForwarderBase(SetStateErrorConsumer consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        // A non-Throwable input fails this cast with ClassCastException before either branch runs.
        Throwable error = (Throwable) value;
        switch (this.kind) {
            case 0:
                this.consumer.accept(error, Boolean.FALSE);
                return;
            default:
                this.consumer.accept(error, Boolean.FALSE);
                return;
        }
    }
}
