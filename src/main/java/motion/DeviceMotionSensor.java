/*
 * Turns gyroscope angular velocity into per-event rotation in degrees and feeds two detectors from
 * it. Each event is stored in the shared stationaryPoints queue. The signed Y and Z sums over the
 * last three seconds are checked at most every 200 ms and raise GyroYZRotationDetected when either
 * reaches the threshold. The same rotations also go into samples, which are summed about once a
 * second to send onStationaryMotionEvent with a stationary flag. Both thresholds rise from 20 to
 * 24 degrees while the step sensor of motionManager reports walking.
 */
package motion;

import android.app.Application;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;

import jp.co.melnoria.priv.dzsdk.jsbridge.DZDefaultEventEmitterModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZMotionSensorModule;
import jp.co.melnoria.priv.dzsdk.jsbridge.uicomp.CombineFunction;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * ジャイロセンサーから取得した角速度を回転量（度）に換算し、
 * 端末の動きを判定するクラス。
 *
 * 主な役割：
 * - 静止状態かどうかを約1秒ごとに判定する（onStationaryMotionEvent）
 * - 直近3秒間の回転量が閾値を超えた場合に通知する（GyroYZRotationDetected）
 */
public final class DeviceMotionSensor implements SensorEventListener {
    /**
     * Read on every event to get the current screen orientation, which decides how the device X
     * and Y axes are mapped.
     */
    public final Application application;

    static {
        Logger.getLogger(DeviceMotionSensor.class.getName());
        new HashSet<>(Collections.singletonList(Build.VERSION.SDK_INT >= 29 ? "android.permission.ACTIVITY_RECOGNITION"
            : "com.google.android.gms.permission.ACTIVITY_RECOGNITION"));
    }

    /**
     * Window for both the queue pruning and the summaries: 3000 ms of wall-clock time, also sent
     * with the tweak event as summingPeriodLength.
     */
    static final long SUMMING_PERIOD_LENGTH_MSEC = 3000L;
    // 継続的に大きなブレを検出するための動き量閾値(degrees)
    static final int CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_DEFAULT = 20;
    /**
     * Used in place of the default whenever the latest walking event says walking; every
     * comparison is inclusive, so exactly 24 degrees counts.
     */
    static final int CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_WALKING = 24;

    /**
     * Static, so it is shared by every instance; points are appended in arrival order, which lets
     * the pruning loop stop at the first point still inside the window.
     */
    public static final ConcurrentLinkedQueue<DeviceMotionSensor.DeviceStationaryDataPoint>
        stationaryPoints = new ConcurrentLinkedQueue<>();

    public final SensorManager sensorManager;
    public final MotionSensorManager motionManager;
    /**
     * Per-event rotation vectors for the once-per-second stationary summary; touched only from
     * onSensorChanged and trimmed after each summary.
     */
    public final ArrayList<TimedVector> samples = new ArrayList<>(100);
    /* チェック処理を最大で何msに一回入れるかの制御値 */
    public long lastSummaryTime = 0;
    /**
     * Wall-clock time of the last tweak check; starting at 0 makes the first check run on the
     * first measured event.
     */
    public long lastEventTime = 0;

    // 前回取得したジャイロデータのタイムスタンプ
    public long lastTimestamp;

    /**
     * Instantiates a new Device motion sensor.
     *
     * @param sensorManager the sensor manager
     * @param motionManager the motion sensor manager
     * @param application the application
     */
    public DeviceMotionSensor(SensorManager sensorManager, MotionSensorManager motionManager, Application application) {
        this.sensorManager = sensorManager;
        this.motionManager = motionManager;
        this.application = application;
    }

    /**
     * 静止判定の結果を通知するイベント名。
     */
    private static final String ON_STATIONARY_MOTION_EVENT = "onStationaryMotionEvent";

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Wall-clock milliseconds drive the windows and throttles, while event.timestamp in
        // nanoseconds is used only for the integration interval.
        long currentTime = System.currentTimeMillis();

        // 3秒より前のデータを削除する
        while (true) {
            // Drops points from the head while they are more than 3000 ms old; at 10,000 a point
            // at 6,999 goes and one at 7,000 stays.
            DeviceStationaryDataPoint oldest = stationaryPoints.peek();
            if (oldest != null && (currentTime - oldest.timeStamp) > SUMMING_PERIOD_LENGTH_MSEC) {
                stationaryPoints.remove();
            } else {
                break;
            }
        }

