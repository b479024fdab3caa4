package studio.gallatec.kudanar.ar;

import android.os.Bundle;
import android.view.View;

import com.google.ar.sceneform.ux.ArFragment;
import com.google.ar.sceneform.ux.BaseArFragment;

/**
 * The AR camera view of ARViewActivity. The activity sets itself as both listeners when the
 * fragment is attached; with the "fullscreen" argument the view hides the system bars.
 */
public class ARFragment extends ArFragment {
    public BaseArFragment.OnSessionConfigurationListener trackingListener;

    public ArFragment.OnViewCreatedListener sceneListener;

    /**
     * The activity must fill both fields before the view is created; otherwise null listeners are
     * set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setOnSessionConfigurationListener(trackingListener);
        setOnViewCreatedListener(sceneListener);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean("fullscreen")) {
            // Without immersive mode, the system shows the navigation bar again at the next touch.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        super.onViewCreated(view, savedInstanceState);
    }
}
