// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public abstract class DefaultReactNativeHost extends ReactNativeHost {
    protected DefaultReactNativeHost(Application application) {
        super(application);
    }

    protected boolean isNewArchEnabled() {
        return false;
    }

    protected Boolean isHermesEnabled() {
        return null;
    }
}
