// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
// Values as the bridge carries them: numbers as Double, maps and arrays as the classes below.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class JavaOnlyValues {
    private JavaOnlyValues() {
    }

    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        if (value instanceof ReadableMap || value instanceof Map) return ReadableType.Map;
        if (value instanceof ReadableArray || value instanceof List || value.getClass().isArray()) return ReadableType.Array;
        throw new IllegalArgumentException("not a bridge value: " + value.getClass());
    }

    /** Turns a Java value into the form the bridge keeps. */
    static Object wrap(Object value) {
        if (value instanceof Number && !(value instanceof Double)) return ((Number) value).doubleValue();
        if (value instanceof Map) return Arguments.makeNativeMap((Map<String, Object>) value);
        if (value instanceof List) return Arguments.fromList((List<?>) value);
        if (value != null && value.getClass().isArray()) return Arguments.fromArray(value);
        return value;
    }

    static Object unwrap(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof ReadableArray) return ((ReadableArray) value).toArrayList();
        return value;
    }

    static HashMap<String, Object> toHashMap(Map<String, Object> values) {
        HashMap<String, Object> out = new HashMap<>();
        values.forEach((k, v) -> out.put(k, unwrap(v)));
        return out;
    }

    static ArrayList<Object> toArrayList(List<Object> values) {
        ArrayList<Object> out = new ArrayList<>();
        values.forEach(v -> out.add(unwrap(v)));
        return out;
    }
}
