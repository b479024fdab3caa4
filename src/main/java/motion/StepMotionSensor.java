/*
 * Turns step sensor events into walking and stopped notifications. The constructor looks up the
 * default step detector and step counter, either of which may be absent, and records which exist
 * so MotionSensorManager can register them. Every event, from either sensor, marks walking, sends
 * onWalkingMotionDetected with walking true and restarts a one-second timer. Only when that timer
 * fires without a newer step does lastWalkingEvent flip to false and a stopped event go out.
 * DeviceMotionSensor reads lastWalkingEvent to pick its thresholds.
 */
package motion;


import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZDefaultEventEmitterModule;

import lombok.NonNull;

public final class StepMotionSensor implements SensorEventListener {
    public static final Logger logger = Logger.getLogger(StepMotionSensor.class.getName());
    @NonNull
    public final SensorManager sensorManager;
    public final Sensor detector;
    public final Sensor counter;
    public final boolean detectorEnabled;
    public final boolean counterEnabled;
    private final AtomicBoolean
        isWalking = new AtomicBoolean(false);
    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs
     * this object, and the stop callback runs there.
     */
    public final Handler handler = new Handler();
    /**
     * Null until the first step event; replaced on each step and again on each stop timeout.
     */
    public WalkingEvent lastWalkingEvent;

    static {
        new HashSet<>(Collections.singletonList(Build.VERSION.SDK_INT >= 29 ? "android.permission.ACTIVITY_RECOGNITION"
            : "com.google.android.gms.permission.ACTIVITY_RECOGNITION"));
    }

    public StepMotionSensor(SensorManager sensorManager) {
        this.sensorManager = sensorManager;

        this.detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        this.detectorEnabled = detector != null;

        this.counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        this.counterEnabled = counter != null;

        final StringBuilder sb = new StringBuilder("StepMotionSensor init")
            .append(" detectorEnabled=")
            .append(this.detectorEnabled)
            .append(", counterEnabled=")
            .append(this.counterEnabled);
        logger.info(sb.toString());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        final long now = System.currentTimeMillis();
        lastWalkingEvent = new WalkingEvent(now, true);

        final WritableMap params = Arguments.createMap();
        params.putDouble("timestamp", (double) now);
        params.putBoolean("walking", true);
        DZDefaultEventEmitterModule.sendEvent("onWalkingMotionDetected", params);

        // Cancelling every pending callback first means steps less than a second apart postpone
        // the stop instead of queuing several; steps at 0 and 700 ms give a single stop near 1700
        // ms.
        handler.removeCallbacksAndMessages(null);
        logger.info("step motion detected: walking");
        // One second after the most recent step, walking has stopped.
        handler.postDelayed(() -> {
            final long stoppedAt = System.currentTimeMillis();
            lastWalkingEvent = new WalkingEvent(stoppedAt, false);
            final WritableMap stopped = Arguments.createMap();
            stopped.putDouble("timestamp", (double) stoppedAt);
            stopped.putBoolean("walking", false);
            DZDefaultEventEmitterModule.sendEvent("onWalkingMotionDetected", stopped);
        }, 1000);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * An inner, non-static class, so each instance is tied to a sensor object; it pairs a
     * wall-clock time with whether walking was in progress.
     */
    public final class WalkingEvent {
        public final long timestamp;
        public final boolean walking;

        public WalkingEvent(long timestamp, boolean walking) {
            this.timestamp = timestamp;
            this.walking = walking;
        }
    }
}
