// Stand-in for Filament's com.google.android.filament.Engine (Filament is not served; no renderer runs here).
package com.google.android.filament;

public class Engine {
    public static Engine create() {
        return new Engine();
    }
}
