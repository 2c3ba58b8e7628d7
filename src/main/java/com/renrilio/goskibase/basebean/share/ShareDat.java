/*
 * Holds one share post: fields with @Expose and @SerializedName map its JSON keys for Gson, and
 * unannotated fields hold client-side view state such as header flags, original image size and
 * play time. Derived getters scan the tags list by prefix ("#", "!") and by a numeric dr string to
 * pick activity, course, resort and circle tags, and lazily group tags by image position into a
 * cached map. setLikeStatus keeps likesNum in step with hasLiked. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order, so a new field has to be
 * added at the same spot in both.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ratingbar.SkiFieldCommentData;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getItemType always returns 0, so every instance reports the same item type to ItemTyped
 * consumers.
 */
public class ShareDat implements ItemTyped, Parcelable {
    public static final int GS_SHARE_NO_DAY = 0;
    public static final int GS_SHARE_TODAY = 1;
    public static final int GS_SHARE_YESTERDAY = 2;

    @Expose
    @SerializedName("shr_id")
    public long shrId;
    @Expose
    @SerializedName("uid")
    public long uid;
    @Expose
    @SerializedName("res_url")
    public List<String> resUrl = new ArrayList<>();
    @Expose
    @SerializedName("order_list")
    public long orderList;
    @Expose
    @SerializedName("likes_num")
    public int likesNum;
    @Expose
    @SerializedName("comments_num")
    public int commentsNum;
    @Expose
    @SerializedName("report")
    public int report;

    @Expose
    @SerializedName("video_plays")
    public int videoPlays;
    @Expose
    @SerializedName("edit_time")
    public String editTime;
    @Expose
    @SerializedName("create_date")
    public String createDate;
    @Expose
    @SerializedName("user_info")
    public UserHomeData userInfo;
    @Expose
    @SerializedName("likes")
    public List<LikeDat> likes = new ArrayList<>();
    /**
     * Read by isDiscuss, isEssay, isResortCmt and isVideo, each of which compares it against one
     * fixed code.
     */
    @Expose
    @SerializedName("shr_type")
    private int shrType;
    @Expose
    @SerializedName("src_type")
    private String srcType;
    @Expose
    @SerializedName("res_url_sml")
    private List<String> smlResUrl = new ArrayList<>();
    @Expose
    @SerializedName("video_title")
    private String videoTitle;
    @Expose
    @SerializedName("video_length")
    private String videoLength;
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * Boxed so that a missing value stays null; getLikeStatus treats null as not liked, and the
     * Parcel keeps null apart from false.
     */
    @Expose
    @SerializedName("like_status")
    private Boolean hasLiked;
    @Expose
    @SerializedName("comment")
    private List<CommentBean> comments;
    @Expose
    @SerializedName("tags")
    private List<TagBean> tags = new ArrayList<>();
    /**
     * Cache filled on the first call to getTagsOnImagePosition; setTags does not clear it, so once
     * built it keeps the grouping of the tags it was built from.
     */
    private Map<Integer, List<TagBean>> tagImageMap;

    @Expose
    @SerializedName("shr_url")
    private String shrUrl;

    @Expose
    @SerializedName("fav_time")
    private String favTime;
    @Expose
    @SerializedName("fav_id")
    private String favId;
    /**
     * viewDate has no setter in this class; it gets a value only when restored from a Parcel.
     */
    private String viewDate;
    private int playTime; // 视频播放时长
    // 扩展字段
    @Expose
    @SerializedName("ext_data")
    private HashMap<String, String> extData;

    @Expose
    @SerializedName("hot_val")
    private long hotVal;
    /**
     * originW and originH feed getOriginRatio; a zero in either one means the size is unknown.
     */
    private float originW;
    private float originH;
    private boolean hasHeader;

    private boolean hasListHeader;
    private String listHeaderTitle;
    private String description;
    private String jumpUrl;
    // 表情所在位置
    private int mEmobPos;
    /**
     * Defaults to true, and the Parcel round trip preserves whatever setHasExpend last stored.
     */
    private boolean hasExpend = true;
    // 点评信息
    private SkiFieldCommentData dianping;
    private SkiRecordSummaryBean summaryBean;

