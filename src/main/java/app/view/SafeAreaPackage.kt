/*
 * Exposes the safe-area view managers and native module to React Native: createViewManagers
 * supplies both managers, getModule builds the module by name, and getReactModuleInfoProvider
 * describes it from its ReactModule annotation.
 */
package app.view

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager
import com.th3rdwave.safeareacontext.SafeAreaContextModule
import com.th3rdwave.safeareacontext.SafeAreaProviderManager
import com.th3rdwave.safeareacontext.SafeAreaViewManager

class SafeAreaPackage : BaseReactPackage() {
    public override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        listOf(SafeAreaProviderManager(), SafeAreaViewManager())

    /**
     * Any name other than exactly RNCSafeAreaContext yields null, and each match creates a new
     * module instance.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
        if (name == "RNCSafeAreaContext") {
            SafeAreaContextModule(reactContext)
        } else {
            null
        }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        val moduleClass = SafeAreaContextModule::class.java
        val moduleInfos = HashMap<String, ReactModuleInfo>()
        // Without the annotation the map stays empty, and the returned provider keeps handing back
        // this same map.
        val reactModule = moduleClass.getAnnotation(ReactModule::class.java)
        if (reactModule != null) {
            moduleInfos[reactModule.name] = ReactModuleInfo(
                reactModule.name,
                moduleClass.name,
                true,
                reactModule.needsEagerInit,
                reactModule.isCxxModule,
                true
            )
        }
        return ReactModuleInfoProvider { moduleInfos }
    }
}
