// Stand-in for the Aliyun SLS Android SDK (com.aliyun.sls.android.sdk), which no registry serves.
// The credentials a LOGClient posts with.
package com.aliyun.sls.android.sdk.core.auth;

public interface CredentialProvider {
    String getAccessKeyId();

    String getAccessKeySecret();
}
