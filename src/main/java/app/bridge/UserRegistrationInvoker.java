/*
 * After an operation succeeds with a Dynamic result, asks the native side whether the user is
 * registered before passing that result on. RegistrationResultConsumer is the success path and
 * ErrorLoggingConsumer the failure path, both inside a mode 0 ChainedResultConsumer. That consumer
 * is stored in the bridge's callback map under a fresh id, and isUserRegistered is invoked with
 * that id.
 */
package app.bridge;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReactContext;

import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZRuntimeControlModule;

public final class UserRegistrationInvoker implements Consumer {
   public final DZAuthEngineImpl owner;
   public final AndroidRuntimeImpl.NativeBridge callbackHolder;
   public final Consumer consumer;
   public final String name;
   public final Consumer failureConsumer;

   public UserRegistrationInvoker(DZAuthEngineImpl owner, AndroidRuntimeImpl.NativeBridge holder, Consumer consumer, String name, Consumer failureHandler) {
      this.owner = owner;
      this.callbackHolder = holder;
      this.consumer = consumer;
      this.name = name;
      this.failureConsumer = failureHandler;
   }

   @Override
   public final void accept(Object o) {
      Dynamic result = (Dynamic)o;
      DZAuthEngineImpl eng = this.owner;
      eng.getClass();
      Consumer successConsumer = this.consumer;
      Consumer wrapper = new RegistrationResultConsumer(eng, successConsumer, result);
      // For name "startFaceRegistration" the logged message becomes "isUserRegistered failed after
      // executing startFaceRegistration".
      String msg = "isUserRegistered failed after executing ".concat(this.name);
      Consumer failWrapper = new ErrorLoggingConsumer(eng, msg, this.failureConsumer);
      AndroidRuntimeImpl.NativeBridge bridge = this.callbackHolder;
      bridge.getClass();
      Consumer chained = new ChainedResultConsumer(0, failWrapper, wrapper);
      AtomicInteger counter = bridge.counter;
      // getAndIncrement gives each call a distinct id: if the counter reads 5, this call uses 5
      // and the next uses 6. NativeCallbackRunnable later finds and removes the callback by this
      // id.
      int id = counter.getAndIncrement();
      TreeMap callbacks = bridge.callbacks;
      // The callback is stored before the native call is made, so a reply never arrives before its
      // callback is in the map.
      callbacks.put(id, chained);
      AppReactApplication reactBridge = bridge.runtime.reactBridge;
      ReactNativeHost host = reactBridge != null ? reactBridge.getReactNativeHost() : null;
      ReactInstanceManager manager = host.getReactInstanceManager();
      ReactContext context = manager.getCurrentReactContext();
      DZRuntimeControlModule.invokeNativeInterfaceMethod(context, "isUserRegistered", id);
   }
}
