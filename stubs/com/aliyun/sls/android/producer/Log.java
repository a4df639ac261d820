// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer), which no registry
// serves. One log entry: its time (seconds, taken at creation) and its key/value contents.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final long logTime = System.currentTimeMillis() / 1000L;
    private final Map<String, String> content = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        content.put(key, value == null ? "" : value);
    }

    public long getLogTime() {
        return logTime;
    }

    public Map<String, String> getContent() {
        return content;
    }
}
