// Replacement of the app's backend for this host: the web pages the app opens in its browser
// (agreements and help, feedback, the user's level, points, coupons, certification and invitation,
// the lease and circle pages, the weather of the ski areas). The browser sends no token, so a page
// that shows the signed-in user's data asks the app for it through its gsk_app bridge
// (comm.request with the app's token) as the order list does; forms send through it as well.
package com.renrilio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Pages {

    static final String H5 = "/upload_renrilio/u/h5/gskshr/";
    /** The replacement's own pages of the user answer (1047): coupons, certification, invitation. */
    static final String COUPONS = H5 + "coupons.html";
    static final String ACCREDIT = H5 + "accredit.html";
    static final String INVITE = H5 + "invite.html";

    private Pages() {
    }

    static void register(StubServer s) {
        s.go("1096", Pages::weather);
    }

    /** The page of a path below the base path, or null for none. */
    static String page(String path) {
        switch (path) {
            case H5 + "agreement.html":
                return text("用户协议", "使用本应用即表示你同意遵守社区规范，并对自己发布的内容负责。");
            case H5 + "privacy.html":
                return text("隐私政策", "手机号、位置和你发布的内容只用于提供本应用的服务。");
            case H5 + "regulation.html":
                return text("社区规范", "请发布与滑雪有关的真实内容，友善评论，不发布广告和违法信息。");
            case H5 + "speed_set.html":
                return text("定位设置", "请允许本应用始终使用定位，并关闭省电模式对它的限制，以免记录中断。");
            case "/upload_renrilio/u/h5/contrail_question/c_question.html":
                return text("轨迹常见问题", "轨迹点太少或时间太短的记录不计入滑雪数据。");
            case "/upload_slopeapp/u/h5/gskshr/quan_sq.html":
                return text("申请圈子", "想创建圈子，请在“联系我们”里写下圈子的名称和介绍。");
            case "/act/resource_act/lease2/html/leaseIndex.html":
                return text("雪具租赁", "暂无可租赁的雪具。");
            case "/act/upload_act/u/h5/order_list/order_list.html":
                return ShopOps.ORDER_LIST_PAGE;
            case COUPONS:
                return text("卡券", "暂无卡券。");
            case H5 + "feedback.html":
                return form("意见反馈");
            case H5 + "contactus.html":
                return form("联系我们");
            case H5 + "usrlevel.html":
                return user("滑雪等级", "'Lv.'+d.r_lv.lv+'，经验 '+d.r_lv.exp+'/'+d.r_lv.exp_max");
            case "/act/resource_act/giftmallForClient/points_shop.html":
                return user("积分商城", "'我的积分：'+d.points");
            case ACCREDIT:
                return user("申请认证", "d.got_talent==1?'已认证：'+d.usertag:'尚未认证'");
            case INVITE:
                return user("带朋友来滑雪", "'把你的链接发给朋友：'+d.r_share_url");
            default:
                return null;
        }
    }

    private static String head(String title) {
        return "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>";
    }

    private static String text(String title, String line) {
        return head(title) + "<p>" + line + "</p></body></html>";
    }

    /** A page that asks for the signed-in user (1047) and shows show(d), d being the user. */
    static String user(String title, String show) {
        return head(title) + "<p id='out'>加载中…</p><script>"
                + "function gsk_web_func(m){if(m.func!='user')return;var d=m.param,out=document.getElementById('out');"
                + "if(d.st!=1){out.textContent=d.msg;return;}d=d.dat;out.textContent=" + show + ";}"
                + "if(window.gsk_app)gsk_app.postMessage('{\"func\":\"comm.request\",\"param\":{\"a\":\"1047\"},"
                + "\"call_back\":{\"func\":\"user\"}}');</script></body></html>";
    }

    /** A message form sent as a contact-us message (1302: content, contacts) through the bridge. */
    private static String form(String title) {
        return head(title) + "<form onsubmit='return send(this)'><textarea name='content' placeholder='请输入内容'></textarea>"
                + "<br/><input name='contacts' placeholder='联系方式（选填）'/> <button>提交</button></form><p id='out'></p>"
                + "<script>function send(f){var m=JSON.parse('{\"func\":\"comm.request\",\"param\":{\"a\":\"1302\"},"
                + "\"call_back\":{\"func\":\"sent\"}}');m.param.content=f.content.value;m.param.contacts=f.contacts.value;"
                + "if(window.gsk_app)gsk_app.postMessage(JSON.stringify(m));return false;}"
                + "function gsk_web_func(m){if(m.func!='sent')return;document.getElementById('out').textContent=m.param.msg;"
                + "if(m.param.st==1)document.forms[0].reset();}</script></body></html>";
    }

    /** The weather page of an area's ski fields as 2021 answers them (all areas without areaid). */
    static Reply weather(Req r) {
        String area = r.str("areaid");
        StringBuilder h = new StringBuilder(head("天气"));
        int n = 0;
        for (JsonElement e : r.store.arr("skiFields")) {
            JsonObject f = TracksOps.resort(r, e.getAsJsonObject(), 0, 0, false);
            if (!area.isEmpty() && !area.equals(Store.str(f, "areaid"))) {
                continue;
            }
            n++;
            h.append("<h4>").append(Views.esc(Store.str(f, "sr_name"))).append("</h4><p>地区 ")
                    .append(Views.esc(Store.str(f, "areaid"))).append("，海拔 ").append(Views.esc(Store.str(f, "sr_height")))
                    .append(" 米，暂无天气预报</p>");
        }
        if (n == 0) {
            h.append("<p>这个地区没有雪场</p>");
        }
        return Reply.page(h.append("</body></html>").toString());
    }
}
