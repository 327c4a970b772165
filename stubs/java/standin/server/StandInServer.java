/**
 * Stand-in for the app's backend server and its object storage, on the JDK's built-in HTTP server.
 * It answers every call of ApiService under the app's base URL (string resource server_url, by default
 * http://localhost:8360/) with the {code, msg, data} envelope, computed by {@link Backend} from what the
 * app sends, and serves the object storage under /cos/<bucket>/<key> ({@link ObjectStore}): PUT signed
 * with issued temporary credentials stores an object, GET returns it.
 *
 * Use: StandInServer.start(port) / stop() from tests, or run main with the port as the first argument
 * (default 8360). Verification codes are printed to stdout in place of an SMS.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the app's API and an in-memory object store over one JDK HTTP server, with one handler
 * that routes paths under /cos/ to object handling and every other path to Backend. For API calls,
 * the query string and any POST form body are merged into one map, and on a duplicate name the
 * body value wins. A null reply gives HTTP 404. An ApiError is still sent with HTTP 200, carrying
 * its own code in the envelope. Any other RuntimeException gives a 500 envelope, and the exchange
 * is closed in every case. RUNNING is keyed by the port actually bound and guarded by the class
 * lock, so start(0) never finds an entry and binds a new server on each call. An object PUT reads
 * the whole body before checking its signature, then stores it and returns the MD5 of the bytes as
 * the ETag. Pool threads are daemons, so main joins its own thread to keep the JVM alive.
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 8360;

    private static final Map<Integer, StandInServer> RUNNING = new HashMap<>();

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final ObjectStore store = new ObjectStore();
    private final Backend backend = new Backend(store);
    private final HttpServer http;
    private final ExecutorService executor;
    private final int port;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /**
     * Starts the server on the port (0 picks a free one), or returns the one this JVM already runs there.
     */
    public static synchronized StandInServer start(int port) {
        StandInServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            StandInServer server = new StandInServer(port);
            RUNNING.put(server.port, server);
            System.out.println("[stand-in] server listening on " + server.getBaseUrl());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server cannot listen on port " + port, e);
        }
    }

    public void stop() {
        synchronized (StandInServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        http.stop(0);
        executor.shutdownNow();
        System.out.println("[stand-in] server on port " + port + " stopped");
    }

    public int getPort() {
        return port;
    }

    /** The app's base URL for this server, e.g. http://localhost:8360/. */
    public String getBaseUrl() {
        return "http://localhost:" + port + "/";
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/cos/")) {
                handleObject(exchange, path.substring("/cos".length()));
            } else {
                handleApi(exchange, path.startsWith("/") ? path.substring(1) : path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject body = envelope(500, "服务器内部错误", null);
            send(exchange, 500, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void handleApi(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(method)) {
            parseForm(new String(readBody(exchange), StandardCharsets.UTF_8), params);
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        String host = exchange.getRequestHeaders().getFirst("Host");
        String baseUrl = host == null || host.isEmpty() ? getBaseUrl() : "http://" + host + "/";

        int status = 200;
        JsonObject body;
        try {
            Backend.Reply reply = backend.handle(method, path, params, token, baseUrl);
            if (reply == null) {
                status = 404;
                body = envelope(404, "接口不存在", null);
            } else {
                body = envelope(1, reply.msg, reply);
            }
        } catch (Backend.ApiError e) {
            body = envelope(e.code, e.getMessage(), null);
        }
        System.out.println("[stand-in] " + method + " /" + path + " -> " + body.get("code") + " " + body.get("msg").getAsString());
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject envelope(int code, String msg, Backend.Reply reply) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", reply == null ? null : reply.data);
        return body;
    }

    /** objectPath is "/<bucket>/<key>", already decoded. */
    private void handleObject(HttpExchange exchange, String objectPath) throws IOException {
        String method = exchange.getRequestMethod();
        int slash = objectPath.indexOf('/', 1);
        if (slash < 0 || slash == objectPath.length() - 1) {
            sendXml(exchange, 400, ObjectStore.errorXml("InvalidURI", "地址中缺少存储桶或对象键", objectPath));
            return;
        }
        String bucket = objectPath.substring(1, slash);
        String key = objectPath.substring(slash + 1);
        if ("PUT".equals(method)) {
            byte[] bytes = readBody(exchange);
            try {
                store.checkSignature(method, objectPath, exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("x-cos-security-token"));
            } catch (ObjectStore.Denied denied) {
                System.out.println("[stand-in] PUT /cos" + objectPath + " refused: " + denied.code);
                sendXml(exchange, denied.status, ObjectStore.errorXml(denied.code, denied.getMessage(), objectPath));
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType == null || contentType.isEmpty() || contentType.startsWith("application/octet-stream")) {
                contentType = Backend.contentTypeOf(key);
            }
            store.put(bucket, key, bytes, contentType);
            System.out.println("[stand-in] PUT /cos" + objectPath + " stored " + bytes.length + " bytes");
            exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
            send(exchange, 200, null, new byte[0]);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            ObjectStore.StoredObject object = store.get(bucket, key);
            if (object == null) {
                sendXml(exchange, 404, ObjectStore.errorXml("NoSuchKey", "对象不存在", objectPath));
                return;
            }
            if ("HEAD".equals(method)) {
                exchange.getResponseHeaders().set("Content-Type", object.contentType);
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            send(exchange, 200, object.contentType, object.bytes);
        } else {
            sendXml(exchange, 405, ObjectStore.errorXml("MethodNotAllowed", "不支持的请求方法", objectPath));
        }
    }

    private static void sendXml(HttpExchange exchange, int status, String xml) throws IOException {
        send(exchange, status, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
