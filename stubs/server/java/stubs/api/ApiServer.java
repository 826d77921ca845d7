// Stand-in for the app's HTTP API servers (the hosts its Retrofit interfaces and URL loaders name):
// answers each path from a JSON file under stubs/server/data/api, read on each request, and keeps
// what the app sends (sign-in, self stocks) in an in-memory store.
package stubs.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One JSON file per endpoint path: {@code /api/homePage/index} is answered with the whole body in
 * {@code <data>/api/homePage/index.json}, for any method and query; a path naming a picture file
 * there ({@code /pictures/group-101.png}) is answered with that picture. Paths with stored state have a
 * {@link Route} (see {@link Accounts}, {@link SelfStocks}); a route's path may name a segment
 * "{code}", which then matches any segment and passes it as the param "code". A path with neither answers HTTP 404
 * with the app's envelope {@code {"code":404,"message":...,"result":null}}. The app reaches it when
 * the system property yingstock.api.base (UrlConfig.API_BASE_PROPERTY) holds the URL that
 * {@link #start} returns.
 */
public final class ApiServer {

    /** Folder of the data files; by default stubs/server/data/api found from the working folder up. */
    public static final String DATA_PROPERTY = "stubs.api.data";

    private static final Map<String, ApiServer> RUNNING = new ConcurrentHashMap<>();

    /** Answers a request, or returns null to fall through to the data file. */
    public interface Route {
        String answer(Request request) throws IOException;
    }

    /**
     * A request as the routes see it: query, form, multipart and flat JSON body fields in one map; a
     * multipart file part's bytes also in files, under the part's name.
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Request(String method, String path, Map<String, String> params, Map<String, byte[]> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.files = files;
        }

        /** The field's value, or "" when it was not sent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    private final HttpServer http;
    private final File dataDir;
    private final ApiStore store = new ApiStore();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final String url;

    private ApiServer(int port) throws IOException {
        dataDir = findDataDir();
        Accounts.register(this);
        SelfStocks.register(this);
        Market.register(this);
        Headlines.register(this);
        LongHuBang.register(this);
        Mine.register(this);
        StockPicker.register(this);
        Masters.register(this);
        Live.register(this);
        CustomerChat.register(this);
        GroupChat.register(this);
        Comments.register(this);
        HomePage.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts the server, so
        // starting it from a daemon thread lets a finished test or start command exit.
        Thread starter = new Thread(http::start, "stub-api-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) and returns its URL, ending in "/". */
    public static String start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            RUNNING.put(server.url, server);
            return server.url;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot listen on port " + port, e);
        }
    }

    /** The server that {@link #start} bound to this URL. */
    public static ApiServer at(String url) {
        return RUNNING.get(url);
    }

    public static void main(String[] args) throws InterruptedException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + url + " serving " + at(url).dataDir
                + "; point the app at it with -Dyingstock.api.base=" + url);
        Thread.currentThread().join();
    }

    public void stop() {
        RUNNING.remove(url);
        http.stop(0);
    }

    public String url() {
        return url;
    }

    public ApiStore store() {
        return store;
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The paths requested so far, in order, each once. */
    public List<String> requestedPaths() {
        List<String> paths = new ArrayList<>();
        for (Request r : requests()) {
            if (!paths.contains(r.path)) paths.add(r.path);
        }
        return paths;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * The route whose path has a "{name}" segment matching the path's segment there, which goes
     * into the params under that name; null when none matches.
     */
    private Route patternRoute(String path, Map<String, String> params) {
        String[] segments = path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] pattern = e.getKey().split("/");
            if (!e.getKey().contains("{") || pattern.length != segments.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                params.putAll(found);
                return e.getValue();
            }
        }
        return null;
    }

    /** The data file for a path, parsed, or null when there is none. */
    public JsonElement data(String path) throws IOException {
        String text = dataText(path);
        if (text == null) return null;
        try {
            return JsonParser.parseString(text);
        } catch (JsonSyntaxException e) {
            throw new IOException("bad JSON in data file for " + path, e);
        }
    }

    private String dataText(String path) throws IOException {
        if (path.contains("..")) return null;
        File file = new File(dataDir, path.substring(1) + ".json");
        if (!file.isFile()) return null;
        // A value naming one of the data folder's pictures ("/pictures/x.png") is answered as its URL here.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                .replace("\"/pictures/", "\"" + url + "pictures/");
    }

    /** A picture file of the data folder, named by its path with its extension, as a data URL; else null. */
    private String picture(String path) throws IOException {
        String type = URLConnection.guessContentTypeFromName(path);
        File file = new File(dataDir, path.substring(1));
        if (path.contains("..") || type == null || !type.startsWith("image/") || !file.isFile()) return null;
        return dataUrl(type, Files.readAllBytes(file.toPath()));
    }

    /** The URL of a path this server answers ("/pictures/group-101.png"); any other value as it is. */
    public String urlOf(String value) {
        return value.startsWith("/") ? url + value.substring(1) : value;
    }

    /** The app's envelope around a result. */
    public static String ok(JsonElement result) {
        return envelope(0, "success", result);
    }

    public static String error(int code, String message) {
        return envelope(code, message, JsonNull.INSTANCE);
    }

    static String envelope(int code, String message, JsonElement result) {
        return body(code, message, result).toString();
    }

    /** The app's envelope as an object, for an answer that carries more fields beside it. */
    static JsonObject body(int code, String message, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("result", result == null ? JsonNull.INSTANCE : result);
        return body;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            // The whole target, not getRawPath(): a target that starts with "//" (the chat uploads join
            // the base URL and "/kf/...") would lose its first segment to the authority.
            String path = normalize(exchange.getRequestURI().getRawSchemeSpecificPart().split("\\?")[0]);
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseBody(exchange, params, files);
            Request request = new Request(exchange.getRequestMethod(), path, params, files);
            requests.add(request);

            String body = null;
            Route route = routes.get(path);
            if (route == null) route = patternRoute(path, params);
            if (route != null) body = route.answer(request);
            if (body == null) body = dataText(path);
            if (body == null) body = picture(path);
            int status = 200;
            if (body == null) {
                status = 404;
                body = error(404, "no data for " + path);
                System.err.println("[api stand-in] no data: " + request);
            }
            send(exchange, status, body);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, error(500, String.valueOf(e.getMessage())));
        }
    }

    /** An answer of other bytes than JSON (an image): a route returns it as a base64 data URL. */
    public static String dataUrl(String type, byte[] bytes) {
        return "data:" + type + ";base64," + Base64.getEncoder().encodeToString(bytes);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String type = "application/json; charset=utf-8";
        if (body.startsWith("data:") && body.contains(";base64,")) {
            type = body.substring(5, body.indexOf(";base64,"));
            bytes = Base64.getDecoder().decode(body.substring(body.indexOf(";base64,") + 8));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Decoded, without trailing blanks or slashes, one slash between segments. */
    static String normalize(String rawPath) {
        String path = decode(rawPath == null ? "/" : rawPath).trim().replaceAll("/+", "/");
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path.startsWith("/") ? path : "/" + path;
    }

    private static void parseBody(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = readAll(exchange.getRequestBody());
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.isEmpty() || type == null) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text, params);
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            // Each part's value; a file part gives its file name, and its bytes go to files. The parts
            // are cut from the body read one char a byte, so a file's bytes come through whole.
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            for (String part : new String(bytes, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                if (file.find()) {
                    files.put(utf8(name.group(1)), value.getBytes(StandardCharsets.ISO_8859_1));
                    value = file.group(1);
                }
                params.put(utf8(name.group(1)), utf8(value));
            }
        } else if (type.startsWith("application/json")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (JsonSyntaxException ignored) {
                // a body that is not JSON carries no fields
            }
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A text read one char a byte, as UTF-8. */
    private static String utf8(String bytes) {
        return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static File findDataDir() {
        String given = System.getProperty(DATA_PROPERTY);
        if (given != null) return new File(given);
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File data = new File(dir, "stubs/server/data/api");
            if (data.isDirectory()) return data;
        }
        throw new IllegalStateException("stubs/server/data/api not found above " + System.getProperty("user.dir")
                + "; set -D" + DATA_PROPERTY);
    }
}
