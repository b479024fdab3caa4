package base;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.ThumbnailGridBinding;

import jp.co.jalmevel.emtgapp.activities.MainActivity;

/**
 * A tap on the coach overlay closes it and records that it was seen, so it is not shown again.
 */
public final class CoachDismissListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ThumbnailGridBinding binding;
    public final ViewGroup root;

    public CoachDismissListener(MainActivity activity, ThumbnailGridBinding binding, ViewGroup root) {
        this.activity = activity;
        this.binding = binding;
        this.root = root;
    }

    @Override
    public void onClick(View view) {
        // Same steps as the close button, so tapping the overlay or closing it both mark it as
        // seen.
        activity.repository.setCoachViewHideFlag();
        root.removeView(binding.getRoot());
    }
}
