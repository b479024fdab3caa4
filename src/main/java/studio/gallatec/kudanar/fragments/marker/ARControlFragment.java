/*
 * Controls overlay for the AR view, switching between two modes. In scan mode a laser image sweeps
 * up and down and the capture buttons are hidden. In content mode the capture button is shown, and
 * the switch-camera button too for stamp markers. Both modes also change the host activity's
 * navigation-bar buttons, and onAttach casts that host to ARViewActivity. The screen height from
 * newInstance bounds the sweep. Clicks go to the listener set by setListener. The running animator
 * is kept in the laser view's tag so stopLaserAnimation can find it.
 */
package studio.gallatec.kudanar.fragments.marker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import studio.gallatec.kudanar.R;
import studio.gallatec.kudanar.activitys.ARViewActivity;
import studio.gallatec.kudanar.helper.data.artist.MarkersInfoItem;
import studio.gallatec.kudanar.helper.enums.MarkerContentType;
import studio.gallatec.kudanar.helper.interfaces.ARControlFragmentListener;

public class ARControlFragment extends Fragment {
    // region static type variables
    private static final String ARG_PARAM1 = "param1";
    // endregion

    // region UI type variables
    private FloatingActionButton mBtnCamera;
    private ImageButton mBtnSwitchCamera;
    /**
     * Both are looked up in onViewCreated, so any method touching them must run after the view
     * exists.
     */
    private ImageView mImgLaser, mImgQRFrame;
    // endregion

    // region type variables
    public boolean isScanViewShow;
    /**
     * Stays 0 when the no-argument newInstance is used. The sweep then runs only between plus and
     * minus twice the laser's height, e.g. 40 to -40 for a 20-pixel laser.
     */
    private float mScreenHeight;

    private Context mContext;
    /**
     * The cast in onAttach throws ClassCastException if the host is any other activity.
     */
    private ARViewActivity mARViewActivity;

    private ARControlFragmentListener listener;
    // endregion

    // region Dispatch methods
    public static void dispatchTakeClick(ARControlFragment fragmentInstance, View v) { fragmentInstance.onTakeClicked(v); }

    public static void dispatchSwitchCameraClick(ARControlFragment fragmentInstance, View v) { fragmentInstance.onSwitchCameraClicked(v); }
    // endregion

    // region setter & getter methods
    public static ImageView getLaserImage(ARControlFragment instance) { return instance.mImgLaser; }

    public static float getScreenHeight(ARControlFragment instance) { return instance.mScreenHeight; }
    // endregion

    // region Private methods
    private void onSwitchCameraClicked(View v) { listener.arControlViewFragmentOnSwitchCameraButtonClicked(); }

    private void onTakeClicked(View v) { listener.arControlViewFragmentOnTakeButtonClicked(); }
    // endregion

    // region Required empty public constructor methods
    public ARControlFragment() {
        // Required empty public constructor
    }
    // endregion

