// Replacement of the app's backend for this host: the in-memory store. Everything users do lives
// here; only data the app reads and never posts (ski fields, circles, country list, app config,
// photographers' catalogue) is loaded from seed.json.
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Keeps every record in plain maps and lists for the life of the process and writes nothing to
 * disk, so all user data is gone once the process stops. Ids come from counters that restart at
 * fixed values: users from 10001, groups from 1001 and everything else from 1. The constructor
 * turns each seeded circle into a Circle keyed by its tag with leading '#' and '!' removed. It
 * also turns each seeded photographer into a User with a card, and gives each of their photos an
 * id counted from 1 across all photographers.
 */
final class Store {

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- entities -------------------------------------------------------------------------

    static final class User {
        long uid;
        String username = "";
        String phone = "";
        String countryCode = "0086";
        String password = "";
        String avatar = "";
        int gender = -1;
        String selfdom = "";
        String province = "";
        String city = "";
        int equipment = 1;
        /** Skill level as onboarding sends it: one value per kind of board, e.g. "2,3". */
        String level = "1";
        String emergency = "";
        boolean tourist;
        String imPwd = "";
        String guk = "";
        String talent = "";
        long created;
        int points;
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<JsonObject> bindings = new ArrayList<>();
        final Set<String> checkins = new TreeSet<>();
        final List<String> contacts = new ArrayList<>();
        /** Photographer card from the seed, or null. */
        JsonObject photographer;
        long likesSeen;
        long fansSeen;
        long lastBuyPhotoId;
        long lastFavPhotoId;
    }

    static final class Tag {
        String tag;
        String dr;
        double x;
        double y;
        int img;
    }

    static final class Share {
        long id;
        long uid;
        String msg = "";
        final List<String> res = new ArrayList<>();
        String videoUrl = "";
        String videoTitle = "";
        int type;
        String srcType = "0";
        final List<Tag> tags = new ArrayList<>();
        double lat;
        double lng;
        long created;
        long edited;
        long orderList;
        int plays;
        final Map<String, String> ext = new LinkedHashMap<>();
        /** uid -> like */
        final LinkedHashMap<Long, Like> likes = new LinkedHashMap<>();
        final List<Long> comments = new ArrayList<>();
        final Set<Long> reporters = new LinkedHashSet<>();
        boolean deleted;
    }

    static final class Like {
        long id;
        long uid;
        long shrId;
        long time;
    }

    static final class Comment {
        long id;
        long shrId;
        long fromUid;
        long toUid;
        long parentId;
        long toCmId;
        String msg = "";
        long time;
        boolean deleted;
    }

    static final class Fav {
        long id;
        long uid;
        /** 1 = a post, 2 = a photographer's photo */
        int favType;
        long target;
        long time;
    }

    static final class Notice {
        long id;
        long uid;
        int type;
        long byUid;
        long shrId;
        String title = "";
        String msg = "";
        String url = "";
        long time;
        boolean read;
    }

    static final class Circle {
        String tag;
        JsonObject def;
        long owner;
        final Set<Long> managers = new LinkedHashSet<>();
        final Map<Long, Long> mutedUntil = new HashMap<>();
    }

    static final class Report {
        long id;
        long uid;
        String type;
        String about;
        long time;
    }

    /** A contact-us message (1302). */
    static final class Message {
        long id;
        long uid;
        String content;
        String contacts;
        long time;
    }

    static final class Upload {
        String key;
        byte[] bytes;
        String contentType;
        String hash;
        long uid;
        long time;
    }

    static final class Position {
        long uid;
        double lat;
        double lng;
        double alt;
        int status;
        String ext = "";
        /** Position sharing as the app sends it: 0 off (hidden from others), 2 everyone (its default). */
        int privacy = 2;
        int ranchId;
        double maxSpeed;
        double distance;
        String emergencyType = "";
        long time;
    }

