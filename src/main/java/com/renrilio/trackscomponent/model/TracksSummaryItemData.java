/*
 * Describes one cell of a summary grid: a title, icon resource ids for the normal and selected
 * states, a selection flag, display text in data and extra, and a sizeModel int. The TRACKS_*
 * constants number the kinds of value a cell can show. Instances pass between components as
 * Parcelables, with writeToParcel and the Parcel constructor sharing one field order.
 */
package com.renrilio.trackscomponent.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TracksSummaryItemData implements Parcelable {

    // 表格的每项显示的类型
    public static final int TRACKS_SPEED                = 1;        //最高速度
    public static final int TRACKS_TOTAL_DISTANCE       = 2;        //滑行里程
    public static final int TRACKS_FALL_TIME            = 3;        //跌倒次数
    public static final int TRACKS_RUN_COUNT            = 4;        //滑行次数
    public static final int TRACKS_LAST_SPEED           = 5;        //平均速度
    public static final int TRACKS_LAST_SLOPE           = 6;        //最长坡度
    public static final int TRACKS_CAST_CAL             = 7;        //卡路里消耗
    public static final int TRACKS_RECORD_TIME          = 8;        //滑行时间
    public static final int TRACKS_ALTITUDE             = 9;        //海拔

    /**
     * A source-retention marker with no members; it is dropped at compile time and adds no runtime
     * check on the constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TracksDataType{}

    private String title;
    private int resId;
    private int selectedResId;
    private boolean isSelected;
    private String data;
    private String extra;
    // 用于特殊尺寸判定
    private int sizeModel                       = -1;


    /**
     * Leaves every string null, both ids 0, the item unselected and sizeModel at -1.
     */
    public TracksSummaryItemData() {
    }

    /**
     * Leaves data and extra null and sizeModel at -1; only setSizeModel or a parcel changes it.
     */
    public TracksSummaryItemData(String item, int resId, int selectedId) {
        this.title = item;
        this.resId = resId;
        this.selectedResId = selectedId;
        this.isSelected = false;
    }

    /**
     * Reads in writeToParcel's order: title, resId, selectedResId, data, extra, sizeModel, then
     * the selection byte, where any non-zero byte means selected.
     */
    protected TracksSummaryItemData(Parcel in) {
        title = in.readString();
        resId = in.readInt();
        selectedResId = in.readInt();
        data = in.readString();
        extra = in.readString();
        sizeModel = in.readInt();
        isSelected = in.readByte() != 0;
    }



    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TracksSummaryItemData> CREATOR = new Creator<TracksSummaryItemData>() {
        @Override
        public TracksSummaryItemData createFromParcel(Parcel in) {
            return new TracksSummaryItemData(in);
        }

        @Override
        public TracksSummaryItemData[] newArray(int size) {
            return new TracksSummaryItemData[size];
        }
    };

    public int getSizeModel() {
        return sizeModel;
    }

    public void setSizeModel(int sizeModel) {
        this.sizeModel = sizeModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getSelectedResId() {
        return selectedResId;
    }

    public void setSelectedResId(int selectedResId) {
        this.selectedResId = selectedResId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(resId);
        dest.writeInt(selectedResId);
        dest.writeString(data);
        dest.writeString(extra);
        dest.writeInt(sizeModel);
        // Written last as one byte, 1 for selected and 0 otherwise, matching the readByte at the
        // end of the Parcel constructor.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
