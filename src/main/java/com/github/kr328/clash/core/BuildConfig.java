package com.github.kr328.clash.core;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.github.kr328.clash.core";

  // Debug 版本 不统计 只用来调试
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";

  // 是否需要检测GPS打开
  public static final boolean IS_ALLOW_GPS_CHECK = Boolean.parseBoolean("true");

  // 是否需要打开Logger控制台打印日志
  // 正式包建议关闭以提高运行效率
  public static final boolean IS_LOGGABLE = Boolean.parseBoolean("false");

  // 测试广告ID 只用来调试
  // 发布正式包时 必须为false
  public static final boolean IS_USE_TEST_AD_ID = Boolean.parseBoolean("false");

  // 正式版 日志的开关
  public static final boolean IS_RELEASE = Boolean.parseBoolean("true");

  // 正式版 APi链接开关
  public static final boolean IS_PROD_API = Boolean.parseBoolean("true");

  // 是否需要使用Clash测试规则
  // 发布正式包时 建议为false
  public static final boolean IS_CLASH_RULE_TESTER = Boolean.parseBoolean("false");

  // 是否需要打开Clash控制台打印日志
  // 正式包建议关闭以提高运行效率
  public static final boolean IS_ENABLE_CLASH_LOG = Boolean.parseBoolean("false");

  // 强制使用本地的广告配置 不去服务端拉取 只用来调试
  // 发布正式包时 必须为false
  public static final boolean IS_FORCE_USE_LOCAL_TEST_AD = Boolean.parseBoolean("false");

  // 是否需要打开网络请求的控制台打印日志
  // 正式包建议关闭以提高运行效率
  public static final boolean IS_ENABLE_NETWORK_LOG = Boolean.parseBoolean("false");

  // Upload logs to Firebase Crashlytics
  public static final Boolean IS_ENABLE_CRASHLYTICS = true;

  // 是否需要上传广告使用数据至服务端进行效果统计
  public static final boolean IS_NEED_UPLOAD_AD_LOG = Boolean.parseBoolean("true");

  // 是否需要上传统计数据至服务端
  public static final boolean IS_NEED_UPLOAD_ANALYTICS_TRACKING_LOG = Boolean.parseBoolean("true");

  // 是否需要上传地理位置数据至服务端
  public static final boolean IS_NEED_UPLOAD_LOCATION_TRACKING_LOG = Boolean.parseBoolean("true");
}
