// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.bridge;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /** A Java array (of primitives, strings or bridge values) as a bridge array. */
    public static WritableArray fromArray(Object array) {
        WritableNativeArray out = new WritableNativeArray();
        for (int i = 0, n = Array.getLength(array); i < n; i++) {
            out.pushValue(Array.get(array, i));
        }
        return out;
    }

    public static WritableArray fromList(List<?> list) {
        WritableNativeArray out = new WritableNativeArray();
        list.forEach(out::pushValue);
        return out;
    }

    public static WritableMap makeNativeMap(Map<String, Object> map) {
        WritableNativeMap out = new WritableNativeMap();
        map.forEach(out::putValue);
        return out;
    }
}
