// Stand-in for Sceneform's com.google.ar.sceneform.Camera (Sceneform is not served): the scene camera at the origin
// looking down -z; screen points map to rays through a 60 degree vertical field of view of the scene view.
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Matrix;
import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    private final ArSceneView view;

    Camera(ArSceneView view) {
        this.view = view;
    }

    public Ray screenPointToRay(float x, float y) {
        float w = Math.max(1, view.getWidth());
        float h = Math.max(1, view.getHeight());
        float t = (float) Math.tan(Math.toRadians(30));
        Vector3 direction = new Vector3((2 * x / w - 1) * t * w / h, (1 - 2 * y / h) * t, -1);
        return new Ray(getWorldPosition(), direction);
    }

    public Matrix getWorldModelMatrix() {
        return new Matrix();
    }
}
