/*
 * Holds fifteen String fields describing one item, including times and three price variants, and
 * passes them between Android components as a Parcelable. No value is parsed or checked here, so
 * callers convert the times and prices themselves. writeToParcel fixes one field order, and both
 * the protected constructor used by CREATOR and readFromParcel read back in that same order.
 * Adding a field therefore means changing all three places together.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoSkiMatch implements Parcelable {

    /**
     * Every field is a nullable String, and Parcel.writeString and readString carry null through
     * as null.
     */
    private String tid;
    private String name;
    private String suggest;
    private String icon;
    private String printer;
    private String pname;
    private String type;
    private String startTime;//营业开始时间
    private String endTime;//营业结束时间
    /**
     * price, s_price and i_price are three independent strings; nothing here relates or converts
     * them.
     */
    private String price;
    private String s_price;
    private String i_price;
    private String description;
    private String num;
    private String status;

    public String getDescription() {
        return description;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getI_price() {
        return i_price;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPname() {
        return pname;
    }

    public String getPrice() {
        return price;
    }

    public String getPrinter() {
        return printer;
    }

    public String getS_price() {
        return s_price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    /**
     * Overwrites every field of this existing object from a parcel, for example one returned by a
     * Binder call. Strings carry no names, so a single swapped line would silently put one field's
     * value into another; this list must match writeToParcel exactly.
     */
    public void readFromParcel(Parcel reply) {
        tid = reply.readString();
        name = reply.readString();
        suggest = reply.readString();
        icon = reply.readString();
        printer = reply.readString();
        pname = reply.readString();
        type = reply.readString();
        startTime = reply.readString();
        endTime = reply.readString();
        price = reply.readString();
        s_price = reply.readString();
        i_price = reply.readString();
        description = reply.readString();
        num = reply.readString();
        status = reply.readString();

    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setI_price(String i_price) {
        this.i_price = i_price;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public void setS_price(String s_price) {
        this.s_price = s_price;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PhotoSkiMatch() {
    }

    /**
     * 0 declares that the parcel holds no file descriptors, which is true because only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format read at 604 and at 710. Changing it in only one place
        // shifts every later field by one position.
        dest.writeString(this.tid);
        dest.writeString(this.name);
        dest.writeString(this.suggest);
        dest.writeString(this.icon);
        dest.writeString(this.printer);
        dest.writeString(this.pname);
        dest.writeString(this.type);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.price);
        dest.writeString(this.s_price);
        dest.writeString(this.i_price);
        dest.writeString(this.description);
        dest.writeString(this.num);
        dest.writeString(this.status);
    }

    /**
     * Used by CREATOR to build a fresh instance. Its reads repeat readFromParcel one for one.
     */
    protected PhotoSkiMatch(Parcel in) {
        this.tid = in.readString();
        this.name = in.readString();
        this.suggest = in.readString();
        this.icon = in.readString();
        this.printer = in.readString();
        this.pname = in.readString();
        this.type = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.price = in.readString();
        this.s_price = in.readString();
        this.i_price = in.readString();
        this.description = in.readString();
        this.num = in.readString();
        this.status = in.readString();
    }

    /**
     * Android finds the unmarshalling factory through a public static field named CREATOR, so the
     * field must keep this name.
     */
    public static final Creator<PhotoSkiMatch> CREATOR = new Creator<PhotoSkiMatch>() {
        @Override
        public PhotoSkiMatch createFromParcel(Parcel source) {
            return new PhotoSkiMatch(source);
        }

        @Override
        public PhotoSkiMatch[] newArray(int size) {
            return new PhotoSkiMatch[size];
        }
    };
}
