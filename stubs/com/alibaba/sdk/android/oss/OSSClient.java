// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which no registry serves.
// The storage service can't be reached, so uploads go to a local bucket folder on the device:
// asyncPutObject copies the file, on a background thread, to files/oss/<bucket>/<objectKey>,
// reports progress per chunk, then success (with the MD5 ETag) or failure: ClientException
// when the file can't be read or written, ServiceException for a missing credential, an
// invalid bucket name or object key.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private static final int CHUNK = 64 * 1024;

    private final File root;
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.root = new File(app.getFilesDir(), "oss");
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        // Only the concurrency limit is read from the configuration; the real client also applies
        // its timeouts and retry count to its HTTP connections.
        int threads = conf != null && conf.getMaxConcurrentRequest() > 0 ? conf.getMaxConcurrentRequest() : 1;
        this.executor = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "oss-local-upload");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> {
            // The request id is made up locally, as 32 uppercase hex digits; the real client takes
            // it from the service's response.
            String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            try {
                PutObjectResult result = put(request, requestId);
                if (callback != null) callback.onSuccess(request, result);
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                if (callback != null) callback.onFailure(request, null, e);
            }
        });
    }

    private PutObjectResult put(PutObjectRequest request, String requestId) throws ClientException, ServiceException {
        if (credentialProvider == null || isEmpty(credentialProvider.getAccessKeyId())
                || isEmpty(credentialProvider.getAccessKeySecret())) {
            throw serviceError(403, "InvalidAccessKeyId", "no access key", requestId);
        }
        String bucket = request.getBucketName();
        if (isEmpty(bucket) || !bucket.matches("[a-z0-9][a-z0-9-]{1,61}[a-z0-9]")) {
            throw serviceError(400, "InvalidBucketName", "bad bucket name: " + bucket, requestId);
        }
        String key = request.getObjectKey();
        if (isEmpty(key) || key.startsWith("/") || key.contains("\\") || ("/" + key + "/").contains("/../")) {
            throw serviceError(400, "InvalidObjectName", "bad object key: " + key, requestId);
        }
        if (isEmpty(request.getUploadFilePath())) {
            throw new ClientException("upload file path is empty");
        }
        File source = new File(request.getUploadFilePath());
        if (!source.isFile() || !source.canRead()) {
            throw new ClientException("file can not be read: " + source);
        }
        File target = new File(new File(root, bucket), key);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new ClientException("cannot create " + parent);
        }
        long total = source.length();
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            File partial = new File(parent, target.getName() + ".uploading");
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(partial)) {
                byte[] buf = new byte[CHUNK];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    md5.update(buf, 0, n);
                    done += n;
                    if (progress != null) progress.onProgress(request, done, total);
                }
            }
            if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                throw new IOException("cannot move upload into " + target);
            }
            StringBuilder etag = new StringBuilder();
            for (byte b : md5.digest()) etag.append(String.format("%02X", b));
            return new PutObjectResult(200, requestId, etag.toString());
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new ClientException("MD5 unavailable", e);
        }
    }

    private ServiceException serviceError(int status, String code, String message, String requestId) {
        // The host id is just the endpoint string, or empty when it is null; the real client takes
        // the host id from the service's error reply.
        String host = endpoint == null ? "" : endpoint;
        return new ServiceException(status, message, code, requestId, host,
                "<Error><Code>" + code + "</Code><Message>" + message + "</Message><RequestId>" + requestId
                        + "</RequestId></Error>");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
