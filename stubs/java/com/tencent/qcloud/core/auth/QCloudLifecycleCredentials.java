/** Stand-in for the unserved Tencent COS SDK: credentials that are valid for a limited time. */
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {

    String getSecretId();

    String getSecretKey();

    /** "startTime;expiredTime" in seconds. */
    String getKeyTime();

    boolean isValid();
}
