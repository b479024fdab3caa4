// Stand-in for Sceneform's com.google.ar.sceneform.math.Matrix (Sceneform is not served): a 4x4 column-major matrix.
package com.google.ar.sceneform.math;

public class Matrix {
    public final float[] data = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
