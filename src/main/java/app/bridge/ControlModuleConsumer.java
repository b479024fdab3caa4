/*
 * Holds two untyped references whose roles depend on mode. Mode 0 logs an isUserRegistered failure
 * and reports the error to a SetStateErrorConsumer as not running. Mode 1 asks a
 * DZRuntimeControlModule to acquire a sensory usage instance and settle a React promise. Any other
 * mode copies one map entry into a Gson JsonObject. The casts in each branch fail if the
 * constructor arguments do not match the mode.
 */
package app.bridge;

import com.facebook.react.bridge.Promise;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Consumer;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import json.JsonConverter;
import veldatia.SetStateErrorConsumer;
import veldatia.Veldatia;
import veldatia.TagLogger;
import veldatia.Tracer;

public final class ControlModuleConsumer implements Consumer {
    public final int mode;
    public final Object target;
    public final Object callback;

    public ControlModuleConsumer(Object target, Object callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        switch(this.mode) {
            case 0:
                this.accept((Throwable)value);
                return;
            case 1:
                this.accept((Veldatia.Usage)value);
                return;
            default:
                this.accept((String)value);
        }

    }

    private void accept(Throwable throwable) {
        DZAuthEngineImpl engine = (DZAuthEngineImpl)this.target;
        Tracer tracer = engine.tracer();
        ((TagLogger) tracer).logTagged("makeReadyImpl0.isUserRegistered", new Object[0]);
        ((SetStateErrorConsumer)this.callback).accept(throwable, Boolean.FALSE);
    }

    private void accept(Veldatia.Usage usage) {
        ((DZRuntimeControlModule) this.target).runAcquireSensoryUsageInstance(
            (Promise)this.callback,
            usage);
    }

    /**
     * Applied once per key: the map's value is converted and stored under the same key, so a key
     * already present in the JsonObject is replaced.
     */
    private void accept(String key) {
        Map holder = (Map)this.callback;
        Object value = holder.get(key);
        JsonElement element = JsonConverter.toJsonElement(value);
        JsonObject json = (JsonObject)this.target;
        json.add(key, element);
    }
}
