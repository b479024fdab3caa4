/*
 * Combines a rotation vector with a timed sample by summing the three angle components into a new
 * Vector3; neither input is changed.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import java.util.function.BiFunction;

import motion.DeviceMotionSensor.TimedVector;
import motion.DeviceMotionSensor.Vector3;

/**
 * Adds a timed vector's angles to a vector per axis, e.g. (10,0,5)+(2,3,-5) gives (12,3,0).
 */
public final class CombineFunction implements BiFunction {
    public CombineFunction(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object apply(Object vector, Object timedVector) {
        // Every kind value takes the default branch, so kind never changes the result. The first
        // argument must be a Vector3 and the second a TimedVector, or the casts throw
        // ClassCastException.
        return switch (kind) {
            default -> {
                Vector3 vector3 = (Vector3) vector;
                float degreesX = vector3.degreesX + ((TimedVector) timedVector).vector.degreesX;
                float degreesY = vector3.degreesY + ((TimedVector) timedVector).vector.degreesY;
                float degreesZ = vector3.degreesZ + ((TimedVector) timedVector).vector.degreesZ;
                yield new Vector3(degreesX, degreesY, degreesZ);
            }
        };
    }
}
