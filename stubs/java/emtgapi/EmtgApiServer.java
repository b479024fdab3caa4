/*
 * REPLACEMENT SERVER for the app's REST API (the backend of jp.co.jalmevel.emtgapp.api.IEmtgApi,
 * IEmtgLongTimeoutApi and IVersionApi, and the storage host's cache-clear file), written from what
 * EmtgDataAcquirer, VersionAcquirer and startup.StartupTask send and what the entities read.
 * It keeps its data in memory, seeded by whoever starts it (a test or the start command), and
 * listens on 127.0.0.1 on a free port; the app reaches it through the "api_base_url" and
 * "storage_base_url" settings.
 *
 * Lists: each collection is a list of JSON objects. A request's parameters filter it (an item
 * matches a parameter when it has a field of that name with that value; "date" = yyyyMM matches
 * items whose start_time falls in that month), then page and limit cut a 1-based page out of it.
 */
package emtgapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class EmtgApiServer {
    /** The collections served by GET api/{version}/{name} (and regions, spotify_tracks). */
    public static final Set<String> COLLECTIONS = new HashSet<>(Arrays.asList(
            "blog_categories", "blogs", "members", "menu", "movie_categories", "movie_contents", "movies",
            "news", "photos", "staff_blogs", "wp_blogs", "regions", "spotify_tracks", "top", "fleet", "white_list"));
    /** Parameters that every call carries and that select nothing. */
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList(
            "app_id", "service_id", "site_id", "artist_id", "page", "limit", "order", "format"));

    private final Gson gson = new Gson();
    private final String appId;
    private HttpServer server;

    private final Map<String, List<Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, Map<String, Object>> weather = new HashMap<>();
    /** login_info per device uid; devices not in it are logged out. */
    private final Map<String, Map<String, Object>> loginInfo = new HashMap<>();
    /** Points per device uid, and the day of each device's last award. */
    private final Map<String, Integer> points = new HashMap<>();
    private final Map<String, String> lastPointDay = new HashMap<>();
    /** Push tokens per device aid. */
    private final Map<String, String> pushTokens = new HashMap<>();
    /** Purchases the store reported: purchase token to product id; and who claimed each. */
    private final Map<String, String> purchases = new HashMap<>();
    private final Map<String, String> claimedBy = new HashMap<>();
    private String latestVersion = "1.9.0";
    private String minimumVersion = "1.0.0";
    private boolean paused;
    private Integer cacheClearCounter;

    public EmtgApiServer(String appId) {
        this.appId = appId;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** The base URL for the app's "api_base_url" / "storage_base_url" settings. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /* ---------------------------------------------------------------- data */

    public synchronized void add(String collection, Map<String, Object> item) {
        if (!COLLECTIONS.contains(collection)) {
            throw new IllegalArgumentException("no collection " + collection);
        }
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(new LinkedHashMap<>(item));
    }

    public synchronized void putWeather(String areaCode, Map<String, Object> detail) {
        Map<String, Object> copy = new LinkedHashMap<>(detail);
        copy.put("area_code", areaCode);
        weather.put(areaCode, copy);
    }

    public synchronized void logIn(String uid, Map<String, Object> info) {
        loginInfo.put(uid, new LinkedHashMap<>(info));
    }

    public synchronized void setVersions(String latest, String minimum) {
        latestVersion = latest;
        minimumVersion = minimum;
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
    }

    public synchronized void addPurchase(String purchaseToken, String productId) {
        purchases.put(purchaseToken, productId);
    }

    public synchronized void setCacheClearCounter(Integer counter) {
        cacheClearCounter = counter;
    }

    public synchronized int points(String uid) {
        return points.getOrDefault(uid, 0);
    }

    public synchronized String pushToken(String aid) {
        return pushTokens.get(aid);
    }

    /* ---------------------------------------------------------------- HTTP */

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parseForm(readBody(exchange.getRequestBody())));
            }
            String uid = header(exchange, "X_SMARTPHONE_UID");
            String aid = header(exchange, "X_SMARTPHONE_AID");
            List<String> parts = new ArrayList<>(Arrays.asList(path.substring(1).split("/")));
            Object answer;
            synchronized (this) {
                if (path.equals("/prod/public/app/app_s3_cache_clear.txt")) {
                    if (cacheClearCounter == null) {
                        send(exchange, 404, "text/plain", "not found");
                    } else {
                        send(exchange, 200, "text/plain", cacheClearCounter + "\n");
                    }
                    return;
                }
                if (parts.size() < 2 || !parts.get(0).equals("api")) {
                    send(exchange, 404, "text/plain", "not found");
                    return;
                }
                String appIdParam = params.containsKey("app_id") ? params.get("app_id") : header(exchange, "X-APP-ID");
                if (!appId.equals(appIdParam)) {
                    send(exchange, 400, "application/json", gson.toJson(error("unknown app_id")));
                    return;
                }
                String name = parts.get(parts.size() - 1);
                answer = answer(name, params, uid, aid, exchange.getRequestMethod());
            }
            if (answer == null) {
                send(exchange, 404, "application/json", gson.toJson(error("no such call")));
            } else {
                send(exchange, 200, "application/json", gson.toJson(answer));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private Object answer(String name, Map<String, String> params, String uid, String aid, String method) {
        switch (name) {
            case "version":
                return app(mapOf("status", versionStatus(params.get("version"))));
            case "top": {
                Map<String, Object> top = new LinkedHashMap<>();
                top.put("top", select("top", params));
                top.put("fleet", select("fleet", new HashMap<>()));
                Map<String, Object> info = loginInfo.get(uid);
                top.put("login_info", info != null ? info : mapOf("app_logged_in", "0", "logged_in", "0"));
                return top;
            }
            case "white_list":
                return app(mapOf("whitelist", mapOf("item", select("white_list", new HashMap<>()))));
            case "weather": {
                Map<String, Object> detail = weather.get(params.get("area_code"));
                return detail;
            }
            case "add_point":
                return mapOf("retcode", addPoint(uid, aid) ? "1" : "0");
            case "push_registration": {
                String token = params.get("registration_id");
                boolean ok = "gcm".equals(params.get("type")) && !isEmpty(token) && !isEmpty(aid);
                if (ok) {
                    pushTokens.put(aid, token);
                }
                return app(mapOf("retcode", ok ? "1" : "0"));
            }
            case "verify_receipt":
                return verifyReceipt(uid, params.get("transaction_id"), params.get("fanclub_token"));
            default:
                if (COLLECTIONS.contains(name) && "GET".equals(method)) {
                    return select(name, params);
                }
                return null;
        }
    }

    /** "2" below the minimum version, "1" below the latest, "3" while the service is paused, else "0". */
    private String versionStatus(String version) {
        if (version == null) {
            return "0";
        }
        if (compareVersions(version, minimumVersion) < 0) {
            return "2";
        }
        if (compareVersions(version, latestVersion) < 0) {
            return "1";
        }
        return paused ? "3" : "0";
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** One point a day for a known device. */
    private boolean addPoint(String uid, String aid) {
        if (isEmpty(uid) || isEmpty(aid)) {
            return false;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        if (today.equals(lastPointDay.get(uid))) {
            return false;
        }
        lastPointDay.put(uid, today);
        points.merge(uid, 1, Integer::sum);
        return true;
    }

    /** status 1 when the store reported this purchase of this product and no other device claimed it. */
    private Map<String, Object> verifyReceipt(String uid, String purchaseToken, String productId) {
        if (isEmpty(purchaseToken) || !purchases.containsKey(purchaseToken)) {
            return mapOf("status", 0, "error_message", "unknown purchase");
        }
        if (!purchases.get(purchaseToken).equals(productId)) {
            return mapOf("status", 0, "error_message", "purchase is for another product");
        }
        String owner = claimedBy.get(purchaseToken);
        if (owner != null && !owner.equals(uid)) {
            return mapOf("status", 0, "error_message", "purchase belongs to another device");
        }
        claimedBy.put(purchaseToken, uid);
        return mapOf("status", 1);
    }

    private List<Map<String, Object>> select(String collection, Map<String, String> params) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : collections.getOrDefault(collection, new ArrayList<>())) {
            if (matches(item, params)) {
                result.add(item);
            }
        }
        int limit = params.containsKey("limit") ? Integer.parseInt(params.get("limit")) : result.size();
        int page = params.containsKey("page") && !params.get("page").isEmpty() ? Integer.parseInt(params.get("page")) : 1;
        int from = Math.min(result.size(), Math.max(0, (page - 1) * limit));
        int to = Math.min(result.size(), from + limit);
        return new ArrayList<>(result.subList(from, to));
    }

    private static boolean matches(Map<String, Object> item, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey().replaceAll("\\[\\d*]$", "");
            if (NOT_FILTERS.contains(key)) {
                continue;
            }
            if (key.equals("date")) {
                Object start = item.get("start_time");
                if (start == null || !String.valueOf(start).replaceAll("\\D", "").startsWith(param.getValue())) {
                    return false;
                }
            } else if (item.containsKey(key) && !String.valueOf(item.get(key)).equals(param.getValue())) {
                return false;
            }
        }
        return true;
    }

    /* ---------------------------------------------------------------- helpers */

    private static Map<String, Object> app(Map<String, Object> app) {
        return mapOf("app", app);
    }

    private static Map<String, Object> error(String message) {
        return mapOf("error_message", message);
    }

    private static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String header(HttpExchange exchange, String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
