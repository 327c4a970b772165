/** Stand-in for the unserved Tencent COS SDK: a failure on the client side (credentials, files, I/O). */
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {

    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
