// Stand-in for Aliyun real-person verification (the face SDK, com.aliyun.aliyunface), which no registry serves.
// No camera flow or server is reached and it never certifies anyone: verify answers code 1003 ("user cancelled").
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_USER_CANCELLED = 1003;
    public int code;
    public String reason;
    public String msg;
    public String deviceToken;
    public String videoFilePath;
}
