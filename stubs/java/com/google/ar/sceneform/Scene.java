// Stand-in for Sceneform's com.google.ar.sceneform.Scene (Sceneform is not served): the root of the node tree, its
// camera and the per-frame listeners (no frames are rendered here).
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    private final Camera camera;
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();

    Scene(ArSceneView view) {
        camera = new Camera(view);
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Only stored here, never called; Sceneform calls each listener every frame.
     */
    public void addOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.add(listener);
    }
}
