/*
 * Starts both listeners. The step detector and step counter are registered at the fastest rate,
 * each only when the device has it, and then the gyroscope is registered for the motion sensor at
 * UI rate. Both stepSensor and stationarySensor must be set before start is called.
 */
package motion;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.logging.Logger;

public final class MotionSensorManager {
    public static final Logger logger = Logger.getLogger(MotionSensorManager.class.getName());
    public static volatile MotionSensorManager instance = null;
    public DeviceMotionSensor stationarySensor;
    public StepMotionSensor stepSensor;

    public void start() {
        StepMotionSensor stepSensor = this.stepSensor;
        boolean detectorEnabled = stepSensor.detectorEnabled;
        SensorManager stepSensorManager = stepSensor.sensorManager;
        if (detectorEnabled) {
            stepSensorManager.registerListener(stepSensor, stepSensor.detector, SensorManager.SENSOR_DELAY_FASTEST);
        }
        if (stepSensor.counterEnabled) {
            stepSensorManager.registerListener(stepSensor, stepSensor.counter, SensorManager.SENSOR_DELAY_FASTEST);
        }
        boolean detectorStarted = stepSensor.detectorEnabled;
        // Logs only when at least one step sensor exists; having just one of the two is reported
        // as a partial start.
        if (detectorStarted || stepSensor.counterEnabled) {
            Logger stepLogger = StepMotionSensor.logger;
            if (detectorStarted && stepSensor.counterEnabled) {
                stepLogger.info("StepMotionSensor started");
            } else {
                stepLogger.info("StepMotionSensor partially started. This device roughly detects the user's steps.");
            }
        }
        DeviceMotionSensor stationarySensor = this.stationarySensor;
        SensorManager gyroSensorManager = stationarySensor.sensorManager;
        gyroSensorManager.registerListener(stationarySensor, gyroSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_UI);
    }
}
