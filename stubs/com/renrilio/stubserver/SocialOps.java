// Replacement of the app's backend for this host: follows of users and circles, following / fans /
// recommended / talent lists, reports, private chat records, notices and unread counts.
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

final class SocialOps {

    private SocialOps() {
    }

    /** Notice kinds (NtcCommentBean): comment, reply, mention, system. */
    static final int NTC_COMMENT = 0;
    static final int NTC_REPLY = 1;
    static final int NTC_MENTION = 3;
    static final int NTC_ORDER_MALL = 14;
    static final int NTC_SYSTEM = 19;

    private static final Set<Integer> COMMENT_KINDS = new HashSet<>(Arrays.asList(NTC_COMMENT, NTC_REPLY, NTC_MENTION));

    static void register(StubServer s) {
        s.go("1013", SocialOps::follow);
        s.go("1042", SocialOps::followingList);
        s.go("1055", SocialOps::fans);
        s.go("1202", SocialOps::rewardGivers);
        s.go("1038", SocialOps::recommendUsers);
        s.go("1187", SocialOps::talentUsers);
        s.go("1048", SocialOps::report);
        s.go("2609", SocialOps::chat);
        s.go("1080", SocialOps::notices);
        s.go("1032", SocialOps::likeNotices);
        s.go("1031", SocialOps::unreadCounts);
    }

    /** The circle for a tag, made on first use for tags that are not seeded. */
    static Store.Circle circleFor(Store st, String tag) {
        String plain = Store.plainTag(tag);
        Store.Circle c = st.circles.get(plain);
        if (c == null && !plain.isEmpty()) {
            c = new Store.Circle();
            c.tag = plain;
            c.def = new JsonObject();
            c.def.addProperty("tag", plain);
            c.def.addProperty("show_name", plain);
            c.def.addProperty("type", "topic");
            c.def.addProperty("type_name", "话题");
            c.def.addProperty("is_circle", false);
            st.circles.put(plain, c);
        }
        return c;
    }

    static Reply follow(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        boolean on = r.integer("op", 1) == 1;
        List<String> targets = r.list("tag");
        if (targets.isEmpty()) {
            return Reply.fail("缺少关注对象");
        }
        int done = 0;
        for (String t : targets) {
            if (t.startsWith("@")) {
                Store.User u = st.byRef(t);
                if (u == null || u.uid == me.uid) {
                    continue;
                }
                if (on) {
                    if (!st.follows(me.uid, u.uid)) {
                        st.following.computeIfAbsent(me.uid, k -> new LinkedHashMap<>()).put(u.uid, Store.now());
                    }
                } else if (st.following.containsKey(me.uid)) {
                    st.following.get(me.uid).remove(u.uid);
                }
                done++;
            } else {
                Store.Circle c = circleFor(st, t);
                if (c == null) {
                    continue;
                }
                if (on) {
                    st.circlesOf(me.uid).add(c.tag);
                    if (c.owner == 0) {
                        c.owner = me.uid;
                    }
                } else {
                    st.circlesOf(me.uid).remove(c.tag);
                    c.managers.remove(me.uid);
                }
                done++;
            }
        }
        if (done == 0) {
            return Reply.fail("关注对象不存在");
        }
        return Reply.ok(null, on ? "关注成功" : "已取消关注");
    }

    private static Store.User target(Req r) {
        if (r.has("uid")) {
            Store.User u = r.store.byRef(r.str("uid"));
            if (u == null) {
                throw new Reply.Error("用户不存在");
            }
            return u;
        }
        return r.login();
    }

    static Reply followingList(Req r) {
        Store.User u = target(r);
        JsonArray out = new JsonArray();
        if ("1".equals(r.str("add_me")) && r.user != null) {
            out.add(Views.home(r, r.user));
        }
        for (Long id : r.store.followeesOf(u.uid)) {
            Store.User f = r.store.users.get(id);
            if (f != null) {
                out.add(Views.home(r, f));
            }
        }
        return Reply.ok(out);
    }

    static Reply fans(Req r) {
        Store.User u = target(r);
        JsonArray out = new JsonArray();
        List<Long> fans = r.store.fansOf(u.uid);
        int len = r.integer("len", 20);
        for (int i = r.page() * len; i < fans.size() && i < (r.page() + 1) * len; i++) {
            Store.User f = r.store.users.get(fans.get(i));
            if (f != null) {
                JsonObject o = Views.home(r, f);
                o.addProperty("create_date", Store.time(r.store.followedSince(f.uid, u.uid)));
                out.add(o);
            }
        }
        if (r.user != null && r.user.uid == u.uid) {
            u.fansSeen = Store.now();
        }
        return Reply.ok(out);
    }

    /** Rewards are not offered by this backend, so nobody has given one. */
    static Reply rewardGivers(Req r) {
        target(r);
        return Reply.ok(new JsonArray());
    }

