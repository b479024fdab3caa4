// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
// An activity that shows one JS component: it asks the JS bundle to run the component by name.
package com.facebook.react;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.appregistry.AppRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ReactActivity extends AppCompatActivity {
    private static int nextRootTag = 1;
    private static final Map<Integer, ViewGroup> rootViews = new ConcurrentHashMap<>();

    /** The view that a running component renders into. */
    public static ViewGroup rootView(int rootTag) {
        return rootViews.get(rootTag);
    }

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
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        ReactContext context = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // React Native creates the context if needed and renders once it is ready; this stub
        // renders only into a context that already exists.
        if (context != null && getMainComponentName() != null) {
            int rootTag = nextRootTag++;
            rootViews.put(rootTag, root);
            WritableMap parameters = Arguments.createMap();
            parameters.putInt("rootTag", rootTag);
            // getLaunchOptions is never read here, whereas React Native passes it to the component
            // as initialProps.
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
