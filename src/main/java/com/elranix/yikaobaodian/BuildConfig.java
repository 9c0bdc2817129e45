package com.elranix.yikaobaodian;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.elranix.yikaobaodian";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jsyk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean isDebug = false;
  public static final Boolean ENVIRONMENT = true;
  public static final String agentCode = "101417-1";
  public static final String EXAM_URL = "https://exam.example/api/";
  public static final String USER_URL = "https://user.example/api/";
  public static final String PAY_URL = "https://pay.example/api/";
  public static final String ACTIVITY_URL = "https://activity.example/api/";
  public static final String ANSWER_URL = "https://answer.example/api/";
  public static final String COMMUNITY_URL = "https://community.example/api/";
  public static final String VIDEO_URL = "https://video.example/api/";
}
