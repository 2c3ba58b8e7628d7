/*
 * Holds a city and its three region codes, parsed from JSON with snake_case keys and passed
 * between screens as a Parcelable. Only the name has a getter; the codes are carried through
 * parcelling unchanged.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One city of a province (from the bundled province/city list): its name and its province, city
 * and county codes. Passed back to the profile screen as the "city" Parcelable extra.
 */
public class CityBean implements Parcelable {

    private String name;
    @SerializedName("province_code")
    private String provinceCode;
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("community_code")
    private String communityCode;

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order name, province code, city code, community code, and the Parcel
        // constructor below reads them in exactly this order, so any change has to be made to
        // both.
        dest.writeString(name);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(communityCode);
    }

    protected CityBean(Parcel in) {
        name = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        communityCode = in.readString();
    }

    public static final Parcelable.Creator<CityBean> CREATOR = new Parcelable.Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
