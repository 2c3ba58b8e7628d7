/*
 * Tracks one picked image or video through preview, editing, compression and upload. Each stage
 * has its own URI field, and publishUri names the file used when publishing. uploadState and
 * uploadUri record the upload, and tags ride along in tagBeans. The class is Cloneable, with a
 * copied tag list, and Parcelable, with a fixed field order shared by writeToParcel and the parcel
 * constructor.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 关于上传预览的实体类
 */
public class ImageResource implements Cloneable, Parcelable {

    private String imageId;

    private String originalUri;

    private String thumbnailUri;//缩略图

    private String compressUri;//压缩图

    private String editedUri; //编辑后的图片地址

    private String publishUri;//发布的时候用这张图

    private int selectPosition = 0; //第几个被选中

    private int orientation;

    private String token;

    private String uploadUri;//上传后的地址

    private int height;
    private int width;

    private int imageListPosition = 0;//图片地址列表中的位置
    private ArrayList<TagBean> tagBeans;

    private String videoPath;
    private String orginalVideoPath;
    private String videoTimes;
    /**
     * 用于记录上传状态
     */
    private int uploadState;

    /**
     * Image entry: the original, edited and publish URIs all start as the same path, so an
     * unedited image is published from its original.
     */
    public ImageResource(String uri) {
        this.originalUri = uri;
        this.editedUri = uri;
        this.publishUri = uri;
    }

    /**
     * Video entry: the video argument fills editedUri and publishUri, while path fills both
     * videoPath and orginalVideoPath; originalUri stays null.
     */
    public ImageResource(String path, String video, String times) {
        this.editedUri = video;
        this.publishUri = video;
        this.videoPath = path;
        this.orginalVideoPath = path;
        this.videoTimes = times;
    }


    public ImageResource() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field as it stands, so the numbers are independent, but the tag
        // list would be shared without the next step.
        ImageResource copyImg = (ImageResource) super.clone();
        // getTagBeans never returns null, so this branch always runs. A clone of an object whose
        // tagBeans was null ends up with a new empty list instead of null.
        if (copyImg.getTagBeans() != null) {
            // ArrayList.clone copies only the list, so both objects still hold the same TagBean
            // instances. Adding or removing tags is independent, but editing a tag is not.
            copyImg.setTagBeans((ArrayList) copyImg.getTagBeans().clone());
        }
        return copyImg;
    }

    public String getCompressUri() {
        return compressUri;
    }

    public String getEditedUri() {
        return editedUri;
    }

    public int getHeight() {
        return height;
    }

    public String getImageId() {
        return imageId;
    }

    public int getImageListPosition() {
        return imageListPosition;
    }

    public String getOrginalVideoPath() {
        return orginalVideoPath;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public String getPublishUri() {
        return publishUri;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public ArrayList<TagBean> getTagBeans() {
        // A null field yields a new empty list that is not stored, so adding to the returned list
        // changes nothing until setTagBeans is called.
        return tagBeans == null ? new ArrayList<TagBean>() : tagBeans;
    }

    public String getThumbnailUri() {
        return thumbnailUri;
    }

    public String getToken() {
        return token;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getUploadUri() {
        return uploadUri;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoTimes() {
        return videoTimes;
    }

    public int getWidth() {
        return width;
    }

    public void setCompressUri(String compressUri) {
        this.compressUri = compressUri;
    }

    public void setEditedUri(String editedUri) {
        this.editedUri = editedUri;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageListPosition(int imageListPosition) {
        this.imageListPosition = imageListPosition;
    }

    public void setOrginalVideoPath(String orginalVideoPath) {
        this.orginalVideoPath = orginalVideoPath;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    public void setPublishUri(String publishUri) {
        this.publishUri = publishUri;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setTagBeans(ArrayList<TagBean> tagBeans) {
        this.tagBeans = tagBeans;
    }

    public void setThumbnailUri(String thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploadUri(String uploadUri) {
        this.uploadUri = uploadUri;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoTimes(String videoTimes) {
        this.videoTimes = videoTimes;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageId);
        dest.writeString(this.originalUri);
        dest.writeString(this.thumbnailUri);
        dest.writeString(this.compressUri);
        dest.writeString(this.editedUri);
        dest.writeString(this.publishUri);
        dest.writeInt(this.selectPosition);
        dest.writeInt(this.orientation);
        dest.writeInt(this.imageListPosition);
        // Writes the tagBeans field directly rather than through getTagBeans, so a null list
        // round-trips as null.
        dest.writeTypedList(this.tagBeans);
        dest.writeInt(this.uploadState);
        // uploadUri comes before token here, unlike the order the fields are declared in; the
        // reader follows this order.
        dest.writeString(this.uploadUri);
        dest.writeString(this.token);
        dest.writeInt(this.height);
        dest.writeInt(this.width);

        dest.writeString(this.videoPath);
        dest.writeString(this.orginalVideoPath);
        dest.writeString(this.videoTimes);
    }

    protected ImageResource(Parcel in) {
        this.imageId = in.readString();
        this.originalUri = in.readString();
        this.thumbnailUri = in.readString();
        this.compressUri = in.readString();
        this.editedUri = in.readString();
        this.publishUri = in.readString();
        this.selectPosition = in.readInt();
        this.orientation = in.readInt();
        this.imageListPosition = in.readInt();
        this.tagBeans = in.createTypedArrayList(TagBean.CREATOR);
        this.uploadState = in.readInt();
        this.uploadUri = in.readString();
        this.token = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();

        this.videoPath = in.readString();
        this.orginalVideoPath = in.readString();
        this.videoTimes = in.readString();

    }

    /**
     * Android uses this to rebuild single instances and arrays from a parcel, going through the
     * protected constructor.
     */
    public static final Creator<ImageResource> CREATOR = new Creator<ImageResource>() {
        @Override
        public ImageResource createFromParcel(Parcel source) {
            return new ImageResource(source);
        }

        @Override
        public ImageResource[] newArray(int size) {
            return new ImageResource[size];
        }
    };
}
