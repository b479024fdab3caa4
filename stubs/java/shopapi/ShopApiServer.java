package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the shop's backends (the fan club's verification-id API and the store's app
 * API), written from what the shop module sends and reads. It keeps its own categories, products,
 * banners, flags, favourites and carts (ShopData) and answers on 127.0.0.1 on a free port:
 * store-appli/v1/verification-id/index at the root and the store calls under store/.
 * The cart pages the app opens in the browser are served under store/cart/.
 */
public final class ShopApiServer {

    /** A verification id pair stays valid this long, as the store's does. */
    static final long VERIFICATION_ID_LIFETIME_MS = 30L * 60 * 1000;

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    final ShopData data = new ShopData();

    /** tids the ticket library has logged in. */
    private final Set<String> loggedInTids = ConcurrentHashMap.newKeySet();
    /** verificationId01 -> session. */
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private static final class Session {
        final String tid;
        final String id2;
        final long expiresAt;

        Session(String tid, String id2, long expiresAt) {
            this.tid = tid;
            this.id2 = id2;
            this.expiresAt = expiresAt;
        }
    }

    public ShopApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public ShopApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The root URL: the verification-id API's base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The store API's base. */
    public String storeBaseUrl() {
        return baseUrl() + "store/";
    }

    /** The ticket library's login for this terminal. */
    public void logIn(String tid) {
        loggedInTids.add(tid);
    }

    /** Ends every verification id issued so far, as their expiry would. */
    public void expireVerificationIds() {
        sessions.clear();
    }

    public ShopData data() {
        return data;
    }