    @Expose
    @SerializedName("last_cm_id")
    private long lastCmId;
    private String id;
    private String pic;

    private String sort;
    public static final Creator<ShareDat> CREATOR = new Creator<ShareDat>() {
        @Override
        public ShareDat createFromParcel(Parcel in) {
            return new ShareDat(in);
        }

        @Override
        public ShareDat[] newArray(int size) {
            return new ShareDat[size];
        }
    };

    /**
     * Keeps, in list order, every "#" tag whose dr parses to 0 or more. Nothing is caught here, so
     * a non-numeric dr throws NumberFormatException to the caller. Example: dr values "2", "-1"
     * and "0" keep the first and the third tag.
     */
    public List<TagBean> getActivityTagList() {
        List<TagBean> activityList = new ArrayList<TagBean>();
        for (TagBean bean : tags) {
            if (bean.getTag().startsWith("#")) {
                if (Integer.parseInt(bean.getDr()) > -1) {
                    activityList.add(bean);
                }
            }
        }
        return activityList;
    }


    /**
     * Returns the "#" tag with the largest numeric dr. Because the comparison is strict, ties keep
     * the earlier tag: dr "3", "7", "7" picks the first "7". maxDR starts at -1, so a dr of -1 or
     * less never wins. If parsing throws, the best tag found before the failure is returned.
     */
    public String getActiviyTag() {
        String activityTag = "";
        try {
            int maxDR = -1;
            for (TagBean bean : tags) {
                if (bean.getTag().startsWith("#")) {
                    if (Integer.parseInt(bean.getDr()) > maxDR) {
                        maxDR = Integer.parseInt(bean.getDr());
                        activityTag = bean.getTag();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activityTag;

    }

    /**
     * Matches dr by exact string equality, so only "100" qualifies ("0100" does not). Returns the
     * first match, or null for a null, empty or non-matching list.
     */
    public TagBean getCircleTag() {
        if(this.tags == null || this.tags.size() == 0){
            return  null;
        }
        for (TagBean bean : this.tags) {
            if ("100".equals(bean.getDr())) {
                return bean;
            }
        }
        return null;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    /**
     * Returns the first "#" tag whose dr parses to 9 ("09" counts because the value is parsed).
     * Any exception before a match leaves the result as "".
     */
    public String getCourseTag() {
        String trainingCourseTag = "";
        try {
            for (TagBean bean : tags) {
                if (bean.getTag().startsWith("#")) {
                    if (Integer.parseInt(bean.getDr()) == 9) {
                        trainingCourseTag = bean.getTag();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trainingCourseTag;
    }

    /**
     * Never returns null: a null or empty description becomes "".
     */
    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public SkiFieldCommentData getDianping() {
        return dianping;
    }

    public int getEmobStr() {
        return mEmobPos;
    }

    public HashMap<String, String> getExtData() {
        return extData;
    }

    /**
     * Returns "" when extData is null or lacks the key. A key that is present but mapped to null
     * yields null.
     */
    public String getExtDataByKey(String key) {
        String str = "";
        if ((this.extData != null) && (this.extData.containsKey(key)))
            str = (String) this.extData.get(key);
        return str;
    }

    /*
     * 获取收藏id
     */
    public String getFavId() {
        return favId;
    }

    public String getFavTime() {
        return favTime;
    }

    /**
     * Removes every brace placeholder shaped as {word:a,b,c,d,e}, that is, a word and a colon
     * followed by five comma-separated fields. Example: "hi {at:1,2,3,4,5} there" becomes "hi
     * there". A null msg becomes "" through getMsg.
     */
    public String getFilterMsg() {
        return getMsg().replaceAll("\\{(\\w+?):([^,]*),([^,]*),([^,]*),([^,]*),([^,]*?)\\}", "");
    }

    public String getFirstResUrl() {
        String firstResUrl = "";
        if (resUrl != null && resUrl.size() > 0) {
            firstResUrl = resUrl.get(0);
        }
        return firstResUrl;
    }

    /**
     * Parses videoLength as an int and formats it with CommonUtils.formatTimeSeconds. A null or
     * non-numeric videoLength throws inside the try and yields "".
     */
    public String getFormatVideoLength() {
        try {
            return CommonUtils.formatTimeSeconds(Integer.valueOf(videoLength));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public long getHotVal() {
        return hotVal;
    }

    public String getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public long getLastCmId() {
        return lastCmId;
    }

    /**
     * 监测自己时候点赞过分享
     */
    public boolean getLikeStatus() {
        return hasLiked != null && hasLiked;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getListHeaderTitle() {
        return listHeaderTitle;
    }

    public String getMsg() {
        return TextUtils.isEmpty(msg) ? "" : msg;
    }

    public float getOriginHeight() {
        return originH;
    }

    /**
     * Returns height divided by width, for example H 300 and W 400 give 0.75. It falls back to 1.0
     * when either dimension is zero.
     */
    public float getOriginRatio() {
        if (this.originW != 0.0F && this.originH != 0.0F) {
            return this.originH / this.originW;
        }
        return 1.0F;
    }

    public float getOriginWidth() {
        return originW;
    }

    public String getPic() {
        return pic;
    }

    public int getPlayTime() {
        return playTime;
    }

    /**
     * Returns the same videoPlays value as getVideoPlays.
     */
    public int getReadNum() {
        return videoPlays;
    }

    /**
     * Uses the same "adUrl" key that isRecommendShare tests, and returns "" when that key is
     * absent.
     */
    public String getRecommendActivity() {
        if ((this.extData != null) && (this.extData.containsKey("adUrl")))
            return (String) this.extData.get("adUrl");
        return "";
    }

    /**
     * Joins at most the first three tags, each followed by a comma. Example: tags a, b, c, d give
     * "a,b,c," with a trailing comma.
     */
    public String getRelateTags() {
        if (this.tags == null || this.tags.size() <= 0) {
            return "";
        }
        final StringBuilder tagContent = new StringBuilder();
        for (int i = 0; i < this.tags.size() && i < 3; i++) {
            tagContent.append(this.tags.get(i).getTag() + ",");
        }
        return tagContent.toString();

    }

    /**
     * Looks only at the first three tags and keeps those that start with "!", passing each through
     * CommonUtils.removePrefixSymbol and appending a comma. Example: "#x", "!y", "!z", "!w" uses
     * only "!y" and "!z", because "!w" sits at index 3.
     */
    public String getRelatedResortTags() {
        if (this.tags == null || this.tags.size() <= 0) {
            return "";
        }
        final StringBuilder tagContent = new StringBuilder();
        for (int i = 0; i < this.tags.size() && i < 3; i++) {
            TagBean tagBean = this.tags.get(i);
            if (tagBean.getTag().startsWith("!")) {
                tagContent.append(CommonUtils.removePrefixSymbol(this.tags.get(i).getTag()) + ",");
            }
        }
        return tagContent.toString();
    }

    /**
     * Treats a null list as absent and otherwise takes the larger size. Example: 2 small URLs and
     * 5 full URLs give 5; both lists null gives 0.
     */
    public int getResCount() {
        if ((this.smlResUrl != null) && (this.resUrl != null))
            return Math.max(this.smlResUrl.size(), this.resUrl.size());
        if ((this.smlResUrl != null) && (this.resUrl == null)) {
            return this.smlResUrl.size();
        }
        if ((this.smlResUrl == null) && (this.resUrl != null)) {
            return this.resUrl.size();
        }
        return 0;
    }

    public List<String> getResUrl() {
        return resUrl;
    }

    /**
     * Returns the first "!" tag after passing it through CommonUtils.removePrefixSymbol. An
     * exception, such as one from a null tag list, is caught and yields "".
     */
    public String getResortNameTag() {
        try {
            for (TagBean bean : tags) {
                // 标签以!开头
                if (bean.getTag().startsWith("!")) {
                    // 去掉前缀符号
                    return CommonUtils.removePrefixSymbol(bean.getTag());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the first tag that starts with the first escaped string but is not exactly the
     * second, longer one. Nothing is caught, so a null tags list throws.
     */
    public String getSecondHandImage() {
        for (TagBean bean : tags) {
            if (bean.getTag().startsWith("#\u4e8c\u624b")
                    && (!bean.getTag().equals("#\u4e8c\u624b\u4ea4\u6613"))) {
                return bean.getTag();
            }
        }
        return "";
    }

    public String getShareId() {
        return Long.toString(shrId);
    }

    public long getShrId() {
        return shrId;
    }

    public int getShrType() {
        return shrType;
    }

    public String getShrUrl() {
        return shrUrl;
    }

    /**
     * Falls back to the full-size first URL when the small list is null or empty, and returns ""
     * when both are empty.
     */
    public String getSmlFirstResUrl() {
        String smlFirstResUrl = "";
        if (smlResUrl != null && smlResUrl.size() > 0) {
            smlFirstResUrl = smlResUrl.get(0);
        } else {
            smlFirstResUrl = getFirstResUrl();
        }
        return smlFirstResUrl;
    }

    public List<String> getSmlResUrl() {
        return smlResUrl;
    }

    public String getSort() {
        return sort;
    }

    public String getSrcType() {
        return srcType;
    }

    public SkiRecordSummaryBean getSummaryBean() {
        return summaryBean;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    /**
     * On the first call it groups tags by getImgOwnerPos, keeping list order within each group.
     * Example: positions 0, 1, 0 give {0: [t1, t3], 1: [t2]}, so position 2 returns null. An empty
     * result map also returns null. Later calls reuse the cached map.
     */
    public List<TagBean> getTagsOnImagePosition(int imagePosition) {
        if (tagImageMap == null) {
            tagImageMap = new HashMap<Integer, List<TagBean>>();
            for (TagBean bean : tags) {
                List<TagBean> tagsOnSingleImage = tagImageMap.get(bean.getImgOwnerPos());
                if (tagsOnSingleImage == null) {
                    tagsOnSingleImage = new ArrayList<TagBean>();
                    tagsOnSingleImage.add(bean);
                    tagImageMap.put(bean.getImgOwnerPos(), tagsOnSingleImage);
                } else {
                    tagsOnSingleImage.add(bean);
                }
            }
        }
        if (tagImageMap.size() == 0) {
            return null;
        }
        return tagImageMap.get(imagePosition);
    }

    /**
     * Unlike getMsg, this trims surrounding whitespace.
     */
    public String getTrimedMsg() {
        return msg == null ? "" : msg.trim();
    }

    public UserHomeData getUserInfo() {
        return userInfo;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public int getVideoPlays() {
        return videoPlays;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    // 记录视频播放的日期
    public String getViewDate() {
        return viewDate;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public boolean hasListHeader() {
        return hasListHeader;
    }

    /**
     * Because all four checks read the single shrType field, at most one of isDiscuss, isEssay,
     * isResortCmt and isVideo can be true.
     */
    public boolean isDiscuss() {
        return this.shrType == 4;
    }

    /**
     * 区分 新闻详情类型 和 其他
     */
    public boolean isEssay() {
        return this.shrType == 2;
    }

    public boolean isHasExpend() {
        return hasExpend;
    }

    /**
     * Checks only for the key; a null value stored under "adUrl" still counts as a recommendation.
     */
    public boolean isRecommendShare() {
        return (extData != null) && (extData.containsKey("adUrl"));
    }

    public boolean isResortCmt() {
        return shrType == 100;
    }

    // 是否是Top1-3圈子动态
    public boolean isTopShareInCircle() {
        // The inclusive range covers exactly three values: 1098, 1099 and 1100.
        return (orderList >= 1098L) && (orderList <= 1100L);
    }

    public boolean isVideo() {
        return shrType == 1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDianping(SkiFieldCommentData dianping) {
        this.dianping = dianping;
    }

    public void setEmobStr(int emobPos) {
        this.mEmobPos = emobPos;
    }

    public void setFavTime(String favTime) {
        this.favTime = favTime;
    }

    public void setHasExpend(boolean hasExpend) {
        this.hasExpend = hasExpend;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setHasListHeader(boolean bValue) {
        this.hasListHeader = bValue;
    }

    public void setHotVal(long hotVal) {
        this.hotVal = hotVal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Liking always adds one. Unliking subtracts one only while the count is positive, so the
     * count never drops below zero: with likesNum 0, false leaves it at 0. The current state is
     * not checked, so two true calls add two. The argument is returned.
     */
    public boolean setLikeStatus(boolean liked) {
        this.hasLiked = Boolean.valueOf(liked);
        if (liked)
            this.likesNum += 1;
        else if (likesNum > 0) {
            this.likesNum -= 1;
        }
        return liked;
    }

    public void setLikesNum(int i) {
        this.likesNum = i;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Index 0 is the width and index 1 is the height. A null array or one with fewer than two
     * entries leaves the previous values unchanged.
     */
    public void setOriginDimens(float[] imgDimens) {
        if ((imgDimens != null) && (imgDimens.length >= 2)) {
            this.originW = imgDimens[0];
            this.originH = imgDimens[1];
        }
    }

    public void setOriginH(float originH) {
        this.originH = originH;
    }

    public void setOriginW(float originW) {
        this.originW = originW;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setResUrl(List<String> resUrl) {
        this.resUrl = resUrl;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSummaryBean(SkiRecordSummaryBean summaryBean) {
        this.summaryBean = summaryBean;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setUserInfo(UserHomeData userInfo) {
        this.userInfo = userInfo;
    }

    public void setVideoPlays(int videoPlays) {
        this.videoPlays = videoPlays;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ShareDat() {
    }

    /**
     * An absolute http or https video URL is kept as is; a relative one is prefixed with the
     * current account's image request URL. resUrl always ends up with exactly one entry. Note the
     * parameter order: originH comes before originW.
     */
    public ShareDat(String imgSrc, String videoUrl, float originH, float originW) {
        this.resUrl = new ArrayList<String>();
        // 补全视频和图片路径...
        String url = videoUrl;
        if (!TextUtils.isEmpty(videoUrl)) {
            url = videoUrl.startsWith("http://") || videoUrl.startsWith("https://") ? videoUrl
                    : Account.getCurrentAccount().getImageRequestUrl() + videoUrl;
        }
        String src = imgSrc;
        if (!TextUtils.isEmpty(url)) {
            src = imgSrc.startsWith("http://") || imgSrc.startsWith("https://") ? imgSrc : Account
                    .getCurrentAccount().getImageRequestUrl() + imgSrc;
        }
        this.resUrl.add(src);
        this.videoUrl = url;
        this.originH = originH;
        this.originW = originW;
    }

    /**
     * Runs the four-argument constructor and then sets jumpUrl.
     */
    public ShareDat(String imgSrc, String videoUrl, float originH, float originW, String jumpUrl) {
        this(imgSrc, videoUrl, originH, originW);
        this.jumpUrl = jumpUrl;
    }

    public void setHasListHeader(boolean hasLisHead, String title) {
        this.hasListHeader = hasLisHead;
        this.listHeaderTitle = title;
    }

    /**
     * Only msg and videoUrl are set; every other field keeps its declared initial value.
     */
    public ShareDat(String msg, String videoUrl) {
        this.msg = msg;
        this.videoUrl = videoUrl;
    }

    public ShareDat(String trim) {
        this.msg = trim;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reading one out of order shifts
     * and misreads every field after it.
     */
    protected ShareDat(Parcel in) {
        shrId = in.readLong();
        uid = in.readLong();
        resUrl = in.createStringArrayList();
        orderList = in.readLong();
        likesNum = in.readInt();
        commentsNum = in.readInt();
        report = in.readInt();
        videoPlays = in.readInt();
        editTime = in.readString();
        createDate = in.readString();
        userInfo = in.readParcelable(UserHomeData.class.getClassLoader());
        likes = in.createTypedArrayList(LikeDat.CREATOR);
        shrType = in.readInt();
        srcType = in.readString();
        smlResUrl = in.createStringArrayList();
        videoTitle = in.readString();
        videoLength = in.readString();
        videoUrl = in.readString();
        msg = in.readString();
        // readValue carries a type marker, so a null hasLiked comes back as null rather than
        // false.
        hasLiked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        comments = in.createTypedArrayList(CommentBean.CREATOR);
        tags = in.createTypedArrayList(TagBean.CREATOR);
        shrUrl = in.readString();
        favTime = in.readString();
        favId = in.readString();
        // The tag map is written as a count followed by key/list pairs. A count of 0 is read back
        // as null, so getTagsOnImagePosition rebuilds the map from tags.
        int tagImageMapSize = in.readInt();
        tagImageMap = tagImageMapSize == 0 ? null : new HashMap<Integer, List<TagBean>>(tagImageMapSize);
        for (int i = 0; i < tagImageMapSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            List<TagBean> value = in.createTypedArrayList(TagBean.CREATOR);
            tagImageMap.put(key, value);
        }
        viewDate = in.readString();
        playTime = in.readInt();
        // readSerializable returns null when null was written, so a missing extData survives the
        // round trip.
        extData = (HashMap<String, String>) in.readSerializable();
        hotVal = in.readLong();
        originW = in.readFloat();
        originH = in.readFloat();

        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        hasHeader = in.readByte() != 0;
        hasListHeader = in.readByte() != 0;
        listHeaderTitle = in.readString();
        description = in.readString();
        jumpUrl = in.readString();
        mEmobPos = in.readInt();
        hasExpend = in.readByte() != 0;
        dianping = in.readParcelable(SkiFieldCommentData.class.getClassLoader());
        summaryBean = in.readParcelable(SkiRecordSummaryBean.class.getClassLoader());

        lastCmId = in.readLong();
        id = in.readString();
        pic = in.readString();

        sort = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(shrId);
        dest.writeLong(uid);
        dest.writeStringList(resUrl);
        dest.writeLong(orderList);
        dest.writeInt(likesNum);
        dest.writeInt(commentsNum);
        dest.writeInt(report);
        dest.writeInt(videoPlays);
        dest.writeString(editTime);
        dest.writeString(createDate);
        dest.writeParcelable(userInfo, flags);
        dest.writeTypedList(likes);
        dest.writeInt(shrType);
        dest.writeString(srcType);
        dest.writeStringList(smlResUrl);
        dest.writeString(videoTitle);
        dest.writeString(videoLength);
        dest.writeString(videoUrl);
        dest.writeString(msg);
        dest.writeValue(hasLiked);
        dest.writeTypedList(comments);
        dest.writeTypedList(tags);
        dest.writeString(shrUrl);
        dest.writeString(favTime);
        dest.writeString(favId);
        // A null map and an empty map both write a count of 0.
        dest.writeInt(tagImageMap == null ? 0 : tagImageMap.size());
        if (tagImageMap != null) {
            for (Map.Entry<Integer, List<TagBean>> entry : tagImageMap.entrySet()) {
                dest.writeValue(entry.getKey());
                dest.writeTypedList(entry.getValue());
            }
        }
        dest.writeString(viewDate);
        dest.writeInt(playTime);
        dest.writeSerializable(extData);
        dest.writeLong(hotVal);
        dest.writeFloat(originW);
        dest.writeFloat(originH);

        dest.writeByte((byte) (hasHeader ? 1 : 0));
        dest.writeByte((byte) (hasListHeader ? 1 : 0));
        dest.writeString(listHeaderTitle);
        dest.writeString(description);
        dest.writeString(jumpUrl);
        dest.writeInt(mEmobPos);
        dest.writeByte((byte) (hasExpend ? 1 : 0));
        dest.writeParcelable(dianping, flags);
        dest.writeParcelable(summaryBean, flags);

        dest.writeLong(lastCmId);
        dest.writeString(id);
        dest.writeString(pic);

        dest.writeString(sort);
    }
}
