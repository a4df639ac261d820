// Stand-in for Aliyun real-person verification (the face SDK, com.aliyun.aliyunface), which no registry serves.
// No camera flow or server is reached and it never certifies anyone: verify answers code 1003 ("user cancelled").
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
