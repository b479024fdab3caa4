// Stand-in for SoLoader (part of the React Native host, not rebuilt): no native library loads here.
package com.facebook.soloader;

public interface ExternalSoMapping {
    String mapLibName(String libraryName);
}
