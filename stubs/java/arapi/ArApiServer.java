// Replacement server for the AR content API (the marker/markerless index, the files they list, the member-auth
// check and the view log), written from what studio.gallatec.kudanar's APIInterface sends and reads. It serves the
// markers, contents and members it keeps; listens on 127.0.0.1 on a free port.
package arapi;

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
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArApiServer {
    /** One stored file: its name and bytes; the index lists it with its size, checksum and address. */
    public static class StoredFile {
        final int id;
        final String name;
        final byte[] bytes;

        StoredFile(int id, String name, byte[] bytes) {
            this.id = id;
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One marker or markerless item of an artist in a service. */
    public static class Item {
        public final int id;
        public final String code;
        public final String name;
        public String end = "";
        public String type;
        public boolean saveFlag;
        public boolean alphaMovie;
        public final Map<String, Object> conditions = new LinkedHashMap<>();
        StoredFile marker;
        StoredFile thumbnail;
        final List<StoredFile> contents = new ArrayList<>();

        Item(int id, String code, String name, String type) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.type = type;
        }
    }

    private static class Artist {
        final int id;
        final List<Item> markers = new CopyOnWriteArrayList<>();
        final List<Item> markerless = new CopyOnWriteArrayList<>();

        Artist(int id) {
            this.id = id;
        }
    }

    private static final Pattern AUTH = Pattern.compile("^/([^/]+)/ar/api/mobadmin/auth/(\\d+)/$");
    private static final Pattern LOG = Pattern.compile("^/([^/]+)/ar/api/mobadmin/log/add/$");
    private static final Pattern INDEX = Pattern.compile("^/ar/v(\\d+)/(marker|markerless)/index/$");
    private static final Pattern UID = Pattern.compile("X-SMARTPHONE-UID:([^;]*);");

    private final Map<String, Map<Integer, Artist>> services = new ConcurrentHashMap<>();
    private final Map<Integer, StoredFile> files = new ConcurrentHashMap<>();
    /** serviceCode/statusId/uid -> content ids the member may open (empty: all). */
    private final Map<String, Set<Long>> members = new ConcurrentHashMap<>();
    private final List<String> logs = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private final String lastUpdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    private HttpServer server;
    private int nextId = 1;

    public synchronized ArApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's AR settings point at, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private Artist artist(String serviceId, int artistId) {
        return services.computeIfAbsent(serviceId, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(artistId, Artist::new);
    }

    private synchronized StoredFile store(String name, byte[] bytes) {
        StoredFile file = new StoredFile(nextId++, name, bytes);
        files.put(file.id, file);
        return file;
    }

    /** Adds a marker with its marker image; type is "3dcg" (a video), "url" or "stamp". */
    public synchronized Item addMarker(String serviceId, int artistId, int id, String code, String name, String type,
                                       String markerFileName, byte[] markerImage) {
        Item item = new Item(id, code, name, type);
        item.marker = store(markerFileName, markerImage);
        artist(serviceId, artistId).markers.add(item);
        return item;
    }

    /** Adds a markerless item; type is "movie" or "stamp". */
    public synchronized Item addMarkerless(String serviceId, int artistId, int id, String name, String type) {
        Item item = new Item(id, "", name, type);
        artist(serviceId, artistId).markerless.add(item);
        return item;
    }

    public synchronized void setThumbnail(Item item, String fileName, byte[] bytes) {
        item.thumbnail = store(fileName, bytes);
    }

    public synchronized void addContent(Item item, String fileName, byte[] bytes) {
        item.contents.add(store(fileName, bytes));
    }

    /** Replaces the bytes of a marker's image (its checksum changes with them). */
    public synchronized void replaceMarkerImage(Item item, byte[] bytes) {
        item.marker = store(item.marker.name, bytes);
    }

    public void removeMarker(String serviceId, int artistId, Item item) {
        artist(serviceId, artistId).markers.remove(item);
    }

    /** Makes uid a member of statusId in serviceCode, for the given content ids (none: all). */
    public void addMember(String serviceCode, int statusId, String uid, Long... cids) {
        members.put(serviceCode + "/" + statusId + "/" + uid, new HashSet<>(Arrays.asList(cids)));
    }

    /** The view log: "serviceCode type=<type> id=<id> uid=<uid>" per POST. */
    public List<String> logs() {
        return logs;
    }

    /** Every request as "METHOD path?query". */
    public List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
        String agent = exchange.getRequestHeaders().getFirst("User-Agent");
        Matcher uidMatcher = UID.matcher(agent == null ? "" : agent);
        String uid = uidMatcher.find() ? uidMatcher.group(1) : "";
        Map<String, String> params = parse(query);
        Matcher m;
        if (path.startsWith("/files/")) {
            StoredFile file = files.get(Integer.parseInt(path.substring("/files/".length()).split("/")[0]));
            if (file == null) {
                send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", file.bytes);
            }
        } else if ((m = INDEX.matcher(path)).matches()) {
            Map<Integer, Artist> artists = services.get(params.getOrDefault("service_id", ""));
            Map<String, Object> response = new LinkedHashMap<>();
            if (artists == null) {
                response.put("status", 0);
                response.put("error_code", "404");
                response.put("error_message", "unknown service");
                sendJson(exchange, 404, response);
                return;
            }
            boolean markerless = m.group(2).equals("markerless");
            List<Object> artistData = new ArrayList<>();
            for (Artist artist : artists.values()) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("artist_id", artist.id);
                List<Object> items = new ArrayList<>();
                for (Item item : markerless ? artist.markerless : artist.markers) {
                    items.add(json(item));
                }
                a.put(markerless ? "markerless_info" : "markers_info", items);
                artistData.add(a);
            }
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("artist_data", artistData);
            details.put("cms_last_update", lastUpdate);
            details.put("server_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            response.put("details", details);
            response.put("error_code", "");
            response.put("error_message", "");
            response.put("status", 1);
            sendJson(exchange, 200, response);
        } else if ((m = AUTH.matcher(path)).matches()) {
            // Status 0 asks for no membership: everyone passes.
            Set<Long> allowed = m.group(2).equals("0") ? new HashSet<>()
                    : members.get(m.group(1) + "/" + m.group(2) + "/" + uid);
            boolean member = allowed != null;
            String cid = params.getOrDefault("cid", "");
            if (member && !allowed.isEmpty() && !cid.isEmpty()) {
                for (String c : cid.split(",")) {
                    member &= allowed.contains(Long.parseLong(c.trim()));
                }
            }
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("status", member ? 1 : 0);
            response.put("message", member ? "" : "not a member");
            sendJson(exchange, 200, response);
        } else if ((m = LOG.matcher(path)).matches() && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            logs.add(m.group(1) + " type=" + form.get("type") + " id=" + form.get("id") + " uid=" + uid);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("status", 1);
            sendJson(exchange, 200, response);
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> json(Item item) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", item.id);
        m.put("code", item.code);
        m.put("name", item.name);
        m.put("end", item.end);
        m.put("conditions", item.conditions);
        if (item.marker != null) {
            m.put("marker_filedata", file(item.marker));
        }
        if (item.thumbnail != null) {
            m.put("thumbnail_filedata", file(item.thumbnail));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("type", item.type);
        content.put("content_name", item.name);
        content.put("save_flag", item.saveFlag);
        content.put("alpha_movie_flag", item.alphaMovie);
        List<Object> contentFiles = new ArrayList<>();
        for (StoredFile f : item.contents) {
            contentFiles.add(file(f));
        }
        content.put("content_filedata", contentFiles);
        m.put("content_info", content);
        return m;
    }

    private Map<String, Object> file(StoredFile f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("file_name", f.name);
        int dot = f.name.lastIndexOf('.');
        m.put("extension", dot < 0 ? "" : f.name.substring(dot + 1));
        m.put("format", dot < 0 ? "" : f.name.substring(dot + 1));
        m.put("file_bytes", f.bytes.length);
        m.put("checksum", md5(f.bytes));
        m.put("download_url", baseUrl() + "files/" + f.id + "/" + f.name);
        return m;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
