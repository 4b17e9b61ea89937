package com.nornetro.dukkubitwo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.listings";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.15.14";
  public static final int VERSION_CODE = 2628;
}
