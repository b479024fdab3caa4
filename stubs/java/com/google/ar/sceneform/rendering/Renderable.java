// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable (Sceneform is not served; nothing is drawn).
package com.google.ar.sceneform.rendering;

public class Renderable {
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    public void setShadowCaster(boolean castsShadows) {
        shadowCaster = castsShadows;
    }

    public void setShadowReceiver(boolean receivesShadows) {
        shadowReceiver = receivesShadows;
    }
}
