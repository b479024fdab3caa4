/*
 * Mirrors an engine usage's assert and deassert callbacks into the shared State's active flag,
 * which SpoofingDetectConsumer reads before doing any work on a frame.
 */
package app.camera;

public final class ActiveFlagListener extends veldatia.Veldatia.VeldatiaBase.SpinUsage {
    public final CameraController.FaceTracking.FaceTrackingEngine.State state;

    public ActiveFlagListener(CameraController.FaceTracking.FaceTrackingEngine engine, String name,
            CameraController.FaceTracking.FaceTrackingEngine.State state) {
        // The qualified super call makes the engine the enclosing instance of the inner
        // superclass, binding this listener to that engine.
        engine.super(name);
        this.state = state;
    }

    @Override
    public final void onAsserted() {
        this.state.active = true;
    }

    @Override
    public final void onDeasserted() {
        this.state.active = false;
    }
}
