/*
 * Dispatches one value by mode, and target and callback change roles with it. Mode 0 replays
 * activity state to a listener and mode 1 decodes a native reply array. Mode 2 turns an engine
 * status into a running flag and mode 3 logs a seamless registration failure. Any other mode
 * reports an error and forwards it. Each cast assumes the constructor arguments suit the mode.
 */
package app.bridge;

import android.app.Activity;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

import java.util.Objects;
import java.util.function.Consumer;

import lifecycle.ActivityListener;
import reporting.ErrorReporter;
import veldatia.AuthEngineHandle;
import veldatia.SetStateErrorConsumer;
import veldatia.TagLogger;
import veldatia.Tracer;

public final class ResultDispatchConsumer implements Consumer {
   public final int mode;
   public final Object target;
   public final Object callback;

   public ResultDispatchConsumer(Object target, Object callback, int mode) {
      this.mode = mode;
      this.target = target;
      this.callback = callback;
   }

   /**
    * Always produces mode 4, which reaches the default report-and-forward branch; crateNamespace
    * is not stored.
    */
   public ResultDispatchConsumer(AuthEngineHandle hopper, String crateNamespace, Consumer spinner) {
      this.mode = 4;
      this.target = hopper;
      this.callback = spinner;
   }

   @Override
   public final void accept(Object value) {
      switch(this.mode) {
      case 0:
         this.accept((ActivityListener)value);
         return;
      case 1:
         this.accept((ReadableArray)value);
         return;
      case 2:
         this.accept((Dynamic)value);
         return;
      case 3:
         this.logRegistrationFailure((Throwable)value);
         return;
      default:
         this.reportFailure((Throwable)value);
      }
   }

   /**
    * Here target is the success consumer and callback the optional error consumer, the reverse of
    * the field roles in ChainedResultConsumer. Index 1 is the success flag and index 2 the value
    * or error message.
    */
   private void accept(ReadableArray readableArray) {
      if (readableArray.getBoolean(1)) {
         Dynamic dynamic = readableArray.getDynamic(2);
         ((Consumer)this.target).accept(dynamic);
      } else {
         RuntimeException r = new RuntimeException(readableArray.getString(2));
         Consumer consumer = (Consumer)this.callback;
         if (consumer != null) {
            consumer.accept(r);
         }
      }

   }

   private void accept(Dynamic dynamic) {
      // A status equal to "defunct" yields false; any other value, null included, yields true.
      Boolean running = !Objects.equals(dynamic.asString(), "defunct");
      ((SetStateErrorConsumer)this.target).accept((Throwable)this.callback, running);
   }

   private void logRegistrationFailure(Throwable throwable) {
      DZAuthEngineImpl.PreflightChecklistImpl checklist = (DZAuthEngineImpl.PreflightChecklistImpl)this.target;
      Tracer tracer = checklist.engine.tracer();
      Object[] objs = new Object[0];
      ((TagLogger) tracer).logTagged("startSeamlessFaceRegistration.isUserRegistered", objs);
      Consumer consumer = (Consumer)this.callback;
      if (consumer != null) {
         consumer.accept(throwable);
      }
   }

   private void reportFailure(Throwable throwable) {
      ((ErrorReporter)(AuthEngineHandle)this.target).report(throwable);
      Consumer consumer = (Consumer)this.callback;
      consumer.accept(throwable);
   }

   /**
    * The listener first learns of the stored activity as resumed, then receives the runtime's
    * current activity, which can differ from the stored one.
    */
   private void accept(ActivityListener listener) {
      Activity activity = (Activity)this.callback;
      listener.onActivityResumed(activity);
      AndroidRuntimeImpl runtime = AndroidRuntimeImpl.getInstance2();
      Activity currentActivity = runtime.currentActivity;
      listener.onActivityUpdated(currentActivity);
   }
}