    // region Constuctor methods
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        mARViewActivity = (ARViewActivity) activity;
    }

    /**
     * The height is stored under ARG_PARAM1 and read back in onCreate, so it survives the fragment
     * being recreated from its arguments.
     */
    public static ARControlFragment newInstance(float screenHeight) {
        ARControlFragment fragment = new ARControlFragment();
        Bundle args = new Bundle();
        args.putFloat(ARG_PARAM1, screenHeight);
        fragment.setArguments(args);
        return fragment;
    }

    public static ARControlFragment newInstance() {
        ARControlFragment fragment = new ARControlFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mARViewActivity = (ARViewActivity) context;
    }
    // endregion

    // region Override methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null only when the fragment was built without newInstance; mScreenHeight
        // then stays 0.
        if (getArguments() != null) {
            mScreenHeight = getArguments().getFloat(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ar_control_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any sweep animator still stored in the laser's tag.
        stopLaserAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImgLaser = (ImageView)view.findViewById(R.id.imgLaser);
        mImgQRFrame = (ImageView) view.findViewById(R.id.imgQRFrame);
        mBtnCamera = (FloatingActionButton) view.findViewById(R.id.btnCamera);
        mBtnSwitchCamera = (ImageButton) view.findViewById(R.id.btnSwitchCamera);

        // The fragment opens in scan layout without the sweep. This step already calls into the
        // host activity, so onAttach must have set mARViewActivity.
        startLayoutScan(false);

        // Depends on the button fields assigned just above.
        setOnClick();
    }
    // endregion

    // region Public methods
    public void setEnableBarBackButton(boolean visible) { mARViewActivity.setEnableBarBackButton(visible); }

    /**
     * Changes only the enabled state; visibility is left as it is.
     */
    public void setEnableCameraButton(boolean enable) { mBtnCamera.setEnabled(enable); }

    public void setEnableSwitchCamera(boolean enable) { mBtnSwitchCamera.setEnabled(enable); }

    public void setListener(ARControlFragmentListener newListener) { listener = newListener; }

    public void setOnClick() {
        mBtnSwitchCamera.setOnClickListener(v -> dispatchSwitchCameraClick(this, v));
        mBtnCamera.setOnClickListener(v -> dispatchTakeClick(this, v));
    }

    public void setVisibleCameraButton(boolean visible, boolean withAnimation)
    {
        // Enabled always follows the visible flag, so a hidden button is also disabled.
        mBtnCamera.setEnabled(visible);

        if(withAnimation)
        {
            // FloatingActionButton's show and hide animate the change.
            if (visible)
                mBtnCamera.show();
            else
                mBtnCamera.hide();
        }
        else if(visible)
            mBtnCamera.setVisibility(View.VISIBLE);
        else
        {
            // GONE also removes the button from layout, not just from view.
            mBtnCamera.setVisibility(View.GONE);
        }
    }

    public void setVisibleSwitchCamera(boolean visible) {
        mBtnSwitchCamera.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void startLaserAnimation() {
        // The laser is made visible first so it takes part in layout and gets a real height.
        mImgLaser.setVisibility(View.VISIBLE);

        ViewTreeObserver vto = mImgLaser.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ImageView ref = getLaserImage(ARControlFragment.this);
                // The listener removes itself so each startLaserAnimation call builds one
                // animator, after the first layout pass has given getHeight a real value.
                ref.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                float laserHeight = getLaserImage(ARControlFragment.this).getHeight();

                // Example: with a screen height of 1920 and a laser height of 20, the sweep goes
                // from 1960 to -40, starting below the screen and ending just above it. Each pass
                // takes 5 seconds.
                ValueAnimator animator = ValueAnimator.ofFloat(getScreenHeight(ARControlFragment.this) + (laserHeight * 2), -(laserHeight * 2));
                animator.setDuration(5000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Float value = (Float) animation.getAnimatedValue();
                        getLaserImage(ARControlFragment.this).setTranslationY(value);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        getLaserImage(ARControlFragment.this).setImageResource(R.drawable.line_detection_down);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        // REVERSE makes the passes alternate. After a pass ending near -40 the
                        // translation is negative and the up drawable is chosen. After a pass
                        // ending near 1960 the down drawable is chosen.
                        if (getLaserImage(ARControlFragment.this).getTranslationY() < 0) {
                            getLaserImage(ARControlFragment.this).setImageResource(R.drawable.line_detection_up);
                        } else {
                            getLaserImage(ARControlFragment.this).setImageResource(R.drawable.line_detection_down);
                        }
                    }
                });
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                // The animator is stored in the view's tag so stopLaserAnimation can cancel it
                // later.
                getLaserImage(ARControlFragment.this).setTag(animator);
            }
        });
    }

    /**
     * Enters scan mode. The host shows its drawer toggle and close button instead of the back
     * button, and the capture controls and QR frame are hidden. The sweep starts only when
     * isWithAnimation is true.
     */
    public void startLayoutScan(boolean isWithAnimation) {
        isScanViewShow = true;

        if(isWithAnimation)
            startLaserAnimation();
        else
            mImgLaser.clearAnimation();

        mARViewActivity.showActionBarDrawerToggle();
        mARViewActivity.hideNavigationBarBackButton();
        mARViewActivity.showNavigationBarCloseButton();

        mBtnSwitchCamera.setVisibility(View.GONE);
        mBtnCamera.hide();
        // hide only animates the button away; disabling it also blocks clicks while it is fading
        // out.
        mBtnCamera.setEnabled(false);
        mImgQRFrame.setVisibility(View.GONE);
    }

    /**
     * Leaves scan mode and shows content for a marker. markerObject and its content info must be
     * non-null.
     */
    public void startLayoutShowContent(MarkersInfoItem markerObject) {
        isScanViewShow = false;
        stopLaserAnimation();

        mARViewActivity.hideActionBarDrawerToggle();
        mARViewActivity.showNavigationBarBackButton();
        mARViewActivity.hideNavigationBarCloseButton();

        mBtnCamera.show();
        mBtnCamera.setEnabled(true);

        // Only the stamp content type reveals the switch-camera button. For any other type it
        // stays as it was, which is GONE after startLayoutScan.
        if(markerObject.getContentInfo().getType().equals(MarkerContentType.stamp.getValue()))
            mBtnSwitchCamera.setVisibility(View.VISIBLE);

        mImgLaser.setVisibility(View.GONE);

        mImgQRFrame.setVisibility(View.GONE);
    }

    /**
     * The laser is hidden even when no animator exists. The tag stays null until the layout
     * callback in startLaserAnimation has run.
     */
    public void stopLaserAnimation() {
        mImgLaser.setVisibility(View.GONE);
        ValueAnimator animator = (ValueAnimator)mImgLaser.getTag();
        if(animator != null)
        {
            // Cancelling stops the update callbacks, so the laser keeps whatever translation it
            // had.
            animator.cancel();
            mImgLaser.clearAnimation();
        }
    }
    // endregion
}
