// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer), which no registry
// serves. Names the target (endpoint, project, log store) and holds the STS credentials; the
// local store lives under the app's files dir, in sls/<project>/<logstore>.log.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.io.File;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    final File storeDir;
    volatile String accessKeyId = "";
    volatile String accessKeySecret = "";
    volatile String securityToken = "";

    public LogProducerConfig(Context context, String endpoint, String project, String logstore) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.storeDir = new File(app.getFilesDir(), "sls");
    }

    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId == null ? "" : accessKeyId;
        this.accessKeySecret = accessKeySecret == null ? "" : accessKeySecret;
        this.securityToken = securityToken == null ? "" : securityToken;
    }
}
