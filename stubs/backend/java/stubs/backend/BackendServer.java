/*
 * Stand-in for the servers the app talks to, which can't be had here: the job portal's REST api
 * gateway (ApiEndpoints' main base, .../api/v1/), the Places web API (ApiEndpoints' Places base,
 * .../maps/api/place/) and the reCAPTCHA verify endpoint (RecaptchaApi). It serves exactly the
 * calls the app makes, written from ApiService, ApiRepository, ApiEndpoints and the model classes
 * the app parses. What the app sends (users, OTP checks, profiles, files, bookmarks, visits,
 * alerts, applications, messages, device tokens, transactions) is kept in memory and answered from;
 * catalog data (settings, countries, categories, jobs, companies, articles, services, places)
 * comes from the seed file (stubs/backend/seed.json).
 *
 * Paths: /api/v1/... (main gateway), /maps/api/place/... (Places web API, also what the Places SDK
 * stand-in in stubs/android calls), /recaptcha/api/siteverify (reCAPTCHA stand-in: a non-empty
 * token passes), /files/... (uploaded files; the seed's media, shipped in stubs/backend/files),
 * /pages/... (static pages named in settings),
 * /seeker/payment-listing/... and /provider/sign-in (the web portal's billing history and employer
 * sign-in pages), /_stub/... (the stand-in payment page, the employer's side of an application,
 * the academy's notice of an article).
 *
 * Run (README, "Stand-in backend"): mvn -B -q test-compile exec:java -Dexec.args="<port> <seed.json> [bindAddress]"
 * Token lifetimes: -Dbackend.accessTokenSeconds (3600), -Dbackend.refreshTokenSeconds (2592000),
 * -Dbackend.otpSeconds (600).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String API = "/api/v1/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An error answered with the body the app parses (ErrorBody: meta.code, meta.message). */
    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply that is not JSON (uploaded files, static pages). */
    record Raw(int status, String contentType, byte[] body) {
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    private record Route(String method, Pattern pattern, Handler handler) {
    }

    /** One request: matched path groups, query, parsed body (form, JSON or multipart) and headers. */
    final class Call {
        final String method;
        final Matcher match;
        final Map<String, String> query;
        final JsonObject body;
        final Map<String, Raw> files;
        final HttpExchange exchange;

        Call(String method, Matcher match, Map<String, String> query, JsonObject body, Map<String, Raw> files, HttpExchange exchange) {
            this.method = method;
            this.match = match;
            this.query = query;
            this.body = body;
            this.files = files;
            this.exchange = exchange;
        }

        String path(int group) {
            return URLDecoder.decode(match.group(group), StandardCharsets.UTF_8);
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        int queryInt(String name, int fallback) {
            try {
                return query(name) == null ? fallback : Integer.parseInt(query(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiException(400, "Invalid " + name);
            }
        }

        String field(String name) {
            return text(body, name);
        }

        String required(String name) {
            String value = field(name);
            if (value == null || value.isBlank()) throw new ApiException(400, name + " is required");
            return value.trim();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Language asked for by the lang header, "en" unless "ar". */
        String lang() {
            return "ar".equalsIgnoreCase(header("lang")) ? "ar" : "en";
        }

        /** http://host:port/ as the client reached this server, for links handed out. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        }

        /** The user whose access token the Authorization header carries; 401 without a valid one. */
        JsonObject user() {
            JsonObject user = optionalUser();
            if (user == null) throw new ApiException(401, "Authorization token is missing");
            return user;
        }

        /** As user(), but a request without a token is anonymous (null). A stale token is still 401. */
        JsonObject optionalUser() {
            String header = header("Authorization");
            if (header == null || !header.startsWith("Bearer ") || header.substring(7).isBlank()) return null;
            return accounts.userForAccessToken(header.substring(7).trim());
        }
    }

    final JsonObject data;
    final Accounts accounts;
    final Jobs jobs;
    final Catalog catalog;
    Duration accessTokenLifetime = Duration.ofSeconds(Long.getLong("backend.accessTokenSeconds", 3600));
    Duration refreshTokenLifetime = Duration.ofSeconds(Long.getLong("backend.refreshTokenSeconds", 2592000));
    Duration otpLifetime = Duration.ofSeconds(Long.getLong("backend.otpSeconds", 600));
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(Path seedFile) throws IOException {
        data = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        accounts = new Accounts(this);
        accounts.addSeedFiles(seedFile.resolveSibling("files"));
        jobs = new Jobs(this);
        catalog = new Catalog(this);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: BackendServer <port> <seed.json> [bindAddress]");
            System.exit(2);
        }
        BackendServer backend = new BackendServer(Paths.get(args[1]));
        backend.start(args.length > 2 ? args[2] : "127.0.0.1", Integer.parseInt(args[0]));
        System.out.println("[backend] listening on " + backend.baseUrl() + " (app base " + backend.baseUrl() + "api/v1/)");
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. */
    public BackendServer start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    public BackendServer start(String bindAddress, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(bindAddress, port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/";
    }

    public void setAccessTokenLifetime(Duration lifetime) {
        accessTokenLifetime = lifetime;
    }

    public void setRefreshTokenLifetime(Duration lifetime) {
        refreshTokenLifetime = lifetime;
    }

    /** The OTP last sent to a user (by id, e-mail or phone), as a person would read it from the log. */
    public synchronized String lastOtp(String user) {
        JsonObject otp = accounts.pendingOtp(user);
        return otp == null ? null : text(otp, "code");
    }

    /** A user's registered devices, as the push sender reads them. */
    public synchronized JsonArray devices(String user) {
        return array(accounts.user(user), "$devices").deepCopy();
    }

    /** The contact messages received, as the support desk reads them. */
    public synchronized JsonArray messages() {
        return accounts.messages.deepCopy();
    }

    void route(String method, String regex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Map<String, Raw> files = new LinkedHashMap<>();
            JsonObject body = parseBody(exchange, files);
            reply = null;
            synchronized (this) {
                for (Route route : routes) {
                    Matcher matcher = route.pattern.matcher(path);
                    if (route.method.equals(method) && matcher.matches()) {
                        reply = route.handler.handle(new Call(method, matcher, query, body, files, exchange));
                        break;
                    }
                }
            }
            if (reply == null) throw new ApiException(404, "No such endpoint: " + method + " " + path);
        } catch (ApiException e) {
            status = e.status;
            reply = obj("meta", meta(e.status, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = obj("meta", meta(500, "Server error: " + e));
        }
        Raw raw = reply instanceof Raw r ? r
                : new Raw(status, "application/json; charset=utf-8", GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.contentType());
        exchange.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.body());
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Form fields become JSON strings ("true"/"false" become booleans, as Retrofit sent them). */
    private static JsonObject parseBody(HttpExchange exchange, Map<String, Raw> files) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = new JsonObject();
        if (raw.length == 0 || type == null) return body;
        if (type.startsWith("application/json")) {
            try {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                return parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
            } catch (RuntimeException e) {
                throw new ApiException(400, "Malformed JSON body");
            }
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(raw, StandardCharsets.UTF_8)).forEach((key, value) -> body.add(key, formValue(value)));
        } else if (type.startsWith("multipart/form-data")) {
            String latin = new String(raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : latin.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    String fileType = headers.matches("(?s).*Content-Type: *([^\r\n]+).*")
                            ? headers.replaceAll("(?s).*Content-Type: *([^\r\n]+).*", "$1") : "application/octet-stream";
                    files.put(name, new Raw(200, fileType + ";" + fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    body.add(name, formValue(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
                }
            }
        }
        return body;
    }

    private static JsonElement formValue(String value) {
        return value.equals("true") || value.equals("false") ? tree(Boolean.parseBoolean(value)) : tree(value);
    }

    // ---- JSON helpers shared by the route classes ----

    static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) object.add((String) keyValues[i], tree(keyValues[i + 1]));
        return object;
    }

    static JsonElement tree(Object value) {
        return value == null ? JsonNull.INSTANCE : value instanceof JsonElement e ? e : GSON.toJsonTree(value);
    }

    static JsonObject meta(int code, String message) {
        return obj("code", code, "message", message, "timestamp", now());
    }

    /** The usual reply: {data, meta}. */
    static JsonObject ok(Object data, String message) {
        return obj("data", data, "meta", meta(200, message));
    }

    static JsonObject ok(Object data) {
        return ok(data, "Success");
    }

    /** Replies typed KSCMeta carry the meta fields at the top level as well. */
    static JsonObject metaReply(String message) {
        JsonObject reply = meta(200, message);
        reply.add("meta", meta(200, message));
        return reply;
    }

    static JsonObject page(JsonArray items, int skip, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(skip, 0); i < items.size() && page.size() < limit; i++) page.add(items.get(i));
        JsonObject reply = ok(page);
        reply.add("pagination", obj("skip", skip, "limit", limit, "totalCount", items.size()));
        return reply;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() && (value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean() : "true".equals(value.getAsString()));
    }

    static JsonArray array(JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            object.add(key, value);
        }
        return value.getAsJsonArray();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) if (value != null && value.equals(text(item.getAsJsonObject(), key))) return item.getAsJsonObject();
        return null;
    }

    static boolean removeIf(JsonArray items, java.util.function.Predicate<JsonObject> test) {
        boolean removed = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (test.test(items.get(i).getAsJsonObject())) {
                items.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    static String now() {
        return iso(Instant.now());
    }

    /** A time as the app parses it: UTC with milliseconds, yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    static String iso(Instant time) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(time);
    }

    /** A 24-hex-digit id, the form the app's ids take. */
    static String newId() {
        StringBuilder id = new StringBuilder(Long.toHexString(Instant.now().getEpochSecond()));
        while (id.length() < 24) id.append(Integer.toHexString(RANDOM.nextInt(16)));
        return id.toString();
    }

    static String randomToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String otpCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** "ar" text of a {en, ar} value when asked for and present, else "en". */
    static String localized(JsonElement value, String lang) {
        if (value == null || !value.isJsonObject()) return value == null || value.isJsonNull() ? null : value.getAsString();
        String ar = text(value.getAsJsonObject(), "ar");
        return lang.equals("ar") && ar != null && !ar.isEmpty() ? ar : text(value.getAsJsonObject(), "en");
    }
}
