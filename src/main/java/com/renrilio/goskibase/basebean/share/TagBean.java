/*
 * Models one tag placed on an image. Gson fills the @Expose fields (uid, text, x/y position, image
 * index and display name) from JSON, and setters fill the margins, direction and remaining
 * strings. The tag text starts with a one-character prefix that sets the numeric type. getType
 * derives the type from that prefix and stores it back in the field, and getAddFlagTag rebuilds a
 * prefixed string from the stored type. The bean is Parcelable, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.component.basiclib.utils.CommonUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagBean implements Parcelable {

    @Expose
    @SerializedName("tag_uid")
    private String tagUid;
    @Expose
    @SerializedName("tag")
    private String tag;
    public String reMarks;
    public int leftMargin;
    public int topMargin;
    public int rightMargin;
    public int bottomMargin;
    /**
     * Stored type code. getType can overwrite it from the tag prefix, and getAddFlagTag reads this
     * field directly instead of calling getType.
     */
    private int type;//标签类型
    @Expose
    @SerializedName("x")
    private double x;
    @Expose
    @SerializedName("y")
    private double y;
    private int direction;
    @Expose
    @SerializedName("img_num")
    private int imgOwnerPos;
    private String dr;
    private String manage;
    private String icon;
    @Expose
    @SerializedName("show_name")
    private String showName;
    /**
     * Set only through setIsActivity. isActivityTag does not read it and checks the tag prefix
     * instead.
     */
    private boolean isActivity;

    private int fans;
    private int shares;

    public TagBean() {

    }

    public TagBean(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getDirection() {
        return direction;
    }

    public String getDr() {
        return dr;
    }

    public void setIsActivity(boolean isActivity) {
        this.isActivity = isActivity;
    }


    public boolean isActivity() {
        return isActivity;
    }

    public String getIcon() {
        return icon;
    }

    public int getImgOwnerPos() {
        return imgOwnerPos;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public String getManage() {
        return manage;
    }

    public String getReMarks() {
        return reMarks;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * Falls back to the tag passed through CommonUtils.removePrefixSymbol when showName is null or
     * empty, because TextUtils.isEmpty treats both the same.
     */
    public String getShowName() {
        if (TextUtils.isEmpty(showName)) {
            return CommonUtils.removePrefixSymbol(this.tag);
        }
        return showName;
    }

    public String getTag() {
        return tag;
    }

    public String getTagUid() {
        return tagUid;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getType() {

        //根据标签前缀更新类型，无前缀时保持原值
        if (tag.startsWith("!") || tag.startsWith("@") || tag.startsWith(":") || tag.startsWith("#")) {
            char charTmp = tag.charAt(0);
            switch (charTmp) {
                // The colon prefix alone keeps two codes apart: a stored 2 survives, and any other
                // stored value becomes 1.
                case ':':
                    if (this.type == 2) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    break;
                case '!':
                    type = 3;
                    break;
                case '@':
                    type = 5;
                    break;
                case '#':
                    type = 0;
                    break;
            }
        }

        return type;


    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setManage(String manage) {
        this.manage = manage;
    }

    public void setReMarks(String reMarks) {
        this.reMarks = reMarks;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public void setTagUid(String tagUid) {
        this.tagUid = tagUid;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reMarks);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.bottomMargin);
        dest.writeString(this.tag);
        dest.writeString(this.tagUid);
        dest.writeInt(this.type);
        dest.writeInt(this.imgOwnerPos);
        dest.writeString(this.dr);
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
        dest.writeString(this.manage);
        dest.writeInt(this.direction);
        dest.writeByte(this.isActivity ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fans);
        dest.writeInt(this.shares);
        dest.writeString(this.icon);
    }

    /**
     * Mirrors writeToParcel exactly. A mismatch would shift every later read onto the wrong field,
     * with no error raised when the swapped values share a type.
     */
    protected TagBean(Parcel in) {
        this.reMarks = in.readString();
        this.leftMargin = in.readInt();
        this.topMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.bottomMargin = in.readInt();
        this.tag = in.readString();
        this.tagUid = in.readString();
        this.type = in.readInt();
        this.imgOwnerPos = in.readInt();
        this.dr = in.readString();
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.manage = in.readString();
        this.direction = in.readInt();
        this.isActivity = in.readByte() != 0;
        this.fans = in.readInt();
        this.shares = in.readInt();
        this.icon = in.readString();
    }

    public boolean isActivityTag() {//是否活动标签
        boolean isAct = false;

        // True only for a non-empty tag starting with '#', the same prefix that makes getType
        // return 0.
        if (!TextUtils.isEmpty(tag) && tag.startsWith("#")) {
            isAct = true;
        }
        return isAct;

    }

    /**
     * Chooses the prefix from the stored type field: 1 or 2 give ':', 3 gives '!', 5 gives '@',
     * and any other code, 0 included, adds no prefix. The rest is
     * CommonUtils.removePrefixSymbol(tag). For example, type 5 yields "@" followed by that result.
     */
    public String getAddFlagTag() {
        String flagTag = "";
        switch (type) {
            case 2:
            case 1:
                flagTag = ":";
                break;
            case 3:
                flagTag = "!";
                break;
            case 5:
                flagTag = "@";
                break;
        }
        flagTag += CommonUtils.removePrefixSymbol(tag);
        return flagTag;
    }

    /**
     * The Parcelable contract requires this static CREATOR to rebuild TagBean instances and arrays
     * from a Parcel.
     */
    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };
}
