// Replacement of the app's backend for this host: posts (publish, feeds, likes, favourites,
// comments, deletes, pinning, events), search and hot words, circles and their members,
// specials, teaching videos, themes and tag lists.
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class FeedOps {

    private FeedOps() {
    }

    static final String TAG_LATEST = "最新内容";
    static final String TAG_FOLLOWED = "我的关注";

    static void register(StubServer s) {
        s.go("2000", FeedOps::publish);
        s.go("2019", FeedOps::defaultFeed);
        s.go("2603", FeedOps::tagFeed);
        s.go("2070", FeedOps::typedFeed);
        s.go("1197", FeedOps::photoFeed);
        s.go("1139", FeedOps::specials);
        s.go("1128", FeedOps::teaching);
        s.go("2024", FeedOps::courseShares);
        s.go("1057", FeedOps::nextVideos);
        s.go("1037", FeedOps::recommendShares);
        s.go("1025", FeedOps::like);
        s.go("2029", FeedOps::favourite);
        s.go("2043", FeedOps::event);
        s.go("1035", FeedOps::postPageOrSeen);
        s.go("1113", FeedOps::sharePage);
        s.go("1085", FeedOps::deleteOwn);
        s.go("2606", FeedOps::pin);
        s.go("1036", FeedOps::comment);
        s.go("2017", FeedOps::search);
        s.go("2005", FeedOps::hotWords);
        s.go("1044", FeedOps::tags);
        s.go("1136", FeedOps::themes);
        s.go("2601", FeedOps::circles);
        s.go("1185", FeedOps::muteMember);
        s.go("1186", FeedOps::modifyMember);
    }

    // ---- helpers ---------------------------------------------------------------------------------

    static boolean hasTag(Store.Share s, String plainTag) {
        for (Store.Tag t : s.tags) {
            if (Store.plainTag(t.tag).equals(plainTag)) {
                return true;
            }
        }
        return false;
    }

    /** Live posts carrying a circle tag, newest first. */
    static List<Store.Share> inCircle(Store st, String plainTag) {
        List<Store.Share> out = new ArrayList<>();
        for (Store.Share s : st.liveShares()) {
            if (hasTag(s, plainTag)) {
                out.add(s);
            }
        }
        return out;
    }

    static Set<Integer> types(Req r, String key) {
        Set<Integer> out = new HashSet<>();
        for (String t : r.list(key)) {
            try {
                out.add(Integer.parseInt(t));
            } catch (NumberFormatException ignored) {
                // not a type
            }
        }
        return out;
    }

    /** One page of posts after the cursor in field cursorKey (an older-than share id; 0 = start). */
    static List<Store.Share> page(Req r, List<Store.Share> ordered, String cursorKey, int defLen) {
        long cursor = r.number(cursorKey, 0);
        int len = Math.max(1, r.integer("len", defLen));
        List<Store.Share> out = new ArrayList<>();
        boolean passed = cursor <= 0;
        if (cursor <= 0 && r.page() > 0) {
            int from = r.page() * len;
            for (int i = from; i < ordered.size() && out.size() < len; i++) {
                out.add(ordered.get(i));
            }
            return out;
        }
        for (Store.Share s : ordered) {
            if (!passed) {
                passed = s.id == cursor;
                continue;
            }
            out.add(s);
            if (out.size() >= len) {
                break;
            }
        }
        return out;
    }

    static List<Store.Share> select(Store st, Predicate<Store.Share> p) {
        List<Store.Share> out = new ArrayList<>();
        for (Store.Share s : st.liveShares()) {
            if (p.test(s)) {
                out.add(s);
            }
        }
        return out;
    }

    static List<Store.Share> byHot(Store st, List<Store.Share> list) {
        List<Store.Share> out = new ArrayList<>(list);
        out.sort((a, b) -> Long.compare(Views.hot(st, b), Views.hot(st, a)));
        return out;
    }

    static JsonArray items(Req r, List<Store.Share> list) {
        JsonArray a = new JsonArray();
        for (Store.Share s : list) {
            a.add(Views.shareItem(r, s));
        }
        return a;
    }

    static Store.Share mustShare(Req r, String... keys) {
        for (String k : keys) {
            if (r.has(k)) {
                Store.Share s = r.store.share(r.number(k, 0));
                if (s == null) {
                    throw new Reply.Error("内容不存在或已删除");
                }
                return s;
            }
        }
        throw new Reply.Error("缺少内容编号");
    }

    static List<Store.Tag> parseTags(String raw) {
        List<Store.Tag> out = new ArrayList<>();
        if (raw == null) {
            return out;
        }
        for (String item : raw.split("\\|`")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            String[] f = item.split(",`", -1);
            Store.Tag t = new Store.Tag();
            t.tag = f[0].trim();
            if (t.tag.isEmpty()) {
                continue;
            }
            t.dr = f.length > 1 ? f[1].trim() : "0";
            t.x = f.length > 2 ? parse(f[2]) : 0;
            t.y = f.length > 3 ? parse(f[3]) : 0;
            t.img = f.length > 4 ? (int) parse(f[4]) : 0;
            out.add(t);
        }
        return out;
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The circle of a post (its dr=100 tag), or null. */
    static Store.Circle circleOf(Store st, Store.Share s) {
        for (Store.Tag t : s.tags) {
            if ("100".equals(t.dr)) {
                return st.circles.get(Store.plainTag(t.tag));
            }
        }
        return null;
    }

    static boolean canManage(Store.Circle c, long uid) {
        return c != null && (c.owner == uid || c.managers.contains(uid));
    }

    // ---- publish -------------------------------------------------------------------------------

    static Reply publish(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        List<Store.Tag> tags = parseTags(r.str("tag"));
        for (Store.Tag t : tags) {
            if ("100".equals(t.dr)) {
                Store.Circle c = SocialOps.circleFor(st, t.tag);
                Long until = c == null ? null : c.mutedUntil.get(me.uid);
                if (until != null && until > Store.now()) {
                    return Reply.fail("你在该圈子已被禁言至 " + Store.time(until));
                }
            }
        }
        Store.Share s = new Store.Share();
        s.uid = me.uid;
        s.msg = r.str("msg");
        for (String key : r.str("res_url").split("\\|`")) {
            if (!key.trim().isEmpty() && !"null".equals(key.trim())) {
                s.res.add(key.trim());
            }
        }
        s.videoUrl = r.str("video_url");
        s.videoTitle = r.str("video_title");
        s.type = r.integer("shrtype", s.videoUrl.isEmpty() ? 0 : 1);
        s.srcType = r.str("srctype", "0");
        s.lat = r.decimal("lat", 0);
        s.lng = r.decimal("lng", 0);
        s.tags.addAll(tags);
        if (s.msg.isEmpty() && s.res.isEmpty() && s.videoUrl.isEmpty()) {
            return Reply.fail("请输入内容或选择图片");
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!AccountOps.COMMON.contains(e.getKey()) && !isPublishField(e.getKey())) {
                s.ext.put(e.getKey(), e.getValue());
            }
        }
        s.id = st.nextShareId();
        s.created = Store.now();
        st.shares.put(s.id, s);
        for (Store.Tag t : tags) {
            if ("100".equals(t.dr)) {
                Store.Circle c = SocialOps.circleFor(st, t.tag);
                if (c != null) {
                    st.circlesOf(me.uid).add(c.tag);
                    if (c.owner == 0) {
                        c.owner = me.uid;
                    }
                }
            } else if (t.tag.startsWith("@")) {
                Store.User u = st.byRef(t.tag);
                if (u != null) {
                    st.notify(u.uid, SocialOps.NTC_MENTION, me.uid, s.id, "提到了你", s.msg);
                }
            }
        }
        me.points += AccountOps.POINTS_PUBLISH;
        return Reply.ok(Views.share(r, s), "发布成功 +" + AccountOps.POINTS_PUBLISH + "积分");
    }

    private static boolean isPublishField(String k) {
        switch (k) {
            case "tag":
            case "msg":
            case "res_url":
            case "video_url":
            case "video_title":
            case "shrtype":
            case "srctype":
            case "lat":
            case "lng":
                return true;
            default:
                return false;
        }
    }

    // ---- feeds ---------------------------------------------------------------------------------

    static JsonObject appConf(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("show_type", "app_conf");
        JsonObject conf = r.store.obj("app").has("app_conf")
                ? r.store.obj("app").getAsJsonObject("app_conf").deepCopy() : new JsonObject();
        o.add("app_conf", conf);
        return o;
    }

    /** A link of the seed made absolute (relative ones are go.php addresses of this server). */
    static String link(Req r, String link) {
        if (link.isEmpty() || link.contains("://")) {
            return link;
        }
        return r.server.getBaseUrl() + (link.startsWith("/") ? link.substring(1) : link);
    }

    /** The "button_suggest" row (IndexCategory: title, icon, link) from the seed's category buttons. */
    static JsonObject categoryButtons(Req r) {
        JsonArray list = new JsonArray();
        JsonObject app = r.store.obj("app");
        if (app.has("button_suggest")) {
            for (JsonElement e : app.getAsJsonArray("button_suggest")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("title", Store.str(b, "title"));
                o.addProperty("icon", Views.res(r, Store.str(b, "icon")));
                o.addProperty("link", link(r, Store.str(b, "link")));
                list.add(o);
            }
        }
        if (list.size() == 0) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("show_type", "button_suggest");
        o.add("button_suggest", list);
        return o;
    }

    /**
     * The "tag_suggest" row (TagSuggest: title, icon, dat of up to three entries): the circles with
     * the most posts, each with its three latest posts (author, text, first picture, post page).
     */
    static JsonObject tagSuggest(Req r) {
        Store st = r.store;
        List<Store.Circle> ranked = new ArrayList<>();
        Map<String, List<Store.Share>> posts = new LinkedHashMap<>();
        for (Store.Circle c : st.circles.values()) {
            List<Store.Share> in = inCircle(st, c.tag);
            if (!in.isEmpty()) {
                ranked.add(c);
                posts.put(c.tag, in);
            }
        }
        if (ranked.isEmpty()) {
            return null;
        }
        ranked.sort((a, b) -> posts.get(b.tag).size() - posts.get(a.tag).size());
        JsonArray list = new JsonArray();
        for (Store.Circle c : ranked) {
            if (list.size() >= 5) {
                break;
            }
            JsonObject t = new JsonObject();
            String show = Store.str(c.def, "show_name");
            t.addProperty("title", show.isEmpty() ? c.tag : show);
            t.addProperty("icon", Views.res(r, Store.str(c.def, "img")));
            JsonArray dat = new JsonArray();
            for (Store.Share s : posts.get(c.tag)) {
                if (dat.size() >= 3) {
                    break;
                }
                Store.User author = st.users.get(s.uid);
                JsonObject e = new JsonObject();
                e.addProperty("title", author == null ? "" : author.username);
                e.addProperty("dat", s.msg.length() > 30 ? s.msg.substring(0, 30) + "…" : s.msg);
                e.addProperty("icon", s.res.isEmpty() ? "" : Views.res(r, s.res.get(0)));
                e.addProperty("url", r.server.getBaseUrl() + "go.php?a=1035&shareID=" + s.id);
                dat.add(e);
            }
            t.add("dat", dat);
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("show_type", "tag_suggest");
        o.add("tag_suggest", list);
        return o;
    }

    static Reply defaultFeed(Req r) {
        JsonArray out = new JsonArray();
        if (r.page() == 0 && r.number("shareID", 0) <= 0) {
            out.add(appConf(r));
            JsonObject buttons = categoryButtons(r);
            if (buttons != null) {
                out.add(buttons);
            }
            JsonObject tags = tagSuggest(r);
            if (tags != null) {
                out.add(tags);
            }
        }
        Set<Integer> types = types(r, "shr_type");
        List<Store.Share> list = select(r.store, s -> types.isEmpty() || types.contains(s.type));
        out.addAll(items(r, page(r, list, "shareID", 10)));
        return Reply.ok(out);
    }

    static Reply tagFeed(Req r) {
        Store st = r.store;
        List<String> shows = r.list("show_type");
        String tag = Store.plainTag(r.str("tag"));
        JsonArray out = new JsonArray();
        for (String show : shows) {
            switch (show) {
                case "share":
                    out.addAll(items(r, page(r, sharesForTag(r, tag), "shareID", 10)));
                    break;
                case "tag_cfg": {
                    Store.Circle c = SocialOps.circleFor(st, tag);
                    if (c != null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("show_type", "tag_cfg");
                        o.add("tag_cfg", Views.circle(r, c));
                        out.add(o);
                    }
                    break;
                }
                case "tag_topuser": {
                    Store.Circle c = SocialOps.circleFor(st, tag);
                    if (c != null) {
                        out.add(topUsers(r, c));
                    }
                    break;
                }
                case "tag_speeduser": {
                    JsonObject o = new JsonObject();
                    o.addProperty("show_type", "tag_speeduser");
                    JsonObject d = new JsonObject();
                    List<Long> members = st.membersOf(tag);
                    members.sort((a, b) -> Double.compare(TracksOps.bestSpeed(st, b), TracksOps.bestSpeed(st, a)));
                    JsonArray users = new JsonArray();
                    for (Long uid : members) {
                        if (TracksOps.bestSpeed(st, uid) > 0 && users.size() < 10) {
                            JsonObject u = Views.user(r, st.users.get(uid));
                            u.addProperty("sumDistance", String.valueOf(TracksOps.userSummary(st, uid).get("sumDistance").getAsFloat()));
                            users.add(u);
                        }
                    }
                    d.add("speeduser", users);
                    d.addProperty("url", "");
                    o.add("tag_speeduser", d);
                    out.add(o);
                    break;
                }
                case "tag_topshare": {
                    JsonObject o = new JsonObject();
                    o.addProperty("show_type", "tag_topshare");
                    JsonArray top = new JsonArray();
                    for (Store.Share s : inCircle(st, tag)) {
                        if (s.orderList >= 1098 && s.orderList <= 1100) {
                            top.add(Views.share(r, s));
                        }
                    }
                    o.add("tag_topshare", top);
                    out.add(o);
                    break;
                }
                default:
                    break;
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject topUsers(Req r, Store.Circle c) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        o.addProperty("show_type", "tag_topuser");
        JsonObject d = new JsonObject();
        JsonObject conf = new JsonObject();
        conf.addProperty("desc", Store.str(c.def, "desc"));
        conf.addProperty("applicant", "");
        d.add("conf", conf);
        JsonArray owner = new JsonArray();
        if (c.owner > 0 && st.users.containsKey(c.owner)) {
            JsonObject u = Views.user(r, st.users.get(c.owner));
            u.addProperty("own_type", 2);
            owner.add(u);
        }
        for (Long m : c.managers) {
            if (st.users.containsKey(m)) {
                JsonObject u = Views.user(r, st.users.get(m));
                u.addProperty("own_type", 1);
                owner.add(u);
            }
        }
        d.add("owner", owner);
        List<Long> members = st.membersOf(c.tag);
        Map<Long, Integer> posts = new LinkedHashMap<>();
        for (Long m : members) {
            posts.put(m, 0);
        }
        for (Store.Share s : inCircle(st, c.tag)) {
            posts.merge(s.uid, 1, Integer::sum);
        }
        List<Long> ranked = new ArrayList<>(posts.keySet());
        ranked.sort((a, b) -> Integer.compare(posts.get(b), posts.get(a)));
        JsonArray users = new JsonArray();
        for (Long m : ranked) {
            Store.User u = st.users.get(m);
            if (u != null && users.size() < 20) {
                users.add(Views.user(r, u));
            }
        }
        d.add("user", users);
        o.add("tag_topuser", d);
        return o;
    }

    /** The posts a 2603 "share" list shows for a tag (latest, followed, or a circle). */
    static List<Store.Share> sharesForTag(Req r, String tag) {
        Store st = r.store;
        Set<Integer> types = types(r, "shr_type");
        boolean featured = "0".equals(r.str("all"));
        List<Store.Share> list;
        if (TAG_FOLLOWED.equals(tag)) {
            long who = r.has("uid") ? r.number("uid", 0) : r.viewerId();
            Set<Long> people = new HashSet<>(st.followeesOf(who));
            people.add(who);
            Set<String> circles = new HashSet<>(st.circlesOf(who));
            list = select(st, s -> people.contains(s.uid) || s.tags.stream().anyMatch(t -> circles.contains(Store.plainTag(t.tag))));
        } else if (TAG_LATEST.equals(tag) || tag.isEmpty()) {
            long uid = r.number("uid", 0);
            list = select(st, s -> uid <= 0 || s.uid == uid);
        } else {
            list = inCircle(st, tag);
            List<Store.Share> pinned = new ArrayList<>();
            for (Store.Share s : list) {
                if (s.orderList >= 1098 && s.orderList <= 1100) {
                    pinned.add(s);
                }
            }
            pinned.sort((a, b) -> Long.compare(b.orderList, a.orderList));
            list.removeAll(pinned);
            list.addAll(0, pinned);
        }
        List<Store.Share> out = new ArrayList<>();
        for (Store.Share s : list) {
            if ((types.isEmpty() || types.contains(s.type)) && (!featured || Views.hot(st, s) > 0 || s.orderList > 0)) {
                out.add(s);
            }
        }
        if (featured) {
            out = byHot(st, out);
        }
        if ("last_cm_id".equals(r.str("order_by"))) {
            // "by reply": the posts with the newest comment first, the others after them
            out.sort((a, b) -> Long.compare(lastCommentId(b), lastCommentId(a)));
        }
        return out;
    }

    private static long lastCommentId(Store.Share s) {
        return s.comments.isEmpty() ? 0 : s.comments.get(s.comments.size() - 1);
    }

    static Reply typedFeed(Req r) {
        Store st = r.store;
        JsonArray out = new JsonArray();
        for (String show : r.list("show_types")) {
            if ("suggest_focus_9".equals(show)) {
                List<Store.Share> hot = byHot(st, select(st, s -> !s.res.isEmpty()));
                if (r.page() == 0 && r.number("shareID", 0) <= 0 && !hot.isEmpty()) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("show_type", "suggest_focus_9");
                    JsonArray ads = new JsonArray();
                    for (int i = 0; i < hot.size() && i < 5; i++) {
                        Store.Share s = hot.get(i);
                        JsonObject ad = new JsonObject();
                        ad.addProperty("fid", String.valueOf(s.id));
                        ad.addProperty("content_id", String.valueOf(s.id));
                        ad.addProperty("name", s.msg.length() > 20 ? s.msg.substring(0, 20) : s.msg);
                        ad.addProperty("cover", Views.res(r, s.res.get(0)));
                        ad.addProperty("focus_type", r.server.getBaseUrl() + "go.php?a=1035&shareID=" + s.id);
                        ad.addProperty("hot_val", Views.hot(st, s));
                        ads.add(ad);
                    }
                    banner.add("suggest_focus_9", ads);
                    out.add(banner);
                }
                out.addAll(items(r, page(r, hot, "shareID", 10)));
            } else if ("timesResort".equals(show)) {
                Map<String, List<Store.Photo>> byField = new LinkedHashMap<>();
                for (Store.Photo p : st.photos.values()) {
                    byField.computeIfAbsent(p.snowField, k -> new ArrayList<>()).add(p);
                }
                int len = 10;
                List<String> fields = new ArrayList<>(byField.keySet());
                for (int i = r.page() * len; i < fields.size() && i < (r.page() + 1) * len; i++) {
                    String name = fields.get(i);
                    List<Store.Photo> ps = byField.get(name);
                    String lastDay = "";
                    for (Store.Photo p : ps) {
                        if (p.picDate.compareTo(lastDay) > 0) {
                            lastDay = p.picDate;
                        }
                    }
                    // ShareSkiFieldBean: num = photos taken there, pic = the field's icon,
                    // photoUrl = the latest photo as background, printer 1 when a photo event there
                    // has a printer.
                    ps.sort((x, y) -> y.picDate.compareTo(x.picDate));
                    Store.Circle circle = st.circles.get(name);
                    JsonObject field = st.skiFieldByName(name);
                    String lastDayOnly = lastDay.length() >= 10 ? lastDay.substring(0, 10) : lastDay;
                    int onLastDay = 0;
                    for (Store.Photo p : ps) {
                        if (!lastDayOnly.isEmpty() && p.picDate.startsWith(lastDayOnly)) {
                            onLastDay++;
                        }
                    }
                    boolean printer = field != null && Store.num(field, "printer") > 0;
                    for (JsonElement e : st.arr("matches")) {
                        JsonObject m = e.getAsJsonObject();
                        if (name.equals(Store.str(m, "pname")) && !Store.str(m, "printer").isEmpty()
                                && !"0".equals(Store.str(m, "printer"))) {
                            printer = true;
                        }
                    }
                    String icon = circle == null ? "" : Store.str(circle.def, "img");
                    if (icon.isEmpty() && field != null) {
                        icon = Store.str(field, "img");
                    }
                    JsonObject f = new JsonObject();
                    f.addProperty("name", name);
                    f.addProperty("num", ps.size());
                    f.addProperty("pic", Views.res(r, icon));
                    f.addProperty("photoUrl", Views.res(r, ps.get(0).pic));
                    f.addProperty("desc", circle != null ? Store.str(circle.def, "desc")
                            : field == null ? "" : Store.str(field, "recommend"));
                    f.addProperty("city", field != null ? Store.str(field, "city")
                            : circle == null ? "" : Store.str(circle.def, "city"));
                    f.addProperty("showUpPhotos", lastDayOnly.isEmpty() ? ""
                            : lastDayOnly + " 上新 " + onLastDay + " 张");
                    f.addProperty("tid", field == null ? "" : Store.str(field, "tid"));
                    f.addProperty("printer", printer ? 1 : 0);
                    JsonObject o = new JsonObject();
                    o.addProperty("show_type", "timesResort");
                    o.add("timesResort", f);
                    out.add(o);
                }
            }
        }
        return Reply.ok(out);
    }

    static Reply photoFeed(Req r) {
        Store st = r.store;
        List<Store.Share> list = byHot(st, select(st, s -> !s.res.isEmpty() && s.videoUrl.isEmpty()));
        List<Store.Share> pg = page(r, list, "lastShareID", 10);
        JsonArray out = new JsonArray();
        if (!pg.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("show_type", "photo");
            JsonArray pdat = new JsonArray();
            for (Store.Share s : pg) {
                JsonObject sd = Views.share(r, s);
                sd.addProperty("id", String.valueOf(s.id));
                sd.addProperty("pic", Views.res(r, s.res.get(0)));
                pdat.add(sd);
            }
            o.add("pdat", pdat);
            out.add(o);
        }
        return Reply.ok(out);
    }

    static Reply specials(Req r) {
        Store st = r.store;
        String group = r.str("groupID");
        JsonArray out = new JsonArray();
        if (r.page() > 0) {
            return Reply.ok(out); // the specials of a group come as one page
        }
        for (JsonElement e : st.arr("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!group.isEmpty() && t.has("groupID") && !group.equals(Store.str(t, "groupID"))) {
                continue;
            }
            JsonObject ad = t.deepCopy();
            ad.remove("groupID");
            String tag = Store.plainTag(Store.str(t, "tag"));
            List<Store.Share> posts = inCircle(st, tag);
            ad.addProperty("shares", String.valueOf(posts.size()));
            ad.addProperty("cover", Views.res(r, Store.str(t, "cover")));
            if (!posts.isEmpty()) {
                ad.addProperty("new_shr_id", posts.get(0).id);
                if (!posts.get(0).res.isEmpty()) {
                    ad.addProperty("newSharePic", Views.res(r, posts.get(0).res.get(0)));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("show_type", "suggest_topic");
            o.add("suggest_topic", ad);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** Video posts in circles the seed marks as teaching circles, filtered like the teaching screen asks. */
    static Reply teaching(Req r) {
        Store st = r.store;
        Set<String> teach = new HashSet<>();
        for (Store.Circle c : st.circles.values()) {
            if (c.def.has("teach") && c.def.get("teach").getAsBoolean()) {
                teach.add(c.tag);
            }
        }
        int equipment = r.integer("equipment", 0);
        String level = Store.plainTag(r.str("teach_lv"));
        List<Store.Share> list = select(st, s -> !s.videoUrl.isEmpty()
                && s.tags.stream().anyMatch(t -> teach.contains(Store.plainTag(t.tag)))
                && (level.isEmpty() || "0".equals(level) || hasTag(s, level))
                && (equipment <= 0 || s.tags.stream().anyMatch(t -> {
                    Store.Circle c = st.circles.get(Store.plainTag(t.tag));
                    int eq = c == null ? 0 : (int) Store.num(c.def, "equipment");
                    return eq == 0 || (eq & equipment) != 0;
                })));
        if ("1".equals(r.str("hot"))) {
            list = byHot(st, list);
        }
        JsonArray out = new JsonArray();
        for (Store.Share s : page(r, list, "shareID", 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("show_type", "suggest_focusShare");
            o.add("suggest_focusShare", Views.share(r, s));
            out.add(o);
        }
        return Reply.ok(out);
    }

    static Reply courseShares(Req r) {
        Store st = r.store;
        String tag = Store.plainTag(r.str("tag"));
        List<Store.Share> list = inCircle(st, tag);
        if (r.str("orderby").startsWith("order_list")) {
            list.sort((a, b) -> Long.compare(b.orderList, a.orderList));
        }
        JsonObject d = new JsonObject();
        Store.Circle c = st.circles.get(tag);
        d.addProperty("title", c == null ? tag : Store.str(c.def, "show_name"));
        d.addProperty("desc", c == null ? "" : Store.str(c.def, "desc"));
        for (JsonElement e : st.arr("topics")) {
            if (Store.plainTag(Store.str(e.getAsJsonObject(), "tag")).equals(tag)) {
                JsonObject act = e.getAsJsonObject().deepCopy();
                act.addProperty("cover", Views.res(r, Store.str(act, "cover")));
                d.add("activitie", act);
            }
        }
        JsonObject conf = new JsonObject();
        conf.addProperty("shares", list.size());
        JsonArray people = new JsonArray();
        Set<Long> seen = new LinkedHashSet<>();
        for (Store.Share s : list) {
            if (seen.add(s.uid) && people.size() < 10) {
                people.add(Views.user(r, st.users.get(s.uid)));
            }
        }
        conf.add("share_users", people);
        conf.addProperty("share_users_num", String.valueOf(seen.size()));
        d.add("tag_conf", conf);
        JsonArray shares = new JsonArray();
        for (Store.Share s : page(r, list, "lastShareID", 10)) {
            shares.add(Views.share(r, s));
        }
        d.add("share", shares);
        return Reply.ok(d);
    }

    static Reply nextVideos(Req r) {
        Store st = r.store;
        long uid = r.number("uid", 0);
        List<String> tags = new ArrayList<>();
        for (String t : r.str("tag").split("[,\\s]+")) {
            if (!Store.plainTag(t).isEmpty()) {
                tags.add(Store.plainTag(t));
            }
        }
        List<Store.Share> list = select(st, s -> !s.videoUrl.isEmpty()
                && (uid <= 0 || s.uid == uid)
                && (tags.isEmpty() || tags.stream().anyMatch(t -> hasTag(s, t))));
        JsonArray out = new JsonArray();
        for (Store.Share s : page(r, list, "lastShareID", 10)) {
            out.add(Views.share(r, s));
        }
        return Reply.ok(out);
    }

    static Reply recommendShares(Req r) {
        Store st = r.store;
        Set<String> seen = new LinkedHashSet<>(r.list("shr_ids"));
        Set<String> scrolledPast = st.seenShares.getOrDefault(r.viewerId(), Collections.emptySet());
        List<Store.Share> list = byHot(st, select(st, s -> !seen.contains(String.valueOf(s.id)) && !scrolledPast.contains(String.valueOf(s.id)) && s.uid != r.viewerId()));
        JsonArray data = new JsonArray();
        for (int i = 0; i < list.size() && i < 10; i++) {
            data.add(Views.share(r, list.get(i)));
            seen.add(String.valueOf(list.get(i).id));
        }
        JsonObject o = new JsonObject();
        o.addProperty("shr_ids", String.join(",", seen));
        o.add("data", data);
        return Reply.ok(o);
    }

    // ---- actions on posts --------------------------------------------------------------------------

    static Reply like(Req r) {
        Store.User me = r.login();
        Store.Share s = mustShare(r, "shr_id", "shareID");
        if ("del".equals(r.str("op"))) {
            if (s.likes.remove(me.uid) == null) {
                return Reply.fail("还没有点赞");
            }
            return Reply.ok(null, "已取消点赞");
        }
        if (s.likes.containsKey(me.uid)) {
            return Reply.fail("已经点过赞了");
        }
        Store.Like l = new Store.Like();
        l.id = r.store.nextLikeId();
        l.uid = me.uid;
        l.shrId = s.id;
        l.time = Store.now();
        s.likes.put(me.uid, l);
        me.points += AccountOps.POINTS_LIKE;
        return Reply.ok(null, "点赞成功 +" + AccountOps.POINTS_LIKE + "积分");
    }

    static Reply favourite(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        int favType = r.integer("fav_type", 1) == 2 ? 2 : 1;
        String type = r.str("type", "list");
        if ("list".equals(type)) {
            long cursor = r.number("fav_id", 0);
            List<Store.Fav> mine = new ArrayList<>();
            for (int i = st.favs.size() - 1; i >= 0; i--) {
                Store.Fav f = st.favs.get(i);
                if (f.uid == me.uid && f.favType == favType && (cursor <= 0 || f.id < cursor)) {
                    mine.add(f);
                }
            }
            JsonArray out = new JsonArray();
            for (Store.Fav f : mine) {
                if (out.size() >= 20) {
                    break;
                }
                if (favType == 2) {
                    Store.Photo p = st.photos.get(f.target);
                    if (p != null) {
                        JsonObject o = ShopOps.photo(r, p);
                        o.addProperty("fav_id", String.valueOf(f.id));
                        out.add(o);
                    }
                } else {
                    Store.Share s = st.share(f.target);
                    if (s != null) {
                        JsonObject item = Views.shareItem(r, s);
                        item.getAsJsonObject("sdat").addProperty("fav_id", String.valueOf(f.id));
                        item.getAsJsonObject("sdat").addProperty("fav_time", Store.time(f.time));
                        out.add(item);
                    }
                }
            }
            return Reply.ok(out);
        }
        long target;
        if (favType == 2) {
            target = r.number("shr_id", 0);
            if (!st.photos.containsKey(target)) {
                return Reply.fail("照片不存在");
            }
        } else {
            target = mustShare(r, "shareID", "shr_id").id;
        }
        Store.Fav existing = st.fav(me.uid, favType, target);
        if ("del".equals(type)) {
            if (existing == null) {
                return Reply.fail("还没有收藏");
            }
            st.favs.remove(existing);
            return Reply.ok(new JsonArray(), "已取消收藏");
        }
        if (existing != null) {
            return Reply.fail("已经收藏过了");
        }
        Store.Fav f = new Store.Fav();
        f.id = st.nextFavId();
        f.uid = me.uid;
        f.favType = favType;
        f.target = target;
        f.time = Store.now();
        st.favs.add(f);
        if (favType == 2) {
            me.lastFavPhotoId = target;
        }
        return Reply.ok(new JsonArray(), "收藏成功");
    }

    static Reply event(Req r) {
        Store.Share s = mustShare(r, "shr_id", "shareID");
        if ("26".equals(r.str("evid"))) {
            s.plays++;
        }
        r.store.shareEvents.merge(s.id, 1, Integer::sum);
        return Reply.ok();
    }

    static void delete(Store st, Store.Share s) {
        s.deleted = true;
        st.favs.removeIf(f -> f.favType == 1 && f.target == s.id);
    }

    static Reply postPageOrSeen(Req r) {
        if (r.get && r.has("shareID")) {
            return sharePage(r);
        }
        // The feed reports the posts scrolled past: they leave the viewer's recommended cards.
        Store.User me = r.login();
        List<String> ids = r.list("shr_ids");
        if (ids.isEmpty()) {
            return Reply.fail("shr_ids为空");
        }
        r.store.seenShares.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).addAll(ids);
        return Reply.ok(null, "ok");
    }

    /** The page a post's share link opens (a=1035 as a GET). */
    static Reply sharePage(Req r) {
        Store.Share s = r.store.share(r.number("shareID", 0));
        if (s == null) {
            return Reply.page("<html><head><meta charset='utf-8'></head><body><p>内容不存在或已删除</p></body></html>");
        }
        Store.User u = r.store.users.get(s.uid);
        StringBuilder h = new StringBuilder("<html><head><meta charset='utf-8'><title>分享</title></head><body>");
        h.append("<h3>").append(Views.esc(u == null ? "" : u.username)).append("</h3>");
        h.append("<p>").append(Views.esc(s.msg)).append("</p>");
        for (String k : s.res) {
            h.append("<img style='max-width:100%' src='").append(Views.esc(Views.res(r, k))).append("'/>");
        }
        if (!s.videoUrl.isEmpty()) {
            h.append("<video controls src='").append(Views.esc(Views.res(r, s.videoUrl))).append("'></video>");
        }
        h.append("<p>").append(s.likes.size()).append(" 赞 · ").append(s.comments.size()).append(" 评论</p>");
        for (Long cid : s.comments) {
            Store.Comment c = r.store.comments.get(cid);
            Store.User cu = c == null ? null : r.store.users.get(c.fromUid);
            if (c != null && !c.deleted) {
                h.append("<p><b>").append(Views.esc(cu == null ? "" : cu.username)).append("</b>: ")
                        .append(Views.esc(c.msg)).append("</p>");
            }
        }
        // The comment box: the in-app browser's gsk_app bridge posts it as 1036 with the app's token
        // and answers through gsk_web_func; a sent comment reloads the page.
        JsonObject call = new JsonObject();
        call.addProperty("func", "comm.request");
        JsonObject param = new JsonObject();
        param.addProperty("a", "1036");
        param.addProperty("shareID", String.valueOf(s.id));
        call.add("param", param);
        JsonObject back = new JsonObject();
        back.addProperty("func", "commented");
        call.add("call_back", back);
        h.append("<form onsubmit='return send(this)'><input name='msg' placeholder='写评论…'/> <button>发送</button></form>")
                .append("<script>function send(f){var m=JSON.parse('").append(call).append("');")
                .append("m.param.msg=f.msg.value;if(window.gsk_app)gsk_app.postMessage(JSON.stringify(m));return false;}")
                .append("function gsk_web_func(m){if(m.func!='commented')return;")
                .append("if(m.param.st==1)location.reload();else alert(m.param.msg);}</script>");
        return Reply.page(h.append("</body></html>").toString());
    }

    static Reply deleteOwn(Req r) {
        Store.User me = r.login();
        Store.Share s = mustShare(r, "shareID", "shr_id");
        if (s.uid != me.uid) {
            return Reply.fail("只能删除自己发布的内容");
        }
        delete(r.store, s);
        return Reply.ok(null, "删除成功");
    }

    static Reply pin(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        Store.Share s = mustShare(r, "shr_id", "shareID");
        Store.Circle c = circleOf(st, s);
        if (!canManage(c, me.uid)) {
            return Reply.fail("只有圈主和管理员可以置顶");
        }
        if (s.orderList >= 1098 && s.orderList <= 1100) {
            s.orderList = 0;
            return Reply.ok(null, "已取消置顶");
        }
        List<Store.Share> pinned = new ArrayList<>();
        for (Store.Share x : inCircle(st, c.tag)) {
            if (x.orderList >= 1098 && x.orderList <= 1100) {
                pinned.add(x);
            }
        }
        if (pinned.size() >= 3) {
            return Reply.fail("最多置顶3条");
        }
        Set<Long> used = new HashSet<>();
        for (Store.Share x : pinned) {
            used.add(x.orderList);
        }
        for (long slot = 1100; slot >= 1098; slot--) {
            if (!used.contains(slot)) {
                s.orderList = slot;
                break;
            }
        }
        return Reply.ok(null, "置顶成功");
    }

    static Reply comment(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        Store.Share s = mustShare(r, "shareID", "shr_id");
        String msg = r.str("msg");
        if (msg.isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        Store.Circle circle = circleOf(st, s);
        Long until = circle == null ? null : circle.mutedUntil.get(me.uid);
        if (until != null && until > Store.now()) {
            return Reply.fail("你在该圈子已被禁言至 " + Store.time(until));
        }
        Store.Comment c = new Store.Comment();
        c.id = st.nextCommentId();
        c.shrId = s.id;
        c.fromUid = me.uid;
        c.toUid = r.number("to_uid", 0);
        c.parentId = r.number("p_cm_id", 0);
        c.toCmId = r.number("to_cm_id", 0);
        c.msg = msg;
        c.time = Store.now();
        st.comments.put(c.id, c);
        s.comments.add(c.id);
        st.notify(s.uid, SocialOps.NTC_COMMENT, me.uid, s.id, "评论了你", msg);
        if (c.toUid > 0 && c.toUid != s.uid) {
            st.notify(c.toUid, SocialOps.NTC_REPLY, me.uid, s.id, "回复了你", msg);
        }
        me.points += AccountOps.POINTS_COMMENT;
        return Reply.ok(new JsonPrimitive(String.valueOf(c.id)),
                "评论成功 +" + AccountOps.POINTS_COMMENT + "积分");
    }

    // ---- search ------------------------------------------------------------------------------------

    static Reply search(Req r) {
        Store st = r.store;
        String word = r.str("word");
        if (!word.isEmpty()) {
            st.searchCounts.merge(word, 1, Integer::sum);
        }
        String w = word.toLowerCase();
        List<String> shows = r.list("show_type");
        if (shows.contains("search_tag")) {
            JsonArray tags = new JsonArray();
            for (Store.Circle c : st.circles.values()) {
                String name = Store.str(c.def, "show_name");
                if (c.tag.toLowerCase().contains(w) || name.toLowerCase().contains(w)) {
                    JsonObject t = new JsonObject();
                    t.addProperty("tag", "#" + c.tag);
                    t.addProperty("type", 2);
                    t.addProperty("img", Views.res(r, Store.str(c.def, "img")));
                    t.addProperty("isHot", st.membersOf(c.tag).size() > 0 ? 1 : 0);
                    t.addProperty("province", Store.str(c.def, "province"));
                    tags.add(t);
                }
            }
            JsonObject o = new JsonObject();
            o.add("search_tag", tags);
            return Reply.ok(o);
        }
        boolean all = shows.isEmpty();
        JsonObject o = new JsonObject();
        int len = 20;
        int from = r.page() * len;
        if (all || shows.contains("search_shr") || shows.contains("share")) {
            Set<Integer> types = types(r, "shr_type");
            types.remove(210);
            List<Store.Share> hits = select(st, s -> !w.isEmpty() && (types.isEmpty() || types.contains(s.type))
                    && (s.msg.toLowerCase().contains(w) || s.tags.stream().anyMatch(t -> t.tag.toLowerCase().contains(w))));
            JsonArray a = new JsonArray();
            for (int i = from; i < hits.size() && a.size() < len; i++) {
                JsonObject sd = Views.share(r, hits.get(i));
                if ("1".equals(r.str("excerpt")) && hits.get(i).msg.length() > 60) {
                    sd.addProperty("msg", hits.get(i).msg.substring(0, 60) + "…");
                }
                a.add(sd);
            }
            o.add("search_shr", a);
        }
        if (all || shows.contains("search_user") || shows.contains("user")) {
            List<Store.User> hits = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (!w.isEmpty() && u.username.toLowerCase().contains(w)) {
                    hits.add(u);
                }
            }
            JsonArray a = new JsonArray();
            for (int i = from; i < hits.size() && a.size() < len; i++) {
                a.add(Views.home(r, hits.get(i)));
            }
            o.add("search_user", a);
        }
        return Reply.ok(o);
    }

    static Reply hotWords(Req r) {
        Store st = r.store;
        List<Map.Entry<String, Integer>> words = new ArrayList<>(st.searchCounts.entrySet());
        words.sort((a, b) -> b.getValue() - a.getValue());
        LinkedHashSet<String> out = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : words) {
            out.add(e.getKey());
        }
        Map<String, Integer> tagUse = new LinkedHashMap<>();
        for (Store.Share s : st.liveShares()) {
            for (Store.Tag t : s.tags) {
                if ("100".equals(t.dr)) {
                    tagUse.merge(Store.plainTag(t.tag), 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> tags = new ArrayList<>(tagUse.entrySet());
        tags.sort((a, b) -> b.getValue() - a.getValue());
        for (Map.Entry<String, Integer> e : tags) {
            out.add(e.getKey());
        }
        JsonArray a = new JsonArray();
        for (String s : out) {
            if (a.size() < 10) {
                a.add(s);
            }
        }
        return Reply.ok(a);
    }

    /** Tag lists of the photo-tagging screen: 1 = ski fields, otherwise circles. */
    static Reply tags(Req r) {
        Store st = r.store;
        JsonArray out = new JsonArray();
        if (r.integer("tag_type", 2) == 3) {
            // Ski areas (the app's tag type 3: the snow-field tab, the area comment and weather pickers).
            for (JsonElement e : st.arr("skiFields")) {
                JsonObject f = e.getAsJsonObject();
                if ("true".equals(r.str("onlyWeather")) && Store.str(f, "areaid").isEmpty()) {
                    continue;
                }
                JsonObject t = new JsonObject();
                t.addProperty("tag", Store.str(f, "sr_name"));
                t.addProperty("type", 3);
                t.addProperty("province", Store.str(f, "province"));
                t.addProperty("isChina", Store.str(f, "country").isEmpty() || "中国".equals(Store.str(f, "country")) ? "1" : "0");
                t.addProperty("img", Views.res(r, Store.str(f, "img")));
                t.addProperty("isHot", st.membersOf(Store.str(f, "sr_name")).size() > 0 ? 1 : 0);
                out.add(t);
            }
        } else {
            for (Store.Circle c : st.circles.values()) {
                JsonObject t = new JsonObject();
                t.addProperty("tag", "#" + c.tag);
                t.addProperty("type", r.integer("tag_type", 2));
                t.addProperty("img", Views.res(r, Store.str(c.def, "img")));
                t.addProperty("isHot", st.membersOf(c.tag).size() > 0 ? 1 : 0);
                out.add(t);
            }
        }
        return Reply.ok(out);
    }

    static Reply themes(Req r) {
        Store st = r.store;
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("themes")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("picNum", inCircle(st, Store.plainTag(Store.str(t, "tag"))).size());
            out.add(t);
        }
        return Reply.ok(out);
    }

    // ---- circles ---------------------------------------------------------------------------------

    static Reply circles(Req r) {
        Store st = r.store;
        JsonArray out = new JsonArray();
        if ("my_follow_tags".equals(r.str("show_type"))) {
            long who = r.has("uid") ? r.number("uid", 0) : r.login().uid;
            for (String tag : st.circlesOf(who)) {
                Store.Circle c = st.circles.get(tag);
                if (c != null) {
                    JsonObject o = Views.circle(r, c);
                    o.addProperty("followStatus", 1);
                    out.add(o);
                }
            }
            return Reply.ok(out);
        }
        for (Store.Circle c : st.circles.values()) {
            if (!c.def.has("is_circle") || c.def.get("is_circle").getAsBoolean()) {
                out.add(Views.circle(r, c));
            }
        }
        return Reply.ok(out);
    }

    private static Store.Circle managedCircle(Req r, Store.User me) {
        Store.Circle c = r.store.circles.get(Store.plainTag(r.str("oName")));
        if (c == null) {
            throw new Reply.Error("圈子不存在");
        }
        if (!canManage(c, me.uid)) {
            throw new Reply.Error("只有圈主和管理员可以管理成员");
        }
        return c;
    }

    static Reply muteMember(Req r) {
        Store.User me = r.login();
        Store.Circle c = managedCircle(r, me);
        Store.User u = r.store.byRef(r.str("uid"));
        if (u == null || !r.store.circlesOf(u.uid).contains(c.tag)) {
            return Reply.fail("该用户不是圈子成员");
        }
        if (u.uid == c.owner || (c.managers.contains(u.uid) && c.owner != me.uid)) {
            return Reply.fail("不能禁言圈主或管理员");
        }
        int days = r.integer("day", 0);
        if (days <= 0) {
            c.mutedUntil.remove(u.uid);
            return Reply.ok(null, "已解除禁言");
        }
        int max = c.owner == me.uid ? 3 : 1;
        if (days > max) {
            return Reply.fail("最多禁言" + max + "天");
        }
        long until = Store.now() + days * 24L * 3600_000L;
        c.mutedUntil.put(u.uid, until);
        r.store.notify(u.uid, SocialOps.NTC_SYSTEM, me.uid, 0, "禁言通知",
                "你在圈子 #" + c.tag + " 被禁言至 " + Store.time(until));
        return Reply.ok(null, "禁言成功");
    }

    static Reply modifyMember(Req r) {
        Store.User me = r.login();
        Store.Circle c = managedCircle(r, me);
        if (c.owner != me.uid) {
            return Reply.fail("只有圈主可以设置管理员");
        }
        Store.User u = r.store.byRef(r.str("uid"));
        if (u == null || !r.store.circlesOf(u.uid).contains(c.tag) || u.uid == me.uid) {
            return Reply.fail("该用户不是圈子成员");
        }
        if (c.managers.remove(u.uid)) {
            return Reply.ok(null, "已取消管理员");
        }
        c.managers.add(u.uid);
        return Reply.ok(null, "已设为管理员");
    }
}
