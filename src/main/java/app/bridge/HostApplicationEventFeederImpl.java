/*
 * Forwards host-app touch and keyboard notices to the device-usage JavaScript module as events
 * stamped with the current wall-clock milliseconds; the class keeps no state, so any instance
 * behaves the same.
 */
package app.bridge;

import jp.co.melnoria.dzsdk.api.DZAuthEngine;
import jp.co.melnoria.priv.dzsdk.jsbridge.DZDeviceUsageDetectorModule;

public final class HostApplicationEventFeederImpl implements DZAuthEngine.HostApplicationEventFeeder {


    @Override
    public void notifyDeviceTouchDetected() {
        DZDeviceUsageDetectorModule.sendEvent(
                DZDeviceUsageDetectorModule.DeviceUsageEvent.DeviceTouchEventDetected,
                DZDeviceUsageDetectorModule.createDeviceTouchEventDetectedData(System.currentTimeMillis(), true));
    }


    @Override
    public void notifyKeyboardUsageDetected() {
        DZDeviceUsageDetectorModule.sendEvent(
                DZDeviceUsageDetectorModule.DeviceUsageEvent.OnScreenKeyboardStateChanged,
                DZDeviceUsageDetectorModule.createDeviceTouchEventDetectedData(System.currentTimeMillis(), true));

    }

}
