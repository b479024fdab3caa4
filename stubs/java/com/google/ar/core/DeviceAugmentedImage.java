// Stand-in for the AR camera device (ARCore's image tracking needs a camera and its native library, neither of which
// runs here): an augmented image as the device reports it for a marker, with its tracking state and method, its
// width and its centre pose.
package com.google.ar.core;

public class DeviceAugmentedImage extends AugmentedImage {
    private final String name;
    private final float extentX;
    private final TrackingState trackingState;
    private final TrackingMethod trackingMethod;
    private final Pose centerPose;

    public DeviceAugmentedImage(String name, float extentX, TrackingState trackingState, TrackingMethod trackingMethod,
                                Pose centerPose) {
        super(0L, null);
        this.name = name;
        this.extentX = extentX;
        this.trackingState = trackingState;
        this.trackingMethod = trackingMethod;
        this.centerPose = centerPose;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public float getExtentX() {
        return extentX;
    }

    @Override
    public TrackingState getTrackingState() {
        return trackingState;
    }

    @Override
    public TrackingMethod getTrackingMethod() {
        return trackingMethod;
    }

    @Override
    public Pose getCenterPose() {
        return centerPose;
    }

    @Override
    public Anchor createAnchor(Pose pose) {
        return new DeviceAnchor(pose);
    }
}
