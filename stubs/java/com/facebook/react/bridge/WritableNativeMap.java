// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public boolean hasKey(String name) { return values.containsKey(name); }
    @Override public boolean isNull(String name) { return values.get(name) == null; }
    @Override public boolean getBoolean(String name) { return (Boolean) values.get(name); }
    @Override public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
    @Override public String getString(String name) { return (String) values.get(name); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) values.get(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) values.get(name); }
    @Override public Dynamic getDynamic(String name) { return new DynamicFromObject(values.get(name)); }
    @Override public ReadableType getType(String name) { return JavaOnlyValues.typeOf(values.get(name)); }
    @Override public HashMap<String, Object> toHashMap() { return JavaOnlyValues.toHashMap(values); }

    @Override public void putNull(String key) { values.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public void putDouble(String key, double value) { values.put(key, value); }
    @Override public void putInt(String key, int value) { values.put(key, (double) value); }
    @Override public void putString(String key, String value) { values.put(key, value); }
    @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }
    @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }
    /**
     * Any ReadableMap is accepted here; React Native's merge asserts that the source is a
     * ReadableNativeMap.
     */
    @Override public void merge(ReadableMap source) { source.toHashMap().forEach((k, v) -> values.put(k, JavaOnlyValues.wrap(v))); }

    void putValue(String key, Object value) { values.put(key, JavaOnlyValues.wrap(value)); }

    @Override public String toString() { return values.toString(); }
}
