/*
 * Hands one authentication outcome to each callback it is applied to, so one instance can be run
 * over a collection of callbacks. Every accept builds a fresh AuthResult from the stored success
 * flag, timestamp and params, and passes it along with the flag.
 */
package app.bridge;

import com.facebook.react.bridge.ReadableMap;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZAuthenticationResultCallback;

public final class AuthenticationResultDeliverer implements Consumer {
   public final DZAuthEngineImpl owner;
   public final boolean success;
   public final Long timestamp;
   public final ReadableMap params;

   public AuthenticationResultDeliverer(DZAuthEngineImpl engine, boolean success, Long timestamp, ReadableMap params) {
      this.owner = engine;
      this.success = success;
      this.timestamp = timestamp;
      this.params = params;
   }

   @Override
   public final void accept(Object value) {
      DZAuthenticationResultCallback callback = (DZAuthenticationResultCallback)value;
      DZAuthEngineImpl eng = this.owner;
      // Throws NullPointerException when no engine was supplied, before any callback is invoked.
      eng.getClass();
      AuthResult result = new AuthResult(this.success, this.timestamp, this.params);
      callback.authenticationResultDelivered(this.success, result);
   }
}
