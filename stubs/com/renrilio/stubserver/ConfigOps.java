// Replacement of the app's backend for this host: app config and version (1086), config by key
// (1071), upload tokens for the Qiniu stand-in (2020 with a user, 2600 without), the smart-device
// ad (2074), the ad list (1034) and the product pages of act.php (2013).
package com.renrilio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConfigOps {

    private ConfigOps() {
    }

    static void register(StubServer s) {
        s.go("1086", ConfigOps::appConfig);
        s.go("1071", ConfigOps::configByKey);
        s.go("2020", ConfigOps::fileToken);
        s.go("2600", ConfigOps::fileToken);
        s.go("2074", ConfigOps::deviceAd);
        s.go("1034", ConfigOps::ads);
        s.act("2013", ConfigOps::productPage);
        s.act("2012", ConfigOps::productPage);
    }

    /** A link of the seed made absolute (relative ones are act.php addresses of this server). */
    private static String actLink(Req r, String link) {
        return link.startsWith("http") ? link : r.server.getActUrl() + link;
    }

    private static String hostOf(String url) {
        return url.replaceFirst("^https?://", "");
    }

    static Reply appConfig(Req r) {
        JsonObject app = r.store.obj("app").deepCopy();
        app.remove("app_conf");
        app.remove("device_ad");
        app.remove("ads");
        JsonObject host = new JsonObject();
        host.addProperty("http_protocol", "http://");
        host.addProperty("http_host", hostOf(r.server.getBaseUrl()));
        host.addProperty("act_host", hostOf(r.server.getActUrl()));
        host.addProperty("img_host", hostOf(r.server.getResUrl()));
        host.addProperty("video_host", hostOf(r.server.getResUrl()));
        host.addProperty("snowball_detail_url", r.server.getBaseUrl() + "go.php?a=2605&wn=jifen");
        app.add("app_host", host);
        app.addProperty("quan_sq", r.server.getBaseUrl() + "upload_slopeapp/u/h5/gskshr/quan_sq.html");
        if (!app.has("word") || app.getAsJsonArray("word").size() == 0) {
            app.add("word", FeedOps.hotWords(r).dat);
        }
        return Reply.ok(app);
    }

    /** The ad list of the seed (7 = splash, 8 = home pop-up), pictures and links made absolute. */
    static Reply ads(Req r) {
        JsonArray ads = r.store.obj("app").getAsJsonArray("ads").deepCopy();
        for (JsonElement e : ads) {
            JsonObject ad = e.getAsJsonObject();
            ad.addProperty("icon", Views.res(r, Store.str(ad, "icon")));
            ad.addProperty("url", actLink(r, Store.str(ad, "url")));
        }
        return Reply.ok(ads);
    }

    static Reply configByKey(Req r) {
        String key = r.str("key");
        JsonObject all = r.store.obj("config");
        if (!all.has(key)) {
            return Reply.fail("没有配置 " + key);
        }
        JsonElement conf = all.get(key).deepCopy();
        if ("REG_TAG_CONFIG".equals(key) && conf.isJsonArray()) {
            // Circle entries named by tag become full circle objects (follow state of the caller).
            for (JsonElement e : conf.getAsJsonArray()) {
                JsonObject group = e.getAsJsonObject();
                group.addProperty("img", Views.res(r, Store.str(group, "img")));
                if (group.has("tag")) {
                    JsonArray tags = new JsonArray();
                    for (JsonElement t : group.getAsJsonArray("tag")) {
                        Store.Circle c = r.store.circles.get(Store.plainTag(t.getAsString()));
                        if (c != null) {
                            tags.add(Views.circle(r, c));
                        }
                    }
                    group.add("tag", tags);
                }
            }
        }
        return Reply.ok(conf);
    }

    static Reply fileToken(Req r) {
        if ("2020".equals(r.code())) {
            r.login();
        }
        long uid = r.viewerId();
        JsonArray list = new JsonArray();
        String day = Store.today().replace("-", "");
        for (String name : r.str("fname").split("\\|`")) {
            String n = name.trim();
            if (n.isEmpty()) {
                continue;
            }
            n = n.substring(n.lastIndexOf('/') + 1).replaceAll("[^-_.a-zA-Z0-9]", "_");
            String token = Store.randomHex(16);
            r.store.uploadTokens.put(token, uid);
            JsonObject o = new JsonObject();
            o.addProperty("fkey", "u/" + (uid > 0 ? uid : "guest") + "/" + day + "/" + Store.randomHex(4) + "_" + n);
            o.addProperty("token", token);
            list.add(o);
        }
        if (list.size() == 0) {
            return Reply.fail("缺少文件名");
        }
        JsonObject o = new JsonObject();
        o.add("upToken", list);
        o.addProperty("uploadUrl", r.server.getUploadUrl());
        return Reply.ok(o);
    }

    static Reply deviceAd(Req r) {
        String ad = Store.str(r.store.obj("app"), "device_ad");
        if (ad.isEmpty()) {
            return Reply.fail("暂无推荐");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", actLink(r, ad));
        return Reply.ok(o);
    }

    static Reply productPage(Req r) {
        String id = r.str("productID");
        for (JsonElement e : r.store.arr("camps")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(Store.str(c, "productID"))) {
                StringBuilder h = new StringBuilder("<html><head><meta charset='utf-8'><title>")
                        .append(Views.esc(Store.str(c, "name"))).append("</title></head><body>")
                        .append("<h3>").append(Views.esc(Store.str(c, "name"))).append("</h3>")
                        .append("<img style='max-width:100%' src='").append(Views.esc(Views.res(r, Store.str(c, "cover")))).append("'/>")
                        .append("<p>").append(Views.esc(Store.str(c, "city"))).append(" · ")
                        .append(Views.esc(Store.str(c, "snowFieldName"))).append(" · ").append(Views.esc(Store.str(c, "startDate")))
                        .append("</p><p>￥").append(Views.esc(Store.str(c, "price"))).append("</p>")
                        .append("<p>").append(Views.esc(Store.str(c, "desc"))).append("</p></body></html>");
                return Reply.page(h.toString());
            }
        }
        return Reply.page("<html><head><meta charset='utf-8'></head><body><p>商品不存在</p></body></html>");
    }
}
