package base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.databinding.ThumbnailGridBinding;

/**
 * The coach overlay's fade-in: it takes taps once it is fully shown.
 */
public final class CoachAnimatorListener extends AnimatorListenerAdapter {
    public final ThumbnailGridBinding binding;

    public CoachAnimatorListener(ThumbnailGridBinding binding) {
        this.binding = binding;
        // Disabled as the listener is made, so the overlay takes no taps while it fades in.
        binding.thumbnailLayout.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        binding.thumbnailLayout.setClickable(true);
    }
}
