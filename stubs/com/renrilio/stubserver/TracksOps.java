// Replacement of the app's backend for this host: ski tracking. Live positions, groups, nearby
// users and SOS (2604), nearby resorts (2021), uploaded track summaries (1123) and everything
// computed from them: start page (2611), seasons and speed statistics (2612), totals (1146),
// history by year and month (1148 on go.php) and the record / share pages.
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Every handler here is registered in register() and reads or changes the shared Store. sync
 * stores the caller's live position and group membership. submit keeps each uploaded summary per
 * user, keyed by skiId, so a resent skiId replaces the earlier one. The start page, season,
 * statistics, history and record pages store nothing themselves. Each call recomputes its result
 * from the current summaries, which are sorted newest first by when().
 */
final class TracksOps {

    private TracksOps() {
    }

    /** A live position counts for maps and groups for this long after its last upload. */
    static final long LIVE_MS = 10 * 60_000L;

    static void register(StubServer s) {
        s.go("2604", TracksOps::sync);
        s.go("2021", TracksOps::resorts);
        s.go("1123", TracksOps::submit);
        s.go("2611", TracksOps::startPage);
        s.go("2612", TracksOps::seasonData);
        s.go("1146", TracksOps::statistics);
        s.go("1148", TracksOps::history);
        s.go("2031", TracksOps::recordPage);
        s.go("1137", TracksOps::recordPage);
    }

    // ---- summaries -------------------------------------------------------------------------------

    static List<JsonObject> summaries(Store st, long uid) {
        LinkedHashMap<Long, JsonObject> m = st.tracks.get(uid);
        List<JsonObject> out = m == null ? new ArrayList<>() : new ArrayList<>(m.values());
        out.sort((a, b) -> Long.compare(when(b), when(a)));
        return out;
    }

    static long when(JsonObject s) {
        String d = Store.str(s, "skiDate");
        if (d.matches("\\d{9,}")) {
            long v = Long.parseLong(d);
            return v < 100_000_000_000L ? v * 1000 : v;
        }
        return Store.parseTime(d, 0);
    }

    static double f(JsonObject s, String k) {
        return Store.num(s, k);
    }

