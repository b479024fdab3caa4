/*
 * Lets native code push authentication-related events to JavaScript. AuthEvent maps each event to
 * its JavaScript name, and sendEvent forwards that name with an optional payload to
 * DZDefaultEventEmitterModule. bridgingModuleInfo resolves a descriptor map for the module, and
 * the empty listener methods are there for React Native's event emitter.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.util.logging.Logger;

public class DZEventAuthModule extends ReactContextBaseJavaModule {
    private final static Logger log = Logger.getLogger(DZEventAuthModule.class.getName());

    private final static String ModuleName = DZEventAuthModule.class.getSimpleName();

    /**
     * The JavaScript name of CalendarLocationAuthenticated is onCalendarEventAuthenticated, so
     * subscribers must use that string, not the constant's name.
     */
    public static enum AuthEvent {
        LocationUpdated("onLocationUpdated"), //
        CalendarLocationAuthenticated("onCalendarEventAuthenticated");

        public final String eventName;
        private AuthEvent(final String eventName) {
            this.eventName = eventName;
        }

        @Override
        public final String toString() {
            return this.eventName;
        }
    }

    /**
     * The event name comes from toString, and params is passed on unchanged even when null.
     */
    public static void sendEvent(@NonNull AuthEvent event, @Nullable WritableMap params) {
        DZDefaultEventEmitterModule.sendEvent(event.toString(), params);
    }

    @Override
    public String getName() {
        return DZEventAuthModule.ModuleName;
    }

    @ReactMethod
    public static void bridgingModuleInfo(final Promise promise) {
        WritableMap map = Arguments.createMap();

        map.putString("platform", "android");
        map.putString("moduleIdentity", DZEventAuthModule.class.getCanonicalName());
        map.putString("moduleName", DZEventAuthModule.ModuleName);
        map.putString("moduleSynopsis", DZEventAuthModule.ModuleName);
        map.putString("moduleVersion", "20220628001");

        promise.resolve(map);
    }

    /**
     * No-op subscription hooks required by the React Native event emitter. No listener state is
     * kept here.
     */
    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(double count) {
    }
}
