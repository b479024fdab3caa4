/*
 * Toggles camera sensors on activity changes, but only while the owning callbacks are in state 3.
 * A non-null activity starts them and null stops them. In any other state the update is ignored.
 */
package app.bridge;

import android.app.Activity;

import lifecycle.ActivityListener;

public final class ActivityResumeListener implements ActivityListener {
   public final AndroidRuntimeImpl.CameraUsageCallbacks owner;

   public ActivityResumeListener(AndroidRuntimeImpl.CameraUsageCallbacks callbacks) {
      this.owner = callbacks;
   }

   @Override
   public final void onActivityUpdated(Activity activity) {
      AndroidRuntimeImpl.CameraUsageCallbacks callbacks = this.owner;
      int currentMode = callbacks.state;
      if (currentMode == 3) {
         if (activity != null) {
            callbacks.startSensors();
         } else {
            callbacks.stopSensors();
         }
      }

   }
}
