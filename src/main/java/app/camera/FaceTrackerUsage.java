/*
 * Ties its registration's enabled flag to its asserted state: true on onAsserted, false on
 * onDeasserted. The tracker comes from the enclosing face-tracking usage.
 */
package app.camera;

/**
 * The runtime's own face-tracking usage: while it is asserted, its tracker registration receives
 * the tracked faces.
 */
public final class FaceTrackerUsage extends CameraSensoryManager.FaceTrackingUsage.SpinUsage
{
    public final CameraSensoryManager.FaceTrackingHub.Tracker tracker;
    public final CameraSensoryManager.FaceTrackingHub.Tracker.Registration registration;

    public FaceTrackerUsage(CameraSensoryManager.FaceTrackingUsage faceTracking, String name, CameraSensoryManager.FaceTrackingHub.Tracker.Registration registration)
    {
        // Qualified super call: the inner SpinUsage superclass needs an enclosing
        // FaceTrackingUsage, which faceTracking supplies.
        faceTracking.super(name);
        this.tracker = faceTracking.tracker;
        this.registration = registration;
    }

    @Override
    public void onAsserted()
    {
        registration.enabled = true;
    }

    @Override
    public void onDeasserted()
    {
        registration.enabled = false;
    }
}
