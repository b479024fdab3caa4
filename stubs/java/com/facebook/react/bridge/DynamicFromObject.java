// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.bridge;

public class DynamicFromObject implements Dynamic {
    private final Object value;

    public DynamicFromObject(Object value) {
        // React Native stores the object unchanged; this stub turns numbers into Double and
        // collections into bridge values.
        this.value = JavaOnlyValues.wrap(value);
    }

    @Override public boolean isNull() { return value == null; }
    @Override public ReadableType getType() { return JavaOnlyValues.typeOf(value); }
    @Override public boolean asBoolean() { return (Boolean) value; }
    @Override public double asDouble() { return ((Number) value).doubleValue(); }
    @Override public int asInt() { return ((Number) value).intValue(); }
    @Override public String asString() { return (String) value; }
    @Override public ReadableMap asMap() { return (ReadableMap) value; }
    @Override public ReadableArray asArray() { return (ReadableArray) value; }
    @Override public void recycle() { }
    @Override public String toString() { return String.valueOf(value); }
}
