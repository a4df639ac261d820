/*
 * Maps numeric location error codes to fixed message strings. The constructor stores a code and
 * immediately resolves its message through a private switch, and the two getters expose both
 * values. The class is a plain value holder, not a Throwable, so it is passed or returned rather
 * than thrown. Codes fall into HTTP-like values in the 400s and 500s and four-digit values from
 * 1001 to 3002.
 */
package com.tallano.location;

public final class WzException {
  public static final int APPKEY_ILLEGAL = 401;
  
  public static final int APPKEY_PERMISSION_ERROR = 403;
  
  public static final int AIR_MODE = 1003;
  
  /**
   * CANT_CAL_BACK and PATH_ERROR both hold 404, so both resolve to the same message in
   * describeError.
   */
  public static final int CANT_CAL_BACK = 404;
  
  public static final int CANT_CAL_POSITON = 1010;
  
  public static final int CANT_GET_ANY_INFO = 1002;
  
  public static final int DATA_ERROR = 429;
  
  public static final int ERROR_CELLINFO = 2002;
  
  public static final int ERROR_INIT = 3001;
  
  public static final int ERROR_NO_GNSS_WIFI = 2003;
  
  public static final int ERROR_START_CLIENT = 3002;
  
  public static final int GOT_NULL_PARAM = 1005;
  
  public static final int GOT_ONLY_ONE_WIFI = 1004;
  
  public static final int HTTP_OVERTIME = 1009;
  
  public static final int ILLEGAL_DEVICE_ID = 1011;
  
  public static final int MOCK_LOCATION = 1006;
  
  public static final int NETWORK_UNREACHABLE = 2001;
  
  public static final int NO_APPKEY = 1008;
  
  public static final int NO_PERMISSON = 1001;
  
  public static final int NO_SIM = 1007;
  
  public static final int PARAMS_ERROR = 400;
  
  public static final int PATH_ERROR = 404;
  
  public static final int SERVER_ERROR = 500;
  
  public static final int SERVER_GATWAY_ERROR = 502;
  
  /**
   * WIFI_NOT_TURN_ON and WIFI_ZERO both hold 1013, so a caller cannot tell them apart by code or
   * by message.
   */
  public static final int WIFI_NOT_TURN_ON = 1013;
  
  public static final int WIFI_NO_PERMISSION = 1014;
  
  public static final int WIFI_SCAN_TIMEOUT = 1012;
  
  public static final int WIFI_ZERO = 1013;
  
  private int errorCode;
  
  /**
   * The constructor always overwrites this with the non-empty result of describeError, so it is
   * never empty after construction.
   */
  private String errorMessage = "";
  
  public WzException(int errorCode) {
    this.errorCode = errorCode;
    this.errorMessage = describeError(errorCode);
  }
  
  public int getErrorCode() {
    return this.errorCode;
  }
  
  public String getErrorMessage() {
    return this.errorMessage;
  }
  
  /**
   * Chooses the text by value alone, so any constants that share a value get the same message. An
   * unlisted code such as 0 or 9999 falls out of the switch and yields UnknownError.
   */
  private String describeError(int errorCode) {
    switch (errorCode) {
      case 429:
        return "API rate limit exceeded";
      case 404:
        return "URL路径异常";
      case 403:
        return "Appkey权限异常";
      case 401:
        return "Appkey非法或不存在";
      case 400:
        return "参数异常。";
      case 1014:
        return "Wi-Fi扫描无权限";
      case 1013:
        return "Wi-Fi未开启";
      case 1012:
        return "Wi-Fi扫描超时";
      case 1011:
        return "option参数非法";
      case 1010:
        return "定位服务返回定位失败。";
      case 1009:
        return "网络请求超时";
      case 1008:
        return "您尚未配置AppKey。";
      case 1007:
        return "由于手机没插sim卡且WIFI功能被关闭";
      case 1006:
        return "定位结果被模拟导致定位失败。";
      case 1005:
        return "获取到的请求参数为空，可能获取过程中出现异常。";
      case 1004:
        return "由于仅扫描到单个wifi，且没有基站信息。";
      case 1003:
        return "因为您开了飞行模式，我们无法获取位置信息。";
      case 1002:
        return "我们无法获取任何定位信息，请尝试打开WI-FI开关和GPS位置服务。";
      case 1001:
        return "没有定位权限。";
      case 3001:
        return "定位初始化时出现异常。";
      case 3002:
        return "定位客户端启动失败。";
      case 2003:
        return "定位时无网络无GPS信息";
      case 2002:
        return "定位时的基站信息错误。";
      case 2001:
        return "无网络,请求服务器过程中的异常，多为网络情况差，链路不通导致。";
      // 500 and 502 fall through to one shared message.
      case 500:
      case 502:
        return "服务器异常";
    } 
    return "UnknownError";
  }
}
