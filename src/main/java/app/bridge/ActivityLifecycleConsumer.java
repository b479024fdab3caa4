/*
 * Routes each accept call by the phase fixed at construction. Phase 0 treats the argument as an
 * ActivityListener and tells it no activity is current. Phases 1 and 2 only require a non-null
 * listener. Every other phase, including the 3 set by the no-argument constructor, treats the
 * argument as a Throwable.
 */
package app.bridge;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;
import java.util.function.Consumer;

import lifecycle.ActivityListener;

public final class ActivityLifecycleConsumer implements Consumer {
   public final int phase;

   /**
    * The activity and bundle are ignored; only the phase is kept.
    */
   public ActivityLifecycleConsumer(Activity a, Bundle b) {
      this.phase = 1;
   }

   /**
    * flags becomes the phase directly, so any value outside 0 to 2 reaches the default branch.
    */
   public ActivityLifecycleConsumer(Activity a, int flags) {
      this.phase = flags;
   }

   public ActivityLifecycleConsumer() {
      this.phase = 3;
   }

   @Override
   public final void accept(Object o) {
      switch(this.phase) {
      case 0:
         {
            ActivityListener listener = (ActivityListener)o;
            listener.getClass();
            // Passing null reports that no activity is available.
            listener.onActivityUpdated(null);
            return;
         }
      case 1:
         // only checks the listener for null
         ((ActivityListener)o).getClass();
         return;
      case 2:
         ((ActivityListener)o).getClass();
         return;
      default:
         {
            // An argument that is not a Throwable fails this cast with ClassCastException.
            Throwable throwable = (Throwable)o;
            // reads the debug flag; the error itself is discarded
            boolean debugEnabled = DZAuthEngineImpl.debugEnabled;
            Objects.toString(throwable);
            return;
         }
      }
   }
}
