package com.telratix.ai;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telratix.ai";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 147;
  public static final String VERSION_NAME = "1.0.10";
  public static final String UTSVersion = "35434335373032";
  public static final String OAK = "YOUR_OAK";
}
