package com.syvino.questionnaire.data.source.http.cos;

/**
 * Callbacks for a single upload. progress is sent bytes times 100 over total bytes.
 */
public interface OnUploadListener {

    /**
     * @param progress
     * @Description 上传进度
     */
    public void uploadProgress(int progress);

    /**
     * @param url
     * @Description 上传成功，返回路径
     */
    public void uploadSuccess(String url);

    public void uploadFail(String errorMsg);
}
