package app.camera;

import java.util.function.Consumer;

import veldatia.SetStateErrorConsumer;

/**
 * Passes any Throwable to the error consumer with FALSE; all three kinds behave identically.
 */
public final class ThrowableForwarderAlt implements Consumer {
    public final int kind;
    public final SetStateErrorConsumer consumer;

    public ThrowableForwarderAlt(SetStateErrorConsumer setStateErrorConsumer, int i) {
        this.kind = i;
        this.consumer = setStateErrorConsumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        // Non-Throwable input fails the cast before the kind is checked.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                this.consumer.accept(th, Boolean.FALSE);
                return;
            case 1:
                this.consumer.accept(th, Boolean.FALSE);
                return;
            default:
                this.consumer.accept(th, Boolean.FALSE);
                return;
        }
    }
}
