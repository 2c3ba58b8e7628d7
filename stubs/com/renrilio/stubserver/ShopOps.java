// Replacement of the app's backend for this host: ski tickets, countries, camps and activity
// filters (act.php), photographers' photos with filters, favourites and prices, photo orders (created
// unpaid; nothing here can pay them), photographer earnings and the order pages.
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ShopOps {

    private ShopOps() {
    }

    static void register(StubServer s) {
        s.go("1116", ShopOps::ticketGroups);
        s.act("1116", ShopOps::ticketGroups);
        s.go("1143", ShopOps::countries);
        s.act("1120", ShopOps::skiFieldTickets);
        s.act("1106", ShopOps::camps);
        s.act("1148", ShopOps::activityFilters);
        s.go("1190", ShopOps::fieldPhotos);
        s.go("1191", ShopOps::photosByFilter);
        s.go("1193", ShopOps::boughtPhotos);
        s.go("1192", ShopOps::photoDetails);
        s.go("1194", ShopOps::downloadPath);
        s.go("1201", ShopOps::filterConditions);
        s.go("1203", ShopOps::matches);
        s.act("1241", ShopOps::photoOrder);
        s.act("1077", ShopOps::orderPage);
        s.go("2507", ShopOps::cash);
        s.act("2030", ShopOps::cashHistory);
    }

    // ---- tickets and activities ---------------------------------------------------------------------

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double minPrice(JsonObject field) {
        double min = 0;
        if (field.has("tickets")) {
            for (JsonElement t : field.getAsJsonArray("tickets")) {
                double p = Store.num(t.getAsJsonObject(), "price");
                if (min == 0 || (p > 0 && p < min)) {
                    min = p;
                }
            }
        }
        return min;
    }

    static JsonArray tickets(JsonObject field) {
        JsonArray out = new JsonArray();
        if (field.has("tickets")) {
            int sort = 0;
            for (JsonElement t : field.getAsJsonArray("tickets")) {
                JsonObject o = t.getAsJsonObject().deepCopy();
                o.addProperty("sort", sort++);
                o.addProperty("tag", "#" + Store.str(field, "sr_name"));
                out.add(o);
            }
        }
        return out;
    }

    /** Ratings from the ski-area reviews users posted (tags "!name"). */
    static JsonObject dianping(Store st, String name) {
        int n = 0;
        Map<String, int[]> sums = new LinkedHashMap<>();
        for (Store.Share s : st.liveShares()) {
            boolean about = false;
            for (Store.Tag t : s.tags) {
                if (t.tag.equals("!" + name)) {
                    about = true;
                }
            }
            if (!about) {
                continue;
            }
            n++;
            for (String k : new String[]{"infrastructure", "snow", "service", "teaching"}) {
                String v = s.ext.get(k);
                if (v != null && v.matches("\\d+")) {
                    int[] acc = sums.computeIfAbsent(k, x -> new int[2]);
                    acc[0] += Integer.parseInt(v);
                    acc[1]++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_num", n);
        for (Map.Entry<String, int[]> e : sums.entrySet()) {
            JsonObject rb = new JsonObject();
            rb.addProperty("name", dianpingName(st, e.getKey()));
            rb.addProperty("key", e.getKey());
            rb.addProperty("value", String.valueOf(e.getValue()[0] / e.getValue()[1]));
            o.add(e.getKey(), rb);
        }
        return o;
    }

    /** The shown name of a rating key from the SnowResortDianPing config ("snow" -> "雪质"). */
    static String dianpingName(Store st, String key) {
        JsonObject conf = st.obj("config").has("SnowResortDianPing")
                ? st.obj("config").getAsJsonObject("SnowResortDianPing") : new JsonObject();
        for (Map.Entry<String, JsonElement> group : conf.entrySet()) {
            if (!group.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                if (e.isJsonObject() && key.equals(Store.str(e.getAsJsonObject(), "key"))) {
                    return Store.str(e.getAsJsonObject(), "name");
                }
            }
        }
        return key;
    }

    static Reply ticketGroups(Req r) {
        Store st = r.store;
        String tag = Store.plainTag(r.str("tag"));
        String country = r.str("country");
        String province = r.str("province");
        boolean located = r.has("lat") && r.has("lng");
        double lat = r.decimal("lat", 0);
        double lng = r.decimal("lng", 0);
        List<JsonObject> fields = new ArrayList<>();
        for (JsonElement e : st.arr("skiFields")) {
            JsonObject f = e.getAsJsonObject();
            if (!tag.isEmpty() && !Store.str(f, "sr_name").contains(tag)) {
                continue;
            }
            if (!country.isEmpty() && !country.equals(Store.str(f, "country"))) {
                continue;
            }
            if (!province.isEmpty() && !province.equals(Store.str(f, "province"))) {
                continue;
            }
            fields.add(f);
        }
        String order = r.str("orderby");
        if ("price".equals(order)) {
            fields.sort((a, b) -> Double.compare(minPrice(a), minPrice(b)));
        } else if ("hot".equals(order)) {
            fields.sort((a, b) -> st.membersOf(Store.str(b, "sr_name")).size() - st.membersOf(Store.str(a, "sr_name")).size());
        } else if (located) {
            fields.sort((a, b) -> Double.compare(distanceKm(lat, lng, Store.num(a, "lat"), Store.num(a, "lng")),
                    distanceKm(lat, lng, Store.num(b, "lat"), Store.num(b, "lng"))));
        }
        if (("lately".equals(order) || order.isEmpty()) && r.user != null) {
            Set<Integer> visited = TracksOps.resortsVisited(st, r.user.uid);
            List<JsonObject> first = new ArrayList<>();
            for (JsonObject f : fields) {
                if (visited.contains(f.get("id").getAsInt())) {
                    first.add(f);
                }
            }
            fields.removeAll(first);
            fields.addAll(0, first);
        }
        int len = 10;
        JsonArray out = new JsonArray();
        for (int i = r.page() * len; i < fields.size() && out.size() < len; i++) {
            JsonObject f = fields.get(i);
            String name = Store.str(f, "sr_name");
            JsonObject g = new JsonObject();
            g.addProperty("key", name);
            g.addProperty("img", Views.res(r, Store.str(f, "img")));
            g.addProperty("address", Store.str(f, "address"));
            g.addProperty("recommend", Store.str(f, "recommend"));
            g.add("dianping", dianping(st, name));
            g.addProperty("distance", located ? Math.round(distanceKm(lat, lng, Store.num(f, "lat"), Store.num(f, "lng")) * 10) / 10.0 : 0);
            g.addProperty("tag", name);
            g.addProperty("isCare", r.user != null && st.circlesOf(r.user.uid).contains(name) ? 1 : 0);
            g.add("ticket", tickets(f));
            g.addProperty("price", minPrice(f));
            g.add("snow_tags", f.has("snow_tags") ? f.get("snow_tags").deepCopy() : new JsonArray());
            out.add(g);
        }
        return Reply.ok(out);
    }

    static Reply countries(Req r) {
        return Reply.ok(r.store.arr("countries").deepCopy());
    }

    static Reply skiFieldTickets(Req r) {
        JsonObject f = r.store.skiFieldByName(Store.plainTag(r.str("snowFieldName")));
        if (f == null) {
            return Reply.fail("雪场不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", Store.str(f, "sr_name"));
        o.addProperty("img", Views.res(r, Store.str(f, "img")));
        o.addProperty("address", Store.str(f, "address"));
        o.add("ticket", tickets(f));
        return Reply.ok(o);
    }

    static Reply camps(Req r) {
        String field = Store.plainTag(r.str("snowFieldName"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : r.store.arr("camps")) {
            JsonObject c = e.getAsJsonObject();
            if (!field.isEmpty() && !field.equals(Store.str(c, "snowFieldName"))) {
                continue;
            }
            list.add(c);
        }
        String sort = r.str("sort");
        if ("price".equals(sort)) {
            list.sort((a, b) -> Double.compare(Store.num(a, "price"), Store.num(b, "price")));
        } else if ("time".equals(sort) || "date".equals(sort)) {
            list.sort((a, b) -> Store.str(a, "startDate").compareTo(Store.str(b, "startDate")));
        } else if (!sort.isEmpty() && !"0".equals(sort)) {
            list.removeIf(c -> !sort.equals(Store.str(c, "category")));
        }
        int len = 10;
        JsonArray out = new JsonArray();
        for (int i = r.page() * len; i < list.size() && out.size() < len; i++) {
            JsonObject c = list.get(i).deepCopy();
            c.addProperty("cover", Views.res(r, Store.str(c, "cover")));
            c.addProperty("url", r.server.getActUrl() + "act.php?a=2013&productID=" + Store.str(c, "productID"));
            out.add(c);
        }
        return Reply.ok(out);
    }

    static Reply activityFilters(Req r) {
        String type = r.str("productType");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.store.arr("activityFilters")) {
            JsonObject f = e.getAsJsonObject();
            if (type.isEmpty() || !f.has("productType") || type.equals(Store.str(f, "productType"))) {
                JsonObject o = new JsonObject();
                o.addProperty("code", Store.str(f, "code"));
                o.addProperty("name", Store.str(f, "name"));
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    // ---- photos ----------------------------------------------------------------------------------

    static boolean bought(Store st, long uid, long photoId) {
        for (Store.Order o : st.orders) {
            if (o.uid == uid && o.photoIds.contains(photoId) && "paid".equals(o.status)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject photo(Req r, Store.Photo p) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        Store.User owner = st.users.get(p.uid);
        if (owner != null) {
            o.add("user_info", Views.home(r, owner));
        }
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("uid", String.valueOf(p.uid));
        o.addProperty("pic", Views.res(r, p.pic));
        o.addProperty("picDate", p.picDate);
        o.addProperty("width", p.width);
        o.addProperty("height", p.height);
        o.addProperty("tid", p.tid);
        o.addProperty("isSell", p.price > 0 ? "1" : "0");
        boolean mine = r.user != null && (r.user.uid == p.uid || bought(st, r.user.uid, p.id));
        o.addProperty("disableSave", !mine);
        o.addProperty("showPrice", String.format(Locale.ROOT, "%.2f", p.price));
        Store.Fav f = r.user == null ? null : st.fav(r.user.uid, 2, p.id);
        o.addProperty("isFavorite", f == null ? 0 : 1);
        if (f != null) {
            o.addProperty("fav_id", String.valueOf(f.id));
        }
        Store.Upload up = st.uploads.get(p.pic);
        o.addProperty("filesize", up == null ? 0 : up.bytes.length);
        o.addProperty("filesizeReduced", up == null ? 0 : up.bytes.length);
        o.addProperty("sort", String.valueOf(p.id));
        o.addProperty("printUrl", "");
        o.addProperty("laudUrl", "");
        return o;
    }

    /** The colour groups the seed defines: each has a name, the filter key it is sent under and its palette. */
    static List<JsonObject> colorGroups(Store st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("colorGroups")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The RGB string ("#RRGGBB") of a colour name in a group's palette, or "" when it has none. */
    static String rgbOf(JsonObject group, String colorName) {
        if (group.has("colors")) {
            for (JsonElement c : group.getAsJsonArray("colors")) {
                if (colorName.equals(Store.str(c.getAsJsonObject(), "name"))) {
                    return Store.str(c.getAsJsonObject(), "rgb");
                }
            }
        }
        return "";
    }

    /** The colour of a photo in one group (photos carry one colour per group key, "color" by default). */
    static String colorOf(Store.Photo p, JsonObject group) {
        String key = Store.str(group, "key");
        return "color".equals(key) || key.isEmpty() ? p.color : p.colors.getOrDefault(key, "");
    }

    private static boolean matches(Store st, Store.Photo p, Map<String, String> q) {
        String field = Store.plainTag(q.getOrDefault("snowField", ""));
        String date = q.getOrDefault("ymdh", "");
        String pUid = q.getOrDefault("p_uid", "");
        String photograph = q.getOrDefault("photograph", "");
        String board = q.getOrDefault("board", "");
        if (!(field.isEmpty() || field.equals(p.snowField))
                || !(date.isEmpty() || p.picDate.startsWith(date))
                || !(pUid.isEmpty() || "0".equals(pUid) || pUid.equals(String.valueOf(p.uid)))
                || !(photograph.isEmpty() || "0".equals(photograph) || photograph.equals(String.valueOf(p.uid)))
                || !(board.isEmpty() || board.equals(p.board))) {
            return false;
        }
        // Colour filters arrive under each group's key with the option's RGB string as the value
        // (a colour name is accepted too).
        for (JsonObject g : colorGroups(st)) {
            String want = q.getOrDefault(Store.str(g, "key"), "");
            if (want.isEmpty() || "0".equals(want)) {
                continue;
            }
            String have = colorOf(p, g);
            if (have.isEmpty() || !(want.equalsIgnoreCase(rgbOf(g, have)) || want.equals(have))) {
                return false;
            }
        }
        return true;
    }

    private static Reply photoPage(Req r, Map<String, String> q, int page) {
        List<Store.Photo> hits = new ArrayList<>();
        for (Store.Photo p : r.store.photos.values()) {
            if (matches(r.store, p, q)) {
                hits.add(p);
            }
        }
        hits.sort((a, b) -> b.picDate.compareTo(a.picDate));
        int len = 20;
        JsonArray out = new JsonArray();
        for (int i = page * len; i < hits.size() && out.size() < len; i++) {
            out.add(photo(r, hits.get(i)));
        }
        return Reply.ok(out);
    }

    static Reply fieldPhotos(Req r) {
        String field = Store.plainTag(r.str("snowField"));
        String pUid = r.str("p_uid");
        Map<String, List<Store.Photo>> byDay = new LinkedHashMap<>();
        List<Store.Photo> all = new ArrayList<>(r.store.photos.values());
        all.sort((a, b) -> b.picDate.compareTo(a.picDate));
        for (Store.Photo p : all) {
            if ((field.isEmpty() || field.equals(p.snowField)) && (pUid.isEmpty() || pUid.equals(String.valueOf(p.uid)))
                    && p.picDate.length() >= 10) {
                byDay.computeIfAbsent(p.picDate.substring(0, 10), k -> new ArrayList<>()).add(p);
            }
        }
        List<String> days = new ArrayList<>(byDay.keySet());
        int len = 10;
        JsonArray out = new JsonArray();
        for (int i = r.page() * len; i < days.size() && out.size() < len; i++) {
            List<Store.Photo> ps = byDay.get(days.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("createDay", days.get(i));
            d.addProperty("num", ps.size());
            JsonArray data = new JsonArray();
            Set<String> hours = new LinkedHashSet<>();
            for (Store.Photo p : ps) {
                JsonObject sub = new JsonObject();
                sub.addProperty("id", String.valueOf(p.id));
                sub.addProperty("pic", Views.res(r, p.pic));
                sub.addProperty("picDate", p.picDate);
                data.add(sub);
                if (p.picDate.length() >= 13) {
                    hours.add(p.picDate.substring(11, 13));
                }
            }
            d.add("data", data);
            d.add("hour", Views.strings(new ArrayList<>(hours)));
            out.add(d);
        }
        return Reply.ok(out);
    }

    static Reply photosByFilter(Req r) {
        Map<String, String> q = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!AccountOps.COMMON.contains(e.getKey()) && !"page".equals(e.getKey())) {
                q.put(e.getKey(), e.getValue().trim());
            }
        }
        return photoPage(r, q, r.page());
    }

    /** My bought photos (the "已购照片" tab): the photos of the caller's paid orders, newest order first. */
    static Reply boughtPhotos(Req r) {
        Store.User me = r.login();
        List<Store.Photo> mine = new ArrayList<>();
        for (int i = r.store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = r.store.orders.get(i);
            if (o.uid == me.uid && "paid".equals(o.status)) {
                for (Long id : o.photoIds) {
                    Store.Photo p = r.store.photos.get(id);
                    if (p != null && !mine.contains(p)) {
                        mine.add(p);
                    }
                }
            }
        }
        int len = 20;
        JsonArray out = new JsonArray();
        for (int i = r.page() * len; i < mine.size() && out.size() < len; i++) {
            out.add(photo(r, mine.get(i)));
        }
        return Reply.ok(out);
    }

    static Reply photoDetails(Req r) {
        Store.Photo base = r.store.photos.get(r.number("id", 0));
        if (base == null) {
            return Reply.fail("照片不存在");
        }
        Map<String, String> q = new LinkedHashMap<>();
        q.put("snowField", base.snowField);
        q.put("ymdh", base.picDate.length() >= 10 ? base.picDate.substring(0, 10) : base.picDate);
        q.put("p_uid", String.valueOf(base.uid));
        return photoPage(r, q, 0);
    }

    static Reply downloadPath(Req r) {
        Store.User me = r.login();
        Store.Photo p = r.store.photos.get(r.number("fid", 0));
        if (p == null) {
            return Reply.fail("照片不存在");
        }
        if (me.uid != p.uid && !bought(r.store, me.uid, p.id)) {
            return Reply.fail("购买后才能下载原图");
        }
        JsonObject o = new JsonObject();
        o.addProperty("smallPic", Views.res(r, p.pic));
        o.addProperty("bigPic", Views.res(r, p.pic));
        return Reply.ok(o);
    }

    static Reply filterConditions(Req r) {
        Store st = r.store;
        String field = Store.plainTag(r.str("snowField"));
        String date = r.str("date");
        Map<String, String> q = new LinkedHashMap<>();
        q.put("snowField", field);
        q.put("ymdh", date);
        List<JsonObject> groups = colorGroups(st);
        List<Set<String>> colors = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            colors.add(new LinkedHashSet<>());
        }
        Set<String> boards = new LinkedHashSet<>();
        Map<Long, Integer> byPhotographer = new LinkedHashMap<>();
        for (Store.Photo p : st.photos.values()) {
            if (matches(st, p, q)) {
                for (int i = 0; i < groups.size(); i++) {
                    String c = colorOf(p, groups.get(i));
                    if (!c.isEmpty() && !rgbOf(groups.get(i), c).isEmpty()) {
                        colors.get(i).add(c);
                    }
                }
                if (!p.board.isEmpty()) {
                    boards.add(p.board);
                }
                byPhotographer.merge(p.uid, 1, Integer::sum);
            }
        }
        JsonObject o = new JsonObject();
        // ColorDesc: one entry per colour group that the matching photos show, with the colours
        // they show in it (name and "#RRGGBB").
        JsonArray color = new JsonArray();
        for (int i = 0; i < groups.size(); i++) {
            if (colors.get(i).isEmpty()) {
                continue;
            }
            JsonObject g = new JsonObject();
            g.addProperty("name", Store.str(groups.get(i), "name"));
            g.addProperty("key", Store.str(groups.get(i), "key"));
            JsonArray options = new JsonArray();
            for (String c : colors.get(i)) {
                JsonObject x = new JsonObject();
                x.addProperty("name", c);
                x.addProperty("rgb", rgbOf(groups.get(i), c));
                options.add(x);
            }
            g.add("color", options);
            color.add(g);
        }
        o.add("color", color);
        JsonArray board = new JsonArray();
        for (String b : boards) {
            JsonObject x = new JsonObject();
            x.addProperty("name", b);
            x.addProperty("value", b);
            board.add(x);
        }
        o.add("board", board);
        JsonArray users = new JsonArray();
        List<Long> ranked = new ArrayList<>(byPhotographer.keySet());
        ranked.sort((a, b) -> byPhotographer.get(b) - byPhotographer.get(a));
        JsonArray hot = new JsonArray();
        for (Long uid : ranked) {
            JsonObject u = Views.user(r, st.users.get(uid));
            users.add(u);
            if (hot.size() < 3) {
                hot.add(u.deepCopy());
            }
        }
        o.add("photoUserList", users);
        o.add("photoUserListHot", hot);
        return Reply.ok(o);
    }

    static Reply matches(Req r) {
        Store st = r.store;
        String name = r.str("name");
        String type = r.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("matches")) {
            JsonObject m = e.getAsJsonObject();
            if (!name.isEmpty() && !name.equals(Store.str(m, "name"))) {
                continue;
            }
            if (!type.isEmpty() && !type.equals(Store.str(m, "type"))) {
                continue;
            }
            JsonObject o = m.deepCopy();
            int n = 0;
            for (Store.Photo p : st.photos.values()) {
                if (p.tid.equals(Store.str(m, "tid"))) {
                    n++;
                }
            }
            o.addProperty("num", String.valueOf(n));
            o.addProperty("icon", Views.res(r, Store.str(m, "icon")));
            long start = Store.parseTime(Store.str(m, "startTime"), 0);
            long end = Store.parseTime(Store.str(m, "endTime"), 0);
            long now = Store.now();
            o.addProperty("status", now < start ? "0" : now <= end + 24L * 3600_000L ? "1" : "2");
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---- orders ------------------------------------------------------------------------------------

    private static List<Store.Photo> notedPhotos(Req r) {
        List<Store.Photo> out = new ArrayList<>();
        JsonElement note;
        try {
            note = JsonParser.parseString(r.str("otherNote", "[]"));
        } catch (RuntimeException e) {
            throw new Reply.Error("照片列表格式错误");
        }
        if (note.isJsonArray()) {
            for (JsonElement e : note.getAsJsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                    try {
                        Store.Photo p = r.store.photos.get(Long.parseLong(e.getAsJsonObject().get("id").getAsString()));
                        if (p != null && !out.contains(p)) {
                            out.add(p);
                        }
                    } catch (NumberFormatException ignored) {
                        // not a photo id
                    }
                }
            }
        }
        return out;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** List price, and 20% off from three photos up. */
    static double[] price(List<Store.Photo> photos) {
        double sum = 0;
        for (Store.Photo p : photos) {
            sum += p.price;
        }
        double now = photos.size() >= 3 ? sum * 0.8 : sum;
        return new double[]{sum, now};
    }

    static Reply photoOrder(Req r) {
        Store.User me = r.login();
        List<Store.Photo> photos = notedPhotos(r);
        if (photos.isEmpty()) {
            return Reply.fail("请选择照片");
        }
        double[] price = price(photos);
        if ("getPrice".equals(r.str("op"))) {
            JsonObject o = new JsonObject();
            o.addProperty("oPrice", money(price[0]));
            o.addProperty("cPrice", money(price[1]));
            // mPrice is what a member saves (PhotoPrice shows cPrice - mPrice); nobody is a member here
            o.addProperty("mPrice", money(0));
            o.addProperty("price", money(price[1]));
            o.addProperty("member", r.server.getActUrl() + "act.php?a=1077");
            return Reply.ok(o);
        }
        Store.Order order = new Store.Order();
        order.id = r.store.nextOrderId();
        order.uid = me.uid;
        for (Store.Photo p : photos) {
            order.photoIds.add(p.id);
        }
        order.num = r.integer("num", photos.size());
        order.amount = price[1];
        order.created = Store.now();
        r.store.orders.add(order);
        r.store.notify(me.uid, SocialOps.NTC_ORDER_MALL, 0, 0, "订单已创建",
                "照片订单 " + order.id + " 共" + photos.size() + "张，金额 ￥" + money(order.amount) + "，待支付。");
        String url = r.server.getActUrl() + "act.php?a=1077&order=" + order.id + "&token=" + r.str("token");
        return Reply.ok(new JsonPrimitive(url), "订单已创建");
    }

    /** The order page the app opens in its web view: the caller's orders, all unpaid. */
    static Reply orderPage(Req r) {
        if ("pay".equals(r.str("op"))) {
            return payInfo(r);
        }
        if ("list".equals(r.str("op"))) {
            return orderList(r);
        }
        Store.User me = r.user;
        StringBuilder h = new StringBuilder("<html><head><meta charset='utf-8'><title>我的订单</title></head><body>");
        if (me == null) {
            h.append("<p>请先登录</p>");
        } else {
            long only = r.number("order", 0);
            h.append("<h3>").append(Views.esc(me.username)).append(" 的订单</h3><ul>");
            int n = 0;
            for (int i = r.store.orders.size() - 1; i >= 0; i--) {
                Store.Order o = r.store.orders.get(i);
                if (o.uid != me.uid || (only > 0 && o.id != only)) {
                    continue;
                }
                n++;
                h.append("<li id='order-").append(o.id).append("'>订单 ").append(o.id).append("：照片 ")
                        .append(o.photoIds.size()).append(" 张，￥").append(money(o.amount)).append("，")
                        .append("unpaid".equals(o.status) ? "待支付（暂不支持在线支付）" : o.status)
                        .append("，").append(Store.time(o.created));
                if ("unpaid".equals(o.status)) {
                    // The pay screen fetches this URL for the pay request (PayInfoDat).
                    String pay = r.server.getActUrl() + "act.php?a=1077&op=pay&order=" + o.id + "&token=" + r.str("token");
                    for (int type = 1; type <= 2; type++) {
                        JsonObject param = new JsonObject();
                        param.addProperty("order", pay + "&pay_type=" + type);
                        param.addProperty("pay_type", String.valueOf(type));
                        JsonObject call = new JsonObject();
                        call.addProperty("func", "comm.pay");
                        call.add("param", param);
                        h.append(" <button onclick=\"window.gsk_app&&gsk_app.postMessage('").append(Views.esc(call.toString()))
                                .append("')\">").append(type == 1 ? "微信支付" : "支付宝").append("</button>");
                    }
                }
                h.append("</li>");
            }
            if (n == 0) {
                h.append("<li>暂无订单</li>");
            }
            h.append("</ul>");
        }
        return Reply.page(h.append("</body></html>").toString());
    }

    /**
     * The act page the browser opens after a payment that did not go through
     * (/upload_act/u/h5/order_list/order_list.html): its script asks for the signed-in user's orders
     * through the app's gsk_app bridge (act.php a=1077 op=list, with the app's token) and lists them.
     */
    static final String ORDER_LIST_PAGE = "<html><head><meta charset='utf-8'><title>我的订单</title></head><body>"
            + "<h3>我的订单</h3><ul id='orders'><li>加载中…</li></ul><script>"
            + "function gsk_web_func(m){if(m.func!='orders')return;var d=m.param,ul=document.getElementById('orders');"
            + "ul.innerHTML='';var rows=d.st==1?d.dat:[];if(!rows||!rows.length){ul.innerHTML='<li>'+(d.st==1?'暂无订单':d.msg)+'</li>';return;}"
            + "rows.forEach(function(o){var li=document.createElement('li');"
            + "li.textContent='订单 '+o.order+'：照片 '+o.num+' 张，￥'+o.amount+'，'+o.state+'，'+o.time;ul.appendChild(li);});}"
            + "if(window.gsk_app)gsk_app.postMessage('{\"func\":\"comm.request\",\"param\":{\"host\":\"act\",\"a\":\"1077\",\"op\":\"list\"},"
            + "\"call_back\":{\"func\":\"orders\"}}');</script></body></html>";

    /** The caller's orders, newest first, with their state (act.php a=1077 op=list). */
    static Reply orderList(Req r) {
        Store.User me = r.login();
        JsonArray out = new JsonArray();
        for (int i = r.store.orders.size() - 1; i >= 0; i--) {
            Store.Order o = r.store.orders.get(i);
            if (o.uid == me.uid) {
                JsonObject j = new JsonObject();
                j.addProperty("order", String.valueOf(o.id));
                j.addProperty("num", String.valueOf(o.photoIds.size()));
                j.addProperty("amount", money(o.amount));
                j.addProperty("state", "unpaid".equals(o.status) ? "待支付" : "已支付");
                j.addProperty("time", Store.time(o.created));
                out.add(j);
            }
        }
        return Reply.ok(out);
    }

    /**
     * The pay request of an order (act.php?a=1077&op=pay&order=ID&pay_type=1|2, the "order" URL the
     * pay screen fetches). No merchant account stands behind this backend, so the answer is always
     * a failure (the pay screen then ends unpaid) and the order stays unpaid.
     */
    static Reply payInfo(Req r) {
        Store.User me = r.login();
        Store.Order order = null;
        for (Store.Order o : r.store.orders) {
            if (o.uid == me.uid && o.id == r.number("order", 0)) {
                order = o;
            }
        }
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (!"unpaid".equals(order.status)) {
            return Reply.fail("订单已支付");
        }
        return Reply.fail("暂不支持在线支付，订单 " + order.id + " 仍为待支付");
    }

    /** The service fee a withdrawal pays, in percent (seed: app.cash_fee_rate). */
    static double feeRate(Store st) {
        return Store.num(st.obj("app"), "cash_fee_rate");
    }

    static Reply cash(Req r) {
        Store.User me = r.login();
        double earned = 0;
        for (Store.Order o : r.store.orders) {
            for (Long pid : o.photoIds) {
                Store.Photo p = r.store.photos.get(pid);
                if (p != null && p.uid == me.uid && "paid".equals(o.status)) {
                    earned += p.price;
                }
            }
        }
        // Money asked for and not yet paid out is what the screen shows as waiting to arrive.
        double asked = 0;
        double waiting = 0;
        for (Store.Withdrawal w : r.store.withdrawals) {
            if (w.uid == me.uid) {
                asked += w.amount;
                if (w.status == 0) {
                    waiting += w.amount;
                }
            }
        }
        double ready = Math.max(0, earned - asked);
        double rate = feeRate(r.store);
        if ("1".equals(r.str("op"))) {
            Store.Withdrawal w = null;
            if (r.has("serialNo")) {
                for (Store.Withdrawal x : r.store.withdrawals) {
                    if (x.uid == me.uid && x.serialNo.equals(r.str("serialNo"))) {
                        w = x;
                    }
                }
                if (w == null) {
                    return Reply.fail("提现记录不存在");
                }
                if (w.status == 1) {
                    return Reply.fail("该笔提现已到账");
                }
            } else {
                if (ready <= 0) {
                    return Reply.fail("没有可提现的金额");
                }
                w = new Store.Withdrawal();
                w.id = r.store.withdrawals.size() + 1;
                w.uid = me.uid;
                w.serialNo = Store.day(Store.now()).replace("-", "") + String.format(Locale.ROOT, "%06d", w.id);
                w.amount = ready;
                w.time = Store.now();
                r.store.withdrawals.add(w);
            }
            // The request is accepted and kept (status 0, waiting to arrive, retried by serialNo):
            // this backend has no way to pay out.
            return Reply.ok(null, "提现申请 " + w.serialNo + " 已提交，等待到账");
        }
        JsonObject o = new JsonObject();
        String unionid = "";
        String openid = "";
        for (JsonObject b : me.bindings) {
            if ("WX".equals(Store.str(b, "binding_name"))) {
                unionid = Store.str(b, "unionid");
                openid = Store.str(b, "openid");
            }
        }
        o.addProperty("unionid", unionid);
        o.addProperty("openid", openid);
        o.addProperty("realName", me.username);
        o.addProperty("totalMoney", money(earned));
        o.addProperty("st0", money(waiting));
        o.addProperty("st2", money(ready));
        o.addProperty("feeMoney", money(ready * rate / 100));
        o.addProperty("fee", rate == Math.rint(rate) ? String.valueOf((long) rate) : String.valueOf(rate));
        return Reply.ok(o);
    }

    /** The caller's withdrawal requests, newest first (PostMoneyHistory). */
    static Reply cashHistory(Req r) {
        Store.User me = r.login();
        JsonArray out = new JsonArray();
        for (int i = r.store.withdrawals.size() - 1; i >= 0; i--) {
            Store.Withdrawal w = r.store.withdrawals.get(i);
            if (w.uid != me.uid) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("createDate", Store.time(w.time));
            o.addProperty("price", money(w.amount));
            o.addProperty("serialNo", w.serialNo);
            o.addProperty("status", w.status);
            out.add(o);
        }
        return Reply.ok(out);
    }
}
