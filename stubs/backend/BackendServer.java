/*
 * Stand-in for the app's backend (the real server can't be had here): a small in-memory HTTP server
 * on 127.0.0.1 that serves the API HttpManager calls, the IP location decoder and the uploaded media
 * files. Everything is kept in memory and changes only through the calls: users and their login
 * methods (phone with an SMS code it "sends", Google, Facebook, Snapchat) with tokens, profiles,
 * likes and matches with a daily quota, follows, visitors, blacklist, posts, post likes, comments,
 * notices, notification settings, reports and the subscription expiries that androidPay extends for
 * a purchase the billing stand-in recorded. Replies use the app's envelope
 * {returnCode, errorMessage, result}: "1000" success, "1003" unknown token, "1010" quota reached
 * (result = reset time in ms). Field names are the Gson wire names of the app's net classes.
 *
 * start() binds a free port and points the app at it through the system properties that
 * Constants reads (hoya.baseUrl, hoya.geoUrl, hoya.mediaBaseUrl, hoya.cdnBaseUrl), so call it
 * before Constants loads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer {
    public static final String OK = "1000";
    public static final String BAD_PARAM = "1001";
    public static final String BAD_CODE = "1002";
    public static final String BAD_TOKEN = "1003";
    /** Same value as HttpManager.ERROR_CODE_DATA_UNAVAILABLE. */
    public static final String UNAVAILABLE = "1004";
    public static final String PAY_REFUSED = "1006";
    public static final String QUOTA = "1010";

    static final int FREE_LIKES_PER_DAY = 20;
    static final int PLUS_CHATS_PER_DAY = 5;
    static final int PLUS_SNAPCHATS_PER_DAY = 5;
    static final int FREE_RANDOM_PER_DAY = 1;
    static final int PLUS_RANDOM_PER_DAY = 5;
    static final long DAY = 24L * 60 * 60 * 1000;
    static final List<String> SEXUAL = Arrays.asList("Straight", "Gay", "Lesbian", "Bisexual", "Transgender", "Other");

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static String baseUrl;
    private static File staticDir;
    private static BackendServer state;

    // ---- state ----
    static class User {
        String uid, nickname = "", gender = "", signature = "", photo = "", snapchat = "", location = "";
        long birthday, vipExpire, whoLikesMeExpire, gmtCreate, lastActive, videoUploaded;
        double lat, lon;
        int sexual, verified, newFollowers, newLikes, newVisitors;
        boolean userInfoFlag;
        List<JsonObject> tags = new ArrayList<>();
        List<String> imgs = new ArrayList<>();
        List<JsonObject> videos = new ArrayList<>();
        JsonObject notificationSettings;
        JsonObject client;
    }

    static class Auth {
        final int loginForm;
        final String region, identifier;

        Auth(int loginForm, String region, String identifier) {
            this.loginForm = loginForm;
            this.region = region;
            this.identifier = identifier;
        }

        String key() {
            return loginForm + ":" + (region == null ? "" : region) + ":" + identifier;
        }
    }

    static class Post {
        String articleId, uid, title, content, mediaUrl, location;
        int articleType, lookCount;
        JsonElement mediaImg, imgs;
        long createtime;
        boolean deleted;
        Map<String, Long> likes = new LinkedHashMap<>();
    }

    static class Visit {
        int count;
        long time;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Auth> authByKey = new HashMap<>();
    final Map<String, List<Auth>> authsByUid = new HashMap<>();
    final Map<String, String> uidByToken = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> clients = new HashMap<>();        // deviceId -> last client report
    final Map<String, Map<String, Long>> likes = new HashMap<>();   // liker -> (liked -> time)
    final Map<String, Set<String>> passes = new HashMap<>();
    final Map<String, Map<String, Long>> follows = new HashMap<>(); // follower -> (followed -> time)
    final Map<String, Set<String>> blocks = new HashMap<>();
    final Map<String, Map<String, Visit>> visits = new HashMap<>(); // visited -> (visitor -> visit)
    final Map<String, Map<String, Integer>> quotas = new HashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final Map<String, String[]> purchases = new HashMap<>();       // token -> {productId, orderId}
    final Set<String> usedPurchaseTokens = new HashSet<>();
    int nextUid = 10001, nextArticle = 1, nextComment = 1, nextNotice = 1;

    static class ApiError extends RuntimeException {
        final String code;
        final Object result;

        ApiError(String code, String message, Object result) {
            super(message);
            this.code = code;
            this.result = result;
        }

        ApiError(String code, String message) {
            this(code, message, null);
        }
    }

    /** One request: query parameters, JSON body, path and the user its token names. */
    static class Ctx {
        String path;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        User me;
        String remoteIp;

        String s(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String req(String name) {
            String v = s(name);
            if (v == null || v.isEmpty()) throw new ApiError(BAD_PARAM, name + " is required");
            return v;
        }

        int i(String name, int def) {
            String v = s(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAM, name + " is not a number");
            }
        }

        double d(String name) {
            String v = s(name);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAM, name + " is not a number");
            }
        }

        JsonArray arr(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String last() {
            return seg[seg.length - 1];
        }
    }

    interface Handler {
        Object handle(BackendServer b, Ctx c);
    }

    private static final Map<String, Handler> PUBLIC = new HashMap<>();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Routes whose last path segments are ids, matched by prefix. */
    private static final Map<String, Handler> PREFIX = new LinkedHashMap<>();

    // ---- start / test helpers ----

    /**
     * Starts the server once (later calls return the same URL) on the port that hoya.backend.port names (the
     * build reserves one for the tests, and sets the URLs below for them beforehand), else on a free one, and points
     * hoya.baseUrl,
     * hoya.geoUrl, hoya.mediaBaseUrl and hoya.cdnBaseUrl at it.
     */
    public static synchronized String start() {
        if (server != null) return baseUrl;
        try {
            state = new BackendServer();
            staticDir = Files.createTempDirectory("hoya-static").toFile();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                    Integer.getInteger("hoya.backend.port", 0)), 0);
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("hoya.baseUrl", baseUrl);
        System.setProperty("hoya.geoUrl", baseUrl + "/api/location/decoder");
        System.setProperty("hoya.mediaBaseUrl", baseUrl + "/static/");
        System.setProperty("hoya.cdnBaseUrl", baseUrl + "/static/");
        // The S3 stand-in's uploads land where this server serves static files.
        System.setProperty("s3.local.dir", staticDir.getPath());
        return baseUrl;
    }

    /** Forgets every user, post and purchase (a fresh install of the server); ids go on from where they were. */
    public static synchronized void clear() {
        if (state == null) return;
        BackendServer fresh = new BackendServer();
        fresh.nextUid = state.nextUid;
        fresh.nextArticle = state.nextArticle;
        fresh.nextComment = state.nextComment;
        fresh.nextNotice = state.nextNotice;
        state = fresh;
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend stand-in at " + start() + ", media files in " + staticDir());
        Thread.currentThread().join();
    }

    /** Where uploaded files go (by their object key); served under baseUrl + "/static/". */
    public static File staticDir() {
        start();
        return staticDir;
    }

    /** The SMS code last "sent" to this phone number, or null. */
    public static String sentCode(String region, String account) {
        synchronized (state) {
            return state.smsCodes.get(region + " " + account);
        }
    }

    /** The last client report (userClient) of this device, or null. */
    public static JsonObject clientReport(String deviceId) {
        synchronized (state) {
            return state.clients.get(deviceId);
        }
    }

    /** The reports (posts and users, and account deletions with their reason) received so far, oldest first. */
    public static List<JsonObject> reports() {
        start();
        synchronized (state) {
            return new ArrayList<>(state.reports);
        }
    }

    /**
     * The store's server-side record of a purchase that a test approved: the test calls it itself (the billing
     * stand-in does not), and androidPay then accepts that purchase.
     */
    public static void recordPurchase(String productId, String orderId, String purchaseToken) {
        start();
        synchronized (state) {
            state.purchases.put(purchaseToken, new String[]{productId, orderId});
        }
    }

    /** The staff's review of a user's verification photo: the user is verified from now on. */
    public static void approveVerification(String uid) {
        start();
        synchronized (state) {
            state.user(uid).verified = 1;
        }
    }

    /**
     * Makes a request as the user the token names (null: no token), the way the app does, and
     * returns the reply envelope. Lets a test act as other users.
     */
    public static JsonObject call(String token, String path, Object body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(start() + path).openConnection();
            if (token != null) conn.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write((body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = conn.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Creates (or logs in) a phone user through the API and completes the profile; returns the
     * LoginData (uid, accessToken, ...).
     */
    public static JsonObject seedUser(String phone, String nickname, String gender, String birthday) {
        Map<String, Object> phoneBody = map("account", phone, "region", "1", "timezone", "GMT", "type", "2");
        call(null, "/api/account/sendCode", phoneBody);
        phoneBody.put("smsCode", sentCode("1", phone));
        JsonObject login = call(null, "/api/account/login", phoneBody).getAsJsonObject("result");
        String token = login.get("accessToken").getAsString();
        call(token, "/api/userinfo/setUserInfo", map("gender", gender, "nickname", nickname, "birthday", birthday,
                "photo", "https://example.invalid/" + phone + ".jpg", "sexualOrientation", "Straight", "location", "New York",
                "lat", 40.84, "lon", -73.86, "tags", new ArrayList<>()));
        return login;
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        try {
            Ctx c = new Ctx();
            URI uri = ex.getRequestURI();
            c.path = uri.getPath();
            c.seg = c.path.substring(1).split("/");
            c.remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
            if (c.path.startsWith("/static/")) {
                serveFile(ex, c.path.substring("/static/".length()));
                return;
            }
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    c.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) c.body = e.getAsJsonObject();
            }
            Map<String, Object> reply;
            synchronized (state) {
                reply = state.dispatch(c, ex.getRequestHeaders().getFirst("Authorization"));
            }
            byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            byte[] out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, String key) throws IOException {
        File file = new File(staticDir, key).getCanonicalFile();
        if (!file.getPath().startsWith(staticDir.getCanonicalPath()) || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        String type = Files.probeContentType(file.toPath());
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, file.length());
        Files.copy(file.toPath(), ex.getResponseBody());
    }

    Map<String, Object> dispatch(Ctx c, String authorization) {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Handler h = PUBLIC.get(c.path);
            if (h == null) {
                h = ROUTES.get(c.path);
                if (h == null) {
                    for (Map.Entry<String, Handler> e : PREFIX.entrySet()) {
                        if (c.path.startsWith(e.getKey())) h = e.getValue();
                    }
                }
                if (h == null) throw new ApiError("404", "no such api: " + c.path);
                c.me = userOfToken(authorization);
                if (c.me == null) throw new ApiError(BAD_TOKEN, "token invalid, please log in again");
                c.me.lastActive = System.currentTimeMillis();
            } else {
                c.me = userOfToken(authorization);
            }
            Object result = h.handle(this, c);
            reply.put("returnCode", OK);
            reply.put("errorMessage", "success");
            reply.put("result", result);
        } catch (ApiError e) {
            reply.put("returnCode", e.code);
            reply.put("errorMessage", e.getMessage());
            reply.put("result", e.result);
        }
        if (c.path.equals("/api/location/decoder")) reply.put("message", reply.remove("errorMessage"));
        return reply;
    }

    User userOfToken(String authorization) {
        if (authorization == null) return null;
        String token = authorization.substring(authorization.indexOf(' ') + 1).trim();
        String uid = uidByToken.get(token);
        return uid == null ? null : users.get(uid);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** A "yyyy-MM-dd" date as ms at the start of that day. */
    static long date(String text) {
        try {
            return LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            throw new ApiError(BAD_PARAM, "the date must be yyyy-MM-dd");
        }
    }

    static long nextMidnight() {
        return LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---- accounts ----

    User user(String uid) {
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new ApiError(UNAVAILABLE, "user not found");
        return u;
    }

    User findOrCreate(Auth auth) {
        Auth known = authByKey.get(auth.key());
        if (known != null) {
            for (Map.Entry<String, List<Auth>> e : authsByUid.entrySet()) {
                if (e.getValue().contains(known)) return users.get(e.getKey());
            }
        }
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.gmtCreate = now();
        users.put(u.uid, u);
        addAuth(u, auth);
        return u;
    }

    void addAuth(User u, Auth auth) {
        Auth known = authByKey.get(auth.key());
        if (known != null) {
            if (authsByUid.get(u.uid).contains(known)) return;
            throw new ApiError(BAD_PARAM, "this account is bound to another user");
        }
        authByKey.put(auth.key(), auth);
        authsByUid.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(auth);
    }

    void removeAuth(User u, int loginForm) {
        List<Auth> list = authsByUid.get(u.uid);
        Auth auth = list.stream().filter(a -> a.loginForm == loginForm).findFirst().orElse(null);
        if (auth == null) throw new ApiError(BAD_PARAM, "no such account");
        if (list.size() < 2) throw new ApiError(BAD_PARAM, "the last login method can't be removed");
        list.remove(auth);
        authByKey.remove(auth.key());
    }

    Map<String, Object> loginData(User u, String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        uidByToken.put(token, u.uid);
        return map("accessToken", token, "account", account, "authFlag", 0, "expiresIn", 30L * 24 * 3600,
                "tokenType", "Bearer", "uid", u.uid, "userInfoFlag", u.userInfoFlag, "vipExpire", u.vipExpire,
                "webId", "web-" + u.uid, "whoLikesMeExpire", u.whoLikesMeExpire);
    }

    void checkSmsCode(Ctx c) {
        String key = c.req("region") + " " + c.req("account");
        String code = smsCodes.get(key);
        if (code == null || !code.equals(c.s("smsCode"))) throw new ApiError(BAD_CODE, "verification code is wrong");
        smsCodes.remove(key);
    }

    void deleteUser(User u) {
        String uid = u.uid;
        users.remove(uid);
        for (Auth a : authsByUid.getOrDefault(uid, new ArrayList<>())) authByKey.remove(a.key());
        authsByUid.remove(uid);
        uidByToken.values().removeIf(uid::equals);
        for (Map<String, Map<String, Long>> edges : Arrays.asList(likes, follows)) {
            edges.remove(uid);
            edges.values().forEach(m -> m.remove(uid));
        }
        visits.remove(uid);
        visits.values().forEach(m -> m.remove(uid));
        passes.remove(uid);
        blocks.remove(uid);
        for (Post p : posts.values()) {
            if (p.uid.equals(uid)) p.deleted = true;
            p.likes.remove(uid);
        }
        comments.removeIf(cm -> uid.equals(cm.get("uid").getAsString()));
        notices.removeIf(n -> uid.equals(n.get("sendUid").getAsString()) || uid.equals(n.get("acceptUid").getAsString()));
    }

    // ---- relations ----

    boolean blocked(String a, String b) {
        return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
    }

    boolean liked(String a, String b) {
        return likes.getOrDefault(a, Map.of()).containsKey(b);
    }

    boolean follows(String a, String b) {
        return follows.getOrDefault(a, Map.of()).containsKey(b);
    }

    int likeType(User viewer, User u) {
        if (!liked(viewer.uid, u.uid)) return -1;
        return liked(u.uid, viewer.uid) ? 2 : 0;
    }

    boolean plus(User u) {
        return u.vipExpire > now();
    }

    boolean gold(User u) {
        return u.whoLikesMeExpire > now();
    }

    /** Counts one use of a daily quota, or answers "1010" with the reset time once it is spent. */
    void useQuota(User u, String kind, int perDay) {
        Map<String, Integer> used = quotas.computeIfAbsent(u.uid, k -> new HashMap<>());
        String key = kind + LocalDate.now();
        int n = used.getOrDefault(key, 0);
        if (n >= perDay) throw new ApiError(QUOTA, "the daily limit is reached", nextMidnight());
        used.put(key, n + 1);
    }

    List<User> others(User me, Predicate<User> filter) {
        return users.values().stream()
                .filter(u -> !u.uid.equals(me.uid) && u.userInfoFlag && !blocked(me.uid, u.uid) && filter.test(u))
                .collect(Collectors.toList());
    }

    // ---- JSON shapes ----

    static int age(long birthday) {
        if (birthday == 0) return 0;
        LocalDate born = java.time.Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate();
        return java.time.Period.between(born, LocalDate.now()).getYears();
    }

    boolean online(User u) {
        return now() - u.lastActive < 5 * 60 * 1000;
    }

    void finishVideos(User u) {
        // Processing takes backend.videoProcessingMs (none by default) and ends by the next read after it: a TikTok
        // or Instagram link becomes playable, others fail.
        if (now() - u.videoUploaded < Long.getLong("backend.videoProcessingMs", 0)) return;
        for (JsonObject v : u.videos) {
            if (v.get("statusCode").getAsInt() == 1) {
                String url = v.get("videoUrl").getAsString();
                v.addProperty("statusCode", url.contains("tiktok.com") || url.contains("instagram.com") ? 2 : 3);
            }
        }
    }

    Map<String, Object> base(User u) {
        return map("memberUid", u.uid, "nickname", u.nickname, "gender", u.gender, "photo", u.photo,
                "signature", u.signature, "location", u.location, "birthday", u.birthday, "age", age(u.birthday),
                "online", online(u), "gmtCreate", u.gmtCreate, "verified", u.verified, "vipExpire", u.vipExpire);
    }

    Map<String, Object> userInfo(User u, User viewer) {
        finishVideos(u);
        Map<String, Object> m = base(u);
        m.putAll(map("snapchat", u.snapchat, "lat", u.lat, "lon", u.lon, "sexual", u.sexual,
                "whoLikesMeExpire", u.whoLikesMeExpire, "likeType", likeType(viewer, u), "tags", u.tags,
                "imgList", u.imgs, "videoList", u.videos));
        return m;
    }

    Map<String, Object> userInfoData(User u, User viewer) {
        long articles = posts.values().stream().filter(p -> !p.deleted && p.uid.equals(u.uid)).count();
        long followers = follows.values().stream().filter(m -> m.containsKey(u.uid)).count();
        long likers = likes.values().stream().filter(m -> m.containsKey(u.uid)).count();
        return map("articleCount", articles, "followCount", follows.getOrDefault(u.uid, Map.of()).size(),
                "followedFlag", follows(viewer.uid, u.uid), "followerCount", followers, "likeCount", likers,
                "newFollowerCount", u.newFollowers, "newLikeCount", u.newLikes, "newVistorsCount", u.newVisitors,
                "vistorsCount", visits.getOrDefault(u.uid, Map.of()).size(), "userInfo", userInfo(u, viewer));
    }

    Map<String, Object> card(User u, User viewer) {
        Map<String, Object> m = base(u);
        double km = distance(viewer.lat, viewer.lon, u.lat, u.lon);
        m.putAll(map("age", String.valueOf(age(u.birthday)), "snapchat", u.snapchat, "imgs", u.imgs, "videos", u.videos,
                "tags", u.tags, "vip", plus(u) ? 1 : 0, "onlineAt", u.lastActive, "type", liked(u.uid, viewer.uid) ? 0 : 1,
                "likeCount", likes.values().stream().filter(x -> x.containsKey(u.uid)).count(), "distance", km,
                "nearby", km < 10, "location_lat_lon", map("lat", u.lat, "lon", u.lon), "deleted", 0, "virtual", 0));
        return m;
    }

    Map<String, Object> post(Post p, User viewer) {
        User a = users.get(p.uid);
        return map("articleId", p.articleId, "uid", p.uid, "nickname", a.nickname, "photo", a.photo, "age", age(a.birthday),
                "gender", a.gender, "birthday", a.birthday, "location", p.location, "title", p.title, "content", p.content,
                "articleType", p.articleType, "mediaUrl", p.mediaUrl, "mediaImg", p.mediaImg, "imgs", p.imgs,
                "likeCount", p.likes.size(), "islike", p.likes.containsKey(viewer.uid), "likeType", likeType(viewer, a),
                "followedFlag", follows(viewer.uid, a.uid), "createtime", p.createtime, "lookCount", p.lookCount,
                "isRecommend", 0, "isdelete", p.deleted);
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static <T> Map<String, Object> page(List<T> all, int offset, int limit) {
        List<T> list = all.subList(Math.min(Math.max(offset, 0), all.size()), Math.min(Math.max(offset, 0) + Math.max(limit, 0), all.size()));
        return map("list", list, "hasNextPage", offset + list.size() < all.size(), "size", list.size(), "total", all.size());
    }

    static <T> Map<String, Object> pageNum(List<T> all, Ctx c) {
        int num = Math.max(c.i("pageNum", 1), 1), size = c.i("pageSize", 20);
        Map<String, Object> m = page(all, (num - 1) * size, size);
        m.put("pageNum", num);
        return m;
    }

    List<Map<String, Object>> feed(Ctx c, Predicate<Post> filter, Comparator<Post> order) {
        return posts.values().stream()
                .filter(p -> !p.deleted && !blocked(c.me.uid, p.uid) && filter.test(p))
                .sorted(order).map(p -> post(p, c.me)).collect(Collectors.toList());
    }

    static final Comparator<Post> NEWEST = Comparator.comparingLong((Post p) -> p.createtime).thenComparing(p -> Integer.parseInt(p.articleId)).reversed();

    Post article(String articleId) {
        Post p = articleId == null ? null : posts.get(articleId);
        if (p == null || p.deleted) throw new ApiError(UNAVAILABLE, "the post is not available");
        return p;
    }

    /** type: 1 a like, 0 a comment (NoticeAdapter shows the like icon for 1 and the comment text otherwise). */
    void notice(User from, String toUid, Post p, int type, JsonObject comment) {
        if (from.uid.equals(toUid)) return;
        JsonObject n = new JsonObject();
        n.addProperty("articleNoticeId", nextNotice++);
        n.addProperty("acceptUid", toUid);
        n.addProperty("sendUid", from.uid);
        n.addProperty("articleId", p.articleId);
        n.addProperty("articleNoticeType", type);
        n.addProperty("createtime", now());
        n.addProperty("unread", true);
        n.addProperty("isdelete", 0);
        if (comment != null) {
            n.addProperty("commentId", comment.get("commentId").getAsInt());
            n.add("commentContent", comment.get("commentContent"));
        }
        notices.add(n);
    }

    JsonObject tagOf(JsonElement tagBean) {
        JsonObject in = tagBean.getAsJsonObject();
        int id = (int) in.get("tagId").getAsDouble();
        JsonObject t = CATALOGUE.stream().filter(x -> x.get("tagId").getAsInt() == id).findFirst().orElse(null);
        if (t == null) throw new ApiError(BAD_PARAM, "unknown tag " + id);
        return t.deepCopy();
    }

    void setTags(User u, JsonArray tags) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : tags) list.add(tagOf(e));
        u.tags = list;
    }

    boolean hasTag(User u, int tagId) {
        return u.tags.stream().anyMatch(t -> t.get("tagId").getAsInt() == tagId);
    }

    // ---- configuration data ----

    static final List<JsonObject> CATALOGUE = new ArrayList<>();
    static final List<Map<String, Object>> TAG_GROUPS = new ArrayList<>();
    static final List<Map<String, Object>> LOCATIONS = Arrays.asList(
            map("location", "New York", "lat", 40.842599, "lon", -73.863677),
            map("location", "Los Angeles", "lat", 34.052235, "lon", -118.243683),
            map("location", "Chicago", "lat", 41.878113, "lon", -87.629799),
            map("location", "London", "lat", 51.507351, "lon", -0.127758));

    static {
        String[][] groups = {{"Interests", "Music", "Movies", "Travel", "Gaming"},
                {"Sports", "Running", "Yoga", "Football", "Swimming"},
                {"Lifestyle", "Foodie", "Pets", "Night owl", "Coffee"}};
        String[] colors = {"#FF6B6B", "#4ECDC4", "#FFD93D"};
        int id = 1;
        for (int g = 0; g < groups.length; g++) {
            List<JsonObject> tags = new ArrayList<>();
            for (int i = 1; i < groups[g].length; i++, id++) {
                JsonObject t = new JsonObject();
                t.addProperty("tagId", id);
                t.addProperty("tagName", groups[g][i]);
                t.addProperty("imgUrl", "/static/tags/" + id + ".png");
                t.addProperty("tagExt", colors[g]);
                t.addProperty("isVip", false);
                t.addProperty("tagGroupId", g + 1);
                tags.add(t);
                CATALOGUE.add(t);
            }
            TAG_GROUPS.add(map("tagGroupId", g + 1, "tagGroupName", groups[g][0], "tagGroupIcon", "/static/tags/group" + (g + 1) + ".png", "tagList", tags));
        }
    }

    static JsonObject defaultNotificationSettings(User u) {
        JsonObject s = new JsonObject();
        s.addProperty("memberUid", u.uid);
        s.addProperty("notification", 0);
        s.addProperty("beginTime", "22:00");
        s.addProperty("endTime", "08:00");
        s.addProperty("showNoticeDetail", 1);
        s.addProperty("newFollow", 1);
        s.addProperty("ratings", 1);
        s.addProperty("whoLikesMe", 1);
        s.addProperty("gmtCreate", now());
        return s;
    }

    // ---- endpoints ----

    static {
        // account, login, binding
        Handler sendCode = (b, c) -> {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            b.smsCodes.put(c.req("region") + " " + c.req("account"), code);
            return null;
        };
        PUBLIC.put("/api/account/sendCode", sendCode);
        PUBLIC.put("/api/account/resendCode", sendCode);
        PUBLIC.put("/api/account/login", (b, c) -> {
            b.checkSmsCode(c);
            return b.loginData(b.findOrCreate(new Auth(0, c.s("region"), c.s("account"))), c.s("account"));
        });
        PUBLIC.put("/api/google/signin", (b, c) -> {
            c.req("idToken");
            return b.loginData(b.findOrCreate(new Auth(1, null, c.req("userId"))), c.s("userId"));
        });
        PUBLIC.put("/api/facebook/signin", (b, c) -> {
            c.req("token");
            return b.loginData(b.findOrCreate(new Auth(2, null, c.req("userId"))), c.s("userId"));
        });
        PUBLIC.put("/api/snapchat/signin", (b, c) -> {
            c.req("accessToken");
            return b.loginData(b.findOrCreate(new Auth(5, null, c.req("externalId"))), c.s("externalId"));
        });
        PUBLIC.put("/api/system/userClient", (b, c) -> {
            if (c.me != null) c.me.client = c.body;
            b.clients.put(c.s("deviceId"), c.body);
            return null;
        });
        PUBLIC.put("/api/location/decoder", (b, c) -> {
            // The caller's address is loopback, so the location is the one this machine is set to.
            Map<String, Object> m = map("ip", c.remoteIp, "city", System.getProperty("hoya.location.city", "New York"),
                    "latitude", System.getProperty("hoya.location.lat", "40.842599"),
                    "longitude", System.getProperty("hoya.location.lon", "-73.863677"),
                    "country_code2", System.getProperty("hoya.location.country", "US"));
            return m;
        });
        ROUTES.put("/api/bingding/phone", (b, c) -> {
            b.checkSmsCode(c);
            b.addAuth(c.me, new Auth(0, c.s("region"), c.s("account")));
            return null;
        });
        ROUTES.put("/api/bingding/google", (b, c) -> {
            c.req("idToken");
            b.addAuth(c.me, new Auth(1, null, c.req("userId")));
            return null;
        });
        ROUTES.put("/api/bingding/facebook", (b, c) -> {
            c.req("token");
            b.addAuth(c.me, new Auth(2, null, c.req("userId")));
            return null;
        });
        ROUTES.put("/api/bingding/snapchat", (b, c) -> {
            c.req("accessToken");
            b.addAuth(c.me, new Auth(5, null, c.req("externalId")));
            return null;
        });
        ROUTES.put("/api/bingding/getUserAuth", (b, c) -> b.authsByUid.get(c.me.uid).stream()
                .map(a -> map("loginForm", a.loginForm, "region", a.region, "identifier", a.identifier)).collect(Collectors.toList()));
        ROUTES.put("/api/bingding/remove", (b, c) -> {
            b.removeAuth(c.me, c.i("type", -1));
            return null;
        });
        ROUTES.put("/api/accountauth/updatePhoneNo", (b, c) -> {
            b.checkSmsCode(c);
            Auth phone = new Auth(0, c.s("region"), c.s("account"));
            if (b.authByKey.containsKey(phone.key())) throw new ApiError(BAD_PARAM, "this number is bound to another user");
            b.authsByUid.get(c.me.uid).stream().filter(a -> a.loginForm == 0).findFirst().ifPresent(a -> b.removeAuth0(c.me, a));
            b.addAuth(c.me, phone);
            return b.loginData(c.me, c.s("account"));
        });
        ROUTES.put("/api/account/logOut", (b, c) -> {
            b.uidByToken.values().removeIf(c.me.uid::equals);
            return null;
        });
        ROUTES.put("/api/account/logoff", (b, c) -> {
            b.reports.add(GSON.toJsonTree(map("type", "logoff", "uid", c.me.uid, "reason", c.s("reason"))).getAsJsonObject());
            b.deleteUser(c.me);
            return null;
        });
        ROUTES.put("/api/awssts/getSts", (b, c) -> map("accessKeyId", "ASIA" + c.me.uid, "secretAccessKey",
                UUID.randomUUID().toString(), "sessionToken", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)),
                "region", "us-east-1", "bucketName", "hoya-media", "statusCode", "200"));
        ROUTES.put("/api/im/getUserSign", (b, c) -> map("imUserInfo", map("sign",
                Base64.getEncoder().encodeToString((c.me.uid + ":" + (now() + 7 * DAY)).getBytes(StandardCharsets.UTF_8)),
                "nickname", c.me.nickname, "photo", c.me.photo)));

        // profile
        ROUTES.put("/api/userinfo/setUserInfo", (b, c) -> {
            User u = c.me;
            u.gender = c.req("gender");
            u.nickname = c.req("nickname");
            u.birthday = date(c.req("birthday"));
            u.photo = c.req("photo");
            u.imgs = new ArrayList<>(List.of(u.photo));
            u.sexual = Math.max(0, SEXUAL.indexOf(c.s("sexualOrientation")));
            u.location = Objects.toString(c.s("location"), "");
            u.lat = c.d("lat");
            u.lon = c.d("lon");
            b.setTags(u, c.arr("tags"));
            u.userInfoFlag = true;
            return map("userInfo", b.userInfo(u, u));
        });
        Handler profile = (b, c) -> {
            String signature = c.s("signature");
            if (c.path.endsWith("updateNickname")) c.me.nickname = c.req("nickname");
            if (c.path.endsWith("updateSignature")) c.me.signature = Objects.toString(signature, "");
            if (c.path.endsWith("updateBirthday")) c.me.birthday = date(c.req("birthday"));
            if (c.path.endsWith("updateTags")) b.setTags(c.me, c.arr("tags"));
            if (c.path.endsWith("updateImgs")) {
                List<String> imgs = new ArrayList<>();
                c.arr("imgs").forEach(e -> imgs.add(e.getAsString()));
                c.me.imgs = imgs;
                if (!imgs.isEmpty()) c.me.photo = imgs.get(0);
            }
            if (c.path.endsWith("updateSexual")) {
                int sexual = SEXUAL.indexOf(c.req("sexual"));
                if (sexual < 0) throw new ApiError(BAD_PARAM, "unknown orientation");
                c.me.sexual = sexual;
            }
            if (c.path.endsWith("setSnapchat")) c.me.snapchat = Objects.toString(c.s("snapchat"), "");
            return b.userInfoData(c.me, c.me);
        };
        for (String p : new String[]{"/api/userinfo/updateNickname", "/api/userinfo/updateSignature", "/api/userinfo/updateBirthday",
                "/api/userinfo/updateTags", "/api/userinfo/updateImgs", "/api/v4/userinfo/updateSexual", "/api/v4/userinfo/setSnapchat"}) {
            ROUTES.put(p, profile);
        }
        PREFIX.put("/api/v2/userinfo/getUserInfo/", (b, c) -> {
            User u = b.user(c.last());
            if (b.blocks.getOrDefault(u.uid, Set.of()).contains(c.me.uid)) throw new ApiError(UNAVAILABLE, "user not found");
            return b.userInfoData(u, c.me);
        });
        ROUTES.put("/api/v4/userinfo/uploadVideo", (b, c) -> {
            JsonObject v = new JsonObject();
            v.addProperty("statusCode", 1);
            v.addProperty("videoUrl", c.req("videoUrl"));
            v.add("coverImg", GSON.toJsonTree(map("url", "", "scale", 0.5625)));
            c.me.videos = new ArrayList<>(List.of(v));
            c.me.videoUploaded = now();
            return null;
        });
        ROUTES.put("/api/v4/userinfo/delVideo", (b, c) -> {
            c.me.videos = new ArrayList<>();
            return null;
        });
        ROUTES.put("/api/userverify/apply", (b, c) -> {
            c.req("photoUrl");
            c.me.verified = 2;
            return null;
        });
        ROUTES.put("/api/userinfo/updateLocationAndGeo", (b, c) -> {
            c.me.location = Objects.toString(c.s("city"), c.me.location);
            c.me.lat = c.d("lat");
            c.me.lon = c.d("lon");
            return map("userInfo", b.userInfo(c.me, c.me));
        });

        // tags and configuration
        ROUTES.put("/api/config/getTagConfig", (b, c) -> TAG_GROUPS);
        ROUTES.put("/api/config/getMatchConfig", (b, c) -> map("config", map("locationList", LOCATIONS,
                "tagList", CATALOGUE.subList(0, 6)), "gmtCreate", 0L, "matchConfigId", 1, "version", 1));
        ROUTES.put("/api/config/getStartConfig", (b, c) -> map("adEnabled", false, "visiorTipConfig", new ArrayList<>()));
        ROUTES.put("/api/userinfo/getTag", (b, c) -> {
            JsonObject t = b.tagOf(GSON.toJsonTree(map("tagId", c.req("tagId"))));
            int id = t.get("tagId").getAsInt();
            t.addProperty("add", b.hasTag(c.me, id));
            t.addProperty("hot", b.users.values().stream().filter(u -> b.hasTag(u, id)).count());
            return t;
        });
        ROUTES.put("/api/userinfo/addTag", (b, c) -> {
            JsonObject t = b.tagOf(GSON.toJsonTree(map("tagId", c.req("tagId"))));
            if (!b.hasTag(c.me, t.get("tagId").getAsInt())) c.me.tags.add(t);
            return map("userInfo", b.userInfo(c.me, c.me));
        });
        ROUTES.put("/api/userinfo/removeTag", (b, c) -> {
            int id = c.i("tagId", -1);
            c.me.tags.removeIf(t -> t.get("tagId").getAsInt() == id);
            return map("userInfo", b.userInfo(c.me, c.me));
        });

        // match
        ROUTES.put("/api/v4/match/getmatchuserList", (b, c) -> {
            User me = c.me;
            String gender = c.s("gender");
            int agel = c.i("agel", 18), ager = c.i("ager", 60), distance = c.i("distance", 25000);
            Set<Integer> tags = new HashSet<>();
            c.arr("tagList").forEach(t -> tags.add((int) t.getAsJsonObject().get("tagId").getAsDouble()));
            JsonElement tag = c.body.get("tag");
            boolean tagPage = tag != null && tag.isJsonObject();
            int tagId = tagPage ? (int) tag.getAsJsonObject().get("tagId").getAsDouble() : -1;
            double lat = c.d("lat"), lon = c.d("lon");
            List<User> found = b.others(me, u -> (tagPage ? b.hasTag(u, tagId)
                    : !b.liked(me.uid, u.uid) && !b.passes.getOrDefault(me.uid, Set.of()).contains(u.uid)
                    && (tags.isEmpty() || u.tags.stream().anyMatch(t -> tags.contains(t.get("tagId").getAsInt()))))
                    && (gender == null || gender.isEmpty() || "all".equals(gender) || gender.equalsIgnoreCase(u.gender))
                    && age(u.birthday) >= agel && (ager >= 60 || age(u.birthday) <= ager)
                    && (distance >= 25000 || distance(lat, lon, u.lat, u.lon) <= distance));
            found.sort(Comparator.comparingLong((User u) -> Long.parseLong(u.uid)).reversed());
            // sortValues is the sort key of the last card sent (newest first): the next page starts after it, so
            // cards liked or passed meanwhile don't shift it.
            JsonArray sort = c.arr("sortValues");
            long after = sort.size() > 0 ? (long) sort.get(0).getAsDouble() : Long.MAX_VALUE;
            List<User> part = found.stream().filter(u -> Long.parseLong(u.uid) < after).limit(c.i("pageSize", 20)).collect(Collectors.toList());
            return map("content", part.stream().map(u -> b.card(u, me)).collect(Collectors.toList()),
                    "sortValues", part.isEmpty() ? sort : List.of(Long.parseLong(part.get(part.size() - 1).uid)), "totalelements", found.size());
        });
        ROUTES.put("/api/hmu/gethmuList", (b, c) -> {
            String gender = c.s("gender");
            int distance = c.i("distance", 25000);
            double lat = c.d("lat"), lon = c.d("lon");
            List<User> found = b.others(c.me, u -> !u.snapchat.isEmpty()
                    && (gender == null || gender.isEmpty() || "all".equals(gender) || gender.equalsIgnoreCase(u.gender))
                    && (distance >= 25000 || distance(lat, lon, u.lat, u.lon) <= distance));
            found.sort(Comparator.comparingLong((User u) -> u.lastActive).thenComparing(u -> u.uid).reversed());
            JsonArray sort = c.arr("sortValues");
            int offset = sort.size() > 0 ? (int) sort.get(0).getAsDouble() : 0;
            List<User> part = found.subList(Math.min(offset, found.size()), Math.min(offset + c.i("pageSize", 20), found.size()));
            return map("content", part.stream().map(u -> b.card(u, c.me)).collect(Collectors.toList()),
                    "sortValues", List.of(offset + part.size()), "totalelements", found.size());
        });
        PREFIX.put("/api/v2/like/addLike/", (b, c) -> {
            User me = c.me, u = b.user(c.seg[c.seg.length - 2]);
            if (u == me || b.blocked(me.uid, u.uid)) throw new ApiError(BAD_PARAM, "this user can't be liked");
            if (!b.liked(me.uid, u.uid)) {
                if (!b.gold(me)) b.useQuota(me, "like", FREE_LIKES_PER_DAY);
                b.likes.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(u.uid, now());
                b.passes.getOrDefault(me.uid, new HashSet<>()).remove(u.uid);
                u.newLikes++;
            }
            return map("likeType", b.likeType(me, u));
        });
        PREFIX.put("/api/like/delLike/", (b, c) -> {
            User u = b.user(c.last());
            b.likes.getOrDefault(c.me.uid, new HashMap<>()).remove(u.uid);
            b.passes.computeIfAbsent(c.me.uid, k -> new HashSet<>()).add(u.uid);
            return null;
        });
        ROUTES.put("/api/like/likeMeList", (b, c) -> {
            User me = c.me;
            me.newLikes = 0;
            List<Map<String, Object>> list = b.likes.entrySet().stream()
                    .filter(e -> e.getValue().containsKey(me.uid) && b.users.containsKey(e.getKey()) && !b.blocked(me.uid, e.getKey()))
                    .sorted(Comparator.comparingLong((Map.Entry<String, Map<String, Long>> e) -> e.getValue().get(me.uid)).reversed())
                    .map(e -> b.likeMe(b.users.get(e.getKey()), me, e.getValue().get(me.uid))).collect(Collectors.toList());
            return map("pageInfo", page(list, c.i("offset", 0), c.i("limit", 20)), "queryParam", map("limit", c.i("limit", 20), "offset", c.i("offset", 0), "uid", me.uid));
        });
        ROUTES.put("/api/like/likemyfirst3andCount", (b, c) -> {
            User me = c.me;
            List<Map<String, Object>> likers = b.likes.entrySet().stream()
                    .filter(e -> e.getValue().containsKey(me.uid) && b.users.containsKey(e.getKey()) && !b.blocked(me.uid, e.getKey()))
                    .sorted(Comparator.comparingLong((Map.Entry<String, Map<String, Long>> e) -> e.getValue().get(me.uid)).reversed())
                    .map(e -> b.likeMe(b.users.get(e.getKey()), me, e.getValue().get(me.uid))).collect(Collectors.toList());
            Map<String, Visit> vs = b.visits.getOrDefault(me.uid, Map.of());
            User top = vs.entrySet().stream().filter(e -> b.users.containsKey(e.getKey()) && !b.blocked(me.uid, e.getKey()))
                    .max(Comparator.comparingLong(e -> e.getValue().time)).map(e -> b.users.get(e.getKey())).orElse(null);
            return map("gender", me.gender, "likeMeFirst3List", likers.subList(0, Math.min(3, likers.size())),
                    "userLikeCount", likers.size(), "newUserLikeCount", me.newLikes, "userVisitorCount", vs.size(),
                    "newUserVisitorCount", me.newVisitors, "top1UserVisitor", top == null ? null : b.userInfo(top, me));
        });
        ROUTES.put("/api/match/getmatchSuccessList", (b, c) -> {
            User me = c.me;
            List<Map<String, Object>> list = b.likes.getOrDefault(me.uid, Map.of()).keySet().stream()
                    .filter(uid -> b.liked(uid, me.uid) && b.users.containsKey(uid) && !b.blocked(me.uid, uid))
                    .map(uid -> {
                        User u = b.users.get(uid);
                        long date = Math.max(b.likes.get(me.uid).get(uid), b.likes.get(uid).get(me.uid));
                        return map("memberUid", uid, "nickname", u.nickname, "photo", u.photo, "matchSuccessDate", date,
                                "online", b.online(u), "lat", u.lat, "lon", u.lon);
                    })
                    .sorted(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("matchSuccessDate")).reversed())
                    .collect(Collectors.toList());
            return map("pageInfo", page(list, c.i("offset", 0), c.i("limit", 20)));
        });
        ROUTES.put("/api/match/getRandomUser", (b, c) -> {
            List<User> found = b.others(c.me, u -> true);
            if (found.isEmpty()) throw new ApiError(UNAVAILABLE, "no user is available now");
            b.useQuota(c.me, "random", b.plus(c.me) ? PLUS_RANDOM_PER_DAY : FREE_RANDOM_PER_DAY);
            return List.of(b.userInfo(found.get(RANDOM.nextInt(found.size())), c.me));
        });
        ROUTES.put("/api/match/addVipChatCount", (b, c) -> {
            b.useQuota(c.me, "chat", b.plus(c.me) ? PLUS_CHATS_PER_DAY : 0);
            return null;
        });
        ROUTES.put("/api/hmu/addSnapChatCount", (b, c) -> {
            b.useQuota(c.me, "snapchat", b.plus(c.me) ? PLUS_SNAPCHATS_PER_DAY : 0);
            return null;
        });

        // visitors, follows, blacklist
        PREFIX.put("/api/visitor/addVisitor/", (b, c) -> {
            User u = b.user(c.last());
            if (u != c.me && !b.blocked(c.me.uid, u.uid)) {
                Visit v = b.visits.computeIfAbsent(u.uid, k -> new HashMap<>()).computeIfAbsent(c.me.uid, k -> new Visit());
                v.count++;
                v.time = now();
                u.newVisitors++;
            }
            return null;
        });
        ROUTES.put("/api/visitor/visitorMeList", (b, c) -> {
            User me = c.me;
            me.newVisitors = 0;
            List<Map<String, Object>> list = b.visits.getOrDefault(me.uid, Map.of()).entrySet().stream()
                    .filter(e -> b.users.containsKey(e.getKey()) && !b.blocked(me.uid, e.getKey()))
                    .sorted(Comparator.comparingLong((Map.Entry<String, Visit> e) -> e.getValue().time).reversed())
                    .map(e -> {
                        Map<String, Object> m = b.base(b.users.get(e.getKey()));
                        m.put("gmtModify", e.getValue().time);
                        m.put("visitorCount", String.valueOf(e.getValue().count));
                        return m;
                    }).collect(Collectors.toList());
            return map("pageInfo", page(list, c.i("offset", 0), c.i("limit", 20)), "queryParam", map("limit", c.i("limit", 20), "offset", c.i("offset", 0), "uid", me.uid));
        });
        PREFIX.put("/api/follow/addFollow/", (b, c) -> {
            User u = b.user(c.last());
            if (u == c.me || b.blocked(c.me.uid, u.uid)) throw new ApiError(BAD_PARAM, "this user can't be followed");
            if (b.follows.computeIfAbsent(c.me.uid, k -> new LinkedHashMap<>()).putIfAbsent(u.uid, now()) == null) u.newFollowers++;
            return null;
        });
        PREFIX.put("/api/follow/delFollow/", (b, c) -> {
            b.follows.getOrDefault(c.me.uid, new HashMap<>()).remove(c.last());
            return null;
        });
        Handler followList = (b, c) -> {
            User owner = b.user(c.req("uid"));
            boolean followers = c.path.startsWith("/api/follower/");
            if (followers && owner == c.me) owner.newFollowers = 0;
            List<String> uids = followers
                    ? b.follows.entrySet().stream().filter(e -> e.getValue().containsKey(owner.uid)).map(Map.Entry::getKey).collect(Collectors.toList())
                    : new ArrayList<>(b.follows.getOrDefault(owner.uid, Map.of()).keySet());
            List<Map<String, Object>> list = uids.stream().filter(uid -> b.users.containsKey(uid) && !b.blocked(c.me.uid, uid))
                    .map(uid -> {
                        Map<String, Object> m = b.base(b.users.get(uid));
                        m.put("followFlag", b.follows(c.me.uid, uid));
                        m.put("followerFlag", b.follows(uid, c.me.uid));
                        return m;
                    }).collect(Collectors.toList());
            return map("pageInfo", page(list, c.i("offset", 0), c.i("limit", 9999)), "queryParam", map("uid", owner.uid));
        };
        ROUTES.put("/api/follow/list", followList);
        ROUTES.put("/api/follower/list", followList);
        PREFIX.put("/api/blacklist/addBlacklist/", (b, c) -> {
            User u = b.user(c.last());
            if (u == c.me) throw new ApiError(BAD_PARAM, "you can't block yourself");
            b.blocks.computeIfAbsent(c.me.uid, k -> new LinkedHashSet<>()).add(u.uid);
            b.follows.getOrDefault(c.me.uid, new HashMap<>()).remove(u.uid);
            b.follows.getOrDefault(u.uid, new HashMap<>()).remove(c.me.uid);
            return null;
        });
        PREFIX.put("/api/blacklist/delBlacklist/", (b, c) -> {
            b.blocks.getOrDefault(c.me.uid, new HashSet<>()).remove(c.last());
            return null;
        });
        ROUTES.put("/api/blacklist/list", (b, c) -> {
            List<Map<String, Object>> list = b.blocks.getOrDefault(c.me.uid, Set.of()).stream().filter(b.users::containsKey)
                    .map(uid -> b.userInfo(b.users.get(uid), c.me)).collect(Collectors.toList());
            return map("pageInfo", pageNum(list, c));
        });

        // notification settings
        PREFIX.put("/api/usernotificationsettings/getUserNotificationSettings/", (b, c) -> {
            User u = b.user(c.last());
            if (u != c.me) throw new ApiError(BAD_PARAM, "only your own settings can be read");
            if (u.notificationSettings == null) u.notificationSettings = defaultNotificationSettings(u);
            return u.notificationSettings;
        });
        ROUTES.put("/api/usernotificationsettings/saveOrUpdate", (b, c) -> {
            JsonObject s = c.me.notificationSettings == null ? defaultNotificationSettings(c.me) : c.me.notificationSettings;
            for (String k : new String[]{"notification", "showNoticeDetail", "newFollow", "ratings", "whoLikesMe"}) {
                s.addProperty(k, c.i(k, s.get(k).getAsInt()));
            }
            for (String k : new String[]{"beginTime", "endTime"}) {
                if (c.s(k) != null) s.addProperty(k, c.s(k));
            }
            s.addProperty("gmtModify", now());
            c.me.notificationSettings = s;
            return map("userNotificationSettings", s);
        });

        // posts, likes, comments, notices
        ROUTES.put("/api/sns/getTrendList", (b, c) -> map("pageInfo", pageNum(b.feed(c, p -> true,
                Comparator.comparingInt((Post p) -> p.likes.size()).reversed().thenComparing(NEWEST)), c)));
        ROUTES.put("/api/sns/getNewArticleList", (b, c) -> map("pageInfo", pageNum(b.feed(c, p -> true, NEWEST), c)));
        ROUTES.put("/api/sns/getFollowArticleList", (b, c) -> map("pageInfo", pageNum(b.feed(c,
                p -> b.follows(c.me.uid, p.uid), NEWEST), c)));
        ROUTES.put("/api/sns/getRelatedArticleList", (b, c) -> map("pageInfo", page(b.feed(c,
                p -> !p.uid.equals(c.me.uid), NEWEST), 0, 20)));
        ROUTES.put("/api/sns/getListByUid", (b, c) -> map("pageInfo", pageNum(b.feed(c,
                p -> p.uid.equals(c.s("uid")), NEWEST), c)));
        ROUTES.put("/api/sns/getILikedList", (b, c) -> map("pageInfo", pageNum(b.feed(c,
                p -> p.likes.containsKey(c.s("uid")), Comparator.comparingLong((Post p) -> -p.likes.get(c.s("uid")))), c)));
        ROUTES.put("/api/sns/getArticleInfo", (b, c) -> {
            Post p = b.article(c.s("articleId"));
            if (b.blocked(c.me.uid, p.uid)) throw new ApiError(UNAVAILABLE, "the post is not available");
            p.lookCount++;
            return b.post(p, c.me);
        });
        ROUTES.put("/api/sns/insertArticle", (b, c) -> {
            Post p = new Post();
            p.articleId = String.valueOf(b.nextArticle++);
            p.uid = c.me.uid;
            p.title = c.req("title");
            p.content = Objects.toString(c.s("content"), "");
            p.articleType = c.i("articleType", 0);
            p.mediaUrl = Objects.toString(c.s("mediaUrl"), "");
            p.mediaImg = c.body.get("mediaImg");
            p.imgs = c.body.has("imgs") ? c.body.get("imgs") : new JsonArray();
            p.location = Objects.toString(c.s("location"), "");
            p.createtime = now();
            b.posts.put(p.articleId, p);
            return null;
        });
        ROUTES.put("/api/sns/deleteArticle", (b, c) -> {
            Post p = b.article(c.s("articleId"));
            if (!p.uid.equals(c.me.uid)) throw new ApiError(BAD_PARAM, "only your own post can be deleted");
            p.deleted = true;
            return null;
        });
        ROUTES.put("/api/sns/updateLike", (b, c) -> {
            Post p = b.article(c.s("articleId"));
            if ("1".equals(c.s("islike"))) {
                if (p.likes.putIfAbsent(c.me.uid, now()) == null) b.notice(c.me, p.uid, p, 1, null);
            } else {
                p.likes.remove(c.me.uid);
            }
            return null;
        });
        ROUTES.put("/api/sns/getCommentAll", (b, c) -> {
            Post p = b.article(c.s("articleId"));
            List<JsonObject> list = b.comments.stream().filter(cm -> p.articleId.equals(cm.get("articleId").getAsString())
                    && !b.blocked(c.me.uid, cm.get("uid").getAsString())).collect(Collectors.toList());
            return map("pageInfo", pageNum(list, c));
        });
        ROUTES.put("/api/sns/insertComment", (b, c) -> {
            Post p = b.article(c.s("articleId"));
            JsonObject cm = new JsonObject();
            cm.addProperty("commentId", b.nextComment++);
            cm.addProperty("articleId", p.articleId);
            cm.addProperty("uid", c.me.uid);
            cm.addProperty("nickname", c.me.nickname);
            cm.addProperty("photo", c.me.photo);
            cm.addProperty("commentContent", c.req("commentContent"));
            cm.addProperty("parentId", Objects.toString(c.s("parentId"), ""));
            cm.addProperty("toUid", Objects.toString(c.s("toUid"), ""));
            cm.addProperty("toNickname", Objects.toString(c.s("toNickname"), ""));
            cm.addProperty("createtime", now());
            cm.addProperty("isdelete", false);
            b.comments.add(cm);
            b.notice(c.me, p.uid, p, 0, cm);
            return null;
        });
        ROUTES.put("/api/sns/deleteComment", (b, c) -> {
            int id = c.i("commentId", -1);
            JsonObject cm = b.comments.stream().filter(x -> x.get("commentId").getAsInt() == id).findFirst()
                    .orElseThrow(() -> new ApiError(UNAVAILABLE, "the comment is not available"));
            Post p = b.posts.get(cm.get("articleId").getAsString());
            if (!c.me.uid.equals(cm.get("uid").getAsString()) && !c.me.uid.equals(p.uid)) {
                throw new ApiError(BAD_PARAM, "only your own comment can be deleted");
            }
            b.comments.remove(cm);
            return null;
        });
        ROUTES.put("/api/sns/getNoticeList", (b, c) -> {
            List<JsonObject> mine = b.notices.stream().filter(n -> c.me.uid.equals(n.get("acceptUid").getAsString()))
                    .sorted(Comparator.comparingLong((JsonObject n) -> n.get("createtime").getAsLong()).reversed()).collect(Collectors.toList());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : mine) {
                User from = b.users.get(n.get("sendUid").getAsString());
                Post p = b.posts.get(n.get("articleId").getAsString());
                JsonObject out = n.deepCopy();
                out.addProperty("nickName", from.nickname);
                out.addProperty("photo", from.photo);
                out.addProperty("articleType", p.articleType);
                out.addProperty("mediaUrl", p.mediaUrl);
                if (p.mediaImg != null) out.add("mediaImg", p.mediaImg);
                out.add("imgs", p.imgs);
                list.add(out);
            }
            Map<String, Object> page = pageNum(list, c);
            for (Object shown : (List<?>) page.get("list")) {
                int id = ((JsonObject) shown).get("articleNoticeId").getAsInt();
                b.notices.stream().filter(n -> n.get("articleNoticeId").getAsInt() == id).forEach(n -> n.addProperty("unread", false));
            }
            return map("pageInfo", page);
        });
        ROUTES.put("/api/sns/getUnReadNum", (b, c) -> b.notices.stream()
                .filter(n -> c.me.uid.equals(n.get("acceptUid").getAsString()) && n.get("unread").getAsBoolean()).count());
        ROUTES.put("/api/sns/reprotArticle", (b, c) -> {
            JsonObject r = c.body.deepCopy();
            r.addProperty("reporterUid", c.me.uid);
            r.addProperty("createtime", now());
            b.reports.add(r);
            return null;
        });

        // subscriptions
        ROUTES.put("/api/pay/androidPay", (b, c) -> {
            String token = c.req("purchaseToken"), productId = c.req("productId");
            String[] purchase = b.purchases.get(token);
            if (purchase == null || !purchase[0].equals(productId) || b.usedPurchaseTokens.contains(token)) {
                throw new ApiError(PAY_REFUSED, "the purchase could not be verified");
            }
            long months = productId.startsWith("12_") ? 12 : productId.startsWith("3_") ? 3 : productId.startsWith("1_") ? 1 : 0;
            if (months == 0 || !productId.endsWith("_subscription")) throw new ApiError(PAY_REFUSED, "unknown product");
            b.usedPurchaseTokens.add(token);
            long add = months * 30 * DAY;
            if (productId.contains("hoyaplus")) c.me.vipExpire = Math.max(c.me.vipExpire, now()) + add;
            else if (productId.contains("hoyagold")) c.me.whoLikesMeExpire = Math.max(c.me.whoLikesMeExpire, now()) + add;
            else throw new ApiError(PAY_REFUSED, "unknown product");
            return null;
        });
    }

    void removeAuth0(User u, Auth a) {
        authsByUid.get(u.uid).remove(a);
        authByKey.remove(a.key());
    }

    Map<String, Object> likeMe(User u, User me, long time) {
        Map<String, Object> m = base(u);
        m.putAll(map("likeFlag", liked(me.uid, u.uid), "lat", u.lat, "lon", u.lon, "gmtModify", time,
                "whoLikesMeExpire", u.whoLikesMeExpire, "onlineAt", u.lastActive,
                "nearby", distance(me.lat, me.lon, u.lat, u.lon) < 10));
        return m;
    }
}
