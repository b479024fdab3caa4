// Stand-in for Sceneform's com.google.ar.sceneform.ux.InstructionsController (Sceneform is not served): the
// on-screen hints' enabled flag.
package com.google.ar.sceneform.ux;

public class InstructionsController {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