    static Reply recommendUsers(Req r) {
        Store st = r.store;
        long me = r.viewerId();
        List<Store.User> cands = new ArrayList<>();
        for (Store.User u : st.users.values()) {
            if (u.uid != me && !u.tourist && (me == 0 || !st.follows(me, u.uid))) {
                cands.add(u);
            }
        }
        cands.sort((a, b) -> Integer.compare(
                st.fansOf(b.uid).size() * 2 + st.sharesOf(b.uid), st.fansOf(a.uid).size() * 2 + st.sharesOf(a.uid)));
        int len = r.integer("len", 20);
        int from = r.page() * len;
        JsonArray out = new JsonArray();
        for (int i = from; i < cands.size() && out.size() < len; i++) {
            Store.User u = cands.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("uid", u.uid);
            o.addProperty("username", u.username);
            o.addProperty("avatar", Views.res(r, u.avatar));
            o.add("user_info", Views.user(r, u));
            o.addProperty("followStatus", Views.followStatus(st, me, u.uid));
            o.addProperty("followed", me > 0 && st.follows(me, u.uid));
            o.addProperty("tag", u.talent);
            int shares = st.sharesOf(u.uid);
            o.addProperty("careMessage", shares > 0 ? "发布了" + shares + "条动态" : "新加入的雪友");
            JsonArray posts = new JsonArray();
            for (Store.Share s : st.liveShares()) {
                if (s.uid == u.uid && posts.size() < 3) {
                    posts.add(Views.share(r, s));
                }
            }
            o.add("share", posts);
            o.add("badge", new JsonArray());
            out.add(o);
        }
        return Reply.ok(out);
    }

    static Reply talentUsers(Req r) {
        String tag = Store.plainTag(r.str("tag"));
        List<Store.User> list = tagPosters(r.store, tag);
        for (Store.User u : r.store.users.values()) {
            if (!u.talent.isEmpty() && (tag.isEmpty() || Store.plainTag(u.talent).equals(tag)) && !list.contains(u)) {
                list.add(u);
            }
        }
        int len = 20;
        JsonArray out = new JsonArray();
        for (int i = r.page() * len; i < list.size() && out.size() < len; i++) {
            out.add(Views.home(r, list.get(i)));
        }
        return Reply.ok(out);
    }

    /**
     * The people of a special or circle (the full list behind 2024's share_users): who posted
     * under the tag, most posts first.
     */
    static List<Store.User> tagPosters(Store st, String tag) {
        LinkedHashMap<Long, Integer> posts = new LinkedHashMap<>();
        if (!tag.isEmpty()) {
            for (Store.Share s : FeedOps.inCircle(st, tag)) {
                posts.merge(s.uid, 1, Integer::sum);
            }
        }
        List<Store.User> out = new ArrayList<>();
        posts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .forEach(e -> out.add(st.users.get(e.getKey())));
        out.removeIf(u -> u == null);
        return out;
    }

    static Reply report(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        Store.Report rep = new Store.Report();
        rep.id = st.nextReportId();
        rep.uid = me.uid;
        rep.time = Store.now();
        if (r.has("shareID")) {
            Store.Share s = st.share(r.number("shareID", 0));
            if (s == null) {
                return Reply.fail("内容不存在或已删除");
            }
            if (!s.reporters.add(me.uid)) {
                return Reply.fail("你已经举报过了");
            }
            rep.type = "share";
            rep.about = String.valueOf(s.id);
        } else if (r.has("aboutID")) {
            Store.User u = st.byRef(r.str("aboutID"));
            if (u == null) {
                return Reply.fail("用户不存在");
            }
            rep.type = r.str("type", "user");
            rep.about = String.valueOf(u.uid);
        } else {
            return Reply.fail("缺少举报对象");
        }
        st.reports.add(rep);
        st.notify(me.uid, NTC_SYSTEM, 0, 0, "举报已收到", "我们已收到你的举报（编号" + rep.id + "），会尽快处理。");
        return Reply.ok(null, "举报成功");
    }

    static Reply chat(Req r) {
        Store.User me = r.login();
        Store.User to = r.store.byRef(r.str("to_uid"));
        if (to == null) {
            return Reply.fail("用户不存在");
        }
        if ("0".equals(to.settings.get("allow_chat"))) {
            return Reply.fail("对方不接收私信");
        }
        Store.ChatMsg m = new Store.ChatMsg();
        m.id = r.store.nextMsgId();
        m.from = me.uid;
        m.to = to.uid;
        m.type = r.str("type");
        m.msg = r.str("msg");
        m.time = Store.now();
        r.store.chats.add(m);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        return Reply.ok(o);
    }

