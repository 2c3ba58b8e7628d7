/*
 * Models one notice: ntc_type gives the kind of notice and shr_type the kind of shared content it
 * refers to, and the is-methods test those codes against the constants. The fields keep snake_case
 * names and have no setters, so values arrive through reflection-based parsing. club_data and
 * system_data hold nested objects.
 */
package com.renrilio.goskibase.basebean.user;

public class NtcCommentBean{
    /**
     * Codes for ntc_type; 2 and 18 have no constant, so such values match none of the is-methods.
     */
    public static final int NTC_TYPE_CMT = 0;
    public static final int NTC_TYPE_RESP = 1;
    /**
     * Codes for shr_type, a separate field, so SHR_TYPE_QA and NTC_TYPE_MENT can both be 3 without
     * clashing.
     */
    public static final int SHR_TYPE_IMG = 0;
    public static final int SHR_TYPE_VIDEO = 1;
    public static final int SHR_TYPE_ARTICLE = 2;
    public static final int SHR_TYPE_QA = 3;
    /**
     * Private, yet this is the value isQuestion checks, not the public SHR_TYPE_QA; outside code
     * testing shr_type against SHR_TYPE_QA would match different notices.
     */
    private static final int SHR_TYPE_NEW_QA = 4;
    public static final int NTC_TYPE_MENT = 3;
    public static final int NTC_TYPE_QA_CARE = 4;
    public static final int NTC_TYPE_QA_INVIT = 5;
    public static final int NTC_TYPE_CAMP_CONSULT = 6; //训练营咨询
    public static final int NTC_TYPE_CAMP_ACK = 7; //训练营咨询 回复
    public static final int NTC_TYPE_INV_TRACK = 8;
    public static final int NTC_TYPE_MALL_CONSULT = 9; // 商城咨询
    public static final int NTC_TYPE_MALL_ACK = 10;//商城咨询 回复
    public static final int NTC_TYPE_ORDER_UPDATE_CAMP = 11; //订单状态变更
    public static final int NTC_TYPE_ORDER_UPDATE_TICKET = 12; //订单状态变更
    public static final int NTC_TYPE_ORDER_UPDATE_INSURANCE = 13; //订单状态变更
    public static final int NTC_TYPE_ORDER_UPDATE_MALL = 14; //订单状态变更
    public static final int NTC_TYPE_ASK_BY_OTHERS = 15;
    public static final int NTC_TYPE_HAD_NEW_ANSWER = 16; //新增回答通知
    public static final int NTC_TYPE_ANSWER_AWARDED = 17; //你的回答被采纳（获奖）
    public static final int NTC_TYPE_SYS_NTC = 19; //系统通知
    public static final int NTC_TYPE_CLUB_NTC = 20; //友记通知

    private long src_type;
    private int ntc_type;
    private String by_avatar;
    private String title;
    private long shr_id;
    private int shr_type;
    private String by_username;
    private long ntc_id;
    private String msg;
    private long by_uid;
    private String create_date;
    private String[] res_url;
    private String shr_url;
    private NtcClubData club_data;

    private SysNtcData system_data;


    public NtcClubData getClubData() {
        return club_data;
    }


    public String getAvatar() {
        return by_avatar;
    }

    public String getDate() {
        return create_date;
    }

    public String getMsg() {
        return msg;
    }

    public long getNoticeId() {
        return ntc_id;
    }

    public int getNoticeType(){
        return ntc_type;
    }

    /**
     * Gives the id as text; a missing id shows as "0" because the field is a primitive long.
     */
    public String getNtcId() {
        return String.valueOf(ntc_id);
    }

    /** 用于通知列表的第一个媒体 */
    public String getResUrl() {
        // Returns "" for a null or empty array, so callers always get a non-null string; for
        // ["a.jpg","b.jpg"] it returns "a.jpg".
        return res_url != null && res_url.length != 0 ? res_url[0] : "";
    }

    public long getShareId() {
        return shr_id;
    }

    public String getShareIdStr() {
        return String.valueOf(shr_id);
    }

    public int getShareType() {
        return shr_type;
    }

    public String getShrUrl() {
        return shr_url;
    }

    public long getSrcType() {
        return src_type;
    }

    public SysNtcData getSystemData() {
        return system_data;
    }

    public int getSystemNoticeType() {
        // Gives 0 when system_data is absent, so callers can compare the type without a null
        // check.
        return system_data == null ? 0 : system_data.getType();
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return by_uid;
    }

    public String getUsername() {
        return by_username;
    }

    public boolean isAt() {
        return ntc_type == NTC_TYPE_MENT;
    }

    public boolean isClubNtc() {
        return ntc_type == NTC_TYPE_CLUB_NTC;
    }

    public boolean isComment() {
        return ntc_type == NTC_TYPE_CMT;
    }

    public boolean isQuestion() {
        return shr_type == SHR_TYPE_NEW_QA;
    }

    public boolean isReply() {
        return ntc_type == NTC_TYPE_RESP;
    }

    public boolean isSysNtc() {
        return ntc_type == NTC_TYPE_SYS_NTC;
    }

    public boolean isTrackInvit() {
        return ntc_type == NTC_TYPE_INV_TRACK;
    }

    public boolean isVideo() {
        return shr_type == SHR_TYPE_VIDEO;
    }

    /**
     * Only the camp and mall order updates, 11 and 14, qualify; the ticket and insurance updates,
     * 12 and 13, do not.
     */
    public boolean useMsgAsTitle() {
        return ntc_type == NTC_TYPE_ORDER_UPDATE_CAMP
                || ntc_type == NTC_TYPE_ORDER_UPDATE_MALL;
    }


}
