/*
 * Gives every thread it creates the same fixed name, which marks face-tracking work.
 */
package app.bridge;

import java.util.concurrent.ThreadFactory;

public final class FaceTrackingThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      return new Thread(runnable, "DZRuntime-FaceTrackingExecutor");
   }
}
