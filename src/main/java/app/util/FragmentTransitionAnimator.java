/*
 * Stores an animation resource id in a fragment's arguments and later plays that animation on the
 * fragment's view, using the system short animation time as the duration.
 */
package app.util;

import android.content.Context;
import android.os.BaseBundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

public final class FragmentTransitionAnimator {

    public final long duration;

    public FragmentTransitionAnimator(Context context) {
        // Read once at construction and applied to every animation this object starts, overriding
        // each animation's own duration.
        this.duration = (long) context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public static void setTransitionAnimId(Fragment fragment, int i) {
        // An id of 0 is ignored. A fragment without arguments is also left unchanged, because no
        // bundle is created here.
        if (i != 0) {
            BaseBundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putInt("custom_fragment_transition_anime_id", i);
            }
        }
    }

    public final void startTransitionAnimation(Context context, Fragment fragment) {
        // Animates only a created view that is visible (0 is View.VISIBLE), so hidden or destroyed
        // fragments are skipped.
        if (context != null && fragment != null && fragment.getView() != null && fragment.getView().getVisibility() == 0) {
            BaseBundle arguments = fragment.getArguments();
            if (arguments != null && arguments.containsKey("custom_fragment_transition_anime_id")) {
                // The application context is used to load the resource, so the fragment's context
                // is not tied to the animation.
                Animation loadAnimation = AnimationUtils.loadAnimation(context.getApplicationContext(), arguments.getInt("custom_fragment_transition_anime_id"));
                loadAnimation.setDuration(this.duration);
                fragment.getView().startAnimation(loadAnimation);
            }
        }
    }
}
