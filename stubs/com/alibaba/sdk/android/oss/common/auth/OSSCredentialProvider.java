// Stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss), which no registry serves.
// The credentials an OSSClient signs with.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    /**
     * The real interface has no such getters and instead hands out a federation token through
     * getFederationToken.
     */
    String getAccessKeyId();

    String getAccessKeySecret();

    String getSecurityToken();
}
