/*
 * Fans out each authentication result from the income event module to every entry of the engine's
 * usages2 collection. One AuthenticationResultDeliverer holds the result, and a SwitchableConsumer
 * built around it with mode 2 is applied to each entry.
 */
package app.bridge;

import com.facebook.react.bridge.ReadableMap;

import jp.co.melnoria.dzsdk.wrapper.SwitchableConsumer;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZIncomeEventModule;

public final class IncomeEventForwarder implements DZIncomeEventModule.AuthenticationResultListener {
   public final DZAuthEngineImpl owner;

   public IncomeEventForwarder(DZAuthEngineImpl engine) {
      this.owner = engine;
   }

   @Override
   public final void onAuthenticationResult(boolean success, Long timestamp, ReadableMap details) {
      DZAuthEngineImpl eng = this.owner;
      // One deliverer is shared by all entries, yet each accept builds its own AuthResult.
      AuthenticationResultDeliverer deliverer = new AuthenticationResultDeliverer(eng, success, timestamp, details);
      SwitchableConsumer consumerWrapper = new SwitchableConsumer(deliverer, 2);
      eng.usages2.forEach(consumerWrapper);
   }
}
