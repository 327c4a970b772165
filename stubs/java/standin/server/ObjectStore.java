/**
 * Stand-in for the app's object storage: keeps uploaded objects in memory under /cos/<bucket>/<key>,
 * issues the temporary upload credentials (user/upload/get_temporary_key) and checks the signature
 * of every PUT against them. GET needs no signature.
 *
 * Signing scheme (the COS SDK stand-in signs the same way):
 *   key-time   = "<startTime>;<expiredTime>" of the credentials, in seconds
 *   string     = METHOD + "\n" + "/<bucket>/<key>" + "\n" + key-time
 *   signature  = hex(HMAC-SHA256(tmpSecretKey, string))
 *   Authorization: q-sign-algorithm=hmac-sha256&q-ak=<tmpSecretId>&q-key-time=<key-time>&q-signature=<signature>
 *   x-cos-security-token: <sessionToken>
 */
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class ObjectStore {
    static final long KEY_LIFETIME_SECONDS = 30 * 60;
    private static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    static class StoredObject {
        final byte[] bytes;
        final String contentType;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    static class Credentials {
        String secretId, secretKey, sessionToken;
        long startTime, expiredTime;
    }

    /** Why a PUT was refused: HTTP status, COS-like error code and a message. */
    static class Denied extends Exception {
        final int status;
        final String code;

        Denied(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<String, Credentials> credentials = new HashMap<>();

    synchronized JsonObject issueCredentials() {
        Credentials c = new Credentials();
        c.secretId = "AKID" + randomString(32);
        c.secretKey = randomString(32);
        c.sessionToken = randomString(64);
        c.startTime = System.currentTimeMillis() / 1000;
        c.expiredTime = c.startTime + KEY_LIFETIME_SECONDS;
        credentials.put(c.secretId, c);

        JsonObject creds = new JsonObject();
        creds.addProperty("tmpSecretId", c.secretId);
        creds.addProperty("tmpSecretKey", c.secretKey);
        creds.addProperty("sessionToken", c.sessionToken);
        JsonObject key = new JsonObject();
        key.add("credentials", creds);
        key.addProperty("startTime", c.startTime);
        key.addProperty("expiredTime", c.expiredTime);
        return key;
    }

    synchronized void put(String bucket, String key, byte[] bytes, String contentType) {
        objects.put(bucket + "/" + key, new StoredObject(bytes, contentType));
    }

    synchronized StoredObject get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** Checks a PUT's Authorization and x-cos-security-token headers; objectPath is "/<bucket>/<key>". */
    synchronized void checkSignature(String method, String objectPath, String authorization, String securityToken)
            throws Denied {
        if (authorization == null || authorization.isEmpty()) {
            throw new Denied(403, "AccessDenied", "请求未签名");
        }
        Map<String, String> auth = new HashMap<>();
        for (String part : authorization.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                auth.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
            }
        }
        Credentials c = credentials.get(auth.get("q-ak"));
        if (c == null) {
            throw new Denied(403, "InvalidAccessKeyId", "临时密钥不存在");
        }
        if (!c.sessionToken.equals(securityToken)) {
            throw new Denied(403, "InvalidToken", "临时密钥的 sessionToken 不匹配");
        }
        long now = System.currentTimeMillis() / 1000;
        if (now > c.expiredTime) {
            throw new Denied(403, "ExpiredToken", "临时密钥已过期");
        }
        String keyTime = auth.get("q-key-time");
        long[] range = parseKeyTime(keyTime);
        if (range == null || range[0] < c.startTime || range[1] > c.expiredTime || now < range[0] || now > range[1]) {
            throw new Denied(403, "AccessDenied", "签名有效期不正确");
        }
        // Tencent COS signs with HMAC-SHA1: it derives a sign key from the key-time and signs a
        // string that holds a SHA1 hash of the method, path, listed URL parameters and listed
        // headers. This stub signs only the method, path and key-time with HMAC-SHA256, and it
        // never reads q-sign-algorithm, q-header-list or q-url-param-list.
        String expected = sign(c.secretKey, method + "\n" + objectPath + "\n" + keyTime);
        String given = auth.get("q-signature");
        if (given == null || !MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8),
                given.toLowerCase().getBytes(StandardCharsets.UTF_8))) {
            throw new Denied(403, "SignatureDoesNotMatch", "签名不正确");
        }
    }

    private static long[] parseKeyTime(String keyTime) {
        if (keyTime == null) {
            return null;
        }
        String[] parts = keyTime.split(";");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new long[]{Long.parseLong(parts[0].trim()), Long.parseLong(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String sign(String secretKey, String stringToSign) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Real COS error bodies also carry RequestId and TraceId elements, which this stub leaves out.
     */
    static String errorXml(String code, String message, String resource) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + escape(message) + "</Message><Resource>" + escape(resource) + "</Resource></Error>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
        }
        return sb.toString();
    }
}
