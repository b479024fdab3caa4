/*
 * Adapts an ML Kit face and the preview view size to FaceData. Head directions are derived from
 * the X and Y Euler angles. Landmark points are the two eyes, the nose base and the mouth bottom,
 * in that order, or an empty list when any of them is missing. The frame check tests the angles
 * first and then compares eye and nose positions with the view size.
 */
package face;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Size;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceLandmark;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import direction.Direction;

public final class MlKitFaceData extends FaceData {
    public final Face face;
    public final Size viewSize;

    public MlKitFaceData(Face face, Size viewSize) {
        this.face = face;
        this.viewSize = viewSize;
    }

    @Override
    public FaceBounds getBoundingBox() {
        Rect faceBounds = face.getBoundingBox();
        return new FaceBounds(
                new FacePoint(faceBounds.left, faceBounds.top),
                faceBounds.width(),
                faceBounds.height()
        );
    }

    @Override
    public PointF getHeadEulerAngles() {
        return new PointF(face.getHeadEulerAngleX(), face.getHeadEulerAngleY());
    }

    @Override
    public HashSet getHeadDirections() {
        final PointF eularAngle = getHeadEulerAngles();
        HashSet<Direction> directionList = new HashSet<>();
        // Left and right need X strictly between -30 and 30. Y between -40 and -10 counts as Right
        // and Y between 10 and 40 as Left, so Y -20 with X 5 adds Right.
        if (eularAngle.x < 30 && eularAngle.x > -30) {
            if (eularAngle.y < -10 && eularAngle.y > -40) {
                directionList.add(Direction.Right);
            } else if (eularAngle.y > 10 && eularAngle.y < 40) {
                directionList.add(Direction.Left);
            }
        }
        // Up covers X from 10 to 35 and Down covers X from -35 to -5, both only while Y stays
        // strictly within 30 of zero. One face can therefore get both a side and a vertical
        // direction.
        if (eularAngle.y < 30 && eularAngle.y > -30) {
            if (eularAngle.x > 10 && eularAngle.x < 35) {
                directionList.add(Direction.Up);
            } else if (eularAngle.x < -5 && eularAngle.x > -35) {
                directionList.add(Direction.Down);
            }
        }
        // Front is added in every case, so the returned set is never empty.
        directionList.add(Direction.Front);
        return directionList;
    }

    @Override
    public List<PointF> getLandmarkPoints() {
        FaceLandmark leftEye = face.getLandmark(FaceLandmark.LEFT_EYE);
        FaceLandmark rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE);
        FaceLandmark nose = face.getLandmark(FaceLandmark.NOSE_BASE);
        FaceLandmark mouthBottom = face.getLandmark(FaceLandmark.MOUTH_BOTTOM);

        if (leftEye == null || rightEye == null || nose == null || mouthBottom == null) {
            return new ArrayList<>();
        }
        return Arrays.asList(leftEye.getPosition(), rightEye.getPosition(), nose.getPosition(), mouthBottom.getPosition());
    }

    @Override
    public long getTrackingId() {
        Integer id = face.getTrackingId();
        // A face with no tracking id maps to 0.
        return id != null ? id.longValue() : 0;
    }

    @Override
    public boolean isWithinFrame() {
        // 顔が向いている方向が定められた角度数以上の場合は枠外と判定
        if (Math.abs(face.getHeadEulerAngleY()) >= 45F || Math.abs(face.getHeadEulerAngleX()) >= 37F) {
            // Returning true here means out of frame, for example when Y is 50 or X is -40.
            return true;
        }
        FaceLandmark leftEye = face.getLandmark(FaceLandmark.LEFT_EYE);
        FaceLandmark rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE);
        FaceLandmark nose = face.getLandmark(FaceLandmark.NOSE_BASE);
        // When eye or nose landmarks are missing, the result is false, so such a face is not
        // reported as out of frame.
        if (leftEye == null || rightEye == null || nose == null) {
            return false;
        }

        // 枠内描写の座標とプレビューの実寸とが異なる場合があるので、補正値を考慮
        return leftEye.getPosition().x < 0 || rightEye.getPosition().x < 0 || leftEye.getPosition().x > viewSize.getWidth()
                || rightEye.getPosition().x > viewSize.getWidth() || nose.getPosition().y > viewSize.getHeight() * 1.03;
    }
}
