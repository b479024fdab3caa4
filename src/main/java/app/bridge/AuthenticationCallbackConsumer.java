/*
 * Dispatches on a phase chosen by which constructor ran: the (activity, bundle) form yields 1, the
 * single-activity form 0 and the no-argument form 2. Phases 0 and 1 only demand a non-null
 * ActivityListener. Every other phase tells a DZAuthenticationResultCallback that authentication
 * started or resumed.
 */
package app.bridge;

import android.app.Activity;
import android.os.Bundle;

import java.util.function.Consumer;

import jp.co.melnoria.dzsdk.api.DZAuthenticationResultCallback;
import lifecycle.ActivityListener;

public final class AuthenticationCallbackConsumer implements Consumer {
   public final int phase;

   public AuthenticationCallbackConsumer(Activity activity, Bundle bundle) {
      this.phase = 1;
   }

   public AuthenticationCallbackConsumer(Activity activity) {
      this.phase = 0;
   }

   public AuthenticationCallbackConsumer() {
      this.phase = 2;
   }

   @Override
   public final void accept(Object o) {
      switch(this.phase) {
      case 0:
         // The cast selects the private overload rather than recursing into accept(Object).
         this.accept((ActivityListener)o);
         return;
      case 1:
         this.accept((ActivityListener)o);
         return;
      default:
         this.accept((DZAuthenticationResultCallback)o);
      }

   }

   private void accept(ActivityListener listener) {
      // only checks the listener for null
      listener.getClass();
   }

   private void accept(DZAuthenticationResultCallback callback) {
      callback.authenticationStartedOrResumed();
   }
}
