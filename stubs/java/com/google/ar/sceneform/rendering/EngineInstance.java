// Stand-in for Sceneform's com.google.ar.sceneform.rendering.EngineInstance (Sceneform is not served): hands out the
// one Filament engine stand-in.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public class EngineInstance {
    private static IEngine engine;

    public static synchronized IEngine getEngine() {
        if (engine == null) {
            engine = new IEngine(Engine.create());
        }
        return engine;
    }
}
