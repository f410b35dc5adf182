/*
 * Replacement of the app's own back end, which can't be had: a small HTTP + HTTPS server on the
 * address the hosts file gives the app's host names (127.0.0.2; ports 80 and 443), answering the
 * endpoints the app calls, with state that changes with the requests (users, SMS codes, login
 * cookies, study progress, orders ...) and seed content read from stubs/server/data. The app
 * reaches it unchanged: the test JVM's hosts file maps every host name the code uses to that
 * address, and its trust store trusts this server's certificate.
 *
 * Each area's endpoints live in a class of its own (PassportApi, ...) registered in the
 * constructor. A test run starts it in-process (StartServer); main() runs it by hand.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final String STARTED = "stubserver.started";
    private static StubServer instance;

    /** A request as the endpoints see it. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> cookies = new LinkedHashMap<>();
        public final String body;
        /** The logged-in user, from the login cookie, or null. */
        public final State.User user;

        Call(HttpExchange exchange, State state) throws IOException {
            method = exchange.getRequestMethod();
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            path = exchange.getRequestURI().getPath();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String part : header.split(";")) {
                        int eq = part.indexOf('=');
                        if (eq > 0) {
                            cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                        }
                    }
                }
            }
            user = state.userOfCookies(cookies);
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** An answer: status, type, body and extra headers (Set-Cookie ...). */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(Object json) {
            String text = json instanceof JsonElement || !(json instanceof String) ? GSON.toJson(json) : (String) json;
            return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }

        public Reply header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    public interface Route {
        Reply handle(Call call) throws Exception;
    }

    public static final Gson GSON = new Gson();

    public final State state = new State();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<com.sun.net.httpserver.HttpServer> servers = new ArrayList<>();

    public StubServer() {
        PassportApi.register(this);
        HomeApi.register(this);
        ChatApi.register(this);
        ShopApi.register(this);
        WordApi.register(this);
        StudyApi.register(this);
        CourseApi.register(this);
    }

    /**
     * Adds an endpoint. key is a path ("/login/login"), or host + path ("v.app.example/apishop")
     * where the same path means different things on different hosts, or a host alone for every
     * path on it that has no route of its own.
     */
    public void route(String key, Route route) {
        routes.put(key, route);
    }

    /**
     * Starts the server once per JVM. Robolectric's sandbox loads its own copy of this class: there
     * it finds the server already running (started by StartServer) and returns null; tests reach
     * the server's state through the system properties (State.smsCodes()).
     */
    public static synchronized StubServer ensureStarted() {
        if (instance != null || System.getProperties().containsKey(STARTED)) {
            return instance;
        }
        instance = new StubServer();
        try {
            instance.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.getProperties().put(STARTED, "true");
        return instance;
    }

    void start() throws Exception {
        // the address the JVM's hosts file gives the app's host names
        InetAddress address = InetAddress.getByName("api-host.example");
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir(), "server.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            servers.add(server);
        }
        log("listening on http://" + address.getHostAddress() + ":80 and https://" + address.getHostAddress() + ":443");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange, state);
            // host + path first, then the path alone, then the host; a trailing slash is optional
            String bare = call.path.endsWith("/") ? call.path.substring(0, call.path.length() - 1) : call.path;
            Route route = null;
            for (String key : new String[]{call.host + call.path, call.host + bare, call.path, bare, call.host}) {
                if (route == null) {
                    route = routes.get(key);
                }
            }
            synchronized (state) {
                reply = route == null ? Reply.notFound() : route.handle(call);
            }
            log(call.method + " " + call.host + call.path + " " + call.params + " -> " + reply.status);
        } catch (Exception e) {
            log("error: " + e);
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        for (String[] header : reply.headers) {
            exchange.getResponseHeaders().add(header[0], header[1]);
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** stubs/server, from the working directory (the project root under Maven). */
    public static File dir() {
        return new File(System.getProperty("stubserver.dir", "stubs/server"));
    }

    /** A seed file of stubs/server/data, parsed. */
    public static JsonElement data(String name) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(new File(dir(), "data/" + name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"e":"9999"} plus the message, the success answer most screens check. */
    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("e", "9999");
        o.addProperty("m", message);
        return o;
    }

    /** The success answer with its data, the shape of most of the app's typed answers. */
    public static JsonObject withData(JsonElement data) {
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    /** A deep copy of seed data, to fill in without changing the seed. */
    public static JsonElement copy(JsonElement seed) {
        return new JsonParser().parse(seed.toString());
    }

    /** A refusal: another code and the message the screen shows. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("e", "1000");
        o.addProperty("m", message);
        return o;
    }

    public static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        Thread.currentThread().join();
    }
}
