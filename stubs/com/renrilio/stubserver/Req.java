// Replacement of the app's backend for this host: one decoded request (form fields and query of
// go.php or act.php) with the caller resolved from its token.
package com.renrilio.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {

    final StubServer server;
    final Store store;
    final Map<String, String> params;
    /** True for act.php, false for go.php. */
    final boolean act;
    /** True for a GET opened as a page (signed H5 links), false for the app's form posts. */
    final boolean get;
    /** The caller, or null for a request without a token. */
    final Store.User user;

    Req(StubServer server, Store store, Map<String, String> params, boolean act, boolean get, Store.User user) {
        this.server = server;
        this.store = store;
        this.params = params;
        this.act = act;
        this.get = get;
        this.user = user;
    }

    String code() {
        return str("a");
    }

    String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    String str(String key, String def) {
        String v = str(key);
        return v.isEmpty() ? def : v;
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    int integer(String key, int def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long number(String key, long def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    double decimal(String key, double def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Comma separated values of a field, blanks dropped. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        for (String s : str(key).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    int page() {
        return Math.max(0, integer("page", 0));
    }

    /** The caller, who must be logged in (a guest account counts). */
    Store.User login() {
        if (user == null) {
            throw new Reply.Error(Reply.ERR_LOGIN_EXPIRED, "请先登录");
        }
        return user;
    }

    long viewerId() {
        return user == null ? 0L : user.uid;
    }
}
