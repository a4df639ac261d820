// Stand-in for the Aliyun SLS Android SDK (com.aliyun.sls.android.sdk), which no registry serves.
// A batch of logs under one topic and source; toJson gives the form the local store writes.
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogGroup {
    private final String topic;
    private final String source;
    private final List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic == null ? "" : topic;
        this.source = source == null ? "" : source;
    }

    public void PutLog(Log log) {
        logs.add(log);
    }

    public String getTopic() {
        return topic;
    }

    public String getSource() {
        return source;
    }

    public List<Log> getLogs() {
        return logs;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject group = new JSONObject();
        group.put("__topic__", topic);
        group.put("__source__", source);
        JSONArray array = new JSONArray();
        for (Log log : logs) {
            JSONObject item = new JSONObject();
            item.put("__time__", log.getTime());
            for (Map.Entry<String, String> e : log.getContents().entrySet()) {
                item.put(e.getKey(), e.getValue());
            }
            array.put(item);
        }
        group.put("__logs__", array);
        return group;
    }
}
