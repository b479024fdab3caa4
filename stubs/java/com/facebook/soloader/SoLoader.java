// Stand-in for SoLoader (part of the React Native host, not rebuilt). Native libraries cannot load
// under the JVM host: a library counts as loaded when its stand-in class (NATIVE_STAND_INS) is present.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SoLoader {
    public static boolean SYSTRACE_LIBRARY_LOADING;
    public static ExternalSoMapping externalSoMapping;
    /** Library name to the class that stands in for it. */
    public static final Map<String, String> NATIVE_STAND_INS = new ConcurrentHashMap<>(Map.of(
            "dzsdk_dlib", "dlibstub.DlibNative"));
    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();
    private static volatile boolean initialized;

    public static void init(Context context, int flags) throws IOException {
        // Ignores the context and flags; no library source is set up.
        initialized = true;
    }

    public static boolean loadLibrary(String shortName) {
        if (!initialized) throw new IllegalStateException("SoLoader.init() not yet called");
        String name = externalSoMapping != null ? externalSoMapping.mapLibName(shortName) : shortName;
        String standIn = NATIVE_STAND_INS.get(name);
        try {
            if (standIn == null) throw new ClassNotFoundException(name);
            Class.forName(standIn);
        } catch (ClassNotFoundException e) {
            throw new UnsatisfiedLinkError("couldn't find \"lib" + name + ".so\"");
        }
        return loaded.add(name);
    }

    public static boolean isLoaded(String name) {
        return loaded.contains(name);
    }
}
