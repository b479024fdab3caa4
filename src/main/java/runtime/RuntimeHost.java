/*
 * Supplies React Native with the DZ runtime's native modules and no view managers. The constructor
 * creates the income-event module once and keeps it, so each createNativeModules call hands back
 * that same instance alongside freshly built modules; some of the new modules are bound to the
 * runtime, others to the React context passed to that call.
 */
package runtime;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.bridge.AndroidRuntimeImpl;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZDebugModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZDefaultEventEmitterModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZDeviceUsageDetectorModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZEventAuthModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZFaceAuthModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZIncomeEventModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZMotionSensorModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZNetworkMonitorModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZViewEventModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.crypto.DZCryptoPrimitivesModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.crypto.DZSecureRandomModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.DZFaceRegistrationCameraModule;

/**
 * The React package of the DZ runtime: its native modules for the JS engine. The income-event
 * module lives as long as the runtime, so listeners can be added before React starts.
 */
public final class RuntimeHost implements ReactPackage
{
    public final AndroidRuntimeImpl runtime;
    public final DZIncomeEventModule incomeEvents;

    public RuntimeHost(AndroidRuntimeImpl runtime)
    {
        this.runtime = runtime;
        // Created with the runtime rather than per React context, so it is the same object in
        // every list createNativeModules returns.
        this.incomeEvents = new DZIncomeEventModule(runtime);
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext)
    {
        // Thirteen modules; Arrays.asList gives a fixed-size list, so adding or removing entries
        // throws UnsupportedOperationException. The event emitter comes from getInstance with this
        // call's context instead of a constructor.
        return Arrays.asList(new DZRuntimeControlModule(runtime), incomeEvents,
                DZDefaultEventEmitterModule.getInstance(reactContext), new DZDeviceUsageDetectorModule(),
                new DZEventAuthModule(), new DZFaceAuthModule(), new DZMotionSensorModule(),
                new DZNetworkMonitorModule(), new DZViewEventModule(),
                new DZCryptoPrimitivesModule(reactContext), new DZSecureRandomModule(reactContext),
                new DZDebugModule(reactContext), new DZFaceRegistrationCameraModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext)
    {
        // No custom native views are exposed, and the returned list is immutable.
        return Collections.emptyList();
    }
}
