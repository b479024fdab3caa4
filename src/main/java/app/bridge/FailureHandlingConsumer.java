package app.bridge;

import com.facebook.react.bridge.Dynamic;

import java.util.Objects;
import java.util.function.Consumer;

import reporting.ErrorReporter;
import veldatia.SetStateErrorConsumer;

/**
 * Mode 0 turns an engine status into a running flag for the state consumer; any other mode reports
 * the error and forwards it.
 */
public final class FailureHandlingConsumer implements Consumer {
   public final int mode;
   public final Object target;
   public final Object callback;

   public FailureHandlingConsumer(Object target, Object callback, int mode) {
      this.mode = mode;
      this.target = target;
      this.callback = callback;
   }

   @Override
   public final void accept(Object o) {
      switch(this.mode) {
      case 0:
         this.accept((Dynamic)o);
         return;
      default:
         this.accept((Throwable)o);
      }

   }

   private void accept(Dynamic dynamic) {
      // Every status except "defunct", including null, counts as running.
      Boolean running = !Objects.equals(dynamic.asString(), "defunct");
      ((SetStateErrorConsumer)this.target).accept((Throwable)this.callback, running);
   }

   private void accept(Throwable throwable) {
      ((ErrorReporter)this.target).report(throwable);
      Consumer consumer = (Consumer)this.callback;
      if (consumer != null) {
         consumer.accept(throwable);
      }

   }
}
