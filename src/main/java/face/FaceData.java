/*
 * Describes a detected face: its bounds, head angles, landmark points, tracking id, set of head
 * directions and a frame check.
 */
package face;

import android.graphics.PointF;

import java.util.HashSet;
import java.util.List;

import face.FaceBounds;

public abstract class FaceData {
    public abstract FaceBounds getBoundingBox();
    public abstract PointF getHeadEulerAngles();
    public abstract boolean isWithinFrame();
    public abstract HashSet getHeadDirections();
    public abstract List<PointF> getLandmarkPoints();
    public abstract long getTrackingId();
}
