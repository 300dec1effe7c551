package com.renbevia.renbevia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renbevia.tripplans";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "renbeviaTripPlans";
  public static final int VERSION_CODE = 2010130910;
  public static final String VERSION_NAME = "5.0.24";
}
