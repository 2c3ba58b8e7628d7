/*
 * Holds the server's payment answer for either payment channel, read-only, with each field named
 * after the key that channel expects. The Alipay string is built from the String fields in
 * declaration order. Adding, renaming or reordering such a field therefore changes that string,
 * and payUrl is the one field left out.
 */
package com.renrilio.goskibase.basebean.order;

import com.google.gson.annotations.SerializedName;

/**
 * What the order URL answers for one payment. WeChat Pay reads appid, partnerid, prepayid,
 * package, noncestr, timestamp and sign into its PayReq. For Alipay every non-empty String field
 * except payUrl is joined as "name=value" pairs in declaration order, so the Alipay fields are
 * named exactly as Alipay's order string keys, each with a "get" + capitalised name getter.
 */
public class PayInfoDat {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The annotation is required because Gson matches field names by default and the answer's key
     * is a Java keyword.
     */
    @SerializedName("package")
    private String packageName;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * app_id and the fields after it keep their underscores because their names must equal the
     * order-string keys exactly.
     */
    private String app_id;
    private String method;
    private String charset;
    private String sign_type;
    private String version;
    private String notify_url;
    private String biz_content;
    private String payUrl;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getMethod() {
        return method;
    }

    public String getCharset() {
        return charset;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getVersion() {
        return version;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getBiz_content() {
        return biz_content;
    }

    public String getPayUrl() {
        return payUrl;
    }
}
