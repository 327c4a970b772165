/*
 * Uploads files to Tencent COS object storage with temporary credentials fetched from the app's
 * API. uploadFile and uploadFiles first read a cached CosKey from SPUtils under COS_KEY; if it
 * exists and its expiry, compared in seconds, is still ahead, they build a CosXmlService from it
 * at once, otherwise they fetch a new key through HttpDataSourceImpl, cache it and then build the
 * service. uploadFile sends one Uri through transferUploadUri and reports to an OnUploadListener,
 * while uploadFiles sends a list of paths one after another through uploadObjects, reporting
 * combined progress and the growing list of URLs to an OnUploadsListener.
 * transferBatchUploadObjects instead starts all uploads at once on a service the caller supplies.
 */
package com.syvino.questionnaire.data.source.http.cos;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.syvino.questionnaire.data.BaseResponse;
import com.syvino.questionnaire.data.source.http.BaseSubscriber;
import com.syvino.questionnaire.data.source.http.HttpDataSourceImpl;
import com.syvino.questionnaire.data.source.http.service.ApiService;
import com.syvino.questionnaire.entity.CosKey;
import com.syvino.questionnaire.utils.GsonUtil;
import com.syvino.questionnaire.utils.RetrofitClient;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * @description 简单上传
 */

public class TransferUploadObject {
    //问卷图片
    public static String PROJECT_FILE = "Project/File/";
    //头像
    public static String ACCOUNT_AVATAR = "Account/avatar/";

    //秘钥对象key
    public static String COS_KEY = "cos_key";

    /**
     * Region used for every CosXmlServiceConfig built in this class.
     */
    static String region = "ap-shanghai";
    /**
     * Bucket that every upload in this class writes to; object keys under it start with the
     * caller's cosPath.
     */
    static String bucket = "example-bucket-0000000000";

    /**
     * 文件上传 Uri
     */
    public static void uploadFile(final Context context, final String cosPath, final Uri uri, final OnUploadListener onUploadListener) {
        //获取服务配置
        final CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
                .builder();
        // null when nothing has been saved yet, for instance after the re-login path in
        // BaseSubscriber cleared SPUtils, which forces a new key request.
        CosKey serverCosKey = (CosKey) SPUtils.getInstance().getData(COS_KEY);
        // Both sides are compared in seconds, and the test is strictly greater: at 5,000,500 ms
        // now is 5,000, so a key with expiredTime 5,000 is treated as expired and replaced.
        long currentTime = System.currentTimeMillis() / 1000;
        if (serverCosKey != null && serverCosKey.getExpiredTime() > currentTime) {
            ServerCredentialProvider credentialProvider = new ServerCredentialProvider(serverCosKey);
            //根据服务配置和身份参数构造 CosXmlService
            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
            transferUploadUri(context, cosXmlService, cosPath, uri, onUploadListener);
        } else {
            // A new ApiService is created each time, but HttpDataSourceImpl keeps the one it
            // received on its first getInstance call.
            ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
            HttpDataSourceImpl httpDataSource = HttpDataSourceImpl.getInstance(apiService);
            // The upload starts only after the key arrives. If the key request fails, a toast is
            // shown and the listener's uploadFail is called.
            httpDataSource.getTemporaryKey().compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new BaseSubscriber<BaseResponse<CosKey>>() {

                        @Override
                        public void onNext(BaseResponse<CosKey> cosKeyBaseResponse) {
                            // super.onNext runs the shared re-login check on the response before
                            // its data is used.
                            super.onNext(cosKeyBaseResponse);
                            CosKey cosKey = cosKeyBaseResponse.getData();
                            // Caching the key lets later uploads reuse it until its expiry instead
                            // of asking the server each time.
                            SPUtils.getInstance().saveData(COS_KEY, cosKey);
                            ServerCredentialProvider credentialProvider = new ServerCredentialProvider(cosKey);
                            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
                            transferUploadUri(context, cosXmlService, cosPath, uri, onUploadListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort("网络错误，上传失败");
                            onUploadListener.uploadFail(e.getMessage());
                        }
                    });
        }

    }


