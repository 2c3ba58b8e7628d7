/*
 * Describes one ski field: an id that Gson maps from shr_id, a display name, four integer category
 * ratings and a recommendation tag. getTag never returns null, and when the tag is non-empty it
 * first passes it through CommonUtils.removePrefixSymbol. The tag has no setter, so it is filled
 * only by deserialization or the Parcel constructor. The Parcelable methods write and read all
 * seven fields in one fixed order.
 */
package com.renrilio.goskibase.basebean.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.utils.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 滑雪场评分类
 */
public class SkiFieldCommentData implements Parcelable {
    @Expose
    @SerializedName("shr_id")
    private String shrId; //滑雪场_id
    private String snowFieldName; //雪场名称

    /**
     * Plain ints, so a rating missing from the source stays 0.
     */
    private int infrastructure;//基础设施标签
    private int snow;//雪质标签
    private int service;//服务标签
    private int teaching;//学习氛围标签
    private String tag;//推荐标签

    public int getInfrastructure() {
        return infrastructure;
    }

    public int getService() {
        return service;
    }

    public String getShrId() {
        return shrId;
    }

    public int getSnow() {
        return snow;
    }

    public String getSnowFieldName() {
        return snowFieldName;
    }

    public String getTag() {
        // A null or empty tag returns an empty string; any other tag is returned as
        // removePrefixSymbol gives it.
        return TextUtils.isEmpty(tag) ? "" : CommonUtils.removePrefixSymbol(tag);
    }

    public int getTeaching() {
        return teaching;
    }

    public void setInfrastructure(int infrastructure) {
        this.infrastructure = infrastructure;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setShrId(String shrId) {
        this.shrId = shrId;
    }

    public void setSnow(int snow) {
        this.snow = snow;
    }

    public void setSnowFieldName(String snowFieldName) {
        this.snowFieldName = snowFieldName;
    }

    public void setTeaching(int teaching) {
        this.teaching = teaching;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<SkiFieldCommentData> CREATOR = new Creator<SkiFieldCommentData>() {
        @Override
        public SkiFieldCommentData createFromParcel(Parcel in) {
            return new SkiFieldCommentData(in);
        }

        @Override
        public SkiFieldCommentData[] newArray(int size) {
            return new SkiFieldCommentData[size];
        }
    };


    public SkiFieldCommentData() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order, since snowFieldName goes last; the
        // Parcel constructor must keep this same sequence.
        dest.writeString(shrId);
        dest.writeInt(infrastructure);
        dest.writeInt(snow);
        dest.writeInt(service);
        dest.writeInt(teaching);
        dest.writeString(tag);
        dest.writeString(snowFieldName);
    }

    protected SkiFieldCommentData(Parcel in) {
        // Reads mirror writeToParcel exactly: id, the four ratings, the tag, then the name.
        shrId = in.readString();
        infrastructure = in.readInt();
        snow = in.readInt();
        service = in.readInt();
        teaching = in.readInt();
        tag = in.readString();
        snowFieldName = in.readString();
    }
}
