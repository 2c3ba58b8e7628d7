/*
 * Carries one image for the preview viewer: its URL, a video URL, and the on-screen bounds of its
 * thumbnail. The bounds are set after construction through setImageRect. It is Parcelable, so it
 * can be passed between components.
 */
package com.renrilio.sharecomponent.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.widget.previewlibrary.enitity.IThumbViewInfo;

public class PreviewImageData implements IThumbViewInfo {
    private String imgUrl;
    private Rect imageRect;
    private String videoUrl;

    /**
     * @param imgUrl 图片地址
     */
    public PreviewImageData(String imgUrl) {
        super();
        this.imgUrl = imgUrl;
    }

    public PreviewImageData(){
        super();
    }

    @Override
    public String getUrl() {
        return imgUrl;
    }

    @Override
    public Rect getBounds() {
        // Null until setImageRect is called.
        return imageRect;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as URL, video URL, then rect, and the Parcel constructor must read
        // them in that same order.
        dest.writeString(this.imgUrl);
        dest.writeString(this.videoUrl);
        dest.writeParcelable(this.imageRect, flags);
    }

    protected PreviewImageData(Parcel in) {
        this.imgUrl = in.readString();
        this.videoUrl = in.readString();
        this.imageRect = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<PreviewImageData> CREATOR = new Parcelable.Creator<PreviewImageData>() {
        @Override
        public PreviewImageData createFromParcel(Parcel source) {
            return new PreviewImageData(source);
        }

        @Override
        public PreviewImageData[] newArray(int size) {
            return new PreviewImageData[size];
        }
    };
}
