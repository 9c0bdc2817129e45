package com.fenvatec.interdefend;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvatec.interdefend";
  public static final String BUILD_TYPE = "release";
  public static final String INTERVIEW_URL = "http://203.0.113.6:8088/ksbd/interviewDefense/";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
