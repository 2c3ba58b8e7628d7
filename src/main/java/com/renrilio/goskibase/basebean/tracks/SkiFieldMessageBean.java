/*
 * Describes one ski field: an int id, name, area id, height, the values s_lat, e_lat, s_lng and
 * e_lng, a lat/lng pair, a distance, two weather objects and an AggregateGroup. It moves between
 * Android components as a Parcelable. writeToParcel and the parcel constructor share one field
 * order, which is not the declaration order, since areaid travels after ext_dat. The three nested
 * objects are written with writeParcelable, so each must itself be Parcelable.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrilio.goskibase.basebean.weather.SkiFiledWeather;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;

/*
 * 滑雪场信息
 * */
public class SkiFieldMessageBean implements Parcelable {

    /**
     * Unset numeric fields stay 0 and are still written, so a receiver cannot tell a real 0 from a
     * missing value.
     */
    private int id;
    private String sr_name;
    private String areaid;
    private double s_lat;
    private double e_lat;
    private double s_lng;
    private double e_lng;
    private String sr_height;
    private String tid;
    private double lat;
    private double lng;
    private double dis;
    private WeatherDataSet weather;
    private SkiFiledWeather weatherid;
    private AggregateGroup ext_dat;

    public String getAreaid() {
        return areaid;
    }

    public double getDis() {
        return dis;
    }

    public double getE_lat() {
        return e_lat;
    }

    public double getE_lng() {
        return e_lng;
    }

    public AggregateGroup getExt_dat() {
        return ext_dat;
    }

    public int getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getS_lat() {
        return s_lat;
    }

    public double getS_lng() {
        return s_lng;
    }

    public String getSr_height() {
        return sr_height;
    }

    public String getSr_name() {
        return sr_name;
    }

    public String getTid() {
        return tid;
    }

    public WeatherDataSet getWeather() {
        return weather;
    }

    public SkiFiledWeather getWeatherid() {
        return weatherid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    public void setE_lat(double e_lat) {
        this.e_lat = e_lat;
    }

    public void setE_lng(double e_lng) {
        this.e_lng = e_lng;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setS_lat(double s_lat) {
        this.s_lat = s_lat;
    }

    public void setS_lng(double s_lng) {
        this.s_lng = s_lng;
    }

    public void setSr_height(String sr_height) {
        this.sr_height = sr_height;
    }

    public void setSr_name(String sr_name) {
        this.sr_name = sr_name;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setWeather(WeatherDataSet weather) {
        this.weather = weather;
    }

    public void setWeatherid(SkiFiledWeather weatherid) {
        this.weatherid = weatherid;
    }

    public SkiFieldMessageBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mixed writeInt, writeDouble and writeString calls give the parcel no field names, so
        // reads must use the same type at the same position.
        dest.writeInt(this.id);
        dest.writeString(this.sr_name);
        dest.writeDouble(this.s_lat);
        dest.writeDouble(this.e_lat);
        dest.writeDouble(this.s_lng);
        dest.writeDouble(this.e_lng);
        dest.writeString(this.sr_height);
        dest.writeString(this.tid);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeDouble(this.dis);
        // writeParcelable records the object's class name before its contents and accepts null,
        // which readParcelable returns as null.
        dest.writeParcelable(this.weatherid, flags);
        // ext_dat is written through AggregateGroup's own writeToParcel, which embeds its
        // skiresort through serialization.
        dest.writeParcelable(this.ext_dat, flags);
        // areaid is written here, after the nested objects rather than in declaration position;
        // the read at 1063 matches this position.
        dest.writeString(this.areaid);
        dest.writeParcelable(this.weather, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote.
     */
    protected SkiFieldMessageBean(Parcel in) {
        this.id = in.readInt();
        this.sr_name = in.readString();
        this.s_lat = in.readDouble();
        this.e_lat = in.readDouble();
        this.s_lng = in.readDouble();
        this.e_lng = in.readDouble();
        this.sr_height = in.readString();
        this.tid = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.dis = in.readDouble();
        // Each readParcelable call gets that class's loader so the class name stored by
        // writeParcelable can be resolved when the object is rebuilt.
        this.weatherid = in.readParcelable(SkiFiledWeather.class.getClassLoader());
        this.ext_dat = in.readParcelable(AggregateGroup.class.getClassLoader());
        this.areaid = in.readString();
        this.weather = in.readParcelable(WeatherDataSet.class.getClassLoader());
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, which here go
     * through the protected parcel constructor.
     */
    public static final Creator<SkiFieldMessageBean> CREATOR = new Creator<SkiFieldMessageBean>() {
        @Override
        public SkiFieldMessageBean createFromParcel(Parcel source) {
            return new SkiFieldMessageBean(source);
        }

        @Override
        public SkiFieldMessageBean[] newArray(int size) {
            return new SkiFieldMessageBean[size];
        }
    };
}
