// Stand-in for the app's backend, which can't be had here: an in-memory HTTP server (JDK com.sun.net.httpserver)
// answering the POST /api/... endpoints of com.valneria.base.http.APi from the state earlier requests posted.
package com.valneria.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static HttpServer http;
    static String base;
    static Db db;
    static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    static final Set<String> PUBLIC = new HashSet<>();

    /** Thrown by a handler: answered as {status_code: code, message: msg, data: null}. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** One request: its parameters (form fields or the JSON body's top level), the caller, an uploaded file. */
    static final class Req {
        final Map<String, Object> p = new LinkedHashMap<>();
        Map<String, Object> user;
        String token, path;
        byte[] file;
        String fileName;

        String s(String k) { Object v = p.get(k); return v == null ? "" : v instanceof String ? (String) v : Db.text(v); }
        int i(String k) { return Db.num(p.get(k)).intValue(); }
        int page() { return Math.max(1, i("page")); }
        int size(int def) { int n = i("page_size"); return n > 0 ? n : def; }
        Map<String, Object> me() { if (user == null) throw new Fail("7002", "请先登录"); return user; }
        String uid() { return Db.text(me().get("id")); }
    }

    static void route(String path, Function<Req, Object> h) { ROUTES.put(path, h); }
    static void open(String path, Function<Req, Object> h) { ROUTES.put(path, h); PUBLIC.add(path); }
    static void alias(String path, String of) { ROUTES.put(path, ROUTES.get(of)); if (PUBLIC.contains(of)) PUBLIC.add(path); }

    /** Starts the server on a free loopback port (once) and returns its base URL "http://localhost:port". */
    public static synchronized String start() {
        if (http != null) return base;
        try {
            if (ROUTES.isEmpty()) Routes.install();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            base = "http://localhost:" + http.getAddress().getPort();
            db = new Db(loadData());
            http.createContext("/", StubServer::handle);
            http.start();
            return base;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void stop() {
        HttpServer h;
        synchronized (StubServer.class) { h = http; http = null; base = null; db = null; }
        if (h != null) h.stop(0); // outside the lock: a request still in a handler waits for it
    }

    /** Test hook: marks a pending payment (goods order, supplement, surcharge, violation) as paid. */
    public static synchronized void markPaid(String orderNo) { db.markPaid(orderNo); }

    /** Test hook: moves an order to another order_status ("1".."5"); "4" completes it and pays the seller. */
    public static synchronized void setOrderStatus(String orderNo, String status) { db.setOrderStatus(db.order(orderNo), status); }

    /** Test hook: adds a row to a table (e.g. a "violation" or "finance" row of a user); returns the stored row. */
    public static synchronized Map<String, Object> addRow(String table, Map<String, Object> row) { return db.add(table, row); }

    /** Test hook: the live row of a table whose key has this value (e.g. "user" by "mobile"), or null. */
    public static synchronized Map<String, Object> findRow(String table, String key, Object value) { return db.find(table, key, value); }

    /** Test hook: the last verification code sent to this mobile (sendCode), or null. */
    public static synchronized String codeFor(String mobile) { return db.codes.get(mobile); }

    static JsonObject loadData() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("data.json");
        if (in == null) {
            Path rel = Paths.get("stubs", "com", "valneria", "stubserver", "data.json");
            Path here = Paths.get(""), classes = here;
            try { classes = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()); } catch (Exception ignored) { }
            for (Path start : List.of(here.toAbsolutePath(), classes))
                for (Path d = start; d != null && in == null; d = d.getParent())
                    if (Files.exists(d.resolve(rel))) in = Files.newInputStream(d.resolve(rel));
        }
        if (in == null) throw new FileNotFoundException("stubserver/data.json");
        try (InputStream s = in) { return JsonParser.parseString(new String(s.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject(); }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (!path.startsWith("/api/")) {
            byte[] f;
            synchronized (StubServer.class) { f = path.startsWith("/upload/") ? db.files.get(path.substring(8)) : path.startsWith("/img/") || path.startsWith("/qr/") ? PNG : null; }
            if (f == null && !path.startsWith("/upload/")) send(ex, 200, ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            else send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "application/octet-stream");
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (StubServer.class) {
            String name = path.replaceFirst("^/+api/", "");
            Function<Req, Object> h = ROUTES.get(name);
            try {
                if (h == null || db == null) throw new Fail("404", "no such endpoint: " + path);
                Req r = new Req();
                r.path = name;
                parse(ex, body, r);
                String auth = ex.getRequestHeaders().getFirst("token");
                if (auth == null) auth = Optional.ofNullable(ex.getRequestHeaders().getFirst("Authorization")).map(a -> a.replaceFirst("^Bearer ", "")).orElse(null);
                r.token = auth;
                r.user = auth == null ? null : db.userByToken(auth);
                if (r.user != null) r.user.put("seen_at", System.currentTimeMillis());   // the user's last request (Routes.presence)
                if (r.user == null && !PUBLIC.contains(name)) throw new Fail("7002", "登录已失效，请重新登录");
                Object data = h.apply(r);
                out.put("status_code", "1000"); out.put("message", "success"); out.put("data", data);
            } catch (Fail f) {
                out.put("status_code", f.code); out.put("message", f.getMessage()); out.put("data", null);
            } catch (RuntimeException | LinkageError e) {
                out.put("status_code", "1001"); out.put("message", String.valueOf(e)); out.put("data", null);
            }
        }
        send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** A 1x1 grey PNG: the placeholder served for every seed image (/img/...). */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGO4DwABAQEAWQ6I1AAAAABJRU5ErkJggg==");

    static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static void parse(HttpExchange ex, byte[] body, Req r) {
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        String text = new String(body, StandardCharsets.UTF_8);
        if (ex.getRequestURI().getRawQuery() != null) form(ex.getRequestURI().getRawQuery(), r.p);
        if (type.startsWith("multipart/")) multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), r);
        else if (type.contains("json") || text.trim().startsWith("{")) {
            if (!text.isBlank()) r.p.putAll(Db.asMap(Db.conv(JsonParser.parseString(text))));
        } else form(text, r.p);
    }

    static void form(String s, Map<String, Object> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
                r.fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** Small local check: java -cp ... com.valneria.stubserver.StubServer keeps a server running and prints its URL. */
    public static void main(String[] a) throws Exception { System.out.println(start()); Thread.currentThread().join(); }
}
