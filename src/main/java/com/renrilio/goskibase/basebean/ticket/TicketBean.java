/*
 * Holds one ticket offer (name, price, sort key, tag, original price, activity id and url) and
 * passes it between Android components as a Parcelable, with Gson mapping the JSON key act_id onto
 * actId. Prices are kept as strings. getOriginalPrice derives a list price from price when none
 * was supplied and stores the result back in the field. The parcel constructor must read the
 * fields in exactly the order that writeToParcel writes them.
 */
package com.renrilio.goskibase.basebean.ticket;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
 * 票、套票组名
 * */
public class TicketBean implements Parcelable {

    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel in) {
            return new TicketBean(in);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };

    private String name;//套票名，对应票种
    private String price;//价钱
    private int sort;//排序
    private String tag;//标签
    private String originalPrice;//原始价
    @Expose
    @SerializedName("act_id")
    private String actId;
    private String url;

    public String getActId() {
        return actId;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {

        // An empty or "0" originalPrice is replaced only when price is all digits: the value
        // becomes price times 1.2, truncated to int, so "99" gives "118". A price such as "12.5"
        // fails isDigitsOnly and is skipped here. The result is cached in the field, so
        // writeToParcel later sends the derived value.
        if ((TextUtils.isEmpty(originalPrice) || originalPrice.equals("0")) && !TextUtils.isEmpty(price) && TextUtils.isDigitsOnly(price)) {
            originalPrice = String.valueOf((int) (Double.parseDouble(price) * 1.2));
        }

        // If originalPrice is still empty, it falls back to price, which may itself be null. A
        // stored "0" paired with a non-digit price is not empty, so it is returned as "0".
        if (TextUtils.isEmpty(originalPrice)) {
            originalPrice = price;
        }

        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getSort() {
        return sort;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TicketBean(String name, String price, String tag) {
        this.name = name;
        this.price = price;
        this.tag = tag;
    }

    public TicketBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings carry no names in the parcel, so this order is the format; reordering it without
        // matching the parcel constructor shifts every later field.
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeInt(this.sort);
        dest.writeString(this.tag);
        dest.writeString(this.originalPrice);
        dest.writeString(this.actId);
        dest.writeString(this.url);
    }

    protected TicketBean(Parcel in) {
        this.name = in.readString();
        this.price = in.readString();
        this.sort = in.readInt();
        this.tag = in.readString();
        this.originalPrice = in.readString();
        this.actId = in.readString();
        this.url = in.readString();
    }
}
