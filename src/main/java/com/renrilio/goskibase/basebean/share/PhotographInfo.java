/*
 * Parcelable bean for photographer details: phone, snowfield, two price strings, num and a hot
 * count. Gson maps the JSON keys price_d and price_h onto priced and priceh through
 * @SerializedName; the other fields use their own names. writeToParcel and the Parcel constructor
 * must keep the same field order (phone, snowfield, priced, priceh, num, then hot), because Parcel
 * data carries no field names.
 */
package com.renrilio.goskibase.basebean.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PhotographInfo implements Parcelable {

    protected PhotographInfo(Parcel in) {
        phone = in.readString();
        snowfield = in.readString();
        priced = in.readString();
        priceh = in.readString();
        num = in.readString();
        // hot is read as a long to match writeLong in writeToParcel; reading any other type here
        // would shift the rest of the stream.
        hot = in.readLong();
    }

    /**
     * Parcel.readParcelable uses this Creator, for example from PhotographerDta, to rebuild
     * instances.
     */
    public static final Creator<PhotographInfo> CREATOR = new Creator<PhotographInfo>() {
        @Override
        public PhotographInfo createFromParcel(Parcel in) {
            return new PhotographInfo(in);
        }

        @Override
        public PhotographInfo[] newArray(int size) {
            return new PhotographInfo[size];
        }
    };

    public long getHot() {
        return hot;
    }

    private long hot;

    private String phone;

    private String snowfield;

    public PhotographInfo() {
    }

    public String getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public String getPriced() {
        return priced;
    }

    public String getPriceh() {
        return priceh;
    }

    public String getSnowfield() {
        return snowfield;
    }

    public void setHot(long hot) {
        this.hot = hot;
    }

    /**
     * The parameter is named sales but is stored in num.
     */
    public void setNum(String sales) {
        this.num = sales;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriced(String priced) {
        this.priced = priced;
    }

    public void setPriceh(String priceh) {
        this.priceh = priceh;
    }

    public void setSnowfield(String snowfield) {
        this.snowfield = snowfield;
    }

    @SerializedName(value = "price_d")
    private String priced;

    @SerializedName(value = "price_h")
    private String priceh;

    private String num;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.snowfield);
        dest.writeString(this.priced);
        dest.writeString(this.priceh);
        dest.writeString(this.num);
        dest.writeLong(this.hot);
    }
}
