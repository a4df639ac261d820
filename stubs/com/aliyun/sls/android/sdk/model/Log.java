// Stand-in for the Aliyun SLS Android SDK (com.aliyun.sls.android.sdk), which no registry serves.
// One log entry: its time (seconds, taken at creation) and its key/value contents in order.
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final long time = System.currentTimeMillis() / 1000L;
    private final Map<String, String> contents = new LinkedHashMap<>();

    public void PutContent(String key, String value) {
        contents.put(key, value == null ? "" : value);
    }

    public long getTime() {
        return time;
    }

    public Map<String, String> getContents() {
        return contents;
    }
}
