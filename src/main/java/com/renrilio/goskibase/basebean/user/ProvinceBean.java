/*
 * Holds a province name and its array of cities, and is Parcelable so the pair can travel between
 * Android components. The name is written first, then the CityBean array through CityBean's
 * CREATOR, and the Parcel constructor reads them back in that order.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ProvinceBean implements Parcelable {


    /** "name":"省份名"*/
    String name;

    /** "city":[{"name":"城市1","province_code":"省份code","city_code":"城市code","community_code":"乡县code"},...]*/
    CityBean[] city;

    public ProvinceBean(String name, CityBean[] city) {
        this.name = name;
        this.city = city;
    }

    public CityBean[] getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCity(CityBean[] city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedArray pairs with createTypedArray: a null array comes back null, and each
        // CityBean is written through its own writeToParcel.
        dest.writeTypedArray(this.city, flags);
    }

    /**
     * Leaves name and city null until the setters fill them.
     */
    public ProvinceBean() {
    }

    protected ProvinceBean(Parcel in) {
        this.name = in.readString();
        this.city = in.createTypedArray(CityBean.CREATOR);
    }

    public static final Parcelable.Creator<ProvinceBean> CREATOR = new Parcelable.Creator<ProvinceBean>() {
        @Override
        public ProvinceBean createFromParcel(Parcel source) {
            return new ProvinceBean(source);
        }

        @Override
        public ProvinceBean[] newArray(int size) {
            return new ProvinceBean[size];
        }
    };
}
