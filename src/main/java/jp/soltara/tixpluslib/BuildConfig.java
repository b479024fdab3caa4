/**
 * Build constants of the ticket library, as its Gradle build generates them (the face-auth flavour,
 * which ships with the face SDK in jp.co.melnoria.dzsdk).
 */
package jp.soltara.tixpluslib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "jp.soltara.tixpluslib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "faceauth";
}
