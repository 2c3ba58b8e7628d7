/*
 * Holds one ski field photo record, filled by Gson from JSON and moved between Android components
 * as a Parcelable. Most fields are plain strings and numbers, while userDat nests a UserHomeData.
 * The size fields each have two sets of accessors that share the same storage. The Parcel
 * constructor reads fields in the same order writeToParcel writes them, so the two must change
 * together.
 */
package com.renrilio.goskibase.basebean.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.user.UserHomeData;

public class SkiFieldDetailPhoto implements Parcelable {
    @SerializedName("user_info")
    private UserHomeData userDat;
    private String pic;
    private String id;
    private String uid;
    /**
     * filesize backs both getFilesize and getPhotoSize, and both setFilesize and setPhotoSize
     * write it.
     */
    private long filesize;
    /**
     * filesizeReduced backs both getFilesizeReduced and getPhotoOrgSize, and both
     * setFilesizeReduced and setPhotoOrgSize write it.
     */
    private long filesizeReduced;
    /**
     * Read from the JSON key "picDate" rather than from the field name.
     */
    @SerializedName("picDate")
    private String photoDate;
    private int width;
    private int height;
    private String tid;
    private String isSell;
    private int isFavorite;
    private String sort;

    private String showPrice;
    private boolean disableSave;

    private String printUrl;
    private String laudUrl;
    private String adUrl;
    /**
     * Read from the JSON key "fav_id".
     */
    @SerializedName("fav_id")
    private String favId;

    public String getAdUrl() {
        return adUrl;
    }


    public String getFavId() {
        return favId;
    }

    public boolean isDisableSave() {
        return disableSave;
    }

    public void setDisableSave(boolean disableSave) {
        this.disableSave = disableSave;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public long getFilesizeReduced() {
        return filesizeReduced;
    }

    public void setFilesizeReduced(long filesizeReduced) {
        this.filesizeReduced = filesizeReduced;
    }

    public String getPrintUrl() {
        return printUrl;
    }

    public void setPrintUrl(String printUrl) {
        this.printUrl = printUrl;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getLaudUrl() {
        return laudUrl;
    }

    public void setLaudUrl(String laudUrl) {
        this.laudUrl = laudUrl;
    }

    public void setUserDat(UserHomeData userDat) {
        this.userDat = userDat;
    }

    public UserHomeData getUserDat() {
        return userDat;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getId() {
        return id;
    }

    public String getIsSell() {
        return isSell;
    }

    public String getPhotoDate() {
        return photoDate;
    }

    public String getPic() {
        return pic;
    }

    public int getWidth() {
        return width;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns filesizeReduced, the same value as getFilesizeReduced.
     */
    public long getPhotoOrgSize() {
        return filesizeReduced;
    }

    /**
     * Returns filesize, the same value as getFilesize.
     */
    public long getPhotoSize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSell(String isSell) {
        this.isSell = isSell;
    }

    public void setPhotoDate(String photoDate) {
        this.photoDate = photoDate;
    }

    public void setPhotoOrgSize(long photoOrgSize) {
        this.filesizeReduced = photoOrgSize;
    }

    /**
     * Takes an int and widens it into the long field, so sizes above Integer.MAX_VALUE
     * (2147483647) must go through setFilesize instead.
     */
    public void setPhotoSize(int photoSize) {
        this.filesize = photoSize;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Lets Gson and callers create an empty instance in which strings start null, numbers 0 and
     * disableSave false.
     */
    public SkiFieldDetailPhoto() {
    }

    public static final Parcelable.Creator<SkiFieldDetailPhoto> CREATOR = new Parcelable.Creator<SkiFieldDetailPhoto>() {
        @Override
        public SkiFieldDetailPhoto createFromParcel(Parcel source) {
            return new SkiFieldDetailPhoto(source);
        }

        @Override
        public SkiFieldDetailPhoto[] newArray(int size) {
            return new SkiFieldDetailPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire layout: userDat comes first, then strings and numbers, and tid is
     * written last even though it is declared earlier. Reading in any other order would shift
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userDat, flags);
        dest.writeString(this.pic);
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeLong(this.filesize);
        dest.writeLong(this.filesizeReduced);
        dest.writeString(this.photoDate);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.isSell);
        dest.writeInt(this.isFavorite);
        dest.writeString(this.sort);
        dest.writeString(this.showPrice);
        // disableSave goes as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte(this.disableSave ? (byte) 1 : (byte) 0);
        dest.writeString(this.printUrl);
        dest.writeString(this.laudUrl);
        dest.writeString(this.favId);
        dest.writeString(this.adUrl);
        dest.writeString(this.tid);
    }

    /**
     * Mirrors writeToParcel field by field; userDat uses the UserHomeData class loader so the
     * nested type can be found when unparceled.
     */
    protected SkiFieldDetailPhoto(Parcel in) {
        this.userDat = in.readParcelable(UserHomeData.class.getClassLoader());
        this.pic = in.readString();
        this.id = in.readString();
        this.uid = in.readString();
        this.filesize = in.readLong();
        this.filesizeReduced = in.readLong();
        this.photoDate = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.isSell = in.readString();
        this.isFavorite = in.readInt();
        this.sort = in.readString();
        this.showPrice = in.readString();
        this.disableSave = in.readByte() != 0;
        this.printUrl = in.readString();
        this.laudUrl = in.readString();
        this.favId = in.readString();
        this.adUrl = in.readString();
        this.tid = in.readString();
    }
}
