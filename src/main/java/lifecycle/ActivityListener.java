package lifecycle;

import android.app.Activity;

/**
 * Told by the DZ runtime when the foreground activity changes and when the app goes to the
 * background or comes back.
 */
public interface ActivityListener
{
    /** The activity now in the foreground, or null when none is. */
    default void onActivityUpdated(Activity activity) { }

    /**
     * Every method here has an empty default, so an implementation overrides only the events it
     * needs.
     */
    default void onActivityResumed(Activity activity) { }

    default void onEnteringBackground() { }

    default void onResumingFromBackground() { }

    /** Activity lifecycle stages some listeners follow (created, saved, started, resumed). */
    default void onResumeRegisterListener() { }

    default void onResumeWithBundle(android.os.Bundle bundle) { }

    default void onResumeRegisterReceiver() { }

    default void onResumeSetupReact() { }

    default void onResumeInitializeReferralState() { }
}