        // Zero means no event has been seen yet, so the first event only supplies the starting
        // timestamp and adds no rotation.
        if (lastTimestamp == 0L) {
            lastTimestamp = event.timestamp;
            return;
        }

        // 前回イベントからの経過時間(ns)
        long elapsed = event.timestamp - lastTimestamp;
        lastTimestamp = event.timestamp;

        double rawRotationX = 0;
        double rawRotationY = 0;
        // Angular velocity in rad/s times the interval in seconds gives radians, then times 180/π
        // gives degrees; 0.5 rad/s over 20,000,000 ns is 0.01 rad, about 0.573 degrees.
        double rawRotationZ = event.values[2] * elapsed * 1.0e-9f * 180 / Math.PI;

        int orientation = application.getResources().getConfiguration().orientation;
        // In landscape the device X and Y readings are swapped before being stored; Z is used
        // unchanged in both orientations.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // phone orientation is portrait now
            rawRotationX = event.values[0] * elapsed * 1.0e-9f * 180 / Math.PI;
            rawRotationY = event.values[1] * elapsed * 1.0e-9f * 180 / Math.PI;
        } else {
            // phone orientation is landscape now
            rawRotationX = event.values[1] * elapsed * 1.0e-9f * 180 / Math.PI;
            rawRotationY = event.values[0] * elapsed * 1.0e-9f * 180 / Math.PI;
        }

        double rotationX = rawRotationX;
        double rotationY = rawRotationY;
        double rotationZ = rawRotationZ;

        StepMotionSensor.WalkingEvent lastWalkingEvent = motionManager.stepSensor.lastWalkingEvent;
        // There is no walking event until the first step, so a null last event counts as not
        // walking.
        boolean isWalking = lastWalkingEvent != null ? lastWalkingEvent.walking : false;
        // 前回の判定から200msを超えて経過した場合のみ判定を行う
        if ((currentTime - lastEventTime) > 200) {
            // 直近のデータポイントのY・Z方向の回転量を合計
            double summedRotationYDegrees = 0.0;
            double summedRotationZDegrees = 0.0;
            // Signed sums over the queue as it stands before this event's point is added, so
            // turning one way and back cancels; +15 then -10 on Y sums to 5.
            for (DeviceStationaryDataPoint point : stationaryPoints) {
                summedRotationYDegrees += point.degreeY;
                summedRotationZDegrees += point.degreeZ;
            }

            // 閾値以上の回転があったか判定
            boolean shouldNotifyTweak =
                ifMotionEventMeetsCriteria(summedRotationYDegrees, summedRotationZDegrees, isWalking);
            // Not walking with Y=-21 and Z=5, |-21| reaches 20 and the event is sent; walking, 21
            // stays under 24 and nothing is sent.
            if (shouldNotifyTweak) {
                double triggeringRotationDegreeY =
                    (isWalking) ? CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_WALKING : CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_DEFAULT;
                double triggeringRotationDegreeZ = triggeringRotationDegreeY;

                WritableMap param = createEventMap(currentTime, summedRotationYDegrees, summedRotationZDegrees, triggeringRotationDegreeY, triggeringRotationDegreeZ);
                DZMotionSensorModule.sendEvent(DZMotionSensorModule.MotionEvent2.GyroYZRotationDetected, param);
            }

            // The throttle restarts from the time after sending, so checks are spaced more than
            // 200 ms apart however often the gyroscope reports.
            lastEventTime = System.currentTimeMillis();
        }

        // Stored after the check, so this point counts only toward checks made on later events.
        stationaryPoints.add(new DeviceStationaryDataPoint(System.currentTimeMillis(),
            rotationX, rotationY, rotationZ));

        // データの蓄積およびrawデータからの横方向の回転量の計算
        samples.add(new TimedVector(currentTime, new Vector3((float) rotationX, (float) rotationY, (float) rotationZ)));
        // Runs when more than 1000 ms have passed since the last summary; the first measured event
        // always qualifies because lastSummaryTime starts at 0.
        if ((currentTime - lastSummaryTime) > 1000) {
            long cutoff = System.currentTimeMillis();

            // 最新のデータポイント（3秒以内）から選択
            Vector3
                summed = (Vector3) samples.stream()
                .map(new RecentEntryMapper(cutoff))
                .filter(new NonNullEntryPredicate())
                .reduce(new Vector3(0.0f, 0.0f, 0.0f), new CombineFunction(1), new VectorSumOperator());

            // The stream above maps each sample to null unless it lies within 3000 ms of cutoff,
            // drops the nulls and adds the rest from a zero vector; absolute values are taken
            // after summing, so opposite rotations cancel first.
            float summedVerticalRotationDegree = Math.abs(summed.degreesX);
            float summedHorizontalRotationDegreeY = Math.abs(summed.degreesY);
            float summedHorizontalRotationDegreeZ = Math.abs(summed.degreesZ);

            // Stationary only when both the Y and Z sums stay below the threshold for the walking
            // state; walking with Y=23 and Z=2 is stationary, while not walking the same values
            // are not.
            boolean stationary = isWalking
                ? (!(summedHorizontalRotationDegreeY >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_WALKING)
                && !(summedHorizontalRotationDegreeZ >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_WALKING))
                : (!(summedHorizontalRotationDegreeY >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_DEFAULT)
                && !(summedHorizontalRotationDegreeZ >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_DEFAULT));

            WritableMap param = Arguments.createMap();
            param.putDouble("timestamp", (double) currentTime);
            param.putBoolean("stationary", stationary);
            DZDefaultEventEmitterModule.sendEvent(ON_STATIONARY_MOTION_EVENT, param);

            // Trims samples older than cutoff minus 3000 ms so the list stays bounded; a sample
            // exactly 3000 ms old is left out of the sum yet kept here until the next summary.
            samples.removeIf(new ExpiredEntryPredicate(cutoff));
            lastSummaryTime = cutoff;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not in use
    }

    /**
     * 計測時刻と回転量の組。
     */
    public static final class TimedVector {
        public final long timestamp;
        public final Vector3 vector;

        public TimedVector(long timestamp, Vector3 vector) {
            this.timestamp = timestamp;
            this.vector = vector;
        }
    }

    /**
     * Lombok generates the constructor taking X, Y and Z in declaration order, which the sample
     * builder and VectorSumOperator rely on.
     */
    @AllArgsConstructor
    /**
     * 3軸の回転量（度）
     */
    public static final class Vector3 {
        public final float degreesX;
        public final float degreesY;
        public final float degreesZ;
    }

    /**
     * センサーイベントごとの回転量（度）を記録するデータポイント。
     */
    @Data
    public static final class DeviceStationaryDataPoint {
        public final long timeStamp;
        public final double degreeX;
        public final double degreeY;
        public final double degreeZ;
    }

    /**
     * 閾値以上の回転があるかチェックする。
     *
     * @return boolean 判定結果(boolean)
     */
    private boolean ifMotionEventMeetsCriteria(double degreeX, double degreeY, boolean walking) {
        // Either value reaching the threshold is enough; the caller passes the summed Y rotation
        // as degreeX and the summed Z rotation as degreeY.
        return walking
            ? Math.abs(degreeX) >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_WALKING
            || Math.abs(degreeY) >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_WALKING
            : Math.abs(degreeX) >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_DEFAULT
            || Math.abs(degreeY) >= CONTINUOUSLY_TWEAK_DETECTION_DEGREE_THRESHOLD_DEFAULT;
    }

    public static WritableMap createEventMap(long currentTimestamp, double degreeX, double degreeY, double triggeringRotationDegreeY, double triggeringRotationDegreeZ) {
        // Builds the GyroYZRotationDetected payload; rotationY and rotationZ take the first and
        // second rotation arguments, and the timestamp and the 3000 ms window are sent as doubles.
        WritableMap param = Arguments.createMap();
        param.putDouble("timestamp", currentTimestamp);
        param.putDouble("rotationY", degreeX);
        param.putDouble("rotationZ", degreeY);
        param.putDouble("summingPeriodLength", SUMMING_PERIOD_LENGTH_MSEC);
        param.putDouble("triggeringRotationDegreeY", triggeringRotationDegreeY);
        param.putDouble("triggeringRotationDegreeZ", triggeringRotationDegreeZ);
        return param;
    }
}
