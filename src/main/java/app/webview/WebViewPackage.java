/*
 * Registers the community WebView with React Native: one view manager for the WebView component,
 * RNCWebViewModule when asked for by name, and module metadata from WebViewModuleInfoProvider.
 */
package app.webview;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativecommunity.webview.RNCWebViewManager;
import com.reactnativecommunity.webview.RNCWebViewModule;

import java.util.ArrayList;
import java.util.List;

public final class WebViewPackage extends TurboReactPackage {
    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A new list and manager are built on each call.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new RNCWebViewManager());
        return arrayList;
    }

    @Override
    public final NativeModule getModule(String str, ReactApplicationContext reactApplicationContext) {
        // Any other module name yields null, meaning this package does not provide it.
        if (str.equals("RNCWebViewModule")) {
            return new RNCWebViewModule(reactApplicationContext);
        }
        return null;
    }

    @Override
    public final ReactModuleInfoProvider getReactModuleInfoProvider() {
        return new WebViewModuleInfoProvider();
    }
}