    static final class Photo {
        long id;
        long uid;
        String snowField = "";
        String picDate = "";
        String pic = "";
        int width;
        int height;
        String tid = "";
        String color = "";
        String board = "";
        double price;
        /** Colours of colour groups other than "color", group key -> colour name. */
        final Map<String, String> colors = new LinkedHashMap<>();
    }

    /** A photographer's withdrawal request (2507 op=1); status 1 once paid out. */
    static final class Withdrawal {
        long id;
        long uid;
        String serialNo = "";
        double amount;
        int status;
        long time;
    }

    static final class Order {
        long id;
        long uid;
        final List<Long> photoIds = new ArrayList<>();
        int num;
        double amount;
        String status = "unpaid";
        long created;
    }

    static final class ChatMsg {
        long id;
        long from;
        long to;
        String type = "";
        String msg = "";
        long time;
    }

    // ---- state ----------------------------------------------------------------------------

    final JsonObject seed;
    private long nextUid = 10001;
    private long nextShare = 1;
    private long nextComment = 1;
    private long nextLike = 1;
    private long nextFav = 1;
    private long nextNotice = 1;
    private long nextReport = 1;
    private long nextOrder = 1;
    private long nextGroup = 1001;
    private long nextMsg = 1;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** countryCode|phone -> code issued by 1012 */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Long, Share> shares = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<Fav> favs = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** follower -> (followee -> since) */
    final Map<Long, LinkedHashMap<Long, Long>> following = new HashMap<>();
    /** uid -> followed circle tags (without '#') */
    final Map<Long, LinkedHashSet<String>> circleFollows = new HashMap<>();
    final Map<String, Circle> circles = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    /** uid -> check code issued by 1301 for closing the account */
    final Map<Long, String> closeCodes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** upload token -> uid that asked for it */
    final Map<String, Long> uploadTokens = new HashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    /** uid -> (skiId -> track summary as posted by 1123) */
    final Map<Long, LinkedHashMap<Long, JsonObject>> tracks = new HashMap<>();
    final Map<Long, Position> positions = new HashMap<>();
    final Map<Long, LinkedHashSet<Long>> groups = new HashMap<>();
    final Map<Long, Long> userGroup = new HashMap<>();
    final Map<Long, Photo> photos = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<ChatMsg> chats = new ArrayList<>();
    final Map<Long, Integer> shareEvents = new HashMap<>();
    /** uid -> the posts the feed reported as seen (1035), left out of the recommended cards. */
    final Map<Long, Set<String>> seenShares = new HashMap<>();

