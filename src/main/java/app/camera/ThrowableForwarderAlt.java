/*
 * Passes each Throwable to a SetStateErrorConsumer with the flag Boolean.FALSE. All three branches
 * of the kind switch make this same call, so the kind chosen at construction does not change the
 * outcome.
 */
package app.camera;

import java.util.function.Consumer;

import veldatia.SetStateErrorConsumer;

public final class ThrowableForwarderAlt implements Consumer {
    public final int kind;
    public final SetStateErrorConsumer consumer;

    public ThrowableForwarderAlt(SetStateErrorConsumer consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object value) {
        // A non-Throwable input fails this cast with ClassCastException before any branch runs.
        Throwable error = (Throwable) value;
        switch (this.kind) {
            case 0:
                this.consumer.accept(error, Boolean.FALSE);
                return;
            case 1:
                this.consumer.accept(error, Boolean.FALSE);
                return;
            default:
                this.consumer.accept(error, Boolean.FALSE);
                return;
        }
    }
}
