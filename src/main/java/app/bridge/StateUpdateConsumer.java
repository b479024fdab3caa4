/*
 * Applies one of four state steps by mode. Mode 0 delivers a stored throwable to a given consumer
 * on the runtime scheduler. Mode 1 marks the engine initialized and passes on its checklist. Mode
 * 2 records whether the user is registered and runs a follow-up. Any other mode reports an error
 * and forwards it. target and callback change type with the mode.
 */
package app.bridge;

import com.facebook.react.bridge.Dynamic;

import java.util.function.Consumer;

import reporting.ErrorReporter;

public final class StateUpdateConsumer implements Consumer {
   public final int mode;
   public final Object target;
   public final Object callback;

   public StateUpdateConsumer(Object initializer, Object consumer, int mode) {
      this.mode = mode;
      this.target = initializer;
      this.callback = consumer;
   }

   @Override
   public final void accept(Object o) {
      switch(this.mode) {
      case 0:
         this.accept((Consumer)o);
         return;
      case 1:
         this.markInitialized((Dynamic)o);
         return;
      case 2:
         this.updateRegistration((Dynamic)o);
         return;
      default:
         this.reportFailure((Throwable)o);
      }

   }

   private void accept(Consumer consumer) {
      AndroidRuntimeImpl.Initializer init = (AndroidRuntimeImpl.Initializer)this.target;
      AndroidRuntimeImpl r = init.runtime;
      Throwable t = (Throwable)this.callback;
      // Delivery is asynchronous: accept returns once the task is submitted, and the consumer runs
      // later on the scheduler with the throwable captured now.
      r.scheduler.submit(() -> consumer.accept(t));
   }

   private void markInitialized(Dynamic dynamic) {
      DZAuthEngineImpl engine = (DZAuthEngineImpl)this.target;
      // The flag is set even when no consumer waits, and the Dynamic value is not read.
      engine.initialized = true;
      Consumer consumer = (Consumer)this.callback;
      if (consumer != null) {
         DZAuthEngineImpl.PreflightChecklistImpl checklist = engine.checklist;
         consumer.accept(checklist);
      }

   }

   private void updateRegistration(Dynamic dynamic) {
      DZAuthEngineImpl.PreflightChecklistImpl checklist = (DZAuthEngineImpl.PreflightChecklistImpl)this.target;
      Runnable runnable = (Runnable)this.callback;
      DZAuthEngineImpl engine = checklist.engine;
      boolean b = dynamic.asBoolean();
      // ready is written before the runnable runs, so the follow-up sees the new value.
      engine.faceState.ready = b;
      if (runnable != null) {
         runnable.run();
      }

   }

   private void reportFailure(Throwable throwable) {
      ((ErrorReporter)this.target).report(throwable);
      Consumer consumer = (Consumer)this.callback;
      if (consumer != null) {
         consumer.accept(throwable);
      }

   }
}