    /**
     * 批量上传文件
     *
     * @param context
     * @param cosPath
     * @param filePaths
     * @param onUploadsListener
     */
    public static void uploadFiles(final Context context, final String cosPath, final List<String> filePaths, final OnUploadsListener onUploadsListener) {
        //获取服务配置
        final CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求, 默认为 HTTP 请求
                .builder();
        CosKey serverCosKey = (CosKey) SPUtils.getInstance().getData(COS_KEY);
        long currentTime = System.currentTimeMillis() / 1000;
        if (serverCosKey != null && serverCosKey.getExpiredTime() > currentTime) {
            //key有效
            ServerCredentialProvider credentialProvider = new ServerCredentialProvider(serverCosKey);
            //根据服务配置和身份参数构造 CosXmlService
            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
            // The fresh empty list starts the sequential chain; its size is both the count of
            // finished files and the index of the next one.
            uploadObjects(cosXmlService, cosPath, filePaths, new ArrayList<String>(), onUploadsListener);
        } else {
            ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
            HttpDataSourceImpl httpDataSource = HttpDataSourceImpl.getInstance(apiService);
            // Same fetch, cache and build sequence as uploadFile; a failed key request reports
            // once to uploadFail and no file is sent.
            httpDataSource.getTemporaryKey().compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new BaseSubscriber<BaseResponse<CosKey>>() {

                        @Override
                        public void onNext(BaseResponse<CosKey> cosKeyBaseResponse) {
                            super.onNext(cosKeyBaseResponse);
                            CosKey cosKey = cosKeyBaseResponse.getData();
                            SPUtils.getInstance().saveData(COS_KEY, cosKey);
                            ServerCredentialProvider credentialProvider = new ServerCredentialProvider(cosKey);
                            CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
                            uploadObjects(cosXmlService, cosPath, filePaths, new ArrayList<String>(), onUploadsListener);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort("网络错误，上传失败");
                            onUploadsListener.uploadFail(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Hands the server-issued temporary secret id, secret key and session token to the COS SDK.
     * Each fetchNewCredentials call builds credentials from the same stored CosKey, so their
     * validity never reaches past that key's expiredTime.
     */
    private static class ServerCredentialProvider extends BasicLifecycleCredentialProvider {
        CosKey cosKey;

        public ServerCredentialProvider(CosKey cosKey) {
            this.cosKey = cosKey;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials()
                throws QCloudClientException {
            String tmpSecretId = cosKey.getCredentials().getTmpSecretId();

            String tmpSecretKey = cosKey.getCredentials().getTmpSecretKey();

            String sessionToken = cosKey.getCredentials().getSessionToken();
            long expiredTime = cosKey.getExpiredTime();
            long startTime = cosKey.getStartTime();
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }
    }

    /**
     * @Description 上传文件（支持 Uri）
     */
    private static void transferUploadUri(Context mContext, CosXmlService cosXmlService, final String cosPath,
                                          Uri fileUri, final OnUploadListener onUploadListener) {

        //transferConfig 可以使用默认配置，也可以根据自己的需求自定义配置
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
        //上传路径 cosPath
        String uriString = fileUri.toString();
        // The extension is whatever follows the last dot of the URI string. A content URI names
        // none, so its MIME type gives the extension.
        String extension = ContentResolver.SCHEME_CONTENT.equals(fileUri.getScheme())
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mContext.getContentResolver().getType(fileUri))
                : uriString.substring(uriString.lastIndexOf(".") + 1);
        // Object name is cosPath with slashes turned into underscores, then the current millis and
        // the extension: cosPath Account/avatar/ and a jpg at millis 1234 give
        // Account_avatar_1234.jpg.
        String fileName = cosPath.replaceAll("/", "_") + System.currentTimeMillis() + "." + extension;

        // The object key is cosPath plus fileName, so the prefix appears both as a folder and,
        // with underscores, inside the name.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath + fileName, fileUri, null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                //上传进度 progress 的单位是 byte
                KLog.d("onProgress ---- " + progress + "-----" + max);
                // Byte counts become a whole percent, multiplied before dividing so long
                // arithmetic does not truncate to 0: 250 of 1,000 bytes gives 25. A max of 0 would
                // throw ArithmeticException.
                onUploadListener.uploadProgress((int) (progress * 100 / max));
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            //上传成功，返回 request 和 result
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;

                KLog.d("onSuccess ---- " + uploadResult.accessUrl);
                // accessUrl of the finished upload is what the caller gets as the file's path.
                onUploadListener.uploadSuccess(uploadResult.accessUrl);
            }


            //上传失败，返回 clientException 和 serviceException
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // The client exception is checked first; when it is null the service exception is
                // used instead, and only one message reaches uploadFail.
                if (clientException != null) {
                    clientException.printStackTrace();
                    onUploadListener.uploadFail(clientException.getMessage());
                } else {
                    serviceException.printStackTrace();
                    onUploadListener.uploadFail(serviceException.getMessage());
                }
            }
        });

    }

    /**
     * @Description 批量上传文件（不包含进度）
     */
    public static void transferBatchUploadObjects(CosXmlService cosXmlService, final String cosPath, List<String> filePaths, final OnUploadListener onUploadListener) {

        //transferConfig 可以使用默认配置，也可以根据自己的需求自定义配置
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        // Paths become File objects so each upload can use the absolute path for reading and the
        // file's own name in its key.
        List<File> filesList = new ArrayList<File>();
        for (String filePath : filePaths) {
            filesList.add(new File(filePath));
        }

        // All uploads start at once, each under a key of its own: cosPath, a timestamp and the
        // file's name. The listener is called once per file, in completion order, with no progress.
        for (final File file : filesList) {
                // E.g. cosPath Project/File/ and photo.png at millis 1234 give
                // Project/File/Project_File_1234_photo.png; unlike the single Uri upload, the
                // original file name is kept.
                final COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath + cosPath.replaceAll("/", "_") + System.currentTimeMillis() + "_" + file.getName(), file.getAbsolutePath(), null);

                cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    //上传成功，返回 request 和 result
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                        KLog.e(GsonUtil.toJson(uploadResult));
                        // Each success reports only its own URL, so the caller must count these
                        // calls against filePaths.size() to know when the batch is done.
                        onUploadListener.uploadSuccess(uploadResult.accessUrl);

                    }

                    //上传失败，返回 clientException 和 serviceException
                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        if (clientException != null) {
                            onUploadListener.uploadFail(clientException.getMessage());
                            clientException.printStackTrace();
                        } else {
                            onUploadListener.uploadFail(serviceException.getMessage());
                            serviceException.printStackTrace();
                        }
                    }
                });

        }

    }


    /**
     * Uploads filePaths strictly one at a time, recursing from onSuccess. successList is shared by
     * every call in the chain: its size picks the file to send and counts those done, so it has to
     * start empty and grow only here. The first failure ends the chain and the remaining files are
     * not sent; an empty filePaths throws IndexOutOfBoundsException at the first get.
     */
    private static void uploadObjects(final CosXmlService cosXmlService, final String cosPath, final List<String> filePaths, final List<String> successList, final OnUploadsListener onUploadsListener) {

        //transferConfig 可以使用默认配置，也可以根据自己的需求自定义配置
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //初始化 TransferManager
        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        final File fileSource = new File(filePaths.get(successList.size()));
        Uri fileUri = Uri.fromFile(fileSource);
        // Extension is whatever follows the last dot of the path; a path with no dot gives the
        // whole path, since lastIndexOf returns -1.
        String extension = filePaths.get(successList.size()).substring(filePaths.get(successList.size()).lastIndexOf(".") + 1);
        String fileName = cosPath.replaceAll("/", "_") + System.currentTimeMillis() + "." + extension;
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucket, cosPath + fileName, fileUri, null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
                // Progress spans the whole batch: each finished file counts 100/n, and the current
                // file adds its own percent divided by n. With 4 files, 1 done and the current one
                // at 50%: 25 + 12.5 = 37.5, reported as 37.
                double donePercent = 100.0 / filePaths.size() * successList.size();
                double percent = (progress * 100.0 / max) / filePaths.size() + donePercent;
                onUploadsListener.uploadProgress((int) percent);
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String url = result.accessUrl;
                successList.add(url);
                // The same list object is passed each time, one URL longer; the batch is complete
                // when its size equals filePaths.size().
                onUploadsListener.uploadSuccess(successList);
                //逐个上传，直到全部完成
                if (filePaths.size() > successList.size()) {
                    // The next call reads index successList.size(), which is now the file after
                    // the one just finished, and builds its own TransferManager on the same
                    // service.
                    uploadObjects(cosXmlService, cosPath, filePaths, successList, onUploadsListener);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    // successList keeps the URLs already uploaded, but uploadFail gets only the
                    // error message.
                    onUploadsListener.uploadFail(clientException.getMessage());
                } else {
                    serviceException.printStackTrace();
                    onUploadsListener.uploadFail(serviceException.getMessage());
                }
            }
        });
    }


}
