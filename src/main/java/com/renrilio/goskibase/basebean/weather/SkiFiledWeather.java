/*
 * Holds a ski field's daytime and night weather records and derives display strings and an icon
 * from them, usually preferring daytime and falling back to night when daytime is absent. The text
 * helpers read the current temperature and phenomenon from whichever WeatherDataSet is chosen. The
 * Parcelable methods let the pair travel between Android components by writing daytime and then
 * night, and reading them back in that same order.
 */
package com.renrilio.goskibase.basebean.weather;

import android.os.Parcel;
import android.os.Parcelable;

public class SkiFiledWeather implements Parcelable {
    private WeatherDataSet daytime;
    private WeatherDataSet night;

    public SkiFiledWeather() {
    }

    /**
     * Prefers daytime's current temperature and uses night's only when there is no daytime set; it
     * returns an empty string only when both are null. Because getCurTemture yields "0" for a set
     * with no temperature entry, a set that is present but empty gives "0", not "".
     */
    public String getCurrentWeatherTemp() {
        if (getDaytime() != null) {
            return getDaytime().getCurTemture();
        }
        if (null != getNight()) {
            return getNight().getCurTemture();
        } else {
            return "";
        }

    }

    public WeatherDataSet getDaytime() {
        return daytime;
    }

    public WeatherDataSet getNight() {
        return night;
    }

    /**
     * Picks daytime if present, otherwise night, and delegates to that set's getGsWeatherImgRes
     * for the drawable id.
     */
    public int getWeatherImgRes() {
        WeatherDataSet weatherDataSet;
        if (null == getDaytime()) {
            weatherDataSet = getNight();
        } else {
            weatherDataSet = getDaytime();
        }
        return weatherDataSet.getGsWeatherImgRes();
    }


    /**
     * Reads from the argument rather than this instance, with the same daytime-then-night choice;
     * a null at any link (set, phenomenon, value) gives an empty string.
     */
    public String getWeatherInfo(SkiFiledWeather skiFiledWeather) {
        WeatherDataSet ds;
        if (null == skiFiledWeather.getDaytime()) {
            ds = skiFiledWeather.getNight();
        } else {
            ds = skiFiledWeather.getDaytime();
        }
        if (ds == null || ds.getWeatherPhenomenon() == null || ds.getWeatherPhenomenon().getValue() == null) {
            return "";
        } else {
            return ds.getWeatherPhenomenon().getValue();
        }


    }


    /**
     * Joins both temperatures as "day/night", e.g. daytime 5 and night -3 give "5/-3"; with only
     * daytime the slash stays ("5/"), with only night it is just "-3", and with neither it is
     * empty.
     */
    public String getWeatherWeatherTemp(SkiFiledWeather skiFiledWeather) {

        StringBuffer sb = new StringBuffer();
        if (skiFiledWeather.getDaytime() != null) {
            sb.append(skiFiledWeather.getDaytime().getCurTemture());
            sb.append("/");
        }
        if (skiFiledWeather.getNight() != null) {
            sb.append(skiFiledWeather.getNight().getCurTemture());
        }
        return sb.toString();
    }

    public void setDaytime(WeatherDataSet daytime) {
        this.daytime = daytime;
    }

    public void setNight(WeatherDataSet night) {
        this.night = night;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.daytime, flags);
        dest.writeParcelable(this.night, flags);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them; changing one side without the
     * other would swap daytime and night.
     */
    protected SkiFiledWeather(Parcel in) {
        this.daytime = in.readParcelable(WeatherDataSet.class.getClassLoader());
        this.night = in.readParcelable(WeatherDataSet.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; the platform uses it to rebuild instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<SkiFiledWeather> CREATOR = new Creator<SkiFiledWeather>() {
        @Override
        public SkiFiledWeather createFromParcel(Parcel source) {
            return new SkiFiledWeather(source);
        }

        @Override
        public SkiFiledWeather[] newArray(int size) {
            return new SkiFiledWeather[size];
        }
    };
}
