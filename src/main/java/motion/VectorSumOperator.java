/*
 * Adds two rotation vectors component by component into a new Vector3 and serves as the
 * accumulator when the samples are summed; (1,2,3) plus (4,-2,0) gives (5,0,3).
 */
package motion;

import java.util.function.BinaryOperator;

public final class VectorSumOperator implements BinaryOperator {
    @Override
    public Object apply(Object leftObject, Object rightObject) {
        DeviceMotionSensor.Vector3 left = (DeviceMotionSensor.Vector3) leftObject;
        DeviceMotionSensor.Vector3 right = (DeviceMotionSensor.Vector3) rightObject;
        return new DeviceMotionSensor.Vector3(
            left.degreesX + right.degreesX,
            left.degreesY + right.degreesY,
            left.degreesZ + right.degreesZ
        );
    }
}
