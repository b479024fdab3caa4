/*
 * Immutable value describing one camera frame by its id, capture timestamp, size and rotation.
 * Equality, hashing and text form all use the same five fields, so equal values always hash alike.
 */
package app.camera;

public final class FrameMetaInfo {
    public final int frameId;
    public final int height;
    public final int rotationDegrees;
    public final long timestamp;
    public final int width;

    public FrameMetaInfo(int frameId, int width, int height, int rotationDegrees, long timestamp) {
        this.frameId = frameId;
        this.timestamp = timestamp;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FrameMetaInfo)) {
            return false;
        }
        FrameMetaInfo other = (FrameMetaInfo) obj;
        if (this.frameId != other.frameId) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        if (this.rotationDegrees != other.rotationDegrees) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds in each field with the multiplier 59, after reducing the long timestamp to an int
        // by XORing its high and low 32 bits. For example, frameId 1, timestamp 0, width 2, height
        // 3 and rotation 0 start from 3540 and end at 727048799.
        int i = (this.frameId + 59) * 59;
        long j = this.timestamp;
        return ((((((i + ((int) ((j >>> 32) ^ j))) * 59) + this.width) * 59) + this.height) * 59) + this.rotationDegrees;
    }

    @Override
    public final String toString() {
        // The text form lists timestamp second, right after frameId, rather than in constructor
        // order.
        StringBuilder builder = new StringBuilder("CameraFrameMetaInfo(frameId=").append(this.frameId)
                .append(", timestamp=").append(this.timestamp).append(", width=").append(this.width)
                .append(", height=").append(this.height).append(", rotationDegrees=");
        return builder.append(this.rotationDegrees).append(")").toString();
    }
}
