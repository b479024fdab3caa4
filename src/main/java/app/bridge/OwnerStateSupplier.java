/*
 * Reads the runtime's current activity on each get call rather than at construction, so callers
 * see whatever activity the runtime holds at that moment.
 */
package app.bridge;

import android.app.Activity;

import java.util.function.Supplier;

public final class OwnerStateSupplier implements Supplier {

   public final AndroidRuntimeImpl.Initializer owner;

   public OwnerStateSupplier(AndroidRuntimeImpl.Initializer perm) {
      this.owner = perm;
   }

   @Override
   public final Object get() {
      AndroidRuntimeImpl.Initializer init = this.owner;
      AndroidRuntimeImpl r = init.runtime;
      Activity activity = r.currentActivity;
      return activity;
   }
}
