// Stand-in for ML Kit (com.google.mlkit:face-detection / object-detection, not served): on-device
// detection is not rebuilt; answers are computed from the image by the stand-in detectors below.
package com.google.mlkit.vision.objects.defaults;

public class ObjectDetectorOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    public final boolean multipleObjects;

    private ObjectDetectorOptions(boolean multipleObjects) {
        this.multipleObjects = multipleObjects;
    }

    public static class Builder {
        private boolean multipleObjects;

        /**
         * Ignored here; ML Kit tracks objects only in stream mode.
         */
        public Builder setDetectorMode(int mode) {
            return this;
        }

        public Builder enableMultipleObjects() {
            this.multipleObjects = true;
            return this;
        }

        public ObjectDetectorOptions build() {
            return new ObjectDetectorOptions(multipleObjects);
        }
    }
}
