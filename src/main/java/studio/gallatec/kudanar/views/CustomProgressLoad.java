/*
 * Keeps one loading dialog in a static instance. showLoading and showProgress build the dialog
 * from the prograssbar_load_dialog layout when there is none or when the owner Activity differs,
 * start a looping frame animation, and show it unless the Activity is finishing. updateProgress
 * switches the bar to a determinate percent, so it must follow a show call, since the bar and text
 * fields are null until a dialog has been built. hideProgress stops the animation, dismisses the
 * dialog and clears it, so the next show call builds a new one.
 */
package studio.gallatec.kudanar.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import studio.gallatec.kudanar.ResourceIds;

/**
 * Process-wide single loading dialog, created lazily and reused until hideProgress discards it
 * or another Activity is passed in.
 */
public class CustomProgressLoad {

    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private ImageView mLoadingImageView;

    /**
     * Public and mutable, so callers can read or replace the shared instance directly; getInstance
     * fills it on first use.
     */
    public static CustomProgressLoad customProgress;

    public static CustomProgressLoad getInstance() {
        if (customProgress == null) {
            customProgress = new CustomProgressLoad();
        }
        return customProgress;
    }

    public void hideProgress() {
        if (mDialog != null) {
            ((AnimationDrawable) mLoadingImageView.getDrawable()).stop();
            mDialog.dismiss();
            // Clearing the reference makes the next show call rebuild the dialog, which is the
            // only point where a new cancelable flag takes effect.
            mDialog = null;
        }
    }

    /**
     * Shows only the looping animation; the bar and percent text are hidden. context must be
     * an Activity because of the cast below.
     */
    public void showLoading(Context context, boolean cancelable) {
        // The cancelable flag applies only when the dialog is built; later calls cannot change it
        // until hideProgress runs or another Activity is passed in.
        if (mDialog == null || mDialog.getOwnerActivity() != context) {
            mDialog = new Dialog(context);
            mDialog.setOwnerActivity((Activity) context);
            // Android requires window features to be requested before setContentView, so this
            // order cannot be swapped.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(ResourceIds.layout.prograssbar_load_dialog);
            // A transparent window background leaves only the layout's own content visible around
            // the animation.
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            mLoadingImageView = mDialog.findViewById(ResourceIds.id.loadingImageView);
            mLoadingImageView.setImageResource(ResourceIds.drawable.app_loading_anim);

            AnimationDrawable frameAnimation = (AnimationDrawable) mLoadingImageView.getDrawable();
            // setOneShot(false) makes the frames repeat until hideProgress stops them.
            frameAnimation.setOneShot(false);
            frameAnimation.start();

            mProgressBar = mDialog.findViewById(ResourceIds.id.progress_bar);
            mProgressText = mDialog.findViewById(ResourceIds.id.progress_text);
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
        }

        // These resets run on every call, even on a reused dialog, so a dialog left determinate by
        // updateProgress goes back to indeterminate at 0.
        this.mProgressBar.setIndeterminate(true);
        this.mProgressBar.setMax(100);
        this.mProgressBar.setProgress(0);
        // GONE rather than INVISIBLE, so the hidden views take no layout space.
        this.mProgressText.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.GONE);

        // Showing a dialog on a finishing Activity can fail, and the isShowing check avoids
        // calling show again on a visible dialog.
        if (!((Activity) context).isFinishing() && mDialog != null && (!this.mDialog.isShowing())) {
            this.mDialog.show();
        }
    }

    /**
     * Same as showLoading, but the bar and percent text are visible.
     */
    public void showProgress(Context context, boolean cancelable) {
        if (this.mDialog == null || this.mDialog.getOwnerActivity() != context) {
            this.mDialog = new Dialog(context);
            this.mDialog.setOwnerActivity((Activity) context);
            this.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.mDialog.setContentView(ResourceIds.layout.prograssbar_load_dialog);
            this.mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            this.mLoadingImageView = mDialog.findViewById(ResourceIds.id.loadingImageView);
            this.mLoadingImageView.setImageResource(ResourceIds.drawable.app_loading_anim);

            AnimationDrawable frameAnimation = (AnimationDrawable) mLoadingImageView.getDrawable();
            frameAnimation.setOneShot(false);
            frameAnimation.start();

            this.mProgressBar = this.mDialog.findViewById(ResourceIds.id.progress_bar);
            this.mProgressText = this.mDialog.findViewById(ResourceIds.id.progress_text);
            this.mDialog.setCancelable(cancelable);
            this.mDialog.setCanceledOnTouchOutside(cancelable);
        }

        this.mProgressBar.setIndeterminate(true);
        this.mProgressBar.setMax(100);
        this.mProgressBar.setProgress(0);
        // The text is not reset here, so on a reused dialog it still shows the last percent
        // written by updateProgress until the next update.
        this.mProgressText.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.VISIBLE);

        if ((!((Activity) context).isFinishing()) && (this.mDialog != null) && (!this.mDialog.isShowing())) {
            this.mDialog.show();
        }
    }

    public void updateProgress(int progress) {
        // Only values above 100 are clamped: 150 is shown as "100%", while a negative value is
        // written to the text unchanged.
        if (progress > 100) {
            progress = 100;
        }
        this.mProgressText.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mProgressText.setText(progress + "%");
        // Leaving indeterminate mode is what makes the bar draw the given value instead of an
        // unbounded animation.
        this.mProgressBar.setIndeterminate(false);
        this.mProgressBar.setMax(100);
        this.mProgressBar.setProgress(progress);
    }
}
