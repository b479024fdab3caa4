/*
 * Marks the given options so that a pending intent started with them may always launch activities
 * from the background.
 */
package billing;

import android.app.ActivityOptions;

public final class BackgroundActivityOptions {
    public static ActivityOptions withBackgroundStartMode(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(
                ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOW_ALWAYS
        );
    }
}
