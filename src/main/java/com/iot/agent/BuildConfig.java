package com.iot.agent;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.iot.agent";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 251130001;
  public static final String VERSION_NAME = "1.251130";
}
