// Replacement of the app's backend for this host: accounts (SMS code, register, log in, guest,
// social binding and unbinding, merging an account into another, password, closing the
// account), the profile, settings, contacts, bound platforms, daily check-in points and
// contact-us messages.
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each handler that register hands to the server under an action code takes a Req, reads its
 * parameters with str, has, integer and list, and answers with Reply.ok or Reply.fail. Handlers
 * that need a session call r.login() first. State is kept in r.store and shared across calls:
 * users, SMS and closing codes, tokens, follows, shares and messages. A code put in smsCodes by
 * 1012 or 2607 must exist before a login, registration or phone binding by code can pass, and it
 * is removed once that call succeeds. A successful login or registration goes through session,
 * which issues a token and builds the user object with accountDat.
 */
final class AccountOps {

    private AccountOps() {
    }

    /** Request fields that are transport, not settings (see RequestParams.signParams). */
    static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "a", "token", "sign", "deviceType", "deviceID", "debug", "~dn", "~did", "~v", "~rs", "~ch", "~os", "~gu", "~op"));

    /** Settings a new account starts with (1072 keys of the push and privacy screens). */
    private static final String[][] DEFAULT_SETTINGS = {
            {"be_care", "1"}, {"sys_notice", "1"}, {"comment", "1"}, {"share_like", "1"}, {"user_at", "1"},
            {"question_notice", "1"}, {"contacts_friend", "1"}, {"weibo_friend", "1"}, {"allow_chat", "1"}};

    static final int POINTS_PUBLISH = 5;
    static final int POINTS_COMMENT = 2;
    static final int POINTS_LIKE = 1;

    static void register(StubServer s) {
        s.go("1012", AccountOps::sendCode);
        s.go("1000", AccountOps::login);
        s.go("1001", AccountOps::registerAccount);
        s.go("1002", AccountOps::quickRegister);
        s.go("1022", AccountOps::nickname);
        s.go("1081", AccountOps::socialRegister);
        s.go("1083", r -> "unbind".equals(r.str("op")) ? unbind(r) : socialLogin(r));
        s.go("1078", AccountOps::bindPhone);
        s.go("1300", AccountOps::password);
        s.go("1301", AccountOps::closeAccount);
        s.go("1302", AccountOps::contactUs);
        s.go("2607", AccountOps::phoneByToken);
        s.go("1047", AccountOps::myInfo);
        s.go("1046", AccountOps::updateInfo);
        s.go("1115", AccountOps::userHome);
        s.go("1079", AccountOps::userInfos);
        s.go("1072", AccountOps::getSettings);
        s.go("1073", AccountOps::saveSettings);
        s.go("1043", AccountOps::uploadContacts);
        s.go("1045", AccountOps::contacts);
        s.go("1082", AccountOps::boundPlatforms);
        s.go("2605", AccountOps::points);
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String codeKey(String countryCode, String phone) {
        return Store.normCountry(countryCode) + "|" + phone.trim();
    }

    /** True when code is the one 1012 issued for this phone. */
    private static boolean codeMatches(Req r, String countryCode, String phone, String code) {
        String issued = r.store.smsCodes.get(codeKey(countryCode, phone));
        return issued != null && issued.equals(code.trim());
    }

    private static Store.User create(Req r, String username, boolean tourist) {
        Store.User u = r.store.newUser();
        u.username = username;
        u.tourist = tourist;
        for (String[] kv : DEFAULT_SETTINGS) {
            u.settings.put(kv[0], kv[1]);
        }
        r.store.notify(u.uid, 19, 0, 0, "欢迎", "欢迎加入！完善资料、关注圈子，开始记录你的滑雪生活。");
        return u;
    }

    /** AccountDat: the login user as LoginViewModel reads it. */
    static JsonObject accountDat(Req r, Store.User u) {
        Store st = r.store;
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("avatar", Views.res(r, u.avatar));
        o.addProperty("phone", u.phone);
        o.addProperty("equipment", u.equipment);
        o.addProperty("shares", st.sharesOf(u.uid));
        o.addProperty("status", u.tourist ? "6" : "2");
        o.addProperty("~did", r.str("~did"));
        o.addProperty("guk", u.guk);
        JsonArray friends = new JsonArray();
        JsonObject remark = new JsonObject();
        for (Long f : st.followeesOf(u.uid)) {
            if (st.follows(f, u.uid)) {
                friends.add(String.valueOf(f));
                Store.User fu = st.users.get(f);
                remark.addProperty(String.valueOf(f), fu == null ? "" : fu.username);
            }
        }
        o.add("myFriendUid", friends);
        o.add("friendremark", remark);
        JsonArray binding = new JsonArray();
        for (JsonObject b : u.bindings) {
            binding.add(b.deepCopy());
        }
        o.add("binding", binding);
        return o;
    }

    /** AccountReqBean: token, user and the chat password of a fresh session. */
    private static Reply session(Req r, Store.User u, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("token", r.store.issueToken(u));
        o.add("user", accountDat(r, u));
        o.addProperty("imPwd", u.imPwd);
        o.addProperty("im_pwd", u.imPwd);
        o.addProperty("status", u.tourist ? 6 : 2);
        return Reply.ok(o, msg);
    }

    private static String checkName(Req r, String name, long self) {
        if (name.isEmpty()) {
            return "请输入昵称";
        }
        if (name.length() > 20 || !name.matches("^[-_a-zA-Z0-9\\u4e00-\\u9fa5]+$")) {
            return "昵称只能包含中英文、数字、下划线和减号，最多20个字";
        }
        Store.User other = r.store.byName(name);
        if (other != null && other.uid != self) {
            return "昵称已被使用";
        }
        return null;
    }

    private static String suggestName(Req r, String base) {
        String b = base.isEmpty() ? "雪友" : base;
        String name = b;
        int n = r.store.users.size() + 1;
        while (r.store.byName(name) != null) {
            name = b + n++;
        }
        return name;
    }

    private static JsonObject binding(Req r) {
        JsonObject b = new JsonObject();
        b.addProperty("binding_name", r.str("binding_name"));
        b.addProperty("unionid", r.str("unionid"));
        b.addProperty("access_token", r.str("access_token"));
        b.addProperty("expired", r.str("expired"));
        b.addProperty("openid", r.str("openid"));
        b.addProperty("createDate", Store.time(Store.now()));
        return b;
    }

    private static Store.User byBinding(Req r, String name, String unionid) {
        for (Store.User u : r.store.users.values()) {
            for (JsonObject b : u.bindings) {
                if (Store.str(b, "binding_name").equals(name) && Store.str(b, "unionid").equals(unionid)) {
                    return u;
                }
            }
        }
        return null;
    }

    // ---- operations ------------------------------------------------------------------------------

    static Reply sendCode(Req r) {
        String phone = r.str("phone");
        if (!phone.matches("\\d{5,15}")) {
            return Reply.fail("请输入正确的手机号");
        }
        if ("1".equals(r.str("checkPhone")) && r.store.byPhone(r.str("countryCode"), phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        String code = Store.randomDigits(4);
        r.store.smsCodes.put(codeKey(r.str("countryCode"), phone), code);
        StubServer.log("SMS code for +" + Store.normCountry(r.str("countryCode")) + " " + phone + ": " + code
                + ("1".equals(r.str("type")) ? " (voice)" : ""));
        return Reply.ok(null, "验证码已发送");
    }

    static Reply login(Req r) {
        String cc = r.str("countryCode");
        String phone = r.str("phone");
        Store.User u = r.store.byPhone(cc, phone);
        if (r.has("password")) {
            if (u == null || u.password.isEmpty() || !u.password.equals(r.str("password"))) {
                return Reply.fail("手机号或密码错误");
            }
            return session(r, u, "登录成功");
        }
        if (r.has("code")) {
            if (!codeMatches(r, cc, phone, r.str("code"))) {
                return Reply.fail("验证码错误");
            }
            if (u == null) {
                JsonObject dat = new JsonObject();
                dat.addProperty("status", -1);
                return Reply.fail("该手机号尚未注册", dat);
            }
            r.store.smsCodes.remove(codeKey(cc, phone));
            return session(r, u, "登录成功");
        }
        return Reply.fail("请输入密码或验证码");
    }

    static Reply registerAccount(Req r) {
        String cc = r.str("countryCode");
        String phone = r.str("phone");
        if (!codeMatches(r, cc, phone, r.str("code"))) {
            return Reply.fail("验证码错误");
        }
        if (r.store.byPhone(cc, phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        String name = r.str("username");
        String bad = checkName(r, name, 0);
        if (bad != null) {
            return Reply.fail(bad);
        }
        Store.User u = create(r, name, false);
        u.phone = phone;
        u.countryCode = cc.isEmpty() ? "0086" : cc;
        u.equipment = r.integer("equipment", 1);
        u.avatar = r.str("avatar");
        r.store.smsCodes.remove(codeKey(cc, phone));
        return session(r, u, "注册成功");
    }

    static Reply quickRegister(Req r) {
        Store.User u = create(r, "", true);
        u.username = suggestName(r, "游客" + u.uid);
        u.level = r.str("level", "1");
        u.equipment = r.integer("equipment", 1);
        return session(r, u, "");
    }

    static Reply nickname(Req r) {
        String name = r.str("username");
        if (name.isEmpty()) {
            // The nickname screen reads the suggestion from a failure answer (NickNameAvatarViewModel).
            JsonObject dat = new JsonObject();
            dat.addProperty("suggest_name", suggestName(r, "雪友"));
            return Reply.fail("", dat);
        }
        String bad = checkName(r, name, r.viewerId());
        if (bad != null) {
            JsonObject dat = new JsonObject();
            dat.addProperty("suggest_name", suggestName(r, name.replaceAll("[^-_a-zA-Z0-9\\u4e00-\\u9fa5]", "")));
            return Reply.fail(bad, dat);
        }
        return Reply.ok(null, "昵称可用");
    }

    static Reply socialRegister(Req r) {
        if (r.str("unionid").isEmpty() || r.str("binding_name").isEmpty()) {
            return Reply.fail("缺少第三方账号信息");
        }
        if (byBinding(r, r.str("binding_name"), r.str("unionid")) != null) {
            return Reply.fail("该第三方账号已绑定其他账号");
        }
        Store.User u = r.store.byPhone(r.str("countryCode"), r.str("phone"));
        if (u == null) {
            String name = r.str("username");
            String bad = checkName(r, name, 0);
            if (bad != null) {
                return Reply.fail(bad);
            }
            u = create(r, name, false);
            u.phone = r.str("phone");
            u.countryCode = r.str("countryCode", "0086");
            u.equipment = r.integer("equipment", 1);
            u.avatar = r.str("avatar");
        }
        u.bindings.add(binding(r));
        return session(r, u, "注册成功");
    }

    static Reply socialLogin(Req r) {
        String name = r.str("binding_name");
        String unionid = r.str("unionid");
        if (name.isEmpty() || unionid.isEmpty()) {
            return Reply.fail("缺少第三方账号信息");
        }
        Store.User bound = byBinding(r, name, unionid);
        if (bound != null) {
            if (r.user != null && r.user.uid != bound.uid) {
                return Reply.fail("该第三方账号已绑定其他账号");
            }
            for (JsonObject b : bound.bindings) {
                if (Store.str(b, "binding_name").equals(name) && Store.str(b, "unionid").equals(unionid)) {
                    b.addProperty("access_token", r.str("access_token"));
                    b.addProperty("expired", r.str("expired"));
                    if (r.has("openid")) {
                        b.addProperty("openid", r.str("openid"));
                    }
                }
            }
            return session(r, bound, "登录成功");
        }
        if (r.user != null) {
            r.user.bindings.add(binding(r));
            return session(r, r.user, "绑定成功");
        }
        return Reply.fail("该第三方账号尚未绑定手机号");
    }

    /** Removes the user's binding of one platform; the last way to log in cannot be removed. */
    static Reply unbind(Req r) {
        Store.User me = r.login();
        String name = r.str("binding_name");
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject b : me.bindings) {
            if (Store.str(b, "binding_name").equals(name)) {
                gone.add(b);
            }
        }
        if (name.isEmpty() || gone.isEmpty()) {
            return Reply.fail("未绑定该第三方账号");
        }
        if (me.phone.isEmpty() && gone.size() == me.bindings.size()) {
            return Reply.fail("请先绑定手机号，再解除绑定");
        }
        me.bindings.removeAll(gone);
        return Reply.ok(accountDat(r, me), "已解除绑定");
    }

    /**
     * Closing the account in two steps: without chk a check code is issued (answered in dat, for
     * the screen to show, and logged); with the matching chk the account is closed: its sessions
     * end, its posts and follows go and its phone and platforms are free to register again.
     */
    static Reply closeAccount(Req r) {
        Store.User me = r.login();
        String chk = r.str("chk");
        if (chk.isEmpty()) {
            String code = Store.randomDigits(4);
            r.store.closeCodes.put(me.uid, code);
            StubServer.log("account closing code for uid " + me.uid + ": " + code);
            return Reply.ok(new JsonPrimitive(code));
        }
        String issued = r.store.closeCodes.get(me.uid);
        if (issued == null || !issued.equals(chk)) {
            return Reply.fail("验证码错误");
        }
        r.store.closeCodes.remove(me.uid);
        r.store.dropTokens(me.uid);
        for (Store.Share sh : r.store.shares.values()) {
            if (sh.uid == me.uid) {
                sh.deleted = true;
            }
        }
        r.store.following.remove(me.uid);
        for (Map<Long, Long> followees : r.store.following.values()) {
            followees.remove(me.uid);
        }
        r.store.circleFollows.remove(me.uid);
        me.phone = "";
        me.password = "";
        me.bindings.clear();
        me.contacts.clear();
        me.username = "已注销用户" + me.uid;
        me.avatar = "";
        me.selfdom = "";
        StubServer.log("account " + me.uid + " closed");
        return Reply.ok(null, "账号已注销");
    }

    /** A contact-us message, kept with the sender (none without a token) and logged. */
    static Reply contactUs(Req r) {
        String content = r.str("content");
        if (content.isEmpty()) {
            return Reply.fail("请输入内容");
        }
        Store.Message m = new Store.Message();
        m.id = r.store.messages.size() + 1;
        m.uid = r.viewerId();
        m.content = content;
        m.contacts = r.str("contacts");
        m.time = Store.now();
        r.store.messages.add(m);
        StubServer.log("contact-us message " + m.id + " from uid " + m.uid
                + (m.contacts.isEmpty() ? "" : " (" + m.contacts + ")") + ": " + m.content);
        JsonObject dat = new JsonObject();
        dat.addProperty("id", m.id);
        return Reply.ok(dat, "感谢你的反馈");
    }

    static Reply bindPhone(Req r) {
        Store.User me = r.login();
        String cc = r.str("countryCode");
        String phone = r.str("newPhone");
        if (!codeMatches(r, cc, phone, r.str("code"))) {
            return Reply.fail("验证码错误");
        }
        Store.User other = r.store.byPhone(cc, phone);
        if (other != null && other.uid != me.uid) {
            if (!"true".equals(r.str("is_merge"))) {
                return Reply.fail("该手机号已被其他账号使用", mergeOffer(r, other));
            }
            merge(r, other, me);
        }
        me.phone = phone;
        me.countryCode = cc.isEmpty() ? "0086" : cc;
        me.tourist = false;
        r.store.smsCodes.remove(codeKey(cc, phone));
        return Reply.ok(accountDat(r, me), "绑定成功");
    }

    /** MergeAccountDat: the account that holds the phone and what merging it brings over. */
    private static JsonObject mergeOffer(Req r, Store.User other) {
        JsonObject o = new JsonObject();
        o.addProperty("title", "该手机号已绑定其他账号");
        o.addProperty("username", other.username);
        o.addProperty("avatar", Views.res(r, other.avatar));
        o.addProperty("msg", "合并后该手机号绑定到当前账号，原账号将被注销");
        JsonArray desc = new JsonArray();
        desc.add("动态 " + r.store.sharesOf(other.uid) + " 条");
        desc.add("关注 " + r.store.followeesOf(other.uid).size() + " 人");
        desc.add("粉丝 " + r.store.fansOf(other.uid).size() + " 人");
        o.add("desc", desc);
        return o;
    }

    /** Moves the posts, follows, fans, platforms and points of one account to another and ends it. */
    private static void merge(Req r, Store.User from, Store.User into) {
        Store st = r.store;
        for (Store.Share sh : st.shares.values()) {
            if (sh.uid == from.uid) {
                sh.uid = into.uid;
            }
        }
        for (Long followee : st.followeesOf(from.uid)) {
            if (followee != into.uid && !st.follows(into.uid, followee)) {
                st.following.computeIfAbsent(into.uid, k -> new LinkedHashMap<>()).put(followee, Store.now());
            }
        }
        st.following.remove(from.uid);
        for (Map.Entry<Long, LinkedHashMap<Long, Long>> e : st.following.entrySet()) {
            Long since = e.getValue().remove(from.uid);
            if (since != null && e.getKey() != into.uid) {
                e.getValue().putIfAbsent(into.uid, since);
            }
        }
        into.bindings.addAll(from.bindings);
        into.points += from.points;
        from.bindings.clear();
        from.phone = "";
        from.password = "";
        from.username = "已合并用户" + from.uid;
        st.dropTokens(from.uid);
        StubServer.log("account " + from.uid + " merged into " + into.uid);
    }

    static Reply password(Req r) {
        Store.User me = r.login();
        String pwd = r.str("password");
        if (pwd.length() < 4 || pwd.length() > 20) {
            return Reply.fail("密码长度为4-20位");
        }
        if (r.has("o_password") && !me.password.isEmpty() && !me.password.equals(r.str("o_password"))) {
            return Reply.fail("原密码错误");
        }
        me.password = pwd;
        JsonObject dat = new JsonObject();
        dat.addProperty("uid", me.uid);
        return Reply.ok(dat, "密码已修改");
    }

    /** One-key login: the carrier token names the phone; the server answers with a fresh code for it. */
    static Reply phoneByToken(Req r) {
        String token = r.str("loginToken");
        String phone = token.replaceAll("\\D", "");
        if (phone.length() < 5) {
            return Reply.fail("无法识别本机号码，请使用验证码登录");
        }
        String code = Store.randomDigits(4);
        r.store.smsCodes.put(codeKey("0086", phone), code);
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("countryCode", "0086");
        o.addProperty("code", code);
        return Reply.ok(o);
    }

    static Reply myInfo(Req r) {
        return Reply.ok(Views.home(r, r.login()));
    }

    static Reply updateInfo(Req r) {
        Store.User me = r.login();
        if (r.has("username") && !r.str("username").equals(me.username)) {
            String bad = checkName(r, r.str("username"), me.uid);
            if (bad != null) {
                return Reply.fail(bad);
            }
            me.username = r.str("username");
        }
        if (r.params.containsKey("selfdom")) {
            me.selfdom = r.str("selfdom");
        }
        if (r.has("gender")) {
            me.gender = r.integer("gender", me.gender);
        }
        if (r.params.containsKey("province")) {
            me.province = r.str("province");
        }
        if (r.params.containsKey("city")) {
            me.city = r.str("city");
        }
        if (r.has("equipment")) {
            me.equipment = r.integer("equipment", me.equipment);
        }
        if (r.has("level")) {
            me.level = r.str("level");
        }
        if (r.has("avatar")) {
            me.avatar = r.str("avatar");
        }
        if (r.params.containsKey("emergency")) {
            me.emergency = r.str("emergency");
        }
        return Reply.ok(Views.home(r, me), "修改成功");
    }

    static Reply userHome(Req r) {
        Store.User u = null;
        if (r.has("uid")) {
            u = r.store.byRef(r.str("uid"));
        } else if (r.has("username")) {
            u = r.store.byName(r.str("username"));
        } else {
            u = r.login();
        }
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        return Reply.ok(Views.home(r, u));
    }

    static Reply userInfos(Req r) {
        JsonArray out = new JsonArray();
        for (String id : r.list("uid")) {
            Store.User u = r.store.byRef(id);
            if (u != null) {
                out.add(Views.home(r, u));
            }
        }
        return Reply.ok(out);
    }

    static Reply getSettings(Req r) {
        Store.User me = r.login();
        JsonObject o = new JsonObject();
        List<String> keys = r.list("key");
        if (keys.isEmpty()) {
            keys = new ArrayList<>(me.settings.keySet());
        }
        for (String k : keys) {
            o.addProperty(k, me.settings.getOrDefault(k, "1"));
        }
        return Reply.ok(o);
    }

    static Reply saveSettings(Req r) {
        Store.User me = r.login();
        int n = 0;
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!COMMON.contains(e.getKey())) {
                me.settings.put(e.getKey(), e.getValue());
                n++;
            }
        }
        if (n == 0) {
            return Reply.fail("没有要保存的设置");
        }
        return Reply.ok(null, "设置已保存");
    }

    static Reply uploadContacts(Req r) {
        Store.User me = r.login();
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(r.str("contacts", "[]"));
        } catch (RuntimeException e) {
            return Reply.fail("通讯录格式错误");
        }
        me.contacts.clear();
        if (parsed.isJsonArray()) {
            for (JsonElement e : parsed.getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                String phone = "";
                String name = "";
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                    String digits = v.replaceAll("[\\s-]", "").replaceFirst("^\\+86", "");
                    if (phone.isEmpty() && digits.matches("\\d{5,15}")) {
                        phone = digits;
                    } else if (name.isEmpty()) {
                        name = v;
                    }
                }
                if (!phone.isEmpty()) {
                    me.contacts.add(phone + "\t" + name);
                }
            }
        }
        JsonArray matched = new JsonArray();
        for (String c : me.contacts) {
            Store.User u = r.store.byPhone("0086", c.split("\t")[0]);
            if (u != null && u.uid != me.uid) {
                matched.add(Views.user(r, u));
            }
        }
        return Reply.ok(matched);
    }

    static Reply contacts(Req r) {
        Store.User me = r.login();
        JsonArray reg = new JsonArray();
        JsonArray unreg = new JsonArray();
        for (String c : me.contacts) {
            String[] pn = c.split("\t", -1);
            Store.User u = r.store.byPhone("0086", pn[0]);
            JsonObject o = new JsonObject();
            o.addProperty("phone", pn[0]);
            if (u != null && u.uid != me.uid && !"0".equals(u.settings.get("contacts_friend"))) {
                o.addProperty("uid", String.valueOf(u.uid));
                o.addProperty("username", u.username);
                o.addProperty("selfdom", u.selfdom);
                o.addProperty("avatar", Views.res(r, u.avatar));
                o.addProperty("fansNum", String.valueOf(r.store.fansOf(u.uid).size()));
                o.addProperty("isEnable", !r.store.follows(me.uid, u.uid));
                reg.add(o);
            } else if (u == null) {
                o.addProperty("username", pn.length > 1 ? pn[1] : "");
                o.addProperty("isEnable", true);
                unreg.add(o);
            }
        }
        JsonObject dat = new JsonObject();
        dat.add("is_renrilio_user", reg);
        dat.add("not_renrilio_user", unreg);
        return Reply.ok(dat);
    }

    static Reply boundPlatforms(Req r) {
        Store.User me = r.login();
        JsonObject o = new JsonObject();
        o.addProperty("phone", me.phone);
        for (String p : new String[]{"QQ", "WX", "WB", "FB", "COROS"}) {
            int bound = 0;
            for (JsonObject b : me.bindings) {
                if (p.equals(Store.str(b, "binding_name"))) {
                    bound = 1;
                }
            }
            o.addProperty(p, bound);
        }
        return Reply.ok(o);
    }

    // ---- points ------------------------------------------------------------------------------------

    /** Days in a row the user checked in, ending today (or yesterday when not checked in yet). */
    private static int streak(Store.User u) {
        LocalDate d = LocalDate.now(Store.ZONE);
        if (!u.checkins.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        while (u.checkins.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    /** Points for the n-th day of a streak: 5, 10, ... up to 35 from the seventh day on. */
    static int checkinPoints(int day) {
        return Math.min(7, Math.max(1, day)) * 5;
    }

    private static JsonObject checkinBean(Req r, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("chkfunc", r.server.getBaseUrl() + "go.php?a=2605&op=checkin&token=" + r.str("token"));
        int streak = streak(u);
        boolean today = u.checkins.contains(Store.today());
        o.addProperty("chkday", String.valueOf(streak));
        o.addProperty("chked", today ? "1" : "0");
        JsonArray days = new JsonArray();
        // Seven days from the first day of the current streak (at most six days back), each with
        // the points that day of the streak earns.
        int before = today ? streak - 1 : streak;
        int shown = Math.min(before, 6);
        LocalDate start = LocalDate.now(Store.ZONE).minusDays(shown);
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("key", start.plusDays(i).toString());
            d.addProperty("val", String.valueOf(checkinPoints(before - shown + i + 1)));
            days.add(d);
        }
        o.add("day_snowball", days);
        return o;
    }

    static Reply points(Req r) {
        if (r.get && "jifen".equals(r.str("wn")) && r.user == null) {
            // The browser opens this page without a token: the page asks the app for the user.
            return Reply.page(Pages.user("积分", "'我的雪球：'+d.points"));
        }
        Store.User me = r.login();
        String op = r.str("op");
        if ("checkin".equals(op)) {
            String today = Store.today();
            if (me.checkins.contains(today)) {
                return Reply.fail("今天已经签到过了");
            }
            me.checkins.add(today);
            int day = streak(me);
            int got = checkinPoints(day);
            me.points += got;
            String msg = "签到成功 +" + got + "积分\n已连续签到" + day + "天\n连续签到7天起每天+" + checkinPoints(7) + "积分";
            return Reply.ok(checkinBean(r, me), msg);
        }
        if (r.get && "jifen".equals(r.str("wn"))) {
            StringBuilder html = new StringBuilder();
            html.append("<html><head><meta charset='utf-8'><title>积分</title></head><body>")
                    .append("<h3>").append(Views.esc(me.username)).append(" 的积分：").append(me.points).append("</h3>")
                    .append("<p>连续签到 ").append(streak(me)).append(" 天</p><ul>");
            for (String d : me.checkins) {
                html.append("<li>").append(d).append(" 签到</li>");
            }
            html.append("</ul></body></html>");
            return Reply.page(html.toString());
        }
        return Reply.ok(checkinBean(r, me));
    }
}
