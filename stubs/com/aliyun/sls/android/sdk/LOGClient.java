// Stand-in for the Aliyun SLS Android SDK (com.aliyun.sls.android.sdk), which no registry serves.
// The log service can't be reached, so the client keeps posted logs on the device: each posted
// LogGroup is appended as one JSON line to files/sls/<project>/<logstore>.log, on a background
// thread, and the callback then reports success, or failure for a bad request, missing
// credentials or a write error.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.CredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * asyncPostLog validates the request on the caller's thread, then hands the work to one static
 * single-thread daemon executor, which every LOGClient shares, so posts run one at a time in the
 * order they were submitted. The endpoint is only written into each stored line, and the
 * configuration is kept but never read, whereas the SDK sends each group over HTTP to that
 * endpoint.
 */
public class LOGClient {
    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sls-log-store");
        t.setDaemon(true);
        return t;
    });

    private final File storeDir;
    private final String endpoint;
    private final CredentialProvider credentialProvider;
    private final ClientConfiguration configuration;

    public LOGClient(Context context, String endpoint, CredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.storeDir = new File(context.getApplicationContext() != null
                ? context.getApplicationContext().getFilesDir() : context.getFilesDir(), "sls");
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration != null ? configuration : new ClientConfiguration();
    }

    /** Throws at once for a request with no project, log store or log group. */
    public void asyncPostLog(final PostLogRequest request,
                             final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        if (request == null || isEmpty(request.mProject) || isEmpty(request.mLogStoreName) || request.mlogGroup == null) {
            throw new LogException("InvalidParameter", "project, log store and log group are required", null);
        }
        WRITER.execute(() -> {
            String requestId = UUID.randomUUID().toString();
            // Credentials are only checked for being non-empty here; no service validates them.
            if (credentialProvider == null || isEmpty(credentialProvider.getAccessKeyId())
                    || isEmpty(credentialProvider.getAccessKeySecret())) {
                fail(callback, request, new LogException("Unauthorized", "no access key", requestId));
                return;
            }
            try {
                JSONObject line = request.mlogGroup.toJson();
                line.put("__request_id__", requestId);
                line.put("__endpoint__", endpoint == null ? "" : endpoint);
                File dir = new File(storeDir, request.mProject);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new java.io.IOException("cannot create " + dir);
                }
                File file = new File(dir, request.mLogStoreName + ".log");
                try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                    w.write(line.toString());
                    w.write('\n');
                }
                if (SLSLog.isEnabled()) {
                    android.util.Log.d("SLSLog", "stored " + request.mlogGroup.getLogs().size()
                            + " log(s) in " + file.getAbsolutePath());
                }
            } catch (Exception e) {
                fail(callback, request, new LogException("WriteError", String.valueOf(e.getMessage()), e, requestId));
                return;
            }
            if (callback != null) {
                callback.onSuccess(request, new PostLogResult(200, requestId));
            }
        });
    }

    private static void fail(CompletedCallback<PostLogRequest, PostLogResult> callback, PostLogRequest request,
                             LogException e) {
        if (SLSLog.isEnabled()) {
            android.util.Log.w("SLSLog", "post failed: " + e);
        }
        if (callback != null) {
            callback.onFailure(request, e);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
