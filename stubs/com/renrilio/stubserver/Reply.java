// Replacement of the app's backend for this host (go.php / act.php on 127.0.0.1): one answer in the
// BaseResp envelope {"st", "msg", "err", "dat"}, or a small HTML page for the links the app opens in its web view.
package com.renrilio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Reply {

    static final int ERR_LOGIN_EXPIRED = 10403;

    final int st;
    final String msg;
    final int err;
    final JsonElement dat;
    final String html;

    private Reply(int st, String msg, int err, JsonElement dat, String html) {
        this.st = st;
        this.msg = msg;
        this.err = err;
        this.dat = dat;
        this.html = html;
    }

    static Reply ok(JsonElement dat) {
        return new Reply(1, "", 0, dat, null);
    }

    static Reply ok(JsonElement dat, String msg) {
        return new Reply(1, msg, 0, dat, null);
    }

    static Reply ok() {
        return new Reply(1, "", 0, null, null);
    }

    static Reply fail(String msg) {
        return new Reply(0, msg, 0, null, null);
    }

    static Reply fail(String msg, JsonElement dat) {
        return new Reply(0, msg, 0, dat, null);
    }

    static Reply fail(int err, String msg) {
        return new Reply(0, msg, err, null, null);
    }

    static Reply page(String html) {
        return new Reply(1, "", 0, null, html);
    }

    JsonObject envelope() {
        JsonObject o = new JsonObject();
        o.addProperty("st", st);
        o.addProperty("msg", msg == null ? "" : msg);
        o.addProperty("err", err);
        if (dat != null) {
            o.add("dat", dat);
        }
        return o;
    }

    /** Thrown by an operation to stop with a failure answer. */
    static final class Error extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int err;

        Error(int err, String msg) {
            super(msg);
            this.err = err;
        }

        Error(String msg) {
            this(0, msg);
        }
    }
}
