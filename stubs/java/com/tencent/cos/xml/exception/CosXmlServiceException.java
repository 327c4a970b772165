/** Stand-in for the unserved Tencent COS SDK: the storage server refused the request. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;

    public CosXmlServiceException(int statusCode, String errorCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return super.getMessage() + " (" + errorCode + ", HTTP " + statusCode + ")";
    }
}
