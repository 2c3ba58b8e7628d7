/*
 * One block of a post, set up by one of its constructors: an image, a video with its thumbnail and
 * duration, a text body, or a ski track summary, plus optional tags. It is Parcelable, so
 * writeToParcel and the parcel constructor must keep the same field order: five strings, then the
 * tag list, then the track summary. getHtmlFormatContent turns the text body into a single HTML
 * paragraph.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

import java.util.ArrayList;

public class ArticleData implements Parcelable {

    private String imagePath;
    private String videoThumb;
    private String videoPath;
    private String content;
    private String videoTimes;
    private ArrayList<TagBean> tagBeans;
    private SkiRecordSummaryBean tracksHistory;

    /**
     * Image-only block; every other field stays null.
     */
    public ArticleData(String image) {
        this.imagePath = image;
    }


    /**
     * Video block. The thumbnail goes into imagePath, not videoThumb, so getImagePath returns it
     * and getVideoThumb stays null.
     */
    public ArticleData(String thumb, String video, String times) {
        this.imagePath = thumb;
        this.videoPath = video;
        this.videoTimes = times;
    }

    public ArticleData() {
    }

    /**
     * Text block; only content is set.
     */
    public ArticleData(int mode, String text) {
        this.content = text;
    }

    public ArticleData(SkiRecordSummaryBean trackshistory) {
        this.tracksHistory = trackshistory;
    }

    public String getContent() {
        return content;
    }

    /**
     * 把\r\n转换为<br/>
     */
    public String getHtmlFormatContent() {
        // Null and empty content both give an empty string rather than an empty paragraph.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Each \r and each \n is replaced on its own, so "a\r\nb" becomes "<p>a<br/><br/>b</p>".
        return "<p>" + content.replaceAll("\\r|\\n", "<br/>") + "</p>";


    }

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<TagBean> getTagBeans() {
        return tagBeans;
    }

    public SkiRecordSummaryBean getTracksHistory() {
        return tracksHistory;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getVideoTimes() {
        return videoTimes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setTagBeans(ArrayList<TagBean> tagBeans) {
        this.tagBeans = tagBeans;
    }

    public void setTracksHistory(SkiRecordSummaryBean tracksHistory) {
        this.tracksHistory = tracksHistory;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public void setVideoTimes(String videoTimes) {
        this.videoTimes = videoTimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imagePath);
        dest.writeString(this.videoThumb);
        dest.writeString(this.videoPath);
        dest.writeString(this.content);
        dest.writeString(this.videoTimes);
        // writeTypedList pairs with createTypedArrayList in the reader, and a null list is written
        // so that it reads back as null.
        dest.writeTypedList(this.tagBeans);
        dest.writeParcelable(this.tracksHistory, flags);
    }

    protected ArticleData(Parcel in) {
        this.imagePath = in.readString();
        this.videoThumb = in.readString();
        this.videoPath = in.readString();
        this.content = in.readString();
        this.videoTimes = in.readString();
        this.tagBeans = in.createTypedArrayList(TagBean.CREATOR);
        // The track summary is read with its own class loader so the nested Parcelable can be
        // created.
        this.tracksHistory = in.readParcelable(SkiRecordSummaryBean.class.getClassLoader());
    }

    public static final Creator<ArticleData> CREATOR = new Creator<ArticleData>() {
        @Override
        public ArticleData createFromParcel(Parcel source) {
            return new ArticleData(source);
        }

        @Override
        public ArticleData[] newArray(int size) {
            return new ArticleData[size];
        }
    };
}
