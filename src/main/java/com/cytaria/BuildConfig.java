package com.cytaria;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.cytaria";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cash";
  public static final int VERSION_CODE = 154;
  public static final String VERSION_NAME = "6.3.4";
  public static final String APP_CENTER_KEY = "YOUR_APP_CENTER_KEY";
  public static final Boolean ENABLE_DEBUG_TOAST = false;
  public static final Boolean SENTRY_ENABLED = BuildConfig.ENABLE_DEBUG_TOAST;
  public static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
  public static final String APPSFLYER_IS_DEV = "false";
}
