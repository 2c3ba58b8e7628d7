/*
 * Holds a comment being submitted: the ids it targets, the message text and the attached media. It
 * also turns that media into the strings a submission needs. formatResourceList gathers every
 * publish uri and video path. getMediaContent then writes the message followed by one brace block
 * per resource; the getMedia* helpers build each block from lookups in a caller-supplied map keyed
 * by those same strings, plus dimensions obtained from ExifUtils. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.renrilio.goskibase.basebean.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;

import java.util.ArrayList;
import java.util.Map;

public class CommentCommitDat implements Parcelable {
    private String shareID;
    private String toUid;
    private String pCmId;
    private String toCmId;
    private String msg;
    private ArrayList<ImageResource> imageResources;

    /**
     * Only the four ids are set here; imageResources stays null until setImageResources is called,
     * which formatResourceList and getMediaContent check for.
     */
    public CommentCommitDat(String shareID, String toUid, String pCmId, String toCmId) {
        this.shareID = shareID;
        this.toUid = toUid;
        this.pCmId = pCmId;
        this.toCmId = toCmId;
    }

    public ArrayList<String> formatResourceList() {
        // A null resource list yields an empty list, never null. For each resource the publish uri
        // comes before its video path and null values are skipped, so a resource with uri a and
        // one with uri b and path p give [a, b, p].
        ArrayList<String> resourceList = new ArrayList<>();
        if (getImageResources() != null) {
            for (ImageResource image : getImageResources()) {
                if (image.getPublishUri() != null) {
                    resourceList.add(image.getPublishUri());
                }
                if (image.getVideoPath() != null) {
                    resourceList.add(image.getVideoPath());
                }
            }
        }
        return resourceList;
    }

    public String getShareID() {
        return shareID;
    }

    public String getToUid() {
        return toUid;
    }

    public String getpCmId() {
        return pCmId;
    }

    public String getToCmId() {
        return toCmId;
    }

    public String getMsg() {
        return msg;
    }


    public ArrayList<ImageResource> getImageResources() {
        return imageResources;
    }

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public void setpCmId(String pCmId) {
        this.pCmId = pCmId;
    }

    public void setToCmId(String toCmId) {
        this.toCmId = toCmId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setImageResources(ArrayList<ImageResource> imageResources) {
        this.imageResources = imageResources;
    }

    public String getMediaContent(Map<String, String> urlMap) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(msg);
        // With no resources or no map there is nothing to look up, so only the message is
        // returned.
        if (imageResources == null || imageResources.size() == 0 || urlMap == null) {
            return sBuilder.toString();
        }
        for (ImageResource imageResource : imageResources) {
            // Each block has five comma-separated slots: type with mapped uri, an always empty
            // second slot, width, height and the mapped video path; an image gives {image:<mapped
            // uri>,,w,h,} because getMediaEndData returns "" when there is no video path.
            sBuilder.append(String.format("{%1$s,%2$s,%3$s,%4$s,%5$s}",
                    getMediaType(imageResource, urlMap),
                    "",
                    getMediaWidth(imageResource),
                    getMediaHeight(imageResource),
                    getMediaEndData(imageResource, urlMap)
            ));
        }
        return sBuilder.toString();
    }


    /**
     * 获取媒体类型信息
     */
    public String getMediaType(ImageResource imageResource, Map<String, String> urlMap) {
        StringBuilder sBuilder = new StringBuilder();
        // A non-empty video path marks the resource as video; in both branches the appended value
        // is the map entry for the publish uri, not for the video path.
        if (imageResource.getVideoPath() != null && !TextUtils.isEmpty(imageResource.getVideoPath())) {
            sBuilder.append("video:");
            sBuilder.append(urlMap.get(imageResource.getPublishUri()));
        } else {
            sBuilder.append("image:");
            sBuilder.append(urlMap.get(imageResource.getPublishUri()));
        }
        return sBuilder.toString();
    }


    /**
     * 有视频路径时，返回该路径在映射中对应的值
     */
    public String getMediaEndData(ImageResource imageResource, Map<String, String> urlMap) {
        StringBuilder sBuilder = new StringBuilder();
        // Without a video path the builder stays empty, leaving the last slot of the block blank.
        if (imageResource.getVideoPath() != null) {
            sBuilder.append(urlMap.get(imageResource.getVideoPath()));
        }
        return sBuilder.toString();
    }

    /**
     * 获取媒体高度
     */
    public String getMediaHeight(ImageResource imageResource) {
        StringBuilder sBuilder = new StringBuilder();
        // The ExifUtils result for the publish uri is turned into text through the builder;
        // getMediaWidth does the same for the width.
        sBuilder.append(ExifUtils.getImageHeight(imageResource.getPublishUri()));
        return sBuilder.toString();
    }
    /**
     * 获取媒体宽度
     */
    public String getMediaWidth(ImageResource imageResource) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(ExifUtils.getImageWidth(imageResource.getPublishUri()));
        return sBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this exact order and the Parcel constructor reads them back in the
        // same order, so adding a field means changing both.
        dest.writeString(this.shareID);
        dest.writeString(this.toUid);
        dest.writeString(this.pCmId);
        dest.writeString(this.toCmId);
        dest.writeString(this.msg);
        dest.writeTypedList(this.imageResources);
    }

    protected CommentCommitDat(Parcel in) {
        this.shareID = in.readString();
        this.toUid = in.readString();
        this.pCmId = in.readString();
        this.toCmId = in.readString();
        this.msg = in.readString();
        // The list is rebuilt with ImageResource.CREATOR to pair with the writeTypedList call
        // above.
        this.imageResources = in.createTypedArrayList(ImageResource.CREATOR);
    }

    public static final Parcelable.Creator<CommentCommitDat> CREATOR = new Parcelable.Creator<CommentCommitDat>() {
        @Override
        public CommentCommitDat createFromParcel(Parcel source) {
            return new CommentCommitDat(source);
        }

        @Override
        public CommentCommitDat[] newArray(int size) {
            return new CommentCommitDat[size];
        }
    };
}
