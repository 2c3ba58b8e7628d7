/*
 * Wraps one feed item, a payload of type T, together with a show_type string that names how it is
 * presented. getShowViewType turns that string into one of the integer TYPE_ constants for callers
 * to switch on, and strings without a mapping yield the private TYPE_UNKNOWN value of 99. The
 * NAME_ and TYPE_ constants are the two sides of that mapping, though not every NAME_ has a TYPE_
 * partner.
 */
package com.renrilio.goskibase.basebean.share;

public class CommonShareDat<T> {
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_TECH_SERIES = 4;

    public static final int TYPE_PHOTOGRAPH_INFO = 42;

    public static final int TYPE_SKI_PHOTOGRAPH_PHOTO = 44;
    public static final int TYPE_SKI_FIELD_ITEM = 43;
    /**
     * Banner
     */
    public static final int TYPE_BANNER = 29;
    /**
     * 课程详情
     */
    public static final int TYPE_COURSE_TEACH = 12;
    /**
     * 网络订阅
     */
    public static final int TYPE_SUBCATEGORES = 13;
    /**
     * 推荐滑雪者 TYPE_RECOMMENT_USERS
     */
    public static final int TYPE_RECOMMENT_USERS = 31;
    /**
     * 推荐机票TYPE_RECOMMENT_TICKET
     */
    public static final int TYPE_RECOMMENT_TICKET = 32;
    /**
     * 推荐活动TYPE_RECOMMENT_ACTIVITY
     */
    public static final int TYPE_RECOMMENT_ACTIVITY = 33;


    /**
     * 推荐晒图
     */
    public static final int TYPE_RECOMMENT_PHOTO = 40;
    /**
     * 推荐雪场
     */
    public static final int TYPE_RECOMMENT_PHOTO_SKI_FIELD = 41;
    /**
     * 视图切换
     */
    public static final int TYPE_PHOTO_BANNER = 45;

    /**
     * 首页类别显示
     */
    public static final int TYPE_INDEX_CATEGORY = 46;
    /**
     * 首页推荐标签
     */
    public static final int TYPE_INDEX_RECOM_TAGS = 47;


    /**
     * "suggest_focus_0" maps to TYPE_BANNER, 29, while the similar "suggest_focus_9" maps to
     * TYPE_PHOTO_BANNER, 45.
     */
    public static final String NAME_BANNER = "suggest_focus_0";
    /**
     * 课程详情
     */

    public static final String NAME_COURSE_TEACH = "suggest_focusShare";

    public static final String NAME_TECHE_SERIES = "suggest_focusPosition";
    /**
     * 自定义订阅
     */
    public static final String NAME_SUBCATEGORES = "suggest_subcategores";

    /**
     * 推荐滑雪者 NAME_RECOMMENT_USERLIST
     */
    public static final String NAME_RECOMMENT_USERLIST = "suggest_users";
    /**
     * 推荐机票 NAME_RECOMMENT_TICKET
     */
    public static final String NAME_RECOMMENT_TICKET = "suggest_tickt";
    /**
     * 推荐活动 NAME_RECOMMENT_ACTIVITY
     */
    public static final String NAME_RECOMMENT_ACTIVITY = "suggest_activ";

    /**
     * 晒图版块推荐 NAME_RECOMMENT_PHOTO
     */
    public static final String NAME_RECOMMENT_PHOTO = "photo";

    /**
     * 晒图-推荐雪场 NAME_RECOMMENT_PHOTO_SKI_FIELD
     */
    public static final String NAME_RECOMMENT_PHOTO_SKI_FIELD = "snowField";

    /**
     * 晒图摄影师 NAME_RECOMMENT_PHOTOGRAPH
     */
    public static final String NAME_RECOMMENT_PHOTOGRAPH = "userinfoEx";

    public static final String NAME_APP_CONF = "app_conf";

    public static final String NAME_SKI_FIELD_ITEM = "timesResort";

    public static final String NAME_RECOMMENT_PHOTOGRA = "userPhoto";

    public static final String NAME_PHOTO_BANNER = "suggest_focus_9";

