// Stand-in for the AR camera device (ARCore's anchors need its native library): an anchor fixed at a pose until it is
// detached.
package com.google.ar.core;

public class DeviceAnchor extends Anchor {
    private final Pose pose;
    private TrackingState trackingState = TrackingState.TRACKING;

    public DeviceAnchor(Pose pose) {
        this.pose = pose;
    }

    @Override
    public Pose getPose() {
        return pose;
    }

    @Override
    public TrackingState getTrackingState() {
        return trackingState;
    }

    @Override
    public void detach() {
        trackingState = TrackingState.STOPPED;
    }
}
