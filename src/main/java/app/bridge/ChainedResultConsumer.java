/*
 * Adapts results and errors into calls on a downstream consumer, and mode sets what payload means.
 * It is a fallback error consumer for mode 0, a preflight checklist for mode 1, a list of
 * listeners for mode 2 and a Runnable for any other mode. Mode 0 decodes a native reply array. The
 * other modes receive a Throwable, forward it to the consumer when one is set, then do their
 * mode-specific step.
 */
package app.bridge;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;

import java.util.List;
import java.util.function.Consumer;

import veldatia.TagLogger;
import veldatia.Tracer;

public final class ChainedResultConsumer implements Consumer {

   public final int mode;
   public final Consumer consumer;
   public final Object payload;

   public ChainedResultConsumer(int mode, Object payload, Consumer consumer) {
      this.mode = mode;
      this.consumer = consumer;
      this.payload = payload;
   }

   public ChainedResultConsumer(DZAuthEngineImpl.PreflightChecklistImpl checklist, Consumer consumer) {
      this.mode = 1;
      this.payload = checklist;
      this.consumer = consumer;
   }

   @Override
   public final void accept(Object result) {
      switch(this.mode) {
      case 0:
         this.accept((ReadableArray)result);
         return;
      case 1:
         this.logRegistrationFailure((Throwable)result);
         return;
      case 2:
         this.notifyListeners((Throwable)result);
         return;
      default:
         this.runAfterError((Throwable)result);
      }

   }

   /**
    * Index 1 holds the success flag and index 2 holds either the result value or an error message;
    * index 0 is not read. For example, UserRegistrationInvoker passes a registration consumer as
    * consumer and a logging consumer as payload. A reply whose flag is false then becomes a
    * RuntimeException sent to the logger.
    */
   private void accept(ReadableArray readableArray) {
      boolean success = readableArray.getBoolean(1);
      if (success) {
         Dynamic dynamic = readableArray.getDynamic(2);
         // consumer is not null-checked here, so mode 0 requires one.
         this.consumer.accept(dynamic);
      } else {
         String message = readableArray.getString(2);
         RuntimeException re = new RuntimeException(message);
         Consumer fallback = (Consumer)this.payload;
         if (fallback != null) {
            fallback.accept(re);
         }
      }

   }

   /**
    * The log call uses a fixed tag with no arguments; the throwable reaches only the consumer.
    */
   private void logRegistrationFailure(Throwable throwable) {
      DZAuthEngineImpl.PreflightChecklistImpl checklist = (DZAuthEngineImpl.PreflightChecklistImpl)this.payload;
      Tracer tracer = checklist.engine.tracer();
      Object[] objs = new Object[0];
      ((TagLogger) tracer).logTagged("startFaceRegistration.isUserRegistered", objs);
      Consumer consumer = this.consumer;
      if (consumer != null) {
         consumer.accept(throwable);
      }

   }

   private void notifyListeners(Throwable t) {
      Consumer consumer = this.consumer;
      if (consumer != null) {
         consumer.accept(t);
      }
      for (Runnable listener : (List<Runnable>)this.payload) {
         // only checks each listener for null
         listener.getClass();
      }
   }

   private void runAfterError(Throwable throwable) {
      Consumer consumer = this.consumer;
      if (consumer != null) {
         consumer.accept(throwable);
      }
      ((Runnable) this.payload).run();
   }
}
