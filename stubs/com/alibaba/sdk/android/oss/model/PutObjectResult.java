// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which no registry serves.
// The answer to a stored object: status code, request id and the ETag (MD5 of the content, hex).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;
    private final String requestId;
    private final String eTag;

    public PutObjectResult(int statusCode, String requestId, String eTag) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.eTag = eTag;
    }

    public int getStatusCode() { return statusCode; }
    public String getRequestId() { return requestId; }
    public String getETag() { return eTag; }

    @Override
    public String toString() {
        return "PutObjectResult{statusCode=" + statusCode + ", requestId=" + requestId + ", eTag=" + eTag + "}";
    }
}
