// Stand-in for Sceneform's com.google.ar.sceneform.ux.ArFragment (Sceneform is not served): tells its listener when
// the scene view is made and passes augmented-image updates on.
package com.google.ar.sceneform.ux;

import android.os.Bundle;
import android.view.View;

import com.google.ar.core.AugmentedImage;
import com.google.ar.sceneform.ArSceneView;

public class ArFragment extends BaseArFragment {
    public interface OnViewCreatedListener {
        void onViewCreated(ArSceneView arSceneView);
    }

    public interface OnAugmentedImageUpdateListener {
        void onAugmentedImageTrackingUpdate(AugmentedImage augmentedImage);
    }

    protected OnViewCreatedListener onViewCreatedListener;
    protected OnAugmentedImageUpdateListener onAugmentedImageUpdateListener;

    public void setOnViewCreatedListener(OnViewCreatedListener listener) {
        onViewCreatedListener = listener;
    }

    /**
     * Never called here; Sceneform calls it on each augmented-image tracking update.
     */
    public void setOnAugmentedImageUpdateListener(OnAugmentedImageUpdateListener listener) {
        onAugmentedImageUpdateListener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(getArSceneView());
        }
    }
}
