/*
 * Turns a completion signal into success or error callbacks. In mode 0 a null throwable runs
 * onSuccess, while a non-null throwable goes to onError when that is set; so does a null throwable
 * when onSuccess is absent. Other modes forward the throwable to onError only when onSuccess is
 * non-null.
 */
package app.bridge;

import java.util.function.Consumer;

public final class ErrorAwareRunnableConsumer implements Consumer {
   public final int mode;
   public final Runnable onSuccess;
   public final Consumer onError;

   public ErrorAwareRunnableConsumer(Runnable onSuccess, Consumer onError, int mode) {
      this.mode = mode;
      this.onSuccess = onSuccess;
      this.onError = onError;
   }

   @Override
   public final void accept(Object o) {
      Throwable throwable = (Throwable)o;
      switch(this.mode) {
      case 0:
         this.handleCompletion(throwable);
         return;
      default:
         this.forwardError(throwable);
      }

   }

   /**
    * Example: with a null throwable and a null onSuccess, null is passed to onError.
    */
   private void handleCompletion(Throwable throwable) {
      if (throwable == null) {
         Runnable s = this.onSuccess;
         if (s != null) {
            s.run();
            return;
         }
      }

      Consumer consumer = this.onError;
      if (consumer != null) {
         consumer.accept(throwable);
      }

   }

   private void forwardError(Throwable throwable) {
      Runnable s = this.onSuccess;
      if (s != null) {
         // onError is not null-checked on this path.
         this.onError.accept(throwable);
      }

   }
}
