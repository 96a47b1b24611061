package com.brirorex.oceantemperature;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brirorex.OceanTemperature";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.7.9";
  public static final int VERSION_CODE = 79;
}
