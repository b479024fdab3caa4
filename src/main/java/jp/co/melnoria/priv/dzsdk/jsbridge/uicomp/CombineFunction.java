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
    public final Object apply(Object p1, Object p2) {
        return switch (kind) {
            default -> {
                Vector3 vector3 = (Vector3) p1;
                float degreesX = vector3.degreesX + ((TimedVector) p2).vector.degreesX;
                float degreesY = vector3.degreesY + ((TimedVector) p2).vector.degreesY;
                float degreesZ = vector3.degreesZ + ((TimedVector) p2).vector.degreesZ;
                yield new Vector3(degreesX, degreesY, degreesZ);
            }
        };
    }
}
