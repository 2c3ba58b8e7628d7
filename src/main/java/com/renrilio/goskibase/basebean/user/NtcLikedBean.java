/*
 * Models one like notice: who liked which share, with the shared content's text, first picture,
 * video link and share type. Like NtcCommentBean it has only getters over snake_case fields, and
 * its isVideo and isQuestion tests use the same share-type codes as that class.
 */
package com.renrilio.goskibase.basebean.user;

public class NtcLikedBean {

    private String content;
    private String create_date;
    private long by_uid;
    private String by_username;
    private String by_avatar;
    private long lk_id;
    private int shr_type;
    private String[] res_url;
    private String video_url;
    private long shr_id;
    private String shr_url;
    /** src_type 0表示雪绒1表示移动端*/
    private long src_type;

    public String getAvatar() {
        return by_avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return create_date;
    }

    public String getLikeIdStr() {
        return String.valueOf(lk_id);
    }

    /**
     * Returns "" for a null or empty res_url, otherwise only the first entry.
     */
    public String getPicUrl() {
        return res_url != null && res_url.length != 0 ? res_url[0] : "";
    }

    public long getShareId() {
        return shr_id;
    }

    public String getShareUrl() {
        return shr_url;
    }

    public int getShrType() {
        return shr_type;
    }

    public long getSrcType() {
        return src_type;
    }

    public String getTime() {
        return create_date;
    }

    public long getUid() {
        return by_uid;
    }

    public String getUserName() {
        return by_username;
    }

    public String getVideoUrl() {
        return video_url;
    }

    /**
     * The literal 4 equals NtcCommentBean's SHR_TYPE_NEW_QA, which is private there and so cannot
     * be referenced from here.
     */
    public boolean isQuestion() {
        return shr_type == 4;
    }

    /**
     * 100 has no constant in NtcCommentBean; this class is the only place it is tested.
     */
    public boolean isResortCmt() {
        return shr_type == 100;
    }

    public boolean isVideo() {
        return shr_type == NtcCommentBean.SHR_TYPE_VIDEO;
    }

    String createDate;

}