    // -------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            Object result;
            switch (path) {
                case "/store-appli/v1/verification-id/index": result = verificationId(form); break;
                case "/store/appapi/v1/category/": result = category(); break;
                case "/store/appapi/v1/cartinfo/": result = cartInfo(form); break;
                case "/store/appapi/v1/plist/": result = productList(form); break;
                case "/store/appapi/v1/pflag/": result = productFlags(); break;
                case "/store/appapi/v1/topbanner/": result = topBanner(); break;
                case "/store/appapi/v1/favoriteoperation/": result = favoriteOperation(form); break;
                case "/store/appapi/v1/favoriteinfo/": result = favoriteInfo(form); break;
                case "/store/appapi/v1/pdetail/": result = productDetail(form); break;
                case "/store/cart/": result = cartPage(query); break;
                default:
                    if (path.startsWith("/store/img/")) {
                        send(exchange, 200, "image/png", ShopData.PNG);
                        return;
                    }
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        if (body == null || body.isEmpty()) return map;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    private static Map<String, Object> status(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", code == 200);
        map.put("code", code);
        map.put("message", message);
        return map;
    }

    /** The session of a valid id pair, or null (the store answers 802). */
    private Session session(Map<String, String> form) {
        Session session = sessions.get(String.valueOf(form.get("verificationId01")));
        if (session == null || !session.id2.equals(form.get("verificationId02"))
                || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return session;
    }

    // -------------------------------------------------------------------------------------------

    private Object verificationId(Map<String, String> form) {
        String tid = form.get("tid");
        if (tid == null || tid.isEmpty() || !loggedInTids.contains(tid)) {
            return status(400, "not logged in");
        }
        String id1 = UUID.randomUUID().toString();
        String id2 = UUID.randomUUID().toString();
        sessions.put(id1, new Session(tid, id2, System.currentTimeMillis() + VERIFICATION_ID_LIFETIME_MS));
        Map<String, Object> map = status(200, "");
        map.put("verificationId01", id1);
        map.put("verificationId02", id2);
        return map;
    }

    private Object category() {
        Map<String, Object> map = status(200, "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (ShopData.Category c : data.categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("category_id", c.id);
            m.put("category_name", c.name);
            m.put("parent_category_id", c.parentId);
            m.put("level", String.valueOf(data.level(c)));
            m.put("rank", String.valueOf(c.rank));
            list.add(m);
        }
        map.put("categorys", list);
        return map;
    }

    private Object cartInfo(Map<String, String> form) {
        Session session = session(form);
        if (session == null) return status(802, "verification id expired");
        Map<String, Integer> cart = data.cart(session.tid);
        int quantity = 0;
        int amount = 0;
        for (Map.Entry<String, Integer> e : cart.entrySet()) {
            ShopData.ProductClass pc = data.productClass(e.getKey());
            quantity += e.getValue();
            if (pc != null) amount += pc.price * e.getValue();
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("quantity", String.valueOf(quantity));
        info.put("amount", String.valueOf(amount));
        info.put("url", storeBaseUrl() + "cart/");
        Map<String, Object> map = status(200, "");
        map.put("cart_info", Collections.singletonList(info));
        return map;
    }

    private Object productList(Map<String, String> form) {
        boolean withFavorite = "1".equals(form.get("favorite_flg"));
        Session session = null;
        if (withFavorite) {
            session = session(form);
            if (session == null) return status(802, "verification id expired");
        }
        Set<String> categoryIds = data.withDescendants(form.get("category_id"));
        int sortType = parseInt(form.get("sort_type"), 1);
        int saleStatus = parseInt(form.get("sale_status"), 1);
        int perPage = Math.max(1, parseInt(form.get("per_page"), 20));
        int page = Math.max(1, parseInt(form.get("page"), 1));
        long now = System.currentTimeMillis();
        List<ShopData.Product> found = new ArrayList<>();
        for (ShopData.Product p : data.products) {
            if (Collections.disjoint(p.categoryIds, categoryIds)) continue;
            boolean onSale = p.isOnSale(now) && p.hasStock();
            if (saleStatus == 2 && !onSale) continue;
            if (saleStatus == 3 && onSale) continue;
            found.add(p);
        }
        Comparator<ShopData.Product> order;
        if (sortType == 2) order = Comparator.comparingInt(ShopData.Product::minPrice);
        else if (sortType == 3) order = Comparator.comparingInt(ShopData.Product::minPrice).reversed();
        else order = Comparator.comparing((ShopData.Product p) -> p.createDate).reversed();
        found.sort(order);
        List<Map<String, Object>> list = new ArrayList<>();
        Set<String> favorites = session == null ? Collections.emptySet() : data.favorites(session.tid);
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            ShopData.Product p = found.get(i);
            Map<String, Object> m = data.summary(p, baseUrlForImages());
            m.put("category_id", new ArrayList<>(p.categoryIds));
            m.put("sale_limit", "");
            m.put("productImage1", imageUrl(p.images.get(0)));
            m.put("favorite_status", favorites.contains(p.id) ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> map = status(200, "");
        map.put("Products", list);
        map.put("favorite", Collections.singletonMap("display", withFavorite ? 1 : 0));
        return map;
    }

    private Object productFlags() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < data.flags.size(); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("product_flag_sort", i + 1);
            m.put("status", data.flags.get(i)[0]);
            m.put("bg_color_code", data.flags.get(i)[1]);
            list.add(m);
        }
        Map<String, Object> map = status(200, "");
        map.put("product_flags", list);
        return map;
    }

    private Object topBanner() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] b : data.banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("top_banner", imageUrl(b[0]));
            m.put("url", b[1]);
            m.put("width", 750);
            m.put("height", 375);
            list.add(m);
        }
        Map<String, Object> map = status(200, "");
        map.put("top_banners", list);
        return map;
    }

    private Object favoriteOperation(Map<String, String> form) {
        Session session = session(form);
        if (session == null) return status(802, "verification id expired");
        ShopData.Product p = data.product(form.get("product_id"));
        if (p == null) return status(803, "no such product");
        Set<String> favorites = data.favorites(session.tid);
        if ("1".equals(form.get("mode"))) favorites.add(p.id);
        else if ("2".equals(form.get("mode"))) favorites.remove(p.id);
        else return status(801, "unknown mode");
        return status(200, "");
    }

    private Object favoriteInfo(Map<String, String> form) {
        Session session = session(form);
        if (session == null) return status(802, "verification id expired");
        int limit = Math.max(1, parseInt(form.get("limit"), 20));
        int pageId = Math.max(1, parseInt(form.get("pageId"), 1));
        List<String> ids = new ArrayList<>(data.favorites(session.tid));
        Collections.reverse(ids);  // the newest favourite first
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (pageId - 1) * limit; i < Math.min(ids.size(), pageId * limit); i++) {
            ShopData.Product p = data.product(ids.get(i));
            if (p == null) continue;
            Map<String, Object> m = data.summary(p, baseUrlForImages());
            m.put("main_list_image", imageUrl(p.images.get(0)));
            m.put("create_date", p.createDate);
            list.add(m);
        }
        Map<String, Object> map = status(200, "");
        map.put("Products", list);
        return map;
    }

    private Object productDetail(Map<String, String> form) {
        boolean withFavorite = "1".equals(form.get("favorite_flg"));
        Session session = null;
        if (withFavorite) {
            session = session(form);
            if (session == null) return status(802, "verification id expired");
        }
        ShopData.Product p = data.product(form.get("product_id"));
        if (p == null) return status(803, "no such product");
        Map<String, Object> map = status(200, "");
        map.putAll(data.summary(p, baseUrlForImages()));
        map.put("product_status", "1");
        map.put("main_comment", p.comment);
        for (int i = 0; i < p.images.size(); i++) {
            String key = i == 0 ? "main" : "sub";
            String suffix = i == 0 ? "" : String.valueOf(i);
            map.put(key + "_image" + suffix, imageUrl(p.images.get(i)));
            map.put(key + "_large_image" + suffix, imageUrl(p.images.get(i) + "_large"));
        }
        map.put("sale_from_date", p.saleFrom[0]);
        map.put("sale_from_time", p.saleFrom[1]);
        map.put("sale_to_date", p.saleTo[0]);
        map.put("sale_to_time", p.saleTo[1]);
        map.put("url", storeBaseUrl() + "cart/");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (String id : p.categoryIds) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("category_id", id);
            c.put("category_name", data.category(id).name);
            categories.add(c);
        }
        map.put("category", categories);
        List<Map<String, Object>> classes = new ArrayList<>();
        Map<String, String> class1 = new LinkedHashMap<>();
        Map<String, String> class2 = new LinkedHashMap<>();
        for (ShopData.ProductClass pc : p.classes) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("product_class_id", pc.code);
            c.put("classcategory_id1", pc.class1Id);
            c.put("classcategory_id2", pc.class2Id);
            c.put("product_code", pc.code);
            c.put("stock", String.valueOf(pc.stock));
            c.put("stock_unlimited", "0");
            c.put("price01", String.valueOf(pc.basePrice));
            c.put("price02", String.valueOf(pc.price));
            classes.add(c);
            if (pc.class1Id != null) class1.put(pc.class1Id, pc.class1Name);
            if (pc.class2Id != null) class2.put(pc.class2Id, pc.class2Name);
        }
        map.put("productClass", classes);
        Map<String, Object> classCategory = new LinkedHashMap<>();
        classCategory.put("class_name1", p.className1);
        classCategory.put("class1CategoryIds", single(class1));
        classCategory.put("class_name2", p.className2);
        classCategory.put("class2CategoryIds", single(class2));
        map.put("classCategory", classCategory);
        Map<String, Object> favorite = new LinkedHashMap<>();
        favorite.put("display", withFavorite ? 1 : 0);
        favorite.put("status", session != null && data.favorites(session.tid).contains(p.id) ? 1 : 0);
        map.put("favorite", favorite);
        return map;
    }

    private static List<Map<String, String>> single(Map<String, String> entries) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : entries.entrySet()) list.add(Collections.singletonMap(e.getKey(), e.getValue()));
        return list;
    }

    /** The web cart: externalInsert puts the product in, externalLogin only shows it. */
    private Object cartPage(Map<String, String> query) {
        Session session = session(query);
        if (session == null) return status(802, "verification id expired");
        if ("externalInsert".equals(query.get("mode"))) {
            String code = query.get("productCode[0]");
            ShopData.ProductClass pc = data.productClass(code);
            if (pc == null || pc.stock <= 0) return status(803, "no such type");
            data.cart(session.tid).merge(code, parseInt(query.get("productNum[0]"), 1), Integer::sum);
        }
        Map<String, Object> map = status(200, "");
        map.put("cart", new LinkedHashMap<>(data.cart(session.tid)));
        return map;
    }

    private String baseUrlForImages() {
        return storeBaseUrl() + "img/";
    }

    private String imageUrl(String name) {
        return baseUrlForImages() + name + ".png";
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Starts a server for a manual run and prints its base URLs. */
    public static void main(String[] args) throws IOException {
        ShopApiServer server = new ShopApiServer().start();
        System.out.println(server.baseUrl() + " " + server.storeBaseUrl());
    }

    static Set<String> linkedSet() {
        return new LinkedHashSet<>();
    }
}