    Store(JsonObject seed) {
        this.seed = seed == null ? new JsonObject() : seed;
        for (JsonElement e : arr("circles")) {
            JsonObject def = e.getAsJsonObject();
            Circle c = new Circle();
            c.tag = plainTag(def.get("tag").getAsString());
            c.def = def;
            circles.put(c.tag, c);
        }
        long photoId = 1;
        for (JsonElement e : arr("photographers")) {
            JsonObject p = e.getAsJsonObject();
            User u = newUser();
            u.username = p.get("username").getAsString();
            u.avatar = str(p, "avatar");
            u.selfdom = str(p, "selfdom");
            u.talent = str(p, "talent");
            JsonObject card = new JsonObject();
            card.addProperty("phone", str(p, "phone"));
            card.addProperty("snowfield", str(p, "snowfield"));
            card.addProperty("price_d", str(p, "price_d"));
            card.addProperty("price_h", str(p, "price_h"));
            u.photographer = card;
            if (p.has("photos")) {
                for (JsonElement pe : p.getAsJsonArray("photos")) {
                    JsonObject o = pe.getAsJsonObject();
                    Photo ph = new Photo();
                    ph.id = photoId++;
                    ph.uid = u.uid;
                    ph.snowField = str(o, "snowField");
                    ph.picDate = str(o, "picDate");
                    ph.pic = str(o, "pic");
                    ph.width = o.has("width") ? o.get("width").getAsInt() : 0;
                    ph.height = o.has("height") ? o.get("height").getAsInt() : 0;
                    ph.tid = str(o, "tid");
                    ph.color = str(o, "color");
                    ph.board = str(o, "board");
                    ph.price = o.has("price") ? o.get("price").getAsDouble() : 0;
                    if (o.has("colors") && o.get("colors").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> c : o.getAsJsonObject("colors").entrySet()) {
                            ph.colors.put(c.getKey(), c.getValue().getAsString());
                        }
                    }
                    photos.put(ph.id, ph);
                }
            }
        }
    }

    static JsonObject loadSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && new File(prop).isFile()) {
            return readFile(new File(prop));
        }
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("seed.json on the class path is unreadable", e);
            }
        }
        File f = new File("stubs/com/renrilio/stubserver/seed.json");
        if (f.isFile()) {
            return readFile(f);
        }
        throw new IllegalStateException("seed.json not found: put it on the class path, run from the"
                + " project root, or pass -Dstubserver.seed=<file>");
    }

    private static JsonObject readFile(File f) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }

    // ---- seed access ------------------------------------------------------------------------

    JsonArray arr(String key) {
        return seed.has(key) && seed.get(key).isJsonArray() ? seed.getAsJsonArray(key) : new JsonArray();
    }

    JsonObject obj(String key) {
        return seed.has(key) && seed.get(key).isJsonObject() ? seed.getAsJsonObject(key) : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static double num(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The seeded ski field with this id, or null. */
    JsonObject skiField(int id) {
        for (JsonElement e : arr("skiFields")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject skiFieldByName(String name) {
        for (JsonElement e : arr("skiFields")) {
            if (str(e.getAsJsonObject(), "sr_name").equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- ids, time ---------------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return ms <= 0 ? "" : TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE));
    }

    static String day(long ms) {
        return DAY.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE));
    }

    static String today() {
        return DAY.format(LocalDate.now(ZONE));
    }

    /** Millis of "yyyy-MM-dd[ HH:mm:ss]", or def when it can't be read. */
    static long parseTime(String s, long def) {
        if (s == null || s.trim().isEmpty()) {
            return def;
        }
        String t = s.trim();
        try {
            if (t.length() <= 10) {
                return LocalDate.parse(t, DAY).atStartOfDay(ZONE).toInstant().toEpochMilli();
            }
            return LocalDateTime.parse(t, TIME).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    /** n random digits, the first never 0 (the app reads codes as numbers too). */
    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + RANDOM.nextInt(9));
        for (int i = 1; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    long nextShareId() {
        return nextShare++;
    }

    long nextCommentId() {
        return nextComment++;
    }

    long nextLikeId() {
        return nextLike++;
    }

    long nextFavId() {
        return nextFav++;
    }

    long nextReportId() {
        return nextReport++;
    }

    long nextOrderId() {
        return nextOrder++;
    }

    long nextGroupId() {
        return nextGroup++;
    }

    long nextMsgId() {
        return nextMsg++;
    }

    // ---- users ---------------------------------------------------------------------------------

    User newUser() {
        User u = new User();
        u.uid = nextUid++;
        u.created = now();
        u.imPwd = randomHex(8);
        u.guk = randomHex(6);
        users.put(u.uid, u);
        return u;
    }

    String issueToken(User u) {
        String token = randomHex(16);
        tokens.put(token, u.uid);
        return token;
    }

    /** Ends every session and upload token of the user. */
    void dropTokens(long uid) {
        tokens.values().removeIf(v -> v == uid);
        uploadTokens.values().removeIf(v -> v == uid);
    }

    User byToken(String token) {
        Long uid = tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    static String normCountry(String cc) {
        String c = cc == null ? "" : cc.trim().replace("+", "");
        c = c.replaceFirst("^0+", "");
        return c.isEmpty() ? "86" : c;
    }

    User byPhone(String countryCode, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            return null;
        }
        String cc = normCountry(countryCode);
        for (User u : users.values()) {
            if (phone.trim().equals(u.phone) && cc.equals(normCountry(u.countryCode))) {
                return u;
            }
        }
        return null;
    }

    User byName(String name) {
        for (User u : users.values()) {
            if (u.username.equals(name)) {
                return u;
            }
        }
        return null;
    }

    /** A user named by uid or, failing that, by user name. */
    User byRef(String ref) {
        if (ref == null) {
            return null;
        }
        String r = ref.trim();
        if (r.startsWith("@")) {
            r = r.substring(1);
        }
        if (r.matches("\\d+")) {
            User u = users.get(Long.parseLong(r));
            if (u != null) {
                return u;
            }
        }
        return byName(r);
    }

    boolean follows(long follower, long followee) {
        LinkedHashMap<Long, Long> m = following.get(follower);
        return m != null && m.containsKey(followee);
    }

    List<Long> followeesOf(long uid) {
        LinkedHashMap<Long, Long> m = following.get(uid);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
    }

    /** Followers of uid, most recent first. */
    List<Long> fansOf(long uid) {
        List<long[]> pairs = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashMap<Long, Long>> e : following.entrySet()) {
            Long since = e.getValue().get(uid);
            if (since != null) {
                pairs.add(new long[]{e.getKey(), since});
            }
        }
        pairs.sort((a, b) -> Long.compare(b[1], a[1]));
        List<Long> out = new ArrayList<>();
        for (long[] p : pairs) {
            out.add(p[0]);
        }
        return out;
    }

    long followedSince(long follower, long followee) {
        LinkedHashMap<Long, Long> m = following.get(follower);
        Long t = m == null ? null : m.get(followee);
        return t == null ? 0 : t;
    }

    // ---- circles ---------------------------------------------------------------------------------

    static String plainTag(String tag) {
        String t = tag == null ? "" : tag.trim();
        while (t.startsWith("#") || t.startsWith("!")) {
            t = t.substring(1);
        }
        return t;
    }

    Set<String> circlesOf(long uid) {
        return circleFollows.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    List<Long> membersOf(String tag) {
        List<Long> out = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashSet<String>> e : circleFollows.entrySet()) {
            if (e.getValue().contains(tag)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    // ---- shares ---------------------------------------------------------------------------------

    /** Live posts, newest first. */
    List<Share> liveShares() {
        List<Share> out = new ArrayList<>();
        for (Share s : shares.values()) {
            if (!s.deleted) {
                out.add(0, s);
            }
        }
        return out;
    }

    Share share(long id) {
        Share s = shares.get(id);
        return s == null || s.deleted ? null : s;
    }

    int sharesOf(long uid) {
        int n = 0;
        for (Share s : shares.values()) {
            if (!s.deleted && s.uid == uid) {
                n++;
            }
        }
        return n;
    }

    int likesReceived(long uid) {
        int n = 0;
        for (Share s : shares.values()) {
            if (!s.deleted && s.uid == uid) {
                n += s.likes.size();
            }
        }
        return n;
    }

    int likesGiven(long uid) {
        int n = 0;
        for (Share s : shares.values()) {
            if (!s.deleted && s.likes.containsKey(uid)) {
                n++;
            }
        }
        return n;
    }

    Fav fav(long uid, int favType, long target) {
        for (Fav f : favs) {
            if (f.uid == uid && f.favType == favType && f.target == target) {
                return f;
            }
        }
        return null;
    }

    // ---- notices ---------------------------------------------------------------------------------

    Notice notify(long uid, int type, long byUid, long shrId, String title, String msg) {
        if (uid <= 0 || uid == byUid) {
            return null;
        }
        Notice n = new Notice();
        n.id = nextNotice++;
        n.uid = uid;
        n.type = type;
        n.byUid = byUid;
        n.shrId = shrId;
        n.title = title == null ? "" : title;
        n.msg = msg == null ? "" : msg;
        n.time = now();
        notices.add(n);
        return n;
    }
}