    static List<JsonObject> between(Store st, long uid, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : summaries(st, uid)) {
            long t = when(s);
            if (t >= from && t < to) {
                out.add(s);
            }
        }
        return out;
    }

    static Set<Integer> resortsVisited(Store st, long uid) {
        Set<Integer> out = new LinkedHashSet<>();
        for (JsonObject s : summaries(st, uid)) {
            int id = (int) f(s, "ranchId");
            if (id > 0) {
                out.add(id);
            }
        }
        return out;
    }

    static double bestSpeed(Store st, long uid) {
        double best = 0;
        for (JsonObject s : summaries(st, uid)) {
            best = Math.max(best, f(s, "maxSpeed"));
        }
        return best;
    }

    static JsonObject sumOf(List<JsonObject> list) {
        double count = 0;
        double angle = 0;
        double dist = 0;
        double time = 0;
        double speed = 0;
        double fall = 0;
        for (JsonObject s : list) {
            count += f(s, "skiCount");
            angle = Math.max(angle, f(s, "maxAngle"));
            dist += f(s, "distance");
            time += f(s, "totalTime");
            speed = Math.max(speed, f(s, "maxSpeed"));
            // the app sends each track's runs and their mean drop (its fallDistance is never filled in)
            fall += f(s, "avgFall") * f(s, "skiCount");
        }
        JsonObject o = new JsonObject();
        o.addProperty("sumSkiCount", (float) count);
        o.addProperty("sumMaxAngle", (float) angle);
        o.addProperty("sumDistance", (float) dist);
        o.addProperty("sumTotalTime", (float) time);
        o.addProperty("sumMaxSpeed", (float) speed);
        o.addProperty("sumFall", (float) fall);
        return o;
    }

    static JsonObject userSummary(Store st, long uid) {
        return sumOf(summaries(st, uid));
    }

    static JsonObject resort(Req r, JsonObject f, double lat, double lng, boolean located) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"sr_name", "areaid", "sr_height", "tid"}) {
            o.addProperty(k, Store.str(f, k));
        }
        o.addProperty("id", f.get("id").getAsInt());
        for (String k : new String[]{"lat", "lng", "s_lat", "e_lat", "s_lng", "e_lng"}) {
            o.addProperty(k, Store.num(f, k));
        }
        o.addProperty("dis", located ? Math.round(ShopOps.distanceKm(lat, lng, Store.num(f, "lat"), Store.num(f, "lng")) * 10) / 10.0 : 0);
        JsonObject ext = new JsonObject();
        JsonObject sr = new JsonObject();
        sr.addProperty("id", f.get("id").getAsLong());
        sr.addProperty("name", Store.str(f, "sr_name"));
        sr.addProperty("skiroad", skiRoads(f));
        sr.addProperty("hongbao", 0);
        ext.add("skiresort", sr);
        ext.addProperty("rescuePhone", Store.str(f, "rescuePhone"));
        ext.addProperty("3dmap", Store.str(f, "3dmap"));
        o.add("ext_dat", ext);
        return o;
    }

    /**
     * The resort's pistes as the map draws them: a GeoJSON FeatureCollection with one LineString
     * per seeded piste ([lat, lng] points, top to bottom); "" for a resort without piste data.
     */
    static String skiRoads(JsonObject f) {
        if (!f.has("pistes")) {
            return "";
        }
        JsonArray features = new JsonArray();
        for (JsonElement piste : f.getAsJsonArray("pistes")) {
            JsonArray coordinates = new JsonArray();
            for (JsonElement point : piste.getAsJsonArray()) {
                JsonArray lngLat = new JsonArray();
                lngLat.add(point.getAsJsonArray().get(1));
                lngLat.add(point.getAsJsonArray().get(0));
                coordinates.add(lngLat);
            }
            JsonObject line = new JsonObject();
            line.addProperty("type", "LineString");
            line.add("coordinates", coordinates);
            JsonObject feature = new JsonObject();
            feature.addProperty("type", "Feature");
            feature.add("geometry", line);
            feature.add("properties", new JsonObject());
            features.add(feature);
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return collection.toString();
    }

    /** The seeded resort whose area holds the point, else the nearest one within 30 km, else null. */
    static JsonObject resortAt(Store st, double lat, double lng) {
        JsonObject best = null;
        double bestDist = 30;
        for (JsonElement e : st.arr("skiFields")) {
            JsonObject f = e.getAsJsonObject();
            if (lat >= Store.num(f, "s_lat") && lat <= Store.num(f, "e_lat")
                    && lng >= Store.num(f, "s_lng") && lng <= Store.num(f, "e_lng")) {
                return f;
            }
            double d = ShopOps.distanceKm(lat, lng, Store.num(f, "lat"), Store.num(f, "lng"));
            if (d < bestDist) {
                bestDist = d;
                best = f;
            }
        }
        return best;
    }

    // ---- live positions and groups -------------------------------------------------------------------

    private static JsonObject syn(Store st, Store.Position p) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", String.valueOf(p.uid));
        o.addProperty("lat", p.lat);
        o.addProperty("lng", p.lng);
        o.addProperty("status", p.status);
        o.addProperty("edit_time", Store.time(p.time));
        Long g = st.userGroup.get(p.uid);
        o.addProperty("groupid", g == null ? "0" : String.valueOf(g));
        o.addProperty("ext_dat", p.ext);
        o.addProperty("maxSpeed", String.valueOf(p.maxSpeed));
        o.addProperty("emergency_type", p.emergencyType);
        Store.User u = st.users.get(p.uid);
        o.addProperty("talent", u == null ? "" : u.talent);
        return o;
    }

    private static boolean inBox(Req r, Store.Position p) {
        if (!r.has("min_lat") || !r.has("max_lat")) {
            return true;
        }
        double a = Math.min(r.decimal("min_lat", 0), r.decimal("max_lat", 0));
        double b = Math.max(r.decimal("min_lat", 0), r.decimal("max_lat", 0));
        double c = Math.min(r.decimal("min_lng", 0), r.decimal("max_lng", 0));
        double d = Math.max(r.decimal("min_lng", 0), r.decimal("max_lng", 0));
        return p.lat >= a && p.lat <= b && p.lng >= c && p.lng <= d;
    }

    private static void leaveGroup(Store st, long uid) {
        Long old = st.userGroup.remove(uid);
        if (old != null && st.groups.containsKey(old)) {
            st.groups.get(old).remove(uid);
            if (st.groups.get(old).isEmpty()) {
                st.groups.remove(old);
            }
        }
    }

    static Reply sync(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        Store.Position p = st.positions.computeIfAbsent(me.uid, k -> new Store.Position());
        p.uid = me.uid;
        List<String> shows = r.list("show_type");
        if (shows.contains("gps_up")) {
            if (r.has("lat") && r.has("lng")) {
                p.lat = r.decimal("lat", p.lat);
                p.lng = r.decimal("lng", p.lng);
                p.alt = r.decimal("alt", p.alt);
            }
            p.status = r.integer("status", p.status);
            if (r.params.containsKey("ext_dat")) {
                p.ext = r.str("ext_dat");
            }
            p.privacy = r.integer("privacy", p.privacy);
            p.ranchId = r.integer("ranch_id", p.ranchId);
            p.maxSpeed = r.decimal("maxSpeed", p.maxSpeed);
            p.distance = r.decimal("distance", p.distance);
            if (r.params.containsKey("emergency_type")) {
                p.emergencyType = r.str("emergency_type");
                if (!p.emergencyType.isEmpty() && !"-1".equals(p.emergencyType) && !me.emergency.isEmpty()) {
                    StubServer.log("SOS from " + me.username + " (" + p.lat + "," + p.lng + "), contact " + me.emergency);
                }
            }
            p.time = Store.now();
        }
        if (r.has("group")) {
            long g = r.number("group", 0);
            if (g == -1) {
                leaveGroup(st, me.uid);
                long id = st.nextGroupId();
                st.groups.put(id, new LinkedHashSet<>());
                st.groups.get(id).add(me.uid);
                st.userGroup.put(me.uid, id);
            } else if (g == -2 || g == 0) {
                leaveGroup(st, me.uid);
            } else if (g > 0 && st.groups.containsKey(g)) {
                if (!Long.valueOf(g).equals(st.userGroup.get(me.uid))) {
                    leaveGroup(st, me.uid);
                    st.groups.get(g).add(me.uid);
                    st.userGroup.put(me.uid, g);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (String show : shows) {
            JsonObject o = new JsonObject();
            o.addProperty("show_type", show);
            switch (show) {
                case "get_config": {
                    JsonObject conf = st.obj("tracksConfig").deepCopy();
                    conf.addProperty("sos_enable", me.emergency.isEmpty() ? 0 : (int) Store.num(conf, "sos_enable"));
                    o.add("get_config", conf);
                    break;
                }
                case "gps_up": {
                    JsonObject g = new JsonObject();
                    Long gid = st.userGroup.get(me.uid);
                    g.addProperty("groupid", gid == null ? 0 : gid);
                    o.add("gps_up", g);
                    o.addProperty("gps_up1", true);
                    break;
                }
                case "get_group": {
                    JsonArray members = new JsonArray();
                    Long gid = st.userGroup.get(me.uid);
                    if (gid != null) {
                        for (Long uid : st.groups.get(gid)) {
                            Store.Position mp = st.positions.get(uid);
                            if (mp != null) {
                                members.add(syn(st, mp));
                            }
                        }
                    }
                    o.add("get_group", members);
                    break;
                }
                case "get_usrs":
                case "get_nearusrs":
                case "get_photoers": {
                    JsonArray near = new JsonArray();
                    for (Store.Position q : st.positions.values()) {
                        Store.User u = st.users.get(q.uid);
                        boolean photographer = u != null && u.photographer != null;
                        if (q.uid == me.uid || q.status != 1 || q.privacy == 0 || Store.now() - q.time > LIVE_MS
                                || !inBox(r, q) || ("get_photoers".equals(show) != photographer)) {
                            continue;
                        }
                        near.add(syn(st, q));
                    }
                    o.add("get_usrs".equals(show) ? "get_group" : show, near);
                    break;
                }
                default:
                    break;
            }
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---- resorts ---------------------------------------------------------------------------------

    static Reply resorts(Req r) {
        Store st = r.store;
        boolean located = r.has("lat") && r.has("lng") && !(r.decimal("lat", 0) == 0 && r.decimal("lng", 0) == 0);
        double lat = r.decimal("lat", 0);
        double lng = r.decimal("lng", 0);
        String name = r.str("sr_name");
        Set<Integer> focus = null;
        if ("1".equals(r.str("focus"))) {
            Store.User me = r.login();
            focus = resortsVisited(st, me.uid);
            for (JsonElement e : st.arr("skiFields")) {
                if (st.circlesOf(me.uid).contains(Store.str(e.getAsJsonObject(), "sr_name"))) {
                    focus.add(e.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.arr("skiFields")) {
            JsonObject f = e.getAsJsonObject();
            if (!name.isEmpty() && !Store.str(f, "sr_name").contains(name)) {
                continue;
            }
            if (focus != null && !focus.contains(f.get("id").getAsInt())) {
                continue;
            }
            list.add(f);
        }
        if (located) {
            list.sort((a, b) -> Double.compare(ShopOps.distanceKm(lat, lng, Store.num(a, "lat"), Store.num(a, "lng")),
                    ShopOps.distanceKm(lat, lng, Store.num(b, "lat"), Store.num(b, "lng"))));
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : list) {
            out.add(resort(r, f, lat, lng, located));
        }
        return Reply.ok(out);
    }

    // ---- uploaded tracks ----------------------------------------------------------------------------

    static Reply submit(Req r) {
        Store.User me = r.login();
        JsonElement data;
        try {
            data = JsonParser.parseString(r.str("data", "[]"));
        } catch (RuntimeException e) {
            return Reply.fail("轨迹数据格式错误");
        }
        if (!data.isJsonArray()) {
            return Reply.fail("轨迹数据格式错误");
        }
        LinkedHashMap<Long, JsonObject> mine = r.store.tracks.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
        int n = 0;
        for (JsonElement e : data.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject s = e.getAsJsonObject().deepCopy();
            long skiId = (long) Store.num(s, "skiId");
            if (skiId <= 0) {
                continue;
            }
            s.addProperty("uid", me.uid);
            if ((int) f(s, "ranchId") <= 0 && (f(s, "latitude") != 0 || f(s, "longitude") != 0)) {
                JsonObject field = resortAt(r.store, f(s, "latitude"), f(s, "longitude"));
                if (field != null) {
                    s.addProperty("ranchId", field.get("id").getAsInt());
                    s.addProperty("locationName", Store.str(field, "sr_name"));
                }
            }
            mine.put(skiId, s);
            n++;
        }
        if (n == 0) {
            return Reply.fail("没有可保存的轨迹");
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return Reply.ok(o, "轨迹已保存");
    }

    // ---- computed pages ----------------------------------------------------------------------------

    private static long[] monthRange(String ym) {
        String[] p = ym.split("-");
        int y = Integer.parseInt(p[0].trim());
        int m = Integer.parseInt(p[1].trim());
        LocalDateTime a = LocalDateTime.of(y, m, 1, 0, 0);
        return new long[]{a.atZone(Store.ZONE).toInstant().toEpochMilli(), a.plusMonths(1).atZone(Store.ZONE).toInstant().toEpochMilli()};
    }

    private static long[] range(Req r) {
        long from = Store.parseTime(r.str("startTime"), 0);
        long to = Store.parseTime(r.str("endTime"), Long.MAX_VALUE);
        if (r.str("month").matches("\\d{4}-\\d{1,2}")) {
            return monthRange(r.str("month"));
        }
        return new long[]{from, to};
    }

    static JsonArray visitedResorts(Store st, long uid) {
        JsonArray out = new JsonArray();
        for (Integer id : resortsVisited(st, uid)) {
            JsonObject f = st.skiField(id);
            JsonObject o = new JsonObject();
            o.addProperty("ranch_id", String.valueOf(id));
            o.addProperty("sr_name", f == null ? "" : Store.str(f, "sr_name"));
            out.add(o);
        }
        return out;
    }

    /** Rank of the user by total distance among users with tracks (1 = longest), 0 without tracks. */
    static int rank(Store st, long uid) {
        double mine = userSummary(st, uid).get("sumDistance").getAsDouble();
        if (mine <= 0) {
            return 0;
        }
        int rank = 1;
        for (Long other : st.tracks.keySet()) {
            if (other != uid && userSummary(st, other).get("sumDistance").getAsDouble() > mine) {
                rank++;
            }
        }
        return rank;
    }

    static Reply startPage(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        double lat = r.decimal("lat", 0);
        double lng = r.decimal("lng", 0);
        JsonObject o = new JsonObject();
        int rank = rank(st, me.uid);
        if (rank > 0) {
            JsonObject top = new JsonObject();
            top.addProperty("name", "第" + rank + "名");
            top.addProperty("url", r.server.getBaseUrl() + "go.php?a=2031&uid=" + me.uid);
            top.add("pamas", new JsonObject());
            o.add("skitop", top);
        }
        if (lat != 0 || lng != 0) {
            JsonObject f = resortAt(st, lat, lng);
            if (f != null) {
                o.add("skiresort", resort(r, f, lat, lng, true));
            }
        }
        long[] range = range(r);
        List<JsonObject> list = between(st, me.uid, range[0], range[1]);
        JsonObject info = new JsonObject();
        JsonArray dat = new JsonArray();
        double dist = 0;
        for (JsonObject s : list) {
            dat.add(s.deepCopy());
            dist += f(s, "distance");
        }
        info.add("speed_dat", dat);
        info.addProperty("distance", (long) dist);
        JsonArray matches = new JsonArray();
        for (JsonElement e : st.arr("matches")) {
            JsonObject m = e.getAsJsonObject();
            long start = Store.parseTime(Store.str(m, "startTime"), 0);
            if (start < range[0] || start >= range[1]) {
                continue;
            }
            JsonObject sm = new JsonObject();
            sm.addProperty("name", Store.str(m, "name"));
            sm.addProperty("ranch_id", Store.str(m, "ranch_id"));
            sm.addProperty("startTime", Store.str(m, "startTime"));
            sm.addProperty("endTime", Store.str(m, "endTime"));
            sm.addProperty("type", Store.str(m, "type"));
            int photos = 0;
            for (Store.Photo p : st.photos.values()) {
                if (p.tid.equals(Store.str(m, "tid"))) {
                    photos++;
                }
            }
            sm.addProperty("photoCount", String.valueOf(photos));
            sm.addProperty("buttonStatus", Store.now() < start ? 0 : 1);
            // what the activity lists show and open: the cover and the skier's record page (2031)
            JsonObject page = new JsonObject();
            page.addProperty("url", r.server.getBaseUrl() + "go.php?a=2031&uid=" + me.uid);
            page.addProperty("show_img", Views.res(r, Store.str(m, "icon")));
            sm.add("jsonData", page);
            matches.add(sm);
        }
        info.add("ski_match", matches);
        JsonArray cups = new JsonArray();
        for (JsonElement e : visitedResorts(st, me.uid)) {
            cups.add(Store.str(e.getAsJsonObject(), "sr_name"));
        }
        info.add("cup_wall", cups);
        info.add("resort", visitedResorts(st, me.uid));
        info.addProperty("now", Store.time(Store.now()));
        info.addProperty("start", range[0] > 0 ? Store.time(range[0]) : "");
        info.addProperty("end", range[1] < Long.MAX_VALUE ? Store.time(range[1]) : "");
        o.add("speed_info", info);
        o.add("teachSeries", new JsonArray());
        return Reply.ok(o);
    }

    private static JsonObject bestItem(JsonObject s) {
        JsonObject o = new JsonObject();
        if (s == null) {
            return o;
        }
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                o.addProperty(e.getKey(), e.getValue().getAsString());
            }
        }
        return o;
    }

    private static JsonObject best(List<JsonObject> list, String key) {
        JsonObject best = null;
        for (JsonObject s : list) {
            if (best == null || f(s, key) > f(best, key)) {
                best = s;
            }
        }
        return bestItem(best);
    }

    static String season(long ms) {
        LocalDateTime d = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), Store.ZONE);
        return String.valueOf(d.getMonthValue() >= 10 ? d.getYear() + 1 : d.getYear());
    }

    static Reply seasonData(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        String show = r.str("show_type", "speed_item");
        long[] range = range(r);
        List<JsonObject> list = between(st, me.uid, range[0], range[1]);
        JsonObject o = new JsonObject();
        o.addProperty("show_type", show);
        switch (show) {
            case "ski_season": {
                Set<String> seen = new LinkedHashSet<>();
                JsonArray a = new JsonArray();
                for (JsonObject s : summaries(st, me.uid)) {
                    long t = when(s);
                    String month = Store.day(t).substring(0, 7);
                    if (seen.add(month)) {
                        JsonObject x = new JsonObject();
                        x.addProperty("season", season(t));
                        x.addProperty("month", month);
                        a.add(x);
                    }
                }
                o.add("ski_season", a);
                break;
            }
            case "user_info":
                o.add("user_info", Views.home(r, me));
                break;
            case "speed_statis": {
                JsonObject x = new JsonObject();
                double dist = 0;
                double alt = 0;
                double angle = 0;
                double speed = 0;
                double eff = 0;
                double count = 0;
                Set<Integer> resorts = new TreeSet<>();
                Set<String> days = new TreeSet<>();
                for (JsonObject s : list) {
                    dist += f(s, "distance");
                    alt = Math.max(alt, f(s, "maxAltitude"));
                    angle = Math.max(angle, f(s, "maxAngle"));
                    speed = Math.max(speed, f(s, "maxSpeed"));
                    eff += f(s, "effectiveTime");
                    count += f(s, "skiCount");
                    if ((int) f(s, "ranchId") > 0) {
                        resorts.add((int) f(s, "ranchId"));
                    }
                    days.add(Store.day(when(s)));
                }
                x.addProperty("distance", String.valueOf(dist));
                x.addProperty("maxAltitude", String.valueOf(alt));
                x.addProperty("resort_nums", String.valueOf(resorts.size()));
                x.addProperty("ski_days", String.valueOf(days.size()));
                x.addProperty("maxAngle", String.valueOf(angle));
                x.addProperty("maxSpeed", String.valueOf(speed));
                x.addProperty("effectiveTime", String.valueOf((long) eff));
                x.addProperty("skiCount", String.valueOf((long) count));
                o.add("speed_statis", x);
                break;
            }
            case "best_speed": {
                JsonObject x = new JsonObject();
                x.add("maxSpeed", best(list, "maxSpeed"));
                x.add("distance", best(list, "distance"));
                x.add("effectiveTime", best(list, "effectiveTime"));
                x.add("maxAngle", best(list, "maxAngle"));
                o.add("best_speed", x);
                break;
            }
            default: {
                JsonArray a = new JsonArray();
                for (JsonObject s : list) {
                    a.add(s.deepCopy());
                }
                o.add("speed_item", a);
                break;
            }
        }
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    static Reply statistics(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        JsonObject o = new JsonObject();
        o.add("abloutUser", Views.home(r, me));
        JsonObject mine = userSummary(st, me.uid);
        o.add("mySkiDataSummary", mine);
        o.add("mySkiDataSummaryForOnlyThisSnow", sumOf(between(st, me.uid,
                Store.parseTime((Integer.parseInt(season(Store.now())) - 1) + "-10-01", 0), Long.MAX_VALUE)));
        double[] sums = new double[6];
        int users = 0;
        int[] beaten = new int[3];
        for (Long uid : st.tracks.keySet()) {
            JsonObject s = userSummary(st, uid);
            if (s.get("sumDistance").getAsDouble() <= 0 && s.get("sumSkiCount").getAsDouble() <= 0) {
                continue;
            }
            users++;
            sums[0] += s.get("sumFall").getAsDouble();
            sums[1] += s.get("sumTotalTime").getAsDouble();
            sums[2] += s.get("sumMaxAngle").getAsDouble();
            sums[3] += s.get("sumDistance").getAsDouble();
            sums[4] += s.get("sumSkiCount").getAsDouble();
            sums[5] += s.get("sumMaxSpeed").getAsDouble();
            if (uid != me.uid) {
                beaten[0] += mine.get("sumDistance").getAsDouble() > s.get("sumDistance").getAsDouble() ? 1 : 0;
                beaten[1] += mine.get("sumMaxSpeed").getAsDouble() > s.get("sumMaxSpeed").getAsDouble() ? 1 : 0;
                beaten[2] += mine.get("sumSkiCount").getAsDouble() > s.get("sumSkiCount").getAsDouble() ? 1 : 0;
            }
        }
        JsonObject avg = new JsonObject();
        int n = Math.max(1, users);
        avg.addProperty("avgFall", (float) (sums[0] / n));
        avg.addProperty("avgTotalTime", (float) (sums[1] / n));
        avg.addProperty("avgMaxAngle", (float) (sums[2] / n));
        avg.addProperty("avgDistance", (float) (sums[3] / n));
        avg.addProperty("avgSkiCount", (float) (sums[4] / n));
        avg.addProperty("avgMaxSpeed", (float) (sums[5] / n));
        o.add("skiDataSummary", avg);
        int others = Math.max(1, users - 1);
        o.addProperty("surpass1", (beaten[0] * 100 / others) + "%");
        o.addProperty("surpass2", (beaten[1] * 100 / others) + "%");
        o.addProperty("surpass3", (beaten[2] * 100 / others) + "%");
        List<JsonObject> all = summaries(st, me.uid);
        o.addProperty("start_play", all.isEmpty() ? "" : Store.day(when(all.get(all.size() - 1))));
        JsonArray ranch = new JsonArray();
        for (Integer id : resortsVisited(st, me.uid)) {
            JsonObject f = st.skiField(id);
            if (f != null) {
                ranch.add(resort(r, f, 0, 0, false));
            }
        }
        o.add("ranch", ranch);
        return Reply.ok(o);
    }

    static Reply history(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        TreeMap<String, TreeSet<Integer>> years = new TreeMap<>();
        for (JsonObject s : summaries(st, me.uid)) {
            String d = Store.day(when(s));
            years.computeIfAbsent(d.substring(0, 4), k -> new TreeSet<>()).add(Integer.parseInt(d.substring(5, 7)));
        }
        JsonArray dateline = new JsonArray();
        for (Map.Entry<String, TreeSet<Integer>> e : years.descendingMap().entrySet()) {
            JsonObject y = new JsonObject();
            y.addProperty("year", e.getKey());
            JsonArray months = new JsonArray();
            for (Integer m : e.getValue()) {
                months.add(m);
            }
            y.add("month", months);
            dateline.add(y);
        }
        String year = r.str("year", years.isEmpty() ? Store.today().substring(0, 4) : years.lastKey());
        String month = r.str("month");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : summaries(st, me.uid)) {
            String d = Store.day(when(s));
            if (d.startsWith(year) && (month.isEmpty() || "0".equals(month)
                    || Integer.parseInt(d.substring(5, 7)) == r.integer("month", 0))) {
                list.add(s);
            }
        }
        JsonObject o = new JsonObject();
        o.add("abloutUser", Views.home(r, me));
        o.add("summary", sumOf(list));
        o.add("dateline", dateline);
        JsonArray every = new JsonArray();
        JsonObject playDay = new JsonObject();
        Map<String, Integer> perDay = new TreeMap<>();
        for (JsonObject s : list) {
            every.add(s.deepCopy());
            perDay.merge(Store.day(when(s)), 1, Integer::sum);
        }
        for (Map.Entry<String, Integer> e : perDay.entrySet()) {
            playDay.addProperty(e.getKey(), String.valueOf(e.getValue()));
        }
        o.add("everyDay", every);
        o.add("playDay", playDay);
        return Reply.ok(o);
    }

    /** The record / share page of a user's tracks (signed links of 2031 and 1137). */
    static Reply recordPage(Req r) {
        Store.User u = r.has("uid") ? r.store.byRef(r.str("uid")) : r.user;
        StringBuilder h = new StringBuilder("<html><head><meta charset='utf-8'><title>滑雪记录</title></head><body>");
        if (u == null) {
            return Reply.page(h.append("<p>用户不存在</p></body></html>").toString());
        }
        JsonObject s = userSummary(r.store, u.uid);
        h.append("<h3>").append(Views.esc(u.username)).append(" 的滑雪记录</h3>")
                .append("<p>总距离 ").append(Math.round(s.get("sumDistance").getAsDouble())).append(" 米，")
                .append("最高速度 ").append(s.get("sumMaxSpeed").getAsFloat()).append(" km/h，")
                .append("滑行 ").append((long) s.get("sumSkiCount").getAsDouble()).append(" 趟</p><ul>");
        for (JsonObject t : summaries(r.store, u.uid)) {
            h.append("<li>").append(Views.esc(Store.str(t, "skiDate"))).append(" ")
                    .append(Views.esc(Store.str(t, "locationName"))).append(" ")
                    .append(Math.round(f(t, "distance"))).append(" 米</li>");
        }
        return Reply.page(h.append("</ul></body></html>").toString());
    }
}
