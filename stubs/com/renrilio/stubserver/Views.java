// Replacement of the app's backend for this host: turns stored users, posts, comments and circles
// into the JSON the app's beans read (UserHomeData, ShareDat, CommentBean, CircleTagDat ...).
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {

    private Views() {
    }

    /** An absolute address for a stored key (upload key or seed path); absolute input is kept. */
    static String res(Req r, String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return r.server.getResUrl() + (key.startsWith("/") ? key.substring(1) : key);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** 0 none, 1 the viewer follows them, 2 they follow the viewer, 3 both. */
    static int followStatus(Store st, long viewer, long uid) {
        if (viewer <= 0 || viewer == uid) {
            return 0;
        }
        boolean a = st.follows(viewer, uid);
        boolean b = st.follows(uid, viewer);
        return a && b ? 3 : a ? 1 : b ? 2 : 0;
    }

    static JsonObject level(Store.User u) {
        // The highest of the skill levels stored (one per kind of board).
        int lv = 1;
        for (String part : u.level.split(",")) {
            lv = part.trim().matches("\\d+") ? Math.max(lv, Integer.parseInt(part.trim())) : lv;
        }
        int max = lv * 100;
        JsonObject o = new JsonObject();
        o.addProperty("lv", lv);
        o.addProperty("exp", u.points % max);
        o.addProperty("exp_max", max);
        o.addProperty("exp_total", u.points);
        o.addProperty("progress", (u.points % max) / (double) max);
        return o;
    }

    /** The short user object carried by posts, comments and lists (UserDat keys). */
    static JsonObject user(Req r, Store.User u) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("selfdom", u.selfdom);
        o.addProperty("gender", u.gender);
        o.addProperty("avatar", res(r, u.avatar));
        o.addProperty("fans", st.fansOf(u.uid).size());
        o.addProperty("be_likes", st.likesReceived(u.uid));
        o.addProperty("likes", st.likesGiven(u.uid));
        o.addProperty("shares", st.sharesOf(u.uid));
        o.addProperty("tags", st.circlesOf(u.uid).size());
        o.addProperty("follows", st.followeesOf(u.uid).size());
        o.addProperty("points", u.points);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        // The place as the profile screen shows it (UserDat.getLocation): the province's first word, then the city.
        o.addProperty("from", u.province.split(" ")[0] + (u.city.isEmpty() ? "" : " " + u.city));
        o.add("r_lv", level(u));
        o.addProperty("followStatus", followStatus(st, r.viewerId(), u.uid));
        o.addProperty("allowChat", "0".equals(u.settings.get("allow_chat")) ? 0 : 1);
        o.addProperty("got_talent", u.talent.isEmpty() ? 0 : 1);
        o.addProperty("usertag", u.talent);
        o.addProperty("equipment", u.equipment);
        if (u.photographer != null) {
            JsonObject card = u.photographer.deepCopy();
            int num = 0;
            for (Store.Photo p : st.photos.values()) {
                if (p.uid == u.uid) {
                    num++;
                }
            }
            card.addProperty("num", String.valueOf(num));
            card.addProperty("hot", st.fansOf(u.uid).size());
            JsonObject ph = new JsonObject();
            ph.addProperty("show_type", "userinfoEx");
            ph.add("udat", card);
            o.add("photographer", ph);
        }
        return o;
    }

    /** The full profile (UserHomeData keys) of 1047, 1115, 1079 and friends lists. */
    static JsonObject home(Req r, Store.User u) {
        Store st = r.store;
        JsonObject o = user(r, u);
        o.addProperty("create_date", Store.time(u.created));
        // The home bean reads the joining time twice: as text (create_date) and as a date (createDate).
        o.addProperty("createDate", Store.time(u.created));
        o.addProperty("is_password", !u.password.isEmpty());
        o.addProperty("guk", u.guk);
        o.addProperty("cup_num", TracksOps.resortsVisited(st, u.uid).size());
        o.add("badge", new JsonArray());
        boolean self = r.user != null && r.user.uid == u.uid;
        o.addProperty("jifenqiandao", r.server.getBaseUrl() + "go.php?a=2605&op=checkin"
                + (self ? "&token=" + r.str("token") : ""));
        o.add("speed", TracksOps.userSummary(st, u.uid));
        // The link of the user's QR card: LinkRouter opens a=2022 links as the user's page.
        o.addProperty("r_share_url", r.server.getBaseUrl() + "go.php?a=2022&uid=" + u.uid);
        long matchNew = 0;
        for (JsonElement e : st.arr("matches")) {
            matchNew = Math.max(matchNew, Store.parseTime(Store.str(e.getAsJsonObject(), "startTime"), 0));
        }
        o.addProperty("matchNew", matchNew);
        o.addProperty("lastBuyPhotoID", u.lastBuyPhotoId);
        o.addProperty("lastFavPhotoID", u.lastFavPhotoId);
        if (self) {
            o.addProperty("phone", u.phone);
            o.addProperty("emergency", u.emergency);
            // Certification, coupons and invitations: the replacement's own pages of them.
            o.addProperty("accredit", r.server.getBaseUrl() + Pages.ACCREDIT.substring(1));
            o.addProperty("hongbao", r.server.getBaseUrl() + Pages.COUPONS.substring(1));
            o.addProperty("laxin_url", r.server.getBaseUrl() + Pages.INVITE.substring(1));
        }
        return o;
    }

    static JsonObject tag(Req r, Store.Tag t) {
        JsonObject o = new JsonObject();
        o.addProperty("tag", t.tag);
        o.addProperty("dr", t.dr);
        o.addProperty("x", t.x);
        o.addProperty("y", t.y);
        o.addProperty("img_num", t.img);
        String plain = t.tag.replaceFirst("^[#@!]+", "");
        o.addProperty("show_name", plain);
        if (t.tag.startsWith("@")) {
            Store.User u = r.store.byRef(t.tag);
            if (u != null) {
                o.addProperty("tag_uid", String.valueOf(u.uid));
            }
        }
        Store.Circle c = r.store.circles.get(Store.plainTag(t.tag));
        if (c != null) {
            o.addProperty("manage", manage(c));
            o.addProperty("icon", res(r, Store.str(c.def, "img")));
        }
        return o;
    }

    static String manage(Store.Circle c) {
        StringBuilder sb = new StringBuilder();
        if (c.owner > 0) {
            sb.append(c.owner);
        }
        for (Long m : c.managers) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(m);
        }
        return sb.toString();
    }

    static JsonObject comment(Req r, Store.Comment c) {
        Store st = r.store;
        Store.User from = st.users.get(c.fromUid);
        Store.User to = st.users.get(c.toUid);
        JsonObject o = new JsonObject();
        o.addProperty("cm_id", String.valueOf(c.id));
        o.addProperty("shr_id", String.valueOf(c.shrId));
        o.addProperty("from_uid", String.valueOf(c.fromUid));
        o.addProperty("to_uid", c.toUid > 0 ? String.valueOf(c.toUid) : "");
        o.addProperty("to_name", to == null ? "" : to.username);
        o.addProperty("send_time", Store.time(c.time));
        o.addProperty("msg", c.msg);
        o.addProperty("from_name", from == null ? "" : from.username);
        o.addProperty("username", from == null ? "" : from.username);
        o.addProperty("from_img", from == null ? "" : res(r, from.avatar));
        o.addProperty("got_talent", from == null || from.talent.isEmpty() ? 0 : 1);
        o.addProperty("likes_num", 0);
        o.addProperty("like_status", false);
        return o;
    }

    static JsonObject share(Req r, Store.Share s) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        o.addProperty("shr_id", s.id);
        o.addProperty("uid", s.uid);
        List<String> urls = new ArrayList<>();
        for (String key : s.res) {
            urls.add(res(r, key));
        }
        o.add("res_url", strings(urls));
        o.add("res_url_sml", strings(urls));
        o.addProperty("order_list", s.orderList);
        o.addProperty("likes_num", s.likes.size());
        List<Store.Comment> cms = new ArrayList<>();
        for (Long id : s.comments) {
            Store.Comment c = st.comments.get(id);
            if (c != null && !c.deleted) {
                cms.add(c);
            }
        }
        o.addProperty("comments_num", cms.size());
        o.addProperty("report", s.reporters.size());
        o.addProperty("video_plays", s.plays);
        o.addProperty("edit_time", Store.time(s.edited > 0 ? s.edited : s.created));
        o.addProperty("create_date", Store.time(s.created));
        Store.User author = st.users.get(s.uid);
        if (author != null) {
            o.add("user_info", user(r, author));
        }
        JsonArray likes = new JsonArray();
        List<Store.Like> ls = new ArrayList<>(s.likes.values());
        for (int i = ls.size() - 1; i >= 0 && likes.size() < 10; i--) {
            Store.Like l = ls.get(i);
            Store.User lu = st.users.get(l.uid);
            if (lu == null) {
                continue;
            }
            JsonObject lo = new JsonObject();
            lo.addProperty("avatar", res(r, lu.avatar));
            lo.addProperty("gender", lu.gender);
            lo.addProperty("lk_id", l.id);
            lo.addProperty("selfdom", lu.selfdom);
            lo.addProperty("uid", lu.uid);
            lo.addProperty("username", lu.username);
            likes.add(lo);
        }
        o.add("likes", likes);
        o.addProperty("shr_type", s.type);
        o.addProperty("src_type", s.srcType);
        o.addProperty("video_title", s.videoTitle);
        o.addProperty("video_url", res(r, s.videoUrl));
        o.addProperty("msg", s.msg);
        o.addProperty("like_status", r.user != null && s.likes.containsKey(r.user.uid));
        JsonArray ca = new JsonArray();
        for (int i = Math.max(0, cms.size() - 3); i < cms.size(); i++) {
            ca.add(comment(r, cms.get(i)));
        }
        o.add("comment", ca);
        o.addProperty("last_cm_id", cms.isEmpty() ? 0 : cms.get(cms.size() - 1).id);
        JsonArray tags = new JsonArray();
        for (Store.Tag t : s.tags) {
            tags.add(tag(r, t));
        }
        o.add("tags", tags);
        o.addProperty("shr_url", r.server.getBaseUrl() + "go.php?a=1035&shareID=" + s.id);
        if (!s.ext.isEmpty()) {
            JsonObject ext = new JsonObject();
            for (Map.Entry<String, String> e : s.ext.entrySet()) {
                ext.addProperty(e.getKey(), e.getValue());
            }
            o.add("ext_data", ext);
        }
        o.addProperty("hot_val", hot(st, s));
        JsonObject dianping = dianping(s);
        if (dianping != null) {
            o.add("dianping", dianping);
        }
        return o;
    }

    /**
     * SkiFieldCommentData of a ski-field review: the post's "!field" tag and the four scores it was
     * published with, or null for other posts.
     */
    static JsonObject dianping(Store.Share s) {
        String field = null;
        for (Store.Tag t : s.tags) {
            if (t.tag.startsWith("!")) {
                field = t.tag.substring(1);
                break;
            }
        }
        if (field == null) {
            return null;
        }
        boolean scored = false;
        JsonObject o = new JsonObject();
        o.addProperty("shr_id", String.valueOf(s.id));
        o.addProperty("snowFieldName", field);
        for (String k : new String[]{"infrastructure", "snow", "service", "teaching"}) {
            scored |= s.ext.containsKey(k);
            int v = 0;
            try {
                v = (int) Math.round(Double.parseDouble(s.ext.getOrDefault(k, "0")));
            } catch (NumberFormatException e) {
                // not a score
            }
            o.addProperty(k, v);
        }
        if (!scored) {
            return null;
        }
        o.addProperty("tag", field);
        return o;
    }

    /** Likes, comments, plays and events, the number the featured lists sort on. */
    static long hot(Store st, Store.Share s) {
        Integer ev = st.shareEvents.get(s.id);
        return s.likes.size() * 3L + s.comments.size() * 2L + s.plays + (ev == null ? 0 : ev);
    }

    /** One "share" row of a CommonShareDat list. */
    static JsonObject shareItem(Req r, Store.Share s) {
        JsonObject o = new JsonObject();
        o.addProperty("show_type", "share");
        o.add("sdat", share(r, s));
        return o;
    }

    static JsonObject circle(Req r, Store.Circle c) {
        Store st = r.store;
        JsonObject d = c.def;
        JsonObject o = new JsonObject();
        o.addProperty("tag", "#" + c.tag);
        o.addProperty("img", res(r, Store.str(d, "img")));
        o.addProperty("show_name", Store.str(d, "show_name").isEmpty() ? c.tag : Store.str(d, "show_name"));
        o.addProperty("type", Store.str(d, "type"));
        o.addProperty("type_name", Store.str(d, "type_name"));
        o.addProperty("desc", Store.str(d, "desc"));
        o.addProperty("equipment", (int) Store.num(d, "equipment"));
        o.addProperty("value", c.tag);
        o.addProperty("province", Store.str(d, "province"));
        o.addProperty("city", Store.str(d, "city"));
        o.addProperty("is_circle", !d.has("is_circle") || d.get("is_circle").getAsBoolean());
        o.addProperty("followStatus", r.user != null && st.circlesOf(r.user.uid).contains(c.tag) ? 1 : 0);
        List<Store.Share> posts = FeedOps.inCircle(st, c.tag);
        o.addProperty("shares", String.valueOf(posts.size()));
        o.addProperty("shr_id", posts.isEmpty() ? 0 : posts.get(0).id);
        o.addProperty("hot", st.membersOf(c.tag).size());
        o.addProperty("suggest", d.has("suggest") ? d.get("suggest").getAsInt() : 0);
        int photosOfField = 0;
        for (Store.Photo p : st.photos.values()) {
            if (p.snowField.equals(c.tag)) {
                photosOfField++;
            }
        }
        o.addProperty("photo_wall_nums", photosOfField);
        JsonObject ext = new JsonObject();
        ext.addProperty("showName", Store.str(d, "show_name"));
        ext.addProperty("desc", Store.str(d, "desc"));
        ext.addProperty("img_bak", res(r, Store.str(d, "img")));
        if (d.has("ski_field")) {
            // The circle home's weather link (a=1096) carries the area of its ski field.
            JsonObject field = st.skiField(d.get("ski_field").getAsInt());
            if (field != null) {
                o.addProperty("weatherid", Store.str(field, "areaid"));
            }
            ext.addProperty("ticket_url", r.server.getActUrl() + "act.php?a=1120&snowFieldName=" + c.tag);
        }
        o.add("ext_data", ext);
        if (d.has("ski_field")) {
            o.add("r_dianping", ShopOps.dianping(st, c.tag));
        }
        return o;
    }
}
