/*
 * Replacement of the app's backend API: the app's own server can't be had. It answers the calls the
 * app makes (RequestApi, ApiCaller, ImageUploader, JSONGetInterface callers) on 127.0.0.1:PORT,
 * the address that R.string.server_address names (build.groovy writes it from Maven's
 * backend.port). Each area of the app registers its endpoints in an Area class of its own (listed
 * in AREAS); the data they share lives in Store.
 */
package com.nornetro.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** The port that R.string.server_address names: Maven's backend.port, passed on by surefire. */
    public static final int PORT = Integer.getInteger("backend.port", 18080);

    /** One area of the app: it registers the endpoints its screens call. */
    public interface Area {
        void register(BackendServer server);
    }

    /** Answers one request; the result is sent as JSON (a String is sent as it is, a byte[] as a PNG image). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final List<Area> AREAS = List.of(new DravezaArea(), new DetailArea(), new RegisterArea(), new StartArea(), new AgencyArea(), new SafetyArea(), new EtcArea(), new AccountArea(), new SearchArea(), new ChatArea());

    private static BackendServer running;

    public final Store store = new Store();
    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private BackendServer(HttpServer http) {
        this.http = http;
        for (Area area : AREAS) area.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server once per JVM. Robolectric may load this class again in another sandbox:
     * the port is then taken by the first copy, which goes on serving.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running != null) return running;
        try {
            HttpServer inner = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            LenientFront.start(PORT, inner.getAddress().getPort());
            running = new BackendServer(inner);
        } catch (BindException alreadyServing) {
            return null;
        }
        return running;
    }

    /** Registers an endpoint: method ("GET", "POST", ... or "*") and a path with {name} segments. */
    public void route(String method, String path, Handler handler) {
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path.startsWith("/") ? path : "/" + path);
        int last = 0;
        String p = path.startsWith("/") ? path : "/" + path;
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]*)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(p.substring(last))).append("/?");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int status = 404;
        String body = "{\"error\":\"no such endpoint\"}";
        byte[] image = null;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches() || !(route.method.equals("*") || route.method.equals(exchange.getRequestMethod()))) continue;
            Request request = new Request(exchange);
            for (int i = 0; i < route.names.size(); i++) {
                request.path.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            try {
                Object result = route.handler.handle(request);
                if (result instanceof byte[]) image = (byte[]) result;
                body = result instanceof String ? (String) result : gson.toJson(result);
                status = 200;
            } catch (Exception e) {
                status = 500;
                JsonObject error = new JsonObject();
                error.addProperty("error", String.valueOf(e));
                body = error.toString();
            }
            break;
        }
        // Text beyond ASCII in JSON goes out as unicode escapes, as the app's server writes its JSON.
        boolean html = body.startsWith("<");
        StringBuilder ascii = new StringBuilder();
        for (char c : body.toCharArray()) ascii.append(c < 0x80 || html ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        byte[] bytes = image != null ? image : ascii.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png" : (html ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** A request: path parameters, query parameters, headers and the body as sent. */
    public static final class Request {
        public final String method;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.body = exchange.getRequestBody().readAllBytes();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or the form fields of a url-encoded body as one. */
        public JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) return new JsonObject();
            if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
            JsonObject form = new JsonObject();
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) continue;
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return form;
        }

        /** A path parameter, else a query parameter, else a body field. */
        public String param(String name) {
            if (path.containsKey(name)) return path.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement value = json().get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }
}