    /**
     * 首页类别显示
     */
    public static final String NAME_INDEX_CATEGORY = "button_suggest";
    /**
     * 推荐标签
     */
    public static final String NAME_INDEX_RECOM_TAGS = "tag_suggest";
    /**
     * 推荐商品
     */
    public static final String NAME_SUGGEST_GOODS = "suggest_goods";
    /**
     * 推荐话题
     */
    public static final String NAME_SUGGEST_TOPIC = "suggest_topic";

    /**
     * Returned for any show_type that no branch matches. Because it is private, callers can only
     * spot it as a value outside the public TYPE_ constants.
     */
    private static final int TYPE_UNKNOWN = 99;

    /**
     * Public and read directly; it is the only input that getShowViewType looks at.
     */
    public String show_type;

    /**
     * Appears only in toString in this class.
     */
    private int order_num;

    /**
     * Payload of type T, set with setData and read with getDataContent; no type check is made.
     */
    private T sdat;

    public T getDataContent() {
        return sdat;
    }

    public String getShowType() {
        return show_type;
    }

    public int getShowViewType() {
        // The checks run from top to bottom and the first match wins. Each is written as
        // constant.equals(show_type), so a null show_type matches nothing and returns
        // TYPE_UNKNOWN.
        if (NAME_RECOMMENT_PHOTOGRA.equals(show_type)) {
            return TYPE_SKI_PHOTOGRAPH_PHOTO;
        }
        if (NAME_PHOTO_BANNER.equals(show_type)) {
            return TYPE_PHOTO_BANNER;
        }
        if (NAME_SKI_FIELD_ITEM.equals(show_type)) {
            return TYPE_SKI_FIELD_ITEM;
        }
        if (NAME_RECOMMENT_PHOTO.equals(show_type)) {
            return TYPE_RECOMMENT_PHOTO;
        }
        if (NAME_RECOMMENT_PHOTOGRAPH.equals(show_type)) {
            return TYPE_PHOTOGRAPH_INFO;
        }
        if (NAME_RECOMMENT_PHOTO_SKI_FIELD.equals(show_type)) {
            return TYPE_RECOMMENT_PHOTO_SKI_FIELD;
        }
        // The literal "share" has no NAME_ constant but still maps to TYPE_SHARE, 2.
        if ("share".equals(show_type)) {
            return TYPE_SHARE;
        }
        if (NAME_BANNER.equals(show_type)) {
            return TYPE_BANNER;
        }
        // Topic type 3 comes from NAME_SUGGEST_TOPIC, "suggest_topic".
        if (NAME_SUGGEST_TOPIC.equals(show_type)) {
            return TYPE_TOPIC;
        }
        if (NAME_COURSE_TEACH.equals(show_type)) {
            return TYPE_COURSE_TEACH;
        }
        if (NAME_TECHE_SERIES.equals(show_type)) {
            return TYPE_TECH_SERIES;
        }
        if (NAME_SUBCATEGORES.equals(show_type)) {
            return TYPE_SUBCATEGORES;
        }
        if (NAME_RECOMMENT_USERLIST.equals(show_type)) {
            return TYPE_RECOMMENT_USERS;
        }
        if (NAME_RECOMMENT_TICKET.equals(show_type)) {
            return TYPE_RECOMMENT_TICKET;
        }
        if (NAME_RECOMMENT_ACTIVITY.equals(show_type)) {
            return TYPE_RECOMMENT_ACTIVITY;
        }

        if (NAME_INDEX_CATEGORY.equals(show_type)) {
            return TYPE_INDEX_CATEGORY;
        }
        if (NAME_INDEX_RECOM_TAGS.equals(show_type)) {
            return TYPE_INDEX_RECOM_TAGS;
        }
        // Names that have a NAME_ constant but no branch end here too, such as "app_conf" and
        // "suggest_goods"; for example, show_type "suggest_goods" returns 99.
        return TYPE_UNKNOWN;
    }

    /**
     * Always returns false, whatever show_type holds.
     */
    public boolean isHiddenShowType() {
        return false;
    }

    public void setData(T data) {
        this.sdat = data;
    }

    @Override
    public String toString() {
        // For example, show_type "photo" with order_num 5 gives "CommonShareDat show_type:photo
        // ,order_num:5".
        return "CommonShareDat show_type:" + show_type + " ,order_num:" + order_num;
    }

}
