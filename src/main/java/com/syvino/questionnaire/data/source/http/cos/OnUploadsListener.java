package com.syvino.questionnaire.data.source.http.cos;

import java.util.List;

/**
 * @Description 上传图片的回调
 */
public interface OnUploadsListener {

    /**
     * @param progress
     * @Description 上传进度
     */
    public void uploadProgress(int progress);

    /**
     * @param url
     * @Description 上传成功，返回路径
     */
    public void uploadSuccess(List<String> url);

    /**
     * Called once, for the file that failed. The files after it are not attempted.
     */
    public void uploadFail(String errorMsg);
}
