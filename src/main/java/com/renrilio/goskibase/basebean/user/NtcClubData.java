/*
 * Carries club data attached to a notice, the type of NtcCommentBean's club_data. With no setters
 * and no constructor arguments, its fields can be filled only by reflection, such as Gson matching
 * JSON keys to the field names exactly as written, for example content_id and create_date.
 */
package com.renrilio.goskibase.basebean.user;

public class NtcClubData {
    private String actUid;
    private String content_id;
    private String avatar;
    private String url;
    private String category;
    private String city;
    private String create_date;
    private String tags;
    private String toPic;
    private String username;
    private String message;
    private String cover;
    private String name;
    /**
     * Reads as 0 when the JSON omits it, as do price, n_type, isDeadLine and isRecommend, since
     * primitives cannot be null.
     */
    private int productID;
    /** 产品金额*/
    private double price;
    private int n_type;

    /**
     * Package-private, unlike the fields above, so other classes in this package can read or set
     * these four directly.
     */
    int isDeadLine;/* 是否截止；1表示截止；0表示没有截止*/
    int isRecommend;/*是否热门推荐活动；1是热门；0是非热门*/
    String startDate; /*活动开始时间*/
    String startDateStr;  /*活动开始时间（显示用）*/

    public String getActUid() {
        return actUid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getCover() {
        return cover;
    }

    /**
     * Returns the snake_case field create_date; the getter name differs from the JSON key.
     */
    public String getCreateDate() {
        return create_date;
    }

    public int getIsDeadLine() {
        return isDeadLine;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getMessage() {
        return message;
    }

    public int getN_type() {
        return n_type;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getProductID() {
        return productID;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public String getTags() {
        return tags;
    }

    public String getToPic() {
        return toPic;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

}
