// Stand-in of the house API server: HTTP front (JDK HttpServer), request parsing, file serving.
package house.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * The house API on loopback. Answers:
 * <ul>
 * <li>{@code POST /api/<method>} (form fields, query fields or multipart with the file part
 * {@code post}) with {@code {"code":0,"msg":"…","data":…}}; code 1 and a Chinese msg on errors;</li>
 * <li>{@code GET /files/<name>}: uploaded files, seed pictures, the update package;</li>
 * <li>the AMap web-service paths {@code /v3/geocode/geo}, {@code /v3/geocode/regeo},
 * {@code /v3/config/district}, {@code /v3/staticmap} answered from the seed gazetteer.</li>
 * </ul>
 * Start with {@link #start(int)} (0 = a free port); the app is pointed at {@link #baseUrl()} by the
 * system properties {@code house.api} and {@code house.amap}.
 */
public final class HouseServer {

    private static final Logger LOG = Logger.getLogger("house.server");

    /** A failed call: code 1 (or another code) and the message the app shows. */
    public static final class ApiException extends RuntimeException {
        final int code;

        public ApiException(String msg) {
            this(1, msg);
        }

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A successful reply: data plus the message (some screens show or keep the message). */
    public static final class Reply {
        final Object data;
        final String msg;

        Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The fields of one request: query, form and multipart text fields, and file parts. */
    public static final class Request {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, List<Upload>> uploads = new LinkedHashMap<>();

        Request(String path) {
            this.path = path;
        }

        /** A field's trimmed text, "" when absent. */
        public String p(String name) {
            String v = fields.get(name);
            return v == null ? "" : v.trim();
        }

        /** A field that must not be empty; otherwise the call fails with msg. */
        public String need(String name, String msg) {
            String v = p(name);
            if (v.isEmpty()) throw new ApiException(msg);
            return v;
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public List<Upload> files(String name) {
            List<Upload> list = uploads.get(name);
            return list == null ? new ArrayList<Upload>() : list;
        }
    }

    /** One API method. */
    public interface Endpoint {
        Reply handle(Request request);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger running = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered;
    private final Amap amap;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private HouseServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(readSeed(), baseUrl);
        amap = new Amap(store);
        new Endpoints(this, store).register();
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        LOG.info("house API stand-in at " + baseUrl);
    }

    /** Starts the server on the port (0 = a free port) of 127.0.0.1. */
    public static HouseServer start(int port) {
        try {
            return new HouseServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("house API stand-in could not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to the mobile (the stand-in of the SMS gateway), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Points the app (run in this JVM) at this server: house.api and house.amap. */
    public HouseServer useForApp() {
        System.setProperty("house.api", baseUrl);
        System.setProperty("house.amap", baseUrl);
        return this;
    }

    /** Usage: HouseServer [port]  (no port or 0: a free port). Runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HouseServer server = start(port);
        System.out.println("house API stand-in: " + server.baseUrl());
        System.out.println("seed login: 13800000000 / 123456");
    }

    void register(String method, Endpoint endpoint) {
        endpoints.put(method, endpoint);
    }

    /** Logs a line (e.g. the SMS codes sent). */
    void log(String line) {
        System.out.println("[house-server] " + line);
    }

    /** URL of a stored file. */
    String fileUrl(String name) {
        return baseUrl + "files/" + name;
    }

    /* ---------------- seed ---------------- */

    private static String readSeed() throws IOException {
        String prop = System.getProperty("house.seed");
        List<File> candidates = new ArrayList<>();
        if (prop != null) candidates.add(new File(prop));
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (int i = 0; dir != null && i < 4; i++, dir = dir.getParentFile()) {
            candidates.add(new File(dir, "stubs/server/seed.json"));
            candidates.add(new File(dir, "main/stubs/server/seed.json"));
        }
        try {
            // beside the compiled classes: walk up from their location to the project root
            File code = new File(HouseServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (File d = code; d != null; d = d.getParentFile()) {
                candidates.add(new File(d, "stubs/server/seed.json"));
            }
        } catch (Exception ignored) {
            // no code source: the other places only
        }
        for (File f : candidates) {
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        InputStream in = HouseServer.class.getResourceAsStream("/seed.json");
        if (in != null) {
            try {
                return new String(readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        }
        throw new IOException("seed.json not found (set -Dhouse.seed=path)");
    }

    /* ---------------- HTTP ---------------- */

    /** Milliseconds since the last request was answered; 0 while one is being answered. */
    public long quietFor() {
        return running.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }

    private void serve(HttpExchange ex) throws IOException {
        running.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                serveApi(ex, path.substring("/api/".length()));
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/v3/")) {
                Request r = parse(ex);
                if (path.equals("/v3/staticmap")) {
                    // Every /v3/staticmap request gets a plain 750 by 300 picture whose colour
                    // comes only from the location text. The size, zoom, markers and key sent with
                    // the request are ignored. The AMap static-map service instead draws a real
                    // map at the requested size.
                    send(ex, 200, "image/png", placeholderPng("map" + r.p("location"), 750, 300));
                } else {
                    send(ex, 200, "application/json; charset=utf-8",
                            gson.toJson(amap.answer(path, r)).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            LOG.warning("house API stand-in: " + e);
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastAnswered = System.currentTimeMillis();
            running.decrementAndGet();
        }
    }

    private void serveApi(HttpExchange ex, String method) throws IOException {
        Endpoint endpoint = endpoints.get(method);
        JsonObject body = new JsonObject();
        if (endpoint == null) {
            body.addProperty("code", 404);
            body.addProperty("msg", "接口不存在: " + method);
            body.add("data", null);
        } else {
            Request r = parse(ex);
            try {
                Reply reply;
                synchronized (store) {
                    reply = endpoint.handle(r);
                }
                body.addProperty("code", 0);
                body.addProperty("msg", reply.msg);
                body.add("data", reply.data == null ? null : gson.toJsonTree(reply.data));
            } catch (ApiException e) {
                body.addProperty("code", e.code);
                body.addProperty("msg", e.getMessage());
                body.add("data", null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.StoredFile f = store.file(name);
        if (f == null && (name.endsWith(".png") || name.endsWith(".jpg"))) {
            // seed pictures: a plain coloured picture per name
            f = new Store.StoredFile(placeholderPng(name, 640, 400), "image/png");
        }
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType, f.bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestURI().getPath());
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) type = "";
        if (type.startsWith("multipart/")) {
            String boundary = null;
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) boundary = part.substring("boundary=".length()).replace("\"", "");
            }
            if (boundary != null) parseMultipart(body, boundary, r);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    private static void parseUrlEncoded(String raw, Map<String, String> out) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next boundary
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            String fileName = null;
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    fileName = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    List<Upload> list = r.uploads.get(name);
                    if (list == null) {
                        list = new ArrayList<>();
                        r.uploads.put(name, list);
                    }
                    list.add(new Upload(fileName, contentType, content));
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A plain picture whose colour follows from the name (seed pictures, static maps). */
    static byte[] placeholderPng(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hash = name.hashCode();
        g.setColor(new Color(96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.drawRect(8, 8, w - 17, h - 17);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** For tests: the JSON text of a value as the server would send it. */
    public String toJson(JsonElement e) {
        return gson.toJson(e);
    }
}
