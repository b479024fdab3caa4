/*
 * Contract for types that supply a name string and a React bridge WritableMap.
 */
package bridge.events;

import com.facebook.react.bridge.WritableMap;

public interface EventDataProvider {
    WritableMap createMap();

    String getEventName();
}
