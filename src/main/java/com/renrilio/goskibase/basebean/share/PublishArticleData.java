/*
 * Collects everything needed to publish a post and turns it into request pieces: upload paths, the
 * mixed text-and-media body, a tag string, rating parameters and a numeric share type. There are
 * two modes. In article mode, articleDatas holds ordered text and media entries plus an optional
 * cover. In photo mode, imageResources holds pictures or videos. Comment data, a ski track summary
 * and a circle tag can be attached to either mode. getMediaContent takes a map from the local
 * paths that formatResourceList gathers to their uploaded links.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ratingbar.RatingBarData;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishArticleData implements Parcelable {
    /**
     * When non-null, this selects article mode in getShareType and formatResourceList;
     * getMediaContent also needs it to be non-empty.
     */
    private ArrayList<ArticleData> articleDatas;

    private String title;
    private String content;

    private double lat;
    private double lng;

    /**
     * 滑雪、评论的场地
     */
    private SkiAreaCommentData commentData;
    /**
     * 滑雪、评论的轨迹
     */
    private SkiRecordSummaryBean summaryBean;

    private String cover;
    private String activity;
    private CircleTagDat circleDat;

    /**
     * Each entry is either a plain tag name or a name and value joined by ",`". getTag parses both
     * forms and also appends activity to this list.
     */
    private ArrayList<String> marks;
    private ArrayList<ImageResource> imageResources;

    public PublishArticleData(String title, String content, String activity) {
        this.title = title;
        this.content = content;
        this.activity = activity;
    }

    public PublishArticleData(ArrayList<ArticleData> articleDatas, String title, String cover, String activity) {
        this.articleDatas = articleDatas;
        this.title = title;
        this.cover = cover;
        this.activity = activity;
    }

    /**
     * Returns the track's location name, or an empty string when the entry has no track or the
     * name is empty.
     */
    private Object getMediaTitle(ArticleData media) {
        StringBuilder result = new StringBuilder();
        if (media.getTracksHistory() != null && !TextUtils.isEmpty(media.getTracksHistory().getLocationName())) {
            result.append(media.getTracksHistory().getLocationName());
        }
        return result.toString();
    }


    /**
     * Encodes each tag as a segment that starts with "|`" and separates its fields with ",`". The
     * fields are: the add-flag tag text, 1 for direction 1 and 0 otherwise, x, y, the remarks if
     * any, then flag, which getTag passes as the media index. Example: tag "A" with direction 1,
     * no remarks and flag 2 yields |`A,`1,`X,`Y,`2, where X and Y are the
     * CommonUtils.formatDecimal results. A null or empty list yields an empty string.
     */
    private String transferTagInfo(List<TagBean> list, int flag) {
        StringBuilder tagStr = new StringBuilder();
        if (list == null || list.size() == 0) {
            return tagStr.toString();
        } else {
            for (TagBean tagBean : list) {
                tagStr.append("|`");
                tagStr.append(tagBean.getAddFlagTag() + ",`");
                tagStr.append(tagBean.getDirection() == 1 ? "1" : "0");
                tagStr.append(",`");
                tagStr.append(CommonUtils.formatDecimal(tagBean.getX()) + ",`");
                tagStr.append(CommonUtils.formatDecimal(tagBean.getY()));
                if (!TextUtils.isEmpty(tagBean.getReMarks())) {
                    tagStr.append(",`" + tagBean.getReMarks());
                }
                tagStr.append(",`" + flag);
            }
            return tagStr.toString();
        }
    }

    /**
     * 包含在articles里是文章发布，否则是照片
     *
     * @return 收集所有要上传的图片路径
     */
    public ArrayList<String> formatResourceList() {
        // In article mode, the cover goes first, then each entry's image path and video path in
        // list order, skipping empty ones. In photo mode, each resource contributes its publish
        // URI and its video path when they are non-null. If both lists are set, or both are null,
        // neither branch runs and the list comes back empty.
        ArrayList<String> photoPath = new ArrayList<>();
        if (getImageResources() == null && getArticleDatas() != null) {
            ArrayList<ArticleData> media = getArticleDatas();
            if (!TextUtils.isEmpty(getCover())) {
                photoPath.add(getCover());
            }
            for (ArticleData bean : media) {
                if (!TextUtils.isEmpty(bean.getImagePath())) {
                    photoPath.add(bean.getImagePath());
                }
                if (!TextUtils.isEmpty(bean.getVideoPath())) {
                    photoPath.add(bean.getVideoPath());
                }

            }
        } else if (getImageResources() != null && getArticleDatas() == null) {
            ArrayList<ImageResource> imagePaths = getImageResources();
            for (ImageResource resource : imagePaths) {
                if (resource.getPublishUri() != null) {
                    photoPath.add(resource.getPublishUri());
                }
                if (resource.getVideoPath() != null) {
                    photoPath.add(resource.getVideoPath());
                }
            }
        }
        return photoPath;
    }

    public String getActivity() {
        return activity;
    }

    public ArrayList<ArticleData> getArticleDatas() {
        return articleDatas;
    }

    public CircleTagDat getCircleDat() {
        return circleDat;
    }

    public SkiAreaCommentData getCommentData() {
        return commentData;
    }

    /**
     * Builds form parameters from commentData. Every base rating is copied as key to value,
     * user-level entries are kept only when their value is "1", and every visit key gets today's
     * date from DateUtils.formatDate. A later put overwrites an earlier one with the same key, so
     * a visit date wins over a base value with that key. Without commentData the map is empty.
     */
    public Map<String, String> getCommentParams() {
        Map<String, String> commentParams = new HashMap<>();
        if (commentData == null) {
            return commentParams;
        }
        List<RatingBarData> attr = commentData.getBase();
        if (attr != null) {
            for (RatingBarData data : attr) {
                commentParams.put(data.getKey(), data.getValue());
            }
        }

        List<RatingBarData> user = commentData.getUserLvData();
        if (user != null) {
            for (RatingBarData data : user) {
                if (data.getValue().equals("1")) {
                    commentParams.put(data.getKey(), data.getValue());
                }
            }
        }


        List<RatingBarData> visit = commentData.getVisit();
        if (visit != null) {
            for (RatingBarData data : visit) {
                commentParams.put(data.getKey(),
                        DateUtils.formatDate(new Date()));
            }
        }


        return commentParams;

    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public ArrayList<ImageResource> getImageResources() {
        return imageResources;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public ArrayList<String> getMarks() {
        return marks;
    }

    /**
     * 获得媒体内容
     * 媒体内容以{类型:链接,名称,宽,高,视频数据或轨迹数据}的格式嵌入文章内
     *
     * @param imageVideoList 图片视频路径对应的上传链接
     * @return 图文混排内容
     */
    public String getMediaContent(Map<String, String> imageVideoList) {
        String mediaText;
        // 媒体内容在articleData中
        if (articleDatas == null || articleDatas.size() == 0 || imageVideoList == null) {
            // This path is taken when there are no article entries or no link map. The result is
            // content followed by at most one brace block, which is added only when a track
            // summary is set.
            mediaText = "";
            if (summaryBean != null) {
                // 轨迹
                ArticleData bean = new ArticleData();
                bean.setTracksHistory(summaryBean);
                // The track entry is a fresh ArticleData holding only the summary. So the type is
                // speed: plus the ski id, width and height are empty, and the last field is the
                // summary data.
                mediaText = String.format("{%1$s,%2$s,%3$s,%4$s,%5$s}", getMediaType(bean, imageVideoList),
                        /*图片名称*/getMediaTitle(bean),
                        /*图片宽度*/getMediaWidth(bean),
                        /*图片高度*/getMediaHeight(bean),
                        /*视频大小*/getMediaEndData(bean, imageVideoList));
            }

            return content + mediaText;
        } else {
            // 图文混排
            StringBuilder mediaTextContent = new StringBuilder();
            if (!TextUtils.isEmpty(getCover())) {
                // 封面
                ArticleData bean = new ArticleData(getCover());
                // The cover is emitted first with an empty name field, using the same five-field
                // {type,name,width,height,end} layout as the other media.
                mediaTextContent.append(String.format("{%1$s,%2$s,%3$s,%4$s,%5$s}", getMediaType(bean, imageVideoList),
                        /*图片名称*/"",
                        /*图片宽度*/getMediaWidth(bean),
                        /*图片高度*/getMediaHeight(bean),
                        /*视频大小*/getMediaEndData(bean, imageVideoList)));
            }
            for (ArticleData bean : articleDatas
                    ) {
                // Only entries carrying a track, image or video produce a brace block. Every
                // entry's HTML text is appended after it, so text-only entries add only text and
                // the output follows list order.
                if (bean.getTracksHistory() != null || !TextUtils.isEmpty(bean.getImagePath()) || !TextUtils.isEmpty(bean.getVideoPath())) {
                    mediaTextContent.append(String.format("{%1$s,%2$s,%3$s,%4$s,%5$s}", getMediaType(bean, imageVideoList),
                            /*图片名称*/getMediaTitle(bean),
                            /*图片宽度*/getMediaWidth(bean),
                            /*图片高度*/getMediaHeight(bean),
                            /*视频大小*/getMediaEndData(bean, imageVideoList)));
                }
                mediaTextContent.append(bean.getHtmlFormatContent());
            }
            return mediaTextContent.toString();
        }
    }

    /**
     * Produces the last field of a media block. For a track this is its summary data; otherwise it
     * is the map's link for the video path, or empty for an image.
     */
    public String getMediaEndData(ArticleData media, Map<String, String> imageVideo) {
        StringBuilder result = new StringBuilder();
        if (media.getTracksHistory() == null) {
            if (!TextUtils.isEmpty(media.getVideoPath())) {
                result.append(imageVideo.get(media.getVideoPath()));
            }
        } else {
            result.append(media.getTracksHistory().getSummaryData());
        }
        return result.toString();
    }

    /**
     * Height comes from ExifUtils reading the local image path, and tracks get an empty field;
     * getMediaWidth does the same for width.
     */
    public String getMediaHeight(ArticleData media) {
        StringBuilder result = new StringBuilder();

        if (media.getTracksHistory() == null) {
            result.append(ExifUtils.getImageHeight(media.getImagePath()));
        }
        return result.toString();
    }

    /**
     * Produces the first field of a media block. For a track it is speed: plus the ski id.
     * Otherwise it is image: or video:, chosen by whether a video path is set, followed in both
     * cases by the map's link for the image path.
     */
    public String getMediaType(ArticleData media, Map<String, String> imageVideo) {
        StringBuilder result = new StringBuilder();
        if (media.getTracksHistory() == null) {
            if (TextUtils.isEmpty(media.getVideoPath())) {
                result.append("image:");
                result.append(imageVideo.get(media.getImagePath()));
            } else {
                result.append("video:");
                result.append(imageVideo.get(media.getImagePath()));
            }
        } else {
            result.append("speed:");
            result.append(media.getTracksHistory().getSkiId());
        }
        return result.toString();
    }

    public String getMediaWidth(ArticleData media) {
        StringBuilder result = new StringBuilder();
        if (media.getTracksHistory() == null) {
            result.append(ExifUtils.getImageWidth(media.getImagePath()));
        }
        return result.toString();
    }

    /**
     * Chooses the share code by priority: article mode gives 2, then comment data gives 100, then
     * a track summary gives 5. Otherwise the first image resource decides: 1 if it has a video
     * path, 0 if not. A post with both comment data and a track reports 100.
     */
    public int getShareType() {
        if (getArticleDatas() != null) {
            // 文章
            return 2;
        } else if (commentData != null || summaryBean != null) {
            if (commentData != null) {
                // 点评发布
                return 100;
            } else if (summaryBean != null) {
                // 轨迹发布
                return 5;
            }
            return 0;
        }
        // Reached only when articleDatas, commentData and summaryBean are all null; it then
        // expects imageResources to hold at least one item.
        ImageResource camera = imageResources.get(0);
        if (camera.getVideoPath() == null) {
            // 图片发布
            return 0;
        } else {
            // 视频
            return 1;
        }

    }

    public SkiRecordSummaryBean getSummaryBean() {
        return summaryBean;
    }

    /**
     * Builds one tag string from segments in a fixed order: the ski area from commentData with
     * code 11, the circle tag with code 100, each mark, then the tags on each image resource and
     * each article entry. Every segment starts with "|`" and separates its fields with ",`". marks
     * is created if it is null, and each call adds the current activity to the stored list.
     */
    public String getTag() {
        if (marks == null) {
            marks = new ArrayList<>();
        }
        StringBuilder tagStr = new StringBuilder();
        if (commentData != null) {
            // 点评、滑雪
            tagStr.append("|`" + "!" + commentData.getSkiAreaName() + ",`");
            tagStr.append("11" + ",`");
            tagStr.append("0" + ",`");
            tagStr.append("0");
            tagStr.append(",`" + "0");
        }
        if (circleDat != null && !TextUtils.isEmpty(circleDat.getTag())) {
            // 圈子
            tagStr.append("|`" + circleDat.getTag() + ",`");
            tagStr.append("100" + ",`");
            tagStr.append("0" + ",`");
            tagStr.append("0");
            tagStr.append(",`" + "0");
        }
        marks.add(activity);
        if (marks != null && marks.size() > 0) {
            for (String tag : marks) {
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                // A mark of the form name,`value splits into exactly two parts and gets -10000 for
                // both coordinates; any other mark is written whole with zeros. Examples:
                // "snow,`3" becomes |`snow,`3,`-10000,`-10000,`0, and "snow" becomes
                // |`snow,`0,`0,`0,`0.
                String[] str = tag.split(",`");
                if (str != null && str.length == 2) {
                    tagStr.append("|`" + str[0] + ",`" + str[1] + ",`");
                    tagStr.append("-10000" + ",`" + "-10000");
                    tagStr.append(",`" + "0");
                } else {
                    tagStr.append("|`" + tag + ",`" + "0" + ",`");
                    tagStr.append("0" + ",`" + "0");
                    tagStr.append(",`" + "0");
                }
            }
        }
        if (imageResources != null && imageResources.size() > 0) {
            for (int i = 0; i < imageResources.size(); i++) {
                ImageResource image = imageResources.get(i);
                // Index i becomes the trailing flag of each of that image's tags. Article entries
                // below also count their positions from 0.
                tagStr.append(transferTagInfo(image.getTagBeans(), i));
            }
        }
        if (articleDatas != null && articleDatas.size() > 0) {
            for (int i = 0; i < articleDatas.size(); i++) {
                ArticleData articleData = articleDatas.get(i);
                tagStr.append(transferTagInfo(articleData.getTagBeans(), i));
            }
        }
        return tagStr.toString();
    }

    public String getTitle() {
        return title;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setArticleDatas(ArrayList<ArticleData> articleDatas) {
        this.articleDatas = articleDatas;
    }

    public void setCircleDat(CircleTagDat circleDat) {
        this.circleDat = circleDat;
    }

    public void setCommentData(SkiAreaCommentData commentData) {
        this.commentData = commentData;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImageResources(ArrayList<ImageResource> imagePath) {
        this.imageResources = imagePath;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMarks(ArrayList<String> marks) {
        this.marks = marks;
    }

    public void setSummaryBean(SkiRecordSummaryBean summaryBean) {
        this.summaryBean = summaryBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel and the Parcel constructor must list the fields in the same order.
        // commentData, summaryBean and circleDat go through writeParcelable with their own class
        // loaders, and the typed lists rely on each item type's CREATOR.
        dest.writeTypedList(this.articleDatas);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeParcelable(this.commentData, flags);
        dest.writeParcelable(this.summaryBean, flags);
        dest.writeString(this.cover);
        dest.writeString(this.activity);
        dest.writeParcelable(this.circleDat, flags);
        dest.writeTypedList(this.imageResources);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeStringList(this.marks);
    }

    protected PublishArticleData(Parcel in) {
        this.articleDatas = in.createTypedArrayList(ArticleData.CREATOR);
        this.title = in.readString();
        this.content = in.readString();
        this.commentData = in.readParcelable(SkiAreaCommentData.class.getClassLoader());
        this.summaryBean = in.readParcelable(SkiRecordSummaryBean.class.getClassLoader());
        this.cover = in.readString();
        this.activity = in.readString();
        this.circleDat = in.readParcelable(CircleTagDat.class.getClassLoader());
        this.imageResources = in.createTypedArrayList(ImageResource.CREATOR);
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.marks = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PublishArticleData> CREATOR = new Parcelable.Creator<PublishArticleData>() {
        @Override
        public PublishArticleData createFromParcel(Parcel source) {
            return new PublishArticleData(source);
        }

        @Override
        public PublishArticleData[] newArray(int size) {
            return new PublishArticleData[size];
        }
    };
}
