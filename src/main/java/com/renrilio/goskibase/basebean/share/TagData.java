/*
 * Tag record extending BaseSort whose tag text carries a one-character prefix. getTag and getTitle
 * both return the text after CommonUtils.removePrefixSymbol. getType derives the type code from
 * the raw prefix and stores it back in the field. Parceling writes the BaseSort part first, then
 * this class's six fields, in the order the Parcel constructor reads them back.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.BaseSort;

public class TagData extends BaseSort {

    private String tag;
    private int type;
    private String province;
    private String isChina;
    private String img;

    private int isHot;//是否是热门

    public TagData(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public String getIsChina() {
        return isChina;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the tag after CommonUtils.removePrefixSymbol, not the raw value stored by setTag.
     */
    public String getTag() {
        return CommonUtils.removePrefixSymbol(tag);
    }

    @Override
    public String getTitle() {
        return CommonUtils.removePrefixSymbol(tag);
    }

    public int getType() {
        //根据标签前缀更新类型，无前缀时保持原值
        if (tag.startsWith("!") || tag.startsWith("@") || tag.startsWith(":") || tag.startsWith("#")) {
            char charTmp = tag.charAt(0);
            switch (charTmp) {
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


    /**
     * True for any isHot of 1 or more. The default 0 and any negative value count as not hot.
     */
    public boolean isHotTag() {
        return isHot >= 1;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsChina(String isChina) {
        this.isChina = isChina;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tag);
        dest.writeInt(this.type);
        dest.writeString(this.province);
        dest.writeString(this.isChina);
        dest.writeString(this.img);
        dest.writeInt(this.isHot);
    }

    protected TagData(Parcel in) {
        super(in);
        this.tag = in.readString();
        this.type = in.readInt();
        this.province = in.readString();
        this.isChina = in.readString();
        this.img = in.readString();
        this.isHot = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TagData> CREATOR = new Parcelable.Creator<TagData>() {
        @Override
        public TagData createFromParcel(Parcel source) {
            return new TagData(source);
        }

        @Override
        public TagData[] newArray(int size) {
            return new TagData[size];
        }
    };
}
