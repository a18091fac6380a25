// Stand-in for the app's backend (the server behind net.api.RequestApi, the QQ and WeChat sign-in web paths):
// a small HTTP server on 127.0.0.1 for tests and the start command. Answers are computed from an in-memory Store;
// the files that upload/savePhoneFile stored are served at the paths it answered.
package com.bravidor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StubServer {

    /** One route: computes the answer (a JsonElement written as JSON, or a String written as is). */
    public interface Route {
        Object handle(Req req);
    }

    /** One request: its path, and its query, form and multipart fields by name. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();

        /** The field's value, "" when absent. */
        public String s(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return fields.containsKey(name);
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(s(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private String url;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity;

    private StubServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try {
                serve(ex);
            } finally {
                lastActivity = System.currentTimeMillis();
                inFlight.decrementAndGet();
            }
        });
        SearchHandlers.register(this, store);
        BrandHandlers.register(this, store);
        HomeHandlers.register(this, store);
        UserHandlers.register(this, store);
        ErrandHandlers.register(this, store);
        OrderHandlers.register(this, store);
    }

    /** Starts a server on a free port and sets the setting "bravidor.server" to its address. */
    public static StubServer start() {
        try {
            StubServer s = new StubServer(new Store());
            s.http.start();
            s.url = "http://127.0.0.1:" + s.http.getAddress().getPort();
            System.setProperty("bravidor.server", s.url);
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        http.stop(0);
        if (url != null && url.equals(System.getProperty("bravidor.server"))) {
            System.clearProperty("bravidor.server");
        }
    }

    public String url() {
        return url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Requests being answered now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** When the last answer was sent (System.currentTimeMillis). */
    public long lastActivity() {
        return lastActivity;
    }

    /** Registers the route for a path (without leading slash). */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = parse(ex);
            Route route = routes.get(req.path);
            byte[] file = store.files().get("/" + req.path);
            if (route == null && file != null) {
                // a file upload/savePhoneFile stored, at the path it answered
                String guessed = URLConnection.guessContentTypeFromName(req.path);
                type = guessed == null ? "application/octet-stream" : guessed;
                out = file;
            } else if (route == null) {
                status = 404;
                out = GSON.toJson(Json.fail("no such path: " + req.path)).getBytes(StandardCharsets.UTF_8);
                System.out.println("[stub-server] 404 " + req.path);
            } else {
                Object answer = route.handle(req);
                if (answer instanceof Json.Refused) {
                    status = 409;
                    answer = ((Json.Refused) answer).body;
                }
                if (answer instanceof String) {
                    type = "text/plain; charset=utf-8";
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = GSON.toJson(answer == null ? JsonNull.INSTANCE : (JsonElement) answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(Json.fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        req.path = path;
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.fields);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null) {
            ct = "";
        }
        if (ct.startsWith("multipart/")) {
            parseMultipart(body, ct, req);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.fields);
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** multipart/form-data: text parts go to fields, parts with a file name (or a non-text type) to files. */
    private static void parseMultipart(byte[] body, String ct, Req req) {
        int b = ct.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = ct.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            String partType = "";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                boolean text = fileName == null && (partType.isEmpty() || partType.startsWith("text/"));
                if (text) {
                    req.fields.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    req.files.put(name, data);
                    req.fileNames.put(name, fileName != null ? fileName : name);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = head.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int s = i + k.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