    static JsonObject notice(Req r, Store.Notice n) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        Store.User by = st.users.get(n.byUid);
        Store.Share s = n.shrId > 0 ? st.shares.get(n.shrId) : null;
        o.addProperty("ntc_id", n.id);
        o.addProperty("ntc_type", n.type);
        o.addProperty("title", n.title);
        o.addProperty("msg", n.msg);
        o.addProperty("create_date", Store.time(n.time));
        o.addProperty("by_uid", n.byUid);
        o.addProperty("by_username", by == null ? "" : by.username);
        o.addProperty("by_avatar", by == null ? "" : Views.res(r, by.avatar));
        o.addProperty("shr_id", n.shrId);
        o.addProperty("shr_type", s == null ? 0 : s.type);
        o.addProperty("src_type", s == null ? 0 : Long.parseLong(s.srcType.matches("\\d+") ? s.srcType : "0"));
        JsonArray res = new JsonArray();
        if (s != null) {
            for (String k : s.res) {
                res.add(Views.res(r, k));
            }
        }
        o.add("res_url", res);
        o.addProperty("shr_url", s == null ? n.url : r.server.getBaseUrl() + "go.php?a=1035&shareID=" + s.id);
        if (n.type == NTC_SYSTEM || n.type >= 6 && n.type <= 14) {
            JsonObject sys = new JsonObject();
            sys.addProperty("sid", n.id);
            sys.addProperty("uid", n.uid);
            sys.addProperty("n_type", n.type);
            sys.addProperty("n_title", n.title);
            // The notice list shows n_title2 as the row's heading.
            sys.addProperty("n_title2", n.title);
            sys.addProperty("message", n.msg);
            sys.addProperty("status", n.read ? 1 : 0);
            sys.addProperty("isNew", n.read ? 0 : 1);
            sys.addProperty("create_date", Store.time(n.time));
            sys.addProperty("url", n.url);
            o.add("system_data", sys);
        }
        return o;
    }

    static Reply notices(Req r) {
        Store.User me = r.login();
        Set<Integer> kinds = new HashSet<>();
        for (String t : r.list("ntc_type")) {
            try {
                kinds.add(Integer.parseInt(t));
            } catch (NumberFormatException ignored) {
                // not a kind
            }
        }
        long before = r.number("lastntc_id", 0);
        JsonArray out = new JsonArray();
        List<Store.Notice> all = r.store.notices;
        for (int i = all.size() - 1; i >= 0 && out.size() < 20; i--) {
            Store.Notice n = all.get(i);
            if (n.uid != me.uid || (!kinds.isEmpty() && !kinds.contains(n.type)) || (before > 0 && n.id >= before)) {
                continue;
            }
            out.add(notice(r, n));
            n.read = true;
        }
        return Reply.ok(out);
    }

    /** Likes others gave to my posts, newest first. */
    static List<Store.Like> likesOnMine(Store st, long uid) {
        List<Store.Like> out = new ArrayList<>();
        for (Store.Share s : st.shares.values()) {
            if (!s.deleted && s.uid == uid) {
                for (Store.Like l : s.likes.values()) {
                    if (l.uid != uid) {
                        out.add(l);
                    }
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.id, a.id));
        return out;
    }

    static Reply likeNotices(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        long before = r.number("lastLikeID", 0);
        JsonArray out = new JsonArray();
        for (Store.Like l : likesOnMine(st, me.uid)) {
            if (before > 0 && l.id >= before) {
                continue;
            }
            if (out.size() >= 20) {
                break;
            }
            Store.User by = st.users.get(l.uid);
            Store.Share s = st.shares.get(l.shrId);
            JsonObject o = new JsonObject();
            o.addProperty("lk_id", l.id);
            o.addProperty("create_date", Store.time(l.time));
            o.addProperty("by_uid", l.uid);
            o.addProperty("by_username", by == null ? "" : by.username);
            o.addProperty("by_avatar", by == null ? "" : Views.res(r, by.avatar));
            o.addProperty("shr_id", s.id);
            o.addProperty("shr_type", s.type);
            o.addProperty("content", s.msg);
            o.addProperty("video_url", Views.res(r, s.videoUrl));
            JsonArray res = new JsonArray();
            for (String k : s.res) {
                res.add(Views.res(r, k));
            }
            o.add("res_url", res);
            o.addProperty("shr_url", r.server.getBaseUrl() + "go.php?a=1035&shareID=" + s.id);
            o.addProperty("src_type", s.srcType.matches("\\d+") ? Long.parseLong(s.srcType) : 0);
            out.add(o);
        }
        me.likesSeen = Store.now();
        return Reply.ok(out);
    }

    /** UnreadCountDat: new comments, new fans, system notices and likes not seen yet. */
    static Reply unreadCounts(Req r) {
        Store.User me = r.login();
        Store st = r.store;
        int comments = 0;
        int system = 0;
        for (Store.Notice n : st.notices) {
            if (n.uid == me.uid && !n.read) {
                if (COMMENT_KINDS.contains(n.type)) {
                    comments++;
                } else {
                    system++;
                }
            }
        }
        int fans = 0;
        for (Long f : st.fansOf(me.uid)) {
            if (st.followedSince(f, me.uid) > me.fansSeen) {
                fans++;
            }
        }
        int likes = 0;
        for (Store.Like l : likesOnMine(st, me.uid)) {
            if (l.time > me.likesSeen) {
                likes++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("newCommentCount", comments);
        o.addProperty("newFrdCount", fans);
        o.addProperty("sysNoticeCount", system);
        o.addProperty("likedCount", likes);
        o.addProperty("amount", comments + fans + system + likes);
        return Reply.ok(o);
    }
}
