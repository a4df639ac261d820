/*
 * Uploads a local file to an object storage bucket through the OSS Android SDK, signing requests
 * with temporary STS credentials. The constructor only stores the credentials, endpoint and
 * bucket. initOSSClient then builds the client on a background thread and sets isInited when it is
 * ready. beginUpload builds a put request and starts an asynchronous upload. One optional
 * ProgressCallback receives percentage updates and the final success or failure. beginUpload
 * returns without any callback while the client is still null, so callers wait for isInited before
 * uploading.
 */
package com.fenlabex.common.log;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.utils.ToastUtils;
import com.fenlabex.common.AppCommonConfig;
import com.fenlabex.common.R;

import timber.log.Timber;


public class OssService {
    private Context context;
    private OSS oss;
    private String testBucket;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Becomes true only after the background thread in initOSSClient has assigned oss, so callers
     * can poll it before calling beginUpload.
     */
    public boolean isInited=false;
    private ProgressCallback progressCallback;

    public interface ProgressCallback{
        void onSuccess(PutObjectRequest request, PutObjectResult result);
        void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);
        void onProgressCallback(double progress);
    }

    /**
     * Last percentage forwarded to the callback, used to drop repeated identical reports; it is
     * kept per instance and not reset between uploads.
     */
    double nowprogress=0;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String securityToken, String endpoint,String bucket) {
        this.context=context;
        this.endpoint=endpoint;
        this.testBucket=bucket;
        this.accessKeyId=accessKeyId;
        this.accessKeySecret=accessKeySecret;
        this.securityToken=securityToken;
    }
    /**
     * Returns immediately; oss stays null until the started thread finishes building the client.
     */
    public void initOSSClient(){

        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Access key id, secret and security token together form the STS credential that
                // signs each request.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                conf.setMaxConcurrentRequest(8); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                //创建OSSClient实例
                oss = new OSSClient(context, endpoint, credentialProvider, conf);
                isInited=true;
            }
        });
        //启动线程
        thread.start();

    }
    /**
     * filename is the object key inside the bucket and path is the local file to send. An empty
     * key shows a toast; an empty path or a missing client returns quietly.
     */
    public void beginUpload(String filename,String path){

        Timber.i(" filename "+filename+" | path = "+path);
        if (filename == null || filename.equals("")) {
            ToastUtils.showShortToast(AppCommonConfig.INSTANCE.getContext(),context.getString(R.string.file_name_cannot_be_empty));
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(testBucket, filename, path);
        if (path == null || path.equals("")) {
            return;
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Timber.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                // Converts bytes sent to a percentage, e.g. currentSize 512 of totalSize 2048
                // gives 512 / 2048 * 100 = 25.0.
                double progress=(double) currentSize * 1.0 / (double) totalSize * 100.0;
                // Only a value different from the previous report is forwarded, so repeated
                // callbacks with the same sizes reach the listener once.
                if(progressCallback!=null &&nowprogress!=progress){
                    nowprogress=progress;
                    progressCallback.onProgressCallback(progress);

                }
            }
        });
        // The field is read once into a local so the null check and the upload call use the same
        // client reference.
        OSS oss1 = oss;
        if (oss1 == null) {
            return;
        }
        // 异步上传
        oss1.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Timber.i("UploadSuccess");
                // The callback field is read when the event fires, so a callback replaced
                // mid-upload receives the result.
                if(progressCallback!=null)progressCallback.onSuccess(request,result);

            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Timber.w("UploadFailure");
                // Either exception argument may be null; each is logged on its own branch before
                // both are forwarded.
                if (clientExcepion != null) {
                    Timber.i("UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" + "  *例如，当网络不可用时，这个异常将被抛出");
                    clientExcepion.printStackTrace();
                    Timber.i(" clientExcepion %s", clientExcepion.getMessage());
                } else {
                    Timber.i(" clientExcepion null");
                }
                if (serviceException != null) {
                    // 服务异常
                    Timber.i("UploadFailure：表示在OSS服务端发生错误");
                    Timber.i("ErrorCode%s", serviceException.getErrorCode());
                    Timber.i("RequestId%s", serviceException.getRequestId());
                    Timber.i("HostId%s", serviceException.getHostId());
                    Timber.i("RawMessage%s", serviceException.getRawMessage());
                } else {
                    Timber.i(" serviceException null");
                }
                // Both exception arguments are passed through unchanged, so the listener must
                // handle either being null.
                if(progressCallback!=null)progressCallback.onFailure(request,clientExcepion,serviceException);

            }
        });
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    /**
     * May be set or replaced at any time, including after beginUpload, because upload events read
     * the field when they fire.
     */
    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }
}
