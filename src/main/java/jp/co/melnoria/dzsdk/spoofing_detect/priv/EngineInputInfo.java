/*
 * Holds one frame's detection results and turns them into a bridge map whose keys the script
 * reads. The constructor stores each value as given. toWriteAbleMap builds a new map on every
 * call, with each face and object as a four-number box and the scalar fields beside them.
 */
package jp.co.melnoria.dzsdk.spoofing_detect.priv;

import android.graphics.Rect;
import android.util.Size;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.objects.DetectedObject;

import java.util.List;

/**
 * What the spoofing script of the JS engine is given about one frame.
 */
public final class EngineInputInfo
{
    public final List<Face> faces;
    public final List<DetectedObject> objects;
    public final long timestamp;
    public final Size frameSize;
    public final String fasResult;
    public final boolean isTrustLocation;
    public final int rotationDegrees;

    public EngineInputInfo(List<Face> faces, List<DetectedObject> objects, long timestamp, Size frameSize,
                           String fasResult, boolean isTrustLocation, int rotationDegrees)
    {
        this.faces = faces;
        this.objects = objects;
        this.timestamp = timestamp;
        this.frameSize = frameSize;
        this.fasResult = fasResult;
        this.isTrustLocation = isTrustLocation;
        this.rotationDegrees = rotationDegrees;
    }

    public WritableMap toWriteAbleMap()
    {
        WritableArray faceBoxes = Arguments.createArray();
        // A null list gives an empty array, so the "faces" and "objects" keys are always present.
        // Boxes keep the list's order.
        if (faces != null) faces.forEach(face -> faceBoxes.pushArray(box(face.getBoundingBox())));
        WritableArray objectBoxes = Arguments.createArray();
        if (objects != null) objects.forEach(object -> objectBoxes.pushArray(box(object.getBoundingBox())));
        WritableMap map = Arguments.createMap();
        map.putArray("faces", faceBoxes);
        map.putArray("objects", objectBoxes);
        // WritableMap has no long setter, so the timestamp goes in as a double. It stays exact
        // only up to 2^53.
        map.putDouble("timestamp", timestamp);
        // Unlike the two lists, frameSize is required here, because its width and height are read
        // directly.
        map.putInt("width", frameSize.getWidth());
        map.putInt("height", frameSize.getHeight());
        map.putString("fas_result", fasResult);
        map.putBoolean("is_trust_location", isTrustLocation);
        map.putInt("rotation_degrees", rotationDegrees);
        return map;
    }

    private static WritableArray box(Rect rect)
    {
        // The order is left, top, right, bottom. For example, Rect(10, 20, 110, 140) becomes [10,
        // 20, 110, 140].
        return Arguments.fromArray(new int[]{rect.left, rect.top, rect.right, rect.bottom});
    }
}
