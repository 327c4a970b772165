/** Stand-in for the unserved Tencent COS SDK: upload progress in bytes, called on the main thread. */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
