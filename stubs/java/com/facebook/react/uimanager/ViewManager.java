// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.uimanager;

public abstract class ViewManager<T, C> {
    public abstract String getName();
}
