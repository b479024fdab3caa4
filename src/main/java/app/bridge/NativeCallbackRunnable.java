/*
 * Completes one native callback invoked by id. It looks the consumer up in the bridge's callback
 * map, removes it, runs it with the argument array and settles the promise.
 */
package app.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableArray;

import java.util.TreeMap;
import java.util.function.Consumer;

public final class NativeCallbackRunnable implements Runnable {
   public final AndroidRuntimeImpl.NativeBridge callbackHolder;
   public final int callbackId;
   public final Promise promise;
   public final ReadableArray arguments;

   public NativeCallbackRunnable(AndroidRuntimeImpl.NativeBridge holder, int callbackId, Promise promise, ReadableArray arguments) {
      this.callbackHolder = holder;
      this.callbackId = callbackId;
      this.promise = promise;
      this.arguments = arguments;
   }

   @Override
   public final void run() {
      ReadableArray arguments = this.arguments;
      AndroidRuntimeImpl.NativeBridge holder = this.callbackHolder;
      TreeMap callbacks = holder.callbacks;
      int callbackId = this.callbackId;
      Consumer consumer = (Consumer)callbacks.get(callbackId);
      // Removal happens before the call, so each id fires at most once; a second invocation with
      // the same id is rejected as not found.
      callbacks.remove(callbackId);
      Promise promise = this.promise;
      if (consumer == null) {
         String message = String.format("Native callback with id %d cannot be found", callbackId);
         promise.reject("Native Callback Not Found", message);
      } else {
         // Any Throwable from the consumer, including errors, rejects the promise instead of
         // escaping run. The promise resolves with null only after the consumer returns normally.
         try {
            consumer.accept(arguments);
            promise.resolve(null);
         } catch (Throwable exception) {
            String message = String.format("Native callback with id %d threw: %s", callbackId, exception);
            promise.reject("Error Executing Native Callback", message, exception);
         }
      }

   }
}
