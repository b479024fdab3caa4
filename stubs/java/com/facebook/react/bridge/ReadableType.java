// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.bridge;

public enum ReadableType { Null, Boolean, Number, String, Map, Array }
