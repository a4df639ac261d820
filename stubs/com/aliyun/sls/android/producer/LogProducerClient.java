// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer), which no registry
// serves. The log service can't be reached, so addLog keeps each log on the device: on a
// background thread it appends the log as one JSON line to files/sls/<project>/<logstore>.log
// and then reports the result through the callback (OK, PARAMETERS_INVALID for a config without
// endpoint/project/log store, SEND_UNAUTHORIZED without credentials, WRITE_ERROR on I/O failure).
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogProducerClient {
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sls-producer-store");
        t.setDaemon(true);
        return t;
    });

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    /** Queues the log; the callback reports what became of it. */
    public LogProducerResult addLog(final Log log) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        WRITER.execute(() -> store(log));
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void store(Log log) {
        String reqId = UUID.randomUUID().toString();
        if (isEmpty(config.endpoint) || isEmpty(config.project) || isEmpty(config.logstore)) {
            report(LogProducerResult.LOG_PRODUCER_PARAMETERS_INVALID, reqId, "endpoint, project and logstore are required", 0, 0);
            return;
        }
        if (isEmpty(config.accessKeyId) || isEmpty(config.accessKeySecret)) {
            report(LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED, reqId, "no credentials", 0, 0);
            return;
        }
        try {
            JSONObject line = new JSONObject();
            line.put("__time__", log.getLogTime());
            line.put("__request_id__", reqId);
            for (Map.Entry<String, String> e : log.getContent().entrySet()) {
                line.put(e.getKey(), e.getValue());
            }
            byte[] bytes = (line.toString() + "\n").getBytes(StandardCharsets.UTF_8);
            File dir = new File(config.storeDir, config.project);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(new File(dir, config.logstore + ".log"), true)) {
                out.write(bytes);
            }
            // Both sizes are the raw line length because nothing is compressed; the real producer
            // reports the compressed size separately.
            report(LogProducerResult.LOG_PRODUCER_OK, reqId, "", bytes.length, bytes.length);
        } catch (Exception e) {
            report(LogProducerResult.LOG_PRODUCER_WRITE_ERROR, reqId, String.valueOf(e.getMessage()), 0, 0);
        }
    }

    private void report(LogProducerResult result, String reqId, String message, int logBytes, int storedBytes) {
        if (callback != null) {
            callback.onCall(result.getCode(), reqId, message, logBytes, storedBytes);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
