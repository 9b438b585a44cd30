/*
 * Stand-in for the app's backend: a small HTTP server on this machine (the JDK's httpserver),
 * started in-process by the start command and by tests. Data lives in memory, seeded from the
 * JSON files in stubs/server/; every reply uses the envelope the app parses:
 * {"code":"1","msg":"…","data":…,"time":<server seconds>}. Each area adds its endpoints as a
 * Routes class (see routes()).
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** The system property that points the app's backend hosts (ApiUrls) at this server. */
    public static final String BASE_URL_PROPERTY = "alteria.api";

    /** An endpoint: the request's params in, the reply's data out (or a Failure). */
    public interface Endpoint {
        Object handle(Call call) throws Failure;
    }

    /** A reply with another code than "1". */
    public static class Failure extends Exception {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, its query and form params merged, and its headers. */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        /** The file parts of a multipart form: "field/filename" → bytes. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The raw body (a multipart upload keeps its parts here). */
        public byte[] body = new byte[0];

        Call(String path, Map<String, String> params, Map<String, String> headers) {
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Integer> calls = new java.util.concurrent.ConcurrentHashMap<>();
    public final Store store;
    /**
     * Files that came in multipart posts or through the upload service, by stored name: served at
     * /upload/<name>, and avatars also at /img/<name> like the files in stubs/server/img/.
     */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    public final ChatRelay chat;
    /**
     * The web pages written from a row of the tables (HomeRoutes): the path under /web/, with its
     * query after '?', in; the page out, or null when no row has that page.
     */
    java.util.function.Function<String, String> pages = path -> null;

    public StubServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        chat = new ChatRelay();
        routes();
    }

    /** Starts a server with the seed data and points the app at it. */
    public static StubServer startForApp() throws IOException {
        StubServer server = new StubServer(Store.seeded());
        server.http.start();
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        log("backend stand-in at " + server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        chat.stop();
        System.clearProperty(BASE_URL_PROPERTY);
    }

    /** How many requests this path has had. */
    public int calls(String path) {
        return calls.getOrDefault(path.toLowerCase(), 0);
    }

    /** Registers the path's one endpoint (a path served twice is a mistake: see SharedRoutes). */
    public void on(String path, Endpoint endpoint) {
        if (endpoints.putIfAbsent(path.toLowerCase(), endpoint) != null) {
            throw new IllegalStateException(path + " is registered twice");
        }
    }

    private void routes() {
        StartRoutes.register(this);
        SharedRoutes.register(this);
        HomeRoutes.register(this);
        SearchRoutes.register(this);
        AccountRoutes.register(this);
        CourseRoutes.register(this);
        TutorCourseRoutes.register(this);
        InteractRoutes.register(this);
        OrderRoutes.register(this);
        LiveRoutes.register(this);
        RtcRoutes.register(this);
        TutorRoutes.register(this);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
            byte[] bytes = uploads.get(path.substring(8));
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        if (path.equals("/")) { // the site's own page (the debug dialog's default)
            path = "/web/index.html";
        }
        if (path.startsWith("/img/") || path.startsWith("/web/")) {
            String query = exchange.getRequestURI().getRawQuery();
            file(exchange, path.substring(1, 4), path.substring(5), query == null ? "" : "?" + query);
            return;
        }
        if (path.equals("/myGuild")) { // 我的's guild row: a page written for the token's user (HomeRoutes)
            file(exchange, "web", "myGuild", "?" + exchange.getRequestURI().getRawQuery());
            return;
        }
        if (path.equals("/cityjson")) { // the phone's outside-address lookup: the caller's address, in the cityjson form
            String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
            log(exchange.getRequestMethod() + " " + path + " -> " + ip);
            byte[] bytes = ("var returnCitySN = {\"cip\": \"" + ip + "\"};").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        if (path.equals("/chat")) { // the live-room chat socket: sent on to the relay
            exchange.getResponseHeaders().set("Location", chat.url());
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            // A form's own fields first: the interceptor also puts its copies into the query.
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Call call = new Call(path, params, headers);
        if (type != null && type.contains("multipart/form-data")) {
            Multipart.parse(type, body, params, uploads, call.files);
        }
        parse(exchange.getRequestURI().getRawQuery(), params);

        JSONObject reply = new JSONObject(true);
        calls.merge(path.toLowerCase(), 1, Integer::sum);
        Endpoint endpoint = endpoints.get(path.toLowerCase());
        int status = 200;
        if (endpoint == null) {
            status = 404;
            reply.put("code", "404");
            reply.put("msg", "no such endpoint " + path);
        } else {
            try {
                call.body = body;
                Object data = endpoint.handle(call);
                reply.put("code", "1");
                reply.put("msg", "success");
                reply.put("data", data == null ? "" : data);
            } catch (Failure failure) {
                reply.put("code", failure.code);
                reply.put("msg", failure.getMessage());
                reply.put("data", "");
            } catch (RuntimeException e) {
                status = 500;
                reply.put("code", "500");
                reply.put("msg", String.valueOf(e));
            }
        }
        reply.put("time", System.currentTimeMillis() / 1000);
        log(exchange.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + reply.get("code"));
        byte[] bytes = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The images (stubs/server/img/, and those the app sent) and web pages (stubs/server/web/, or
     * written from a row: pages) that the data names, as a file server would send them; each page
     * request is logged.
     */
    private void file(HttpExchange exchange, String dir, String name, String query) throws IOException {
        java.nio.file.Path file = java.nio.file.Paths.get(System.getProperty("user.dir"), "stubs", "server", dir, name);
        boolean uploaded = dir.equals("img") && uploads.containsKey(name);
        boolean stored = !name.contains("/") && java.nio.file.Files.isRegularFile(file);
        String page = dir.equals("web") && !stored ? pages.apply(name + query) : null;
        if (dir.equals("web")) { // a page: one line, as for the API calls
            log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + (stored || page != null ? 200 : 404));
        }
        if (!uploaded && !stored && page == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = page != null ? page.getBytes(StandardCharsets.UTF_8)
                : uploaded ? uploads.get(name) : java.nio.file.Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", dir.equals("web") ? "text/html;charset=utf-8" : "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A path of the data (such as /img/x.png) as a full URL of this server. */
    public String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // The first value wins: the app's own params come before the interceptor's copies.
            into.putIfAbsent(key, value);
        }
    }
}
