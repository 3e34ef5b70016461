package com.ef.liveapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "alrovio.safety.management";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alrovioSafeGC";
  public static final int VERSION_CODE = 210;
  public static final String VERSION_NAME = "2.0.10";
}
