// Stand-in for Sceneform's com.google.ar.sceneform.rendering.IEngine (Sceneform is not served).
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public class IEngine {
    private final Engine engine;

    IEngine(Engine engine) {
        this.engine = engine;
    }

    public Engine getFilamentEngine() {
        return engine;
    }
}
