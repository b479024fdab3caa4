// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
// An activity that shows one JS component: it asks the JS bundle to run the component by name.
package com.facebook.react;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;

public abstract class ReactActivity extends AppCompatActivity {
    private static int nextRootTag = 1;

    protected String getMainComponentName() {
        return null;
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getApplication()).getReactNativeHost();
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        ReactContext context = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null && getMainComponentName() != null) {
            WritableMap parameters = Arguments.createMap();
            parameters.putInt("rootTag", nextRootTag++);
            context.getJSModule(AppRegistry.class).runApplication(getMainComponentName(), parameters);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactContext context = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null) {
            context.onHostResume(this);
        }
    }

    @Override
    protected void onPause() {
        ReactContext context = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null) {
            context.onHostPause();
        }
        super.onPause();
    }
}
