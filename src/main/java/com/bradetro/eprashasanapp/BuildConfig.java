package com.bradetro.eprashasanapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bradetro.jk_college";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jkcollege";
  public static final int STATIC_SCHOOL_ID = 1325700001;
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "1.0.61";
}
