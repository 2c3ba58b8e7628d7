/*
 * Wraps either a province or a city, plus a checked flag, as a SortModel entry. Each public
 * constructor sets only one of provinceBean and cityBean and leaves the other null. It is
 * Parcelable: writeToParcel and the Parcel constructor handle provinceBean, cityBean and the flag
 * in the same order. Because writeParcelable stores a null bean as null, either kind survives the
 * round trip.
 */
package com.renrilio.goskibase.basebean.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.basebean.SortModel;

public class ProvinceCitySortModel extends SortModel implements Parcelable {
    ProvinceBean provinceBean;

    CityBean cityBean;

    boolean isChecked;

    public ProvinceCitySortModel(ProvinceBean provinceBean, boolean isChecked) {
        this.provinceBean = provinceBean;
        this.isChecked = isChecked;
    }

    public CityBean getCityBean() {
        return cityBean;
    }

    public ProvinceBean getProvinceBean() {
        return provinceBean;
    }

    /**
     * Needs provinceBean; on an instance built from a CityBean it throws NullPointerException, and
     * setProvinceName below has the same requirement.
     */
    public String getProvinceName() {
        return provinceBean.getName();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    public void setProvinceBean(ProvinceBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public void setProvinceName(String name) {
        this.provinceBean.setName(name);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.provinceBean, flags);
        dest.writeParcelable(this.cityBean, flags);
        // Stored as one byte, 1 for true and 0 for false; the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public ProvinceCitySortModel(CityBean cityBean, boolean isChecked) {
        this.cityBean = cityBean;
        this.isChecked = isChecked;
    }

    protected ProvinceCitySortModel(Parcel in) {
        this.provinceBean = in.readParcelable(ProvinceBean.class.getClassLoader());
        this.cityBean = in.readParcelable(CityBean.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProvinceCitySortModel> CREATOR = new Parcelable.Creator<ProvinceCitySortModel>() {
        @Override
        public ProvinceCitySortModel createFromParcel(Parcel source) {
            return new ProvinceCitySortModel(source);
        }

        @Override
        public ProvinceCitySortModel[] newArray(int size) {
            return new ProvinceCitySortModel[size];
        }
    };
}
