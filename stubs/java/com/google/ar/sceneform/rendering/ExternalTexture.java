// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ExternalTexture (Sceneform is not served): a surface a
// media player can draw into.
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class ExternalTexture {
    private final Surface surface = new Surface(new SurfaceTexture(0));

    public Surface getSurface() {
        return surface;
    }
}
