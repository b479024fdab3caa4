// Stand-in for React Native (com.facebook.react:react-android, not served): the host runtime is not rebuilt.
package com.facebook.react.defaults;

public class DefaultNewArchitectureEntryPoint {
    private static boolean fabricEnabled;
    private static boolean bridgelessEnabled;

    /**
     * turboModulesEnabled is dropped here; React Native keeps it for getTurboModulesEnabled.
     */
    public static void load(boolean turboModulesEnabled, boolean fabricEnabled, boolean bridgelessEnabled) {
        DefaultNewArchitectureEntryPoint.fabricEnabled = fabricEnabled;
        DefaultNewArchitectureEntryPoint.bridgelessEnabled = bridgelessEnabled;
    }

    public static boolean getFabricEnabled() {
        return fabricEnabled;
    }

    public static boolean getBridgelessEnabled() {
        return bridgelessEnabled;
    }
}
