// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.bridge;

public interface Dynamic {
    boolean isNull();

    ReadableType getType();

    boolean asBoolean();

    double asDouble();

    int asInt();

    String asString();

    ReadableMap asMap();

    ReadableArray asArray();

    void recycle();
}
