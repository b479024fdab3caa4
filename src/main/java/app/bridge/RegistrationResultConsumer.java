/*
 * Handles the reply of an isUserRegistered check. The engine constructor yields mode 0, where a
 * Dynamic reply sets the engine's faceState.ready and the earlier operation's result, kept in
 * name, goes to next. The checklist constructor yields mode 1, where an error is logged under a
 * tag built from the key and forwarded to next if one is set.
 */
package app.bridge;

import com.facebook.react.bridge.Dynamic;

import java.util.function.Consumer;

import veldatia.TagLogger;
import veldatia.Tracer;

public final class RegistrationResultConsumer implements Consumer {
    public final int mode;
    public final Object owner;
    /**
     * Holds a Dynamic result in mode 0 and a String key in mode 1.
     */
    public final Object name;
    public final Consumer next;

    public RegistrationResultConsumer(DZAuthEngineImpl.PreflightChecklistImpl checklist, String key, Consumer next) {
        this.mode = 1;
        this.owner = checklist;
        this.name = key;
        this.next = next;
    }

    public RegistrationResultConsumer(DZAuthEngineImpl engine, Consumer next, Dynamic dynamic) {
        this.mode = 0;
        this.owner = engine;
        this.next = next;
        this.name = dynamic;
    }

    @Override
    public final void accept(Object value) {
        switch(this.mode) {
            case 0:
                this.accept((Dynamic)value);
                return;
            default:
                this.accept((Throwable)value);
            }
    }

    private void accept(Dynamic dynamic) {
        DZAuthEngineImpl engine = (DZAuthEngineImpl)this.owner;
        Consumer consumer = this.next;
        Dynamic storedResult = (Dynamic)this.name;
        // asBoolean expects a boolean reply. next must be non-null in this mode because it is
        // called unconditionally.
        boolean registered = dynamic.asBoolean();
        engine.faceState.ready = registered;
        consumer.accept(storedResult);
    }

    private void accept(Throwable throwable) {
        DZAuthEngineImpl.PreflightChecklistImpl checklist = (DZAuthEngineImpl.PreflightChecklistImpl)this.owner;
        Tracer tracer = checklist.engine.tracer();
        String key = (String)this.name;
        // For example, key "startFaceRegistration" gives the tag
        // "startFaceRegistration.isUserRegistered".
        String tag = key.concat(".isUserRegistered");
        Object[] args = new Object[0];
        ((TagLogger) tracer).logTagged(tag, args);
        Consumer next = this.next;
        if (next != null) {
            next.accept(throwable);
        }

    }
}
