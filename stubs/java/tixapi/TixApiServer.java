package tixapi;

/*
 * Stand-in for the ticket library's backend (the ticket API that jp.soltara.tixpluslib.api.ApiClient,
 * CheckEntTimeApi and the color/login checks call). A small HTTP server on 127.0.0.1 (free port) that
 * keeps users, login sessions, tickets with their masters, seats, stamps, shares, distributions,
 * trades, face pictures, vaccine certificates, project colours and the logs it receives, and answers
 * every call from that data with the service's envelopes: {"status":1,"extra":..,"response":..} on
 * success, {"status":0,"response":{"err_code",..}} on error (1001 no account, 1002 invalid session).
 * The library reaches it through its SDK host setting (the emtg_KEY_SDK_HOST preference written from
 * SoltaraHelper.openWebView's sdkhost); tests start it and pass url() as that host.
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

public final class TixApiServer {
    private static final ZoneId TOKYO = ZoneId.of("Asia/Tokyo");

    private final HttpServer server;
    private final Gson gson = new Gson();

    // Tables, each keyed by its id; rows are kept as the JSON objects the service returns.
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> userTickets = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> seats = new LinkedHashMap<>();
    private final Map<String, JsonObject> artists = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> tours = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> concerts = new LinkedHashMap<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final Map<String, JsonObject> ticketInfo = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> stamps = new LinkedHashMap<>();
    /** login session id (the "uuid" every request carries) -> user id */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** distribution key "s" / share key "ss" -> user_ticket_ids handed over with it */
    private final Map<String, List<Integer>> distributions = new HashMap<>();
    private final Map<String, List<Integer>> shares = new HashMap<>();
    /** user_ticket_id -> owner's user id while a share or trade is open */
    private final Map<Integer, Integer> openedBy = new HashMap<>();
    private final Map<Integer, String> facePictures = new HashMap<>();      // fpid -> base64 image
    private final Map<Integer, Long> facePictureUpdated = new HashMap<>();
    private final Map<Integer, List<String>> authPhotos = new HashMap<>();  // user -> uploaded photos
    private final Map<Integer, JsonObject> vaccines = new HashMap<>();      // user -> certificate
    private final Map<String, JsonObject> colors = new HashMap<>();         // project code -> colours
    private final Map<String, Integer> oidcCodes = new HashMap<>();         // code -> user id
    private final List<JsonObject> faceAuthLogs = new ArrayList<>();
    private final List<List<String>> stampLogs = new ArrayList<>();
    /** The operators' notice while the service is in maintenance (every call answers it as an error), else null. */
    private JsonObject maintenance;

    private TixApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static TixApiServer start() throws IOException {
        TixApiServer s = new TixApiServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to hand to the library as its SDK host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- data the service keeps (filled by its operators; tests call these) ----

    /**
     * Loads rows in the shape list_load returns them: users, user_tickets, user_ticket_seats,
     * mst_artists, mst_tours, mst_concerts, mst_tickets, mst_ticket_info, mst_stamps.
     */
    public synchronized void load(String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        for (JsonElement e : array(o, "users")) users.put(i(e, "user_id"), e.getAsJsonObject());
        for (JsonElement e : array(o, "user_tickets")) userTickets.put(i(e, "user_ticket_id"), e.getAsJsonObject());
        for (JsonElement e : array(o, "user_ticket_seats")) seats.put(i(e, "user_ticket_id"), e.getAsJsonObject());
        for (JsonElement e : array(o, "mst_artists")) artists.put(s(e, "mst_artist_id"), e.getAsJsonObject());
        for (JsonElement e : array(o, "mst_tours")) tours.put(i(e, "mst_tour_id"), e.getAsJsonObject());
        for (JsonElement e : array(o, "mst_concerts")) concerts.put(i(e, "mst_concert_id"), e.getAsJsonObject());
        for (JsonElement e : array(o, "mst_tickets")) tickets.add(e.getAsJsonObject());
        for (JsonElement e : array(o, "mst_ticket_info")) ticketInfo.put(s(e, "order_no"), e.getAsJsonObject());
        for (JsonElement e : array(o, "mst_stamps")) stamps.put(i(e, "mst_stamp_id"), e.getAsJsonObject());
    }

    /** Signs a user in (what the login page does) and returns the session id. */
    public synchronized String login(int userId) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, userId);
        return session;
    }

    public synchronized void logout(String session) {
        sessions.remove(session);
    }

    /** Issues the code the OIDC provider redirects back with, for /api/oidc/auth. */
    public synchronized String issueOidcCode(int userId) {
        String code = UUID.randomUUID().toString();
        oidcCodes.put(code, userId);
        return code;
    }

    /** Hands tickets of a user to whoever receives the distribution key. */
    public synchronized String distribute(int ownerId, List<Integer> userTicketIds) {
        return handOver(ownerId, userTicketIds, distributions, "can_distribute_status");
    }

    /** Shares tickets of a user with whoever receives the share key. */
    public synchronized String share(int ownerId, List<Integer> userTicketIds) {
        return handOver(ownerId, userTicketIds, shares, "can_share_status");
    }

    /** A user receives the tickets handed out under a distribution key (what the receive link does). */
    public synchronized void receiveDistribution(int userId, String key) {
        receive(userId, distributions.remove(key), true);
    }

    /** Puts a ticket up for trade. */
    public synchronized void trade(int ownerId, int userTicketId) {
        JsonObject t = userTickets.get(userTicketId);
        t.addProperty("can_trade_flag", 2);
        t.addProperty("blur_status", 2);
        openedBy.put(userTicketId, ownerId);
    }

    public synchronized void setFacePicture(int fpid, String base64) {
        facePictures.put(fpid, base64);
        facePictureUpdated.put(fpid, System.currentTimeMillis());
    }

    /** The face photos the service holds for a user from an earlier registration (an empty list: none). */
    public synchronized void setUploadedFacePhotos(int userId, List<String> base64Photos) {
        authPhotos.put(userId, new ArrayList<>(base64Photos));
    }

    /** A face picture last updated at [updatedAtMilli] (a copy a device loaded before). */
    public synchronized void setFacePicture(int fpid, String base64, long updatedAtMilli) {
        facePictures.put(fpid, base64);
        facePictureUpdated.put(fpid, updatedAtMilli);
    }

    public synchronized void setVaccineCertificate(int userId, String base64, long expiresAtMilli) {
        JsonObject v = new JsonObject();
        v.addProperty("encoded", base64);
        v.addProperty("vp_status", 1);
        v.addProperty("vp_expires_at_milli", expiresAtMilli);
        v.addProperty("vp_last_update_milli", System.currentTimeMillis());
        vaccines.put(userId, v);
    }

    /** Sets a project's colours (keys as GET /api/setting/color returns them). */
    public synchronized void setColors(String projectCode, String json) {
        JsonObject c = JsonParser.parseString(json).getAsJsonObject();
        c.addProperty("project_code", projectCode);
        c.addProperty("updated_at_milli", System.currentTimeMillis());
        colors.put(projectCode, c);
    }

    /** Puts the service in maintenance: from now on every call answers an error carrying this notice. */
    public synchronized void startMaintenance(String title, String message) {
        JsonObject text = new JsonObject();
        text.addProperty("title", title);
        text.addProperty("message", message);
        maintenance = new JsonObject();
        maintenance.addProperty("err_code", 9000);
        maintenance.addProperty("msg_code", "maintenance");
        maintenance.add("msg_text", text);
    }

    public synchronized JsonObject userTicket(int userTicketId) {
        return userTickets.get(userTicketId).deepCopy();
    }

    public synchronized List<List<String>> stampLogs() {
        return new ArrayList<>(stampLogs);
    }

    public synchronized List<JsonObject> faceAuthLogs() {
        return new ArrayList<>(faceAuthLogs);
    }

    public synchronized List<String> uploadedFacePhotos(int userId) {
        return new ArrayList<>(authPhotos.getOrDefault(userId, new ArrayList<>()));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = read(ex.getRequestBody());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String reply;
        int code = 200;
        synchronized (this) {
            try {
                JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                int slash = path.lastIndexOf('/');
                reply = route(path.substring(0, slash + 1), path.substring(slash + 1), req, query);
            } catch (RuntimeException e) {
                reply = null;
            }
        }
        if (reply == null) {
            code = 404;
            reply = "{}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String route(String route, String projectCode, JsonObject req, Map<String, String> q) {
        if (maintenance != null) return envelope(0, JsonNull.INSTANCE, maintenance);
        switch (route) {
            case "/api/setting/color/": return envelope(1, JsonNull.INSTANCE, colors.containsKey(projectCode) ? colors.get(projectCode) : JsonNull.INSTANCE);
            case "/api/check_enttime/": return entTime(q);
            case "/api/profile/check/": {
                JsonObject asQuery = new JsonObject();
                for (Map.Entry<String, String> e : q.entrySet()) asQuery.addProperty(e.getKey(), e.getValue());
                Integer user = user(asQuery);
                if (user == null) return logoutError(asQuery);
                JsonObject u = users.get(user);
                JsonObject r = new JsonObject();
                r.addProperty("completed", u != null && !str(u, "familyname_kana").isEmpty() && !str(u, "firstname_kana").isEmpty());
                return ok(r);
            }
            case "/api/face_auth/photo_get/": return photoGet(req);
            default: break;
        }
        Integer user = user(req);
        if (route.equals("/api/oidc/auth/")) return oidc(req);
        if (user == null) return logoutError(req);
        switch (route) {
            case "/api/login_check/": return ok(new JsonPrimitive("ok"));
            case "/api/list_load/": return listLoad(user, req);
            case "/api/user_ticket_seats/": return seatsOf(ids(str(req, "user_ticket_ids")));
            case "/api/check_unopen_tickets/": {
                JsonArray ids = new JsonArray();
                for (JsonObject t : ticketsOf(user)) if (!t.has("opened")) ids.add(String.valueOf(i(t, "user_ticket_id")));
                JsonObject r = new JsonObject();
                r.add("user_ticket_id", ids);
                return ok(r);
            }
            case "/api/open_tickets/": {
                JsonArray opened = new JsonArray();
                for (JsonElement e : array(req, "ticket_ids")) {
                    JsonObject t = userTickets.get(Integer.parseInt(e.getAsString()));
                    if (t != null && holds(t, user)) {
                        t.addProperty("opened", 1);
                        opened.add(e.getAsString());
                    }
                }
                JsonObject extra = new JsonObject();
                extra.addProperty("available", 1);
                extra.addProperty("no_authes_list", "");
                return envelope(1, extra, opened);
            }
            case "/api/stamp_ticket/": {
                List<Integer> ids = ids(str(req, "user_ticket_id"));
                String at = str(req, "executed_at");
                for (int id : ids) {
                    if (!holds(userTickets.get(id), user)) return error(2001, "stamp", "Not your ticket", null);
                }
                for (int id : ids) stamp(userTickets.get(id), intOrNull(req, "mst_stamp_id"), i(req, "operation_code"), at);
                JsonObject r = new JsonObject();
                r.addProperty("user_ticket_id", ids.isEmpty() ? 0 : ids.get(0));
                r.add("mst_stamp_id", req.get("mst_stamp_id"));
                r.addProperty("execute_date", at);
                JsonArray all = new JsonArray();
                for (int id : ids) all.add(String.valueOf(id));
                r.add("user_ticket_ids", all);
                return ok(r);
            }
            case "/api/stamp_ticket_delay/": {
                JsonArray results = new JsonArray();
                for (JsonElement e : array(req, "operation_logs")) {
                    JsonArray log = e.getAsJsonArray();
                    List<String> entry = new ArrayList<>();
                    for (JsonElement x : log) entry.add(x.isJsonNull() ? null : x.getAsString());
                    stampLogs.add(entry);
                    JsonObject t = userTickets.get(Integer.parseInt(entry.get(0)));
                    boolean done = t != null && holds(t, user);
                    if (done) {
                        Integer stampId = "null".equals(entry.get(1)) ? null : Integer.valueOf(entry.get(1));
                        stamp(t, stampId, Integer.parseInt(entry.get(2)), entry.get(3));
                    }
                    JsonObject flag = new JsonObject();
                    flag.addProperty("flag", done ? "1" : "0");
                    results.add(flag);
                }
                JsonObject r = new JsonObject();
                r.add("operation_logs", results);
                return ok(r);
            }
            case "/api/upload_face_auth_log/": {
                faceAuthLogs.add(req);
                return ok(new JsonPrimitive("ok"));
            }
            case "/api/face_auth/photo_upload/": {
                List<String> photos = authPhotos.computeIfAbsent(user, k -> new ArrayList<>());
                photos.clear();
                for (JsonElement e : array(req, "face_pictures")) photos.add(e.getAsString());
                return ok(new JsonArray());
            }
            case "/img/eticket-face-picture/check/": {
                int fpid = i(req, "fpid");
                JsonObject r = new JsonObject();
                boolean has = facePictures.containsKey(fpid);
                r.addProperty("result", has);
                r.addProperty("url", has ? url() + "/img/eticket-face-picture/load/" : null);
                r.addProperty("lkey", has ? "fp" + fpid : null);
                if (has) r.addProperty("fp_last_update_milli", facePictureUpdated.get(fpid));
                r.addProperty("code", has ? "0" : "1");
                r.addProperty("message", has ? "" : "No face picture");
                return ok(r);
            }
            case "/img/eticket-face-picture/load/": {
                int fpid = i(req, "fpid");
                if (!("fp" + fpid).equals(str(req, "key")) || !facePictures.containsKey(fpid)) {
                    return error(3001, "face", "No face picture", null);
                }
                JsonObject r = new JsonObject();
                r.addProperty("result", true);
                r.addProperty("fp_hash", Integer.toHexString(facePictures.get(fpid).hashCode()));
                r.addProperty("fp_last_update_milli", facePictureUpdated.get(fpid));
                r.addProperty("encoded", facePictures.get(fpid));
                return ok(r);
            }
            case "/img/vaccinecert_image/check/": {
                JsonObject v = vaccines.get(user);
                JsonObject r = new JsonObject();
                r.addProperty("result", v != null);
                r.addProperty("url", v != null ? url() + "/img/vaccinecert_image/load/" : null);
                r.addProperty("lkey", v != null ? "vp" + user : null);
                if (v != null) r.add("fp_last_update_milli", v.get("vp_last_update_milli"));
                return ok(r);
            }
            case "/img/vaccinecert_image/load/": {
                JsonObject v = vaccines.get(user);
                if (v == null || !("vp" + user).equals(str(req, "key"))) return error(3002, "vaccine", "No certificate", null);
                JsonObject r = v.deepCopy();
                r.addProperty("result", true);
                r.addProperty("vp_hash", Integer.toHexString(str(v, "encoded").hashCode()));
                return ok(r);
            }
            case "/api/receive_distribution/": return receive(user, distributions.remove(str(req, "s")), true);
            case "/api/receive_share_member/": return receive(user, shares.remove(str(req, "ss")), false);
            case "/api/return_distribution/": return ok(new JsonPrimitive(giveBack(user, array(req, "user_ticket_ids"), "can_distribute_status")));
            case "/api/cancel_distribution/": {
                JsonArray done = new JsonArray();
                for (JsonElement e : array(req, "user_ticket_ids")) {
                    int id = Integer.parseInt(e.getAsString());
                    if (cancelOpen(user, id, distributions, "can_distribute_status")) done.add(e.getAsString());
                }
                return ok(done);
            }
            case "/api/cancel_share/": {
                boolean all = true;
                for (JsonElement e : array(req, "user_ticket_ids")) {
                    all &= cancelOpen(user, Integer.parseInt(e.getAsString()), shares, "can_share_status");
                }
                JsonObject r = new JsonObject();
                r.addProperty("status", all);
                return ok(r);
            }
            case "/api/trade_cancel/": {
                boolean done = false;
                for (JsonObject t : userTickets.values()) {
                    if (str(t, "order_no").equals(str(req, "order_no")) && Objects.equals(openedBy.get(i(t, "user_ticket_id")), user)
                            && i(t, "can_trade_flag") == 2) {
                        t.addProperty("can_trade_flag", 1);
                        t.addProperty("blur_status", 0);
                        openedBy.remove(i(t, "user_ticket_id"));
                        done = true;
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("status", done);
                r.addProperty("code", done ? 0 : 1);
                r.addProperty("message", done ? "" : "No open trade");
                return ok(r);
            }
            case "/api/check_passcode/": {
                JsonObject t = userTickets.get(Integer.parseInt(str(req, "user_ticket_id")));
                JsonObject master = t == null ? null : masterOf(t);
                boolean match = master != null && holds(t, user)
                        && str(master, "mst_ticket_passcode_mirror").equals(str(req, "passcode_mirror"));
                // The right passcode lifts the mirror's blur for good.
                if (match && i(t, "blur_status") == 6) t.addProperty("blur_status", 0);
                return ok(new JsonPrimitive(match));
            }
            case "/api/pia_cloak/ticket/return/": {
                boolean done = false;
                for (JsonObject t : ticketsOf(user)) {
                    if (str(t, "order_no").equals(str(req, "order_no")) && i(t, "can_return_pia") == 1) {
                        t.addProperty("can_return_pia", 0);
                        t.addProperty("deleted", 1);
                        done = true;
                    }
                }
                return ok(new JsonPrimitive(done));
            }
            case "/api/data_lock/": return ok(new JsonPrimitive("ok"));
            default: return null;
        }
    }

    // ---- calls ----

    /** "true" when one of the user's unstamped tickets (or of the listed ones) is for a concert on dt's day. */
    private String entTime(Map<String, String> q) {
        JsonObject u = users.get(Integer.valueOf(q.getOrDefault("user_id", "0")));
        if (u == null) return error(1001, "account", "No account", null);
        LocalDate day;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
            f.setTimeZone(TimeZone.getTimeZone(TOKYO));
            day = f.parse(q.get("dt")).toInstant().atZone(TOKYO).toLocalDate();
        } catch (Exception e) {
            return error(4001, "dt", "Bad time", null);
        }
        List<Integer> only = q.get("user_ticket_ids") == null ? null : ids(q.get("user_ticket_ids"));
        boolean in = false;
        for (JsonObject t : ticketsOf(i(u, "user_id"))) {
            if (only != null && !only.contains(i(t, "user_ticket_id"))) continue;
            JsonObject c = concerts.get(i(t, "mst_concert_id"));
            if (c == null || !str(t, "stamped_mst_id").isEmpty()) continue;
            in |= new Date(c.get("concert_date_milli").getAsLong()).toInstant().atZone(TOKYO).toLocalDate().equals(day);
        }
        return ok(new JsonPrimitive(String.valueOf(in)));
    }

    private String photoGet(JsonObject req) {
        Integer user = user(req);
        if (user == null) return logoutError(req);
        JsonObject r = new JsonObject();
        JsonArray photos = new JsonArray();
        for (String p : authPhotos.getOrDefault(user, new ArrayList<>())) photos.add(p);
        r.add("face_pictures", photos);
        r.addProperty("message", photos.size() == 0 ? "No face photo is registered." : "Use the registered face photos?");
        r.addProperty("button_quit", "Later");
        r.addProperty("button_go", "OK");
        return ok(r);
    }

    private String oidc(JsonObject req) {
        Integer user = oidcCodes.remove(str(req, "code"));
        if (user == null) return error(1004, "oidc", "The sign-in has expired.", null);
        String session = login(user);
        JsonObject r = new JsonObject();
        r.addProperty("refreshUrl", url() + "/ticketsdk/myticket?user_id=" + user + "&session_id=" + session);
        return ok(r);
    }

    private String listLoad(int user, JsonObject req) {
        boolean past = req.has("past_ticket_flag") && !req.get("past_ticket_flag").isJsonNull() && i(req, "past_ticket_flag") == 1;
        long today = LocalDate.now(TOKYO).atStartOfDay(TOKYO).toInstant().toEpochMilli();
        JsonArray uts = new JsonArray(), us = new JsonArray(), sts = new JsonArray(), ars = new JsonArray(), tos = new JsonArray(),
                cos = new JsonArray(), tis = new JsonArray(), infos = new JsonArray(), sps = new JsonArray(), ids = new JsonArray();
        Map<Object, Boolean> seen = new HashMap<>();
        us.add(users.get(user));
        seen.put("u" + user, true);
        for (JsonObject t : ticketsOf(user)) {
            JsonObject c = concerts.get(i(t, "mst_concert_id"));
            if (c == null) continue;
            long end = c.has("concert_end_date_milli") && c.get("concert_end_date_milli").getAsLong() > 0
                    ? c.get("concert_end_date_milli").getAsLong() : c.get("concert_date_milli").getAsLong();
            if ((end < today) != past) continue;
            JsonObject row = t.deepCopy();
            row.remove("opened");
            row.remove("handover");
            // The one who received a distribution or share sees it as received.
            if (i(t, "user_id") != user && t.has("handover")) {
                row.addProperty("blur_status", "distribution".equals(str(t, "handover")) ? 8 : 4);
                // A received distribution may be returned to its owner.
                row.addProperty("can_return_flag", "distribution".equals(str(t, "handover")) ? 1 : 0);
            }
            uts.add(row);
            ids.add(i(t, "user_ticket_id"));
            if (seats.containsKey(i(t, "user_ticket_id"))) sts.add(seats.get(i(t, "user_ticket_id")));
            for (int holder : new int[]{i(t, "user_id"), i(t, "right_user_id")}) {
                if (seen.put("u" + holder, true) == null && users.containsKey(holder)) us.add(users.get(holder));
            }
            if (seen.put("c" + i(c, "mst_concert_id"), true) == null) cos.add(c);
            JsonObject tour = tours.get(i(c, "mst_tour_id"));
            if (tour != null && seen.put("t" + i(tour, "mst_tour_id"), true) == null) {
                tos.add(tour);
                JsonObject a = artists.get(str(tour, "mst_artist_id"));
                if (a != null && seen.put("a" + str(a, "mst_artist_id"), true) == null) ars.add(a);
            }
            JsonObject m = masterOf(t);
            if (m != null && seen.put(m, true) == null) {
                tis.add(m);
                JsonObject sp = m.has("mst_stamp_id") && !m.get("mst_stamp_id").isJsonNull() ? stamps.get(i(m, "mst_stamp_id")) : null;
                if (sp != null && seen.put("s" + i(sp, "mst_stamp_id"), true) == null) sps.add(sp);
            }
            JsonObject info = ticketInfo.get(str(t, "order_no"));
            if (info != null && seen.put("o" + str(info, "order_no"), true) == null) infos.add(info);
        }
        JsonObject info = new JsonObject();
        info.add("user_tickets", uts);
        info.add("users", us);
        info.add("user_ticket_seats", sts);
        info.add("mst_artists", ars);
        info.add("mst_tours", tos);
        info.add("mst_concerts", cos);
        info.add("mst_tickets", tis);
        info.add("mst_ticket_info", infos);
        info.add("mst_stamps", sps);
        JsonObject config = new JsonObject();
        config.addProperty("isShowMemocolleListLink", 0);
        JsonObject r = new JsonObject();
        r.add("config", config);
        r.add("info", info);
        r.add("user_ticket_ids", ids);
        return ok(r);
    }

    private String seatsOf(List<Integer> ids) {
        JsonArray list = new JsonArray();
        for (int id : ids) {
            JsonObject t = userTickets.get(id);
            if (t == null) continue;
            JsonObject seat = seats.containsKey(id) ? seats.get(id).deepCopy() : new JsonObject();
            seat.addProperty("user_ticket_id", id);
            seat.add("seat_type_detail", t.get("seat_type_detail"));
            JsonObject m = masterOf(t);
            if (m != null) {
                for (String k : new String[]{"seat_display_at_year", "seat_display_at_month", "seat_display_at_day",
                        "seat_display_at_milli", "is_seat_visible", "is_seat_in_title"}) {
                    seat.add(k, m.get(k));
                }
            }
            list.add(seat);
        }
        JsonObject info = new JsonObject();
        info.add("user_ticket_seats", list);
        JsonObject r = new JsonObject();
        r.add("info", info);
        return ok(r);
    }

    private String receive(int user, List<Integer> ids, boolean distribution) {
        if (ids == null) return error(2002, "receive", "This link is no longer valid.", null);
        JsonArray got = new JsonArray();
        for (int id : ids) {
            JsonObject t = userTickets.get(id);
            t.addProperty("right_user_id", user);
            got.add(id);
        }
        if (!distribution) return ok(got);
        JsonObject r = new JsonObject();
        r.add("success", got);
        return ok(r);
    }

    /** A receiver hands distributed tickets back to their owner. */
    private boolean giveBack(int user, JsonArray ids, String statusKey) {
        boolean all = true;
        for (JsonElement e : ids) {
            JsonObject t = userTickets.get(Integer.parseInt(e.getAsString()));
            if (t == null || i(t, "right_user_id") != user || i(t, "user_id") == user || !t.has("handover")) {
                all = false;
                continue;
            }
            release(t, statusKey);
        }
        return all;
    }

    /** The owner takes back a ticket whose distribution or share is open or was received. */
    private boolean cancelOpen(int user, int id, Map<String, List<Integer>> keys, String statusKey) {
        JsonObject t = userTickets.get(id);
        if (t == null || i(t, "user_id") != user || !t.has("handover")) return false;
        for (List<Integer> pending : keys.values()) pending.remove(Integer.valueOf(id));
        keys.values().removeIf(List::isEmpty);
        release(t, statusKey);
        return true;
    }

    private void release(JsonObject t, String statusKey) {
        t.addProperty("right_user_id", i(t, "user_id"));
        t.addProperty("blur_status", 0);
        t.addProperty(statusKey, 1);
        t.remove("handover");
        openedBy.remove(i(t, "user_ticket_id"));
    }

    private String handOver(int ownerId, List<Integer> ids, Map<String, List<Integer>> keys, String statusKey) {
        String key = UUID.randomUUID().toString().replace("-", "");
        boolean distribution = keys == distributions;
        for (int id : ids) {
            JsonObject t = userTickets.get(id);
            if (t == null || i(t, "user_id") != ownerId || t.has("handover")) {
                throw new IllegalArgumentException("ticket " + id + " cannot be handed over");
            }
            t.addProperty("handover", distribution ? "distribution" : "share");
            t.addProperty("blur_status", distribution ? 7 : 3);
            t.addProperty(statusKey, 0);
            openedBy.put(id, ownerId);
        }
        keys.put(key, new ArrayList<>(ids));
        return key;
    }

    /** Operation 3 cancels a stamp; 1 (on the device) and 2 (by passcode) stamp the ticket. */
    private void stamp(JsonObject t, Integer stampId, int operation, String executedAt) {
        if (operation == 3) {
            for (String k : new String[]{"stamped_at_year", "stamped_at_month", "stamped_at_day", "stamped_at_hour",
                    "stamped_at_minute", "stamped_mst_id"}) {
                t.add(k, JsonNull.INSTANCE);
            }
            t.addProperty("stamped_at_milli", 0);
            return;
        }
        Date at;
        try {
            at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(executedAt);
        } catch (Exception e) {
            at = new Date();
        }
        java.time.LocalDateTime d = at.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        t.addProperty("stamped_at_year", String.valueOf(d.getYear()));
        t.addProperty("stamped_at_month", String.format("%02d", d.getMonthValue()));
        t.addProperty("stamped_at_day", String.format("%02d", d.getDayOfMonth()));
        t.addProperty("stamped_at_hour", String.valueOf(d.getHour()));
        t.addProperty("stamped_at_minute", String.valueOf(d.getMinute()));
        t.addProperty("stamped_at_milli", at.getTime());
        t.addProperty("stamped_mst_id", stampId == null ? null : String.valueOf(stampId));
    }

    /** The master ticket (mst_tickets) of a user ticket: same concert and precede id. */
    private JsonObject masterOf(JsonObject userTicket) {
        for (JsonObject m : tickets) {
            if (i(m, "mst_concert_id") == i(userTicket, "mst_concert_id") && i(m, "precede_id") == i(userTicket, "precede_id")) {
                return m;
            }
        }
        return null;
    }

    private List<JsonObject> ticketsOf(int user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : userTickets.values()) if (holds(t, user)) list.add(t);
        return list;
    }

    private static boolean holds(JsonObject t, int user) {
        return t != null && !t.has("deleted") && (i(t, "user_id") == user || i(t, "right_user_id") == user);
    }

    /** The signed-in user a request comes from: its user_id with a live session id as uuid. */
    private Integer user(JsonObject req) {
        if (!req.has("user_id") || !req.has("uuid") || req.get("uuid").isJsonNull()) return null;
        Integer user = sessions.get(req.get("uuid").getAsString());
        return user != null && user == i(req, "user_id") && users.containsKey(user) ? user : null;
    }

    private String logoutError(JsonObject req) {
        boolean known = req.has("user_id") && users.containsKey(i(req, "user_id"));
        return error(known ? 1002 : 1001, "logout", "Please sign in again.", "/ticketsdk/login");
    }

    // ---- envelopes and JSON helpers ----

    private String ok(JsonElement response) {
        return envelope(1, JsonNull.INSTANCE, response);
    }

    private String error(int errCode, String msgCode, String message, String transferUrl) {
        JsonObject text = new JsonObject();
        text.addProperty("title", "Error");
        text.addProperty("message", message);
        JsonObject r = new JsonObject();
        r.addProperty("err_code", errCode);
        r.addProperty("msg_code", msgCode);
        r.add("msg_text", text);
        r.addProperty("transfer_url", transferUrl);
        return envelope(0, JsonNull.INSTANCE, r);
    }

    private String envelope(int status, JsonElement extra, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("extra", extra);
        o.add("response", response);
        return gson.toJson(o);
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static int i(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static Integer intOrNull(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : null;
    }

    private static String s(JsonElement o, String key) {
        return str(o.getAsJsonObject(), key);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static List<Integer> ids(String commaList) {
        List<Integer> list = new ArrayList<>();
        for (String p : commaList.split(",")) if (!p.trim().isEmpty()) list.add(Integer.valueOf(p.trim()));
        return list;
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
