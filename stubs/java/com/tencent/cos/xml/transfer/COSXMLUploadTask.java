/**
 * Stand-in for the unserved Tencent COS SDK: one upload. On a background thread it reads the file's
 * bytes (from the Uri through the ContentResolver, or from the path), PUTs them to
 * ${cos.endpoint}/<bucket>/<key> signed with the provider's credentials, and reports progress and the
 * result on the main thread. Signature (checked by the stand-in server):
 *   string    = "PUT\n/<bucket>/<key>\n<startTime;expiredTime>"
 *   Authorization: q-sign-algorithm=hmac-sha256&q-ak=<secretId>&q-key-time=<startTime;expiredTime>
 *                  &q-signature=hex(HMAC-SHA256(secretKey, string))
 *   x-cos-security-token: <session token>
 */
package com.tencent.cos.xml.transfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class COSXMLUploadTask {
    private static final int CHUNK = 8 * 1024;

    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final Uri uri;
    private final String srcPath;
    private final CosXmlRequest request = new CosXmlRequest();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, Uri uri, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        this.uri = uri;
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    void start() {
        Thread thread = new Thread(this::run, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        byte[] data;
        QCloudLifecycleCredentials credentials;
        try {
            credentials = service.getCredentialProvider().getCredentials();
        } catch (QCloudClientException e) {
            fail(new CosXmlClientException("获取上传密钥失败：" + e.getMessage(), e), null);
            return;
        }
        try {
            // Reads the whole file into memory and sends it in a single PUT, while the COS SDK's
            // upload task switches to multipart upload for files above its size threshold.
            data = readSource();
        } catch (IOException | RuntimeException e) {
            fail(new CosXmlClientException("无法读取要上传的文件：" + describeSource() + "（" + e.getMessage() + "）", e), null);
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(service.getEndpoint() + "/" + bucket + "/" + encodePath(cosPath));
            String keyTime = credentials.getKeyTime();
            // The COS service instead expects q-sign-algorithm=sha1 with a sign key derived from
            // the key time and lists of signed headers and URL parameters.
            String signature = hmacSha256Hex(credentials.getSecretKey(), "PUT\n/" + bucket + "/" + cosPath + "\n" + keyTime);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setFixedLengthStreamingMode(data.length);
            String contentType = URLConnection.guessContentTypeFromName(cosPath);
            connection.setRequestProperty("Content-Type", contentType != null ? contentType : "application/octet-stream");
            connection.setRequestProperty("Authorization", "q-sign-algorithm=hmac-sha256&q-ak=" + credentials.getSecretId()
                    + "&q-key-time=" + keyTime + "&q-signature=" + signature);
            if (credentials instanceof SessionQCloudCredentials) {
                connection.setRequestProperty("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
            try (OutputStream out = connection.getOutputStream()) {
                long lastPercent = -1;
                for (int offset = 0; offset < data.length; offset += CHUNK) {
                    int length = Math.min(CHUNK, data.length - offset);
                    out.write(data, offset, length);
                    long sent = offset + length;
                    long percent = sent * 100 / data.length;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress(sent, data.length);
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 == 2) {
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                // Path-style URL under the configured endpoint, not the bucket's own COS domain
                // that the SDK returns as accessUrl.
                result.accessUrl = url.toString();
                deliver(() -> {
                    CosXmlResultListener listener = resultListener;
                    if (listener != null) {
                        listener.onSuccess(request, result);
                    }
                });
            } else {
                String body = new String(readBytes(connection.getErrorStream()), StandardCharsets.UTF_8);
                String code = xmlValue(body, "Code");
                String message = xmlValue(body, "Message");
                fail(null, new CosXmlServiceException(status, code != null ? code : "HTTP" + status,
                        message != null ? message : "上传被服务器拒绝"));
            }
        } catch (IOException e) {
            fail(new CosXmlClientException("上传失败：" + e.getMessage(), e), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private byte[] readSource() throws IOException {
        if (srcPath != null) {
            try (InputStream in = new FileInputStream(new File(srcPath))) {
                return readBytes(in);
            }
        }
        if (uri == null) {
            throw new IOException("没有文件");
        }
        InputStream in;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            in = new FileInputStream(new File(uri.getPath()));
        } else {
            in = service.getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("无法打开 " + uri);
            }
        }
        try {
            return readBytes(in);
        } finally {
            in.close();
        }
    }

    private String describeSource() {
        return srcPath != null ? srcPath : String.valueOf(uri);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[CHUNK];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String xmlValue(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL)
                .matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    private static String encodePath(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (String segment : path.split("/", -1)) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    private static String hmacSha256Hex(String key, String text) throws IOException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IOException("签名失败", e);
        }
    }

    private void progress(long complete, long target) {
        deliver(() -> {
            CosXmlProgressListener listener = progressListener;
            if (listener != null) {
                listener.onProgress(complete, target);
            }
        });
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        deliver(() -> {
            CosXmlResultListener listener = resultListener;
            if (listener != null) {
                listener.onFail(request, clientException, serviceException);
            }
        });
    }

    /**
     * Posts every callback to the main looper, whereas the COS SDK calls its listeners on its
     * worker threads.
     */
    private void deliver(Runnable callback) {
        mainHandler.post(callback);
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
