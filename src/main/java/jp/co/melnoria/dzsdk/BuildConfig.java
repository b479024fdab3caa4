package jp.co.melnoria.dzsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String LIBRARY_PACKAGE_NAME = "jp.co.melnoria.dzsdk";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true;
  
  public static final boolean IS_HERMES_ENABLED = false;
}
