/*
 * Groups the WeatherData entries of one forecast period (release window, phenomenon, wind,
 * temperatures, precipitation) and turns them into display strings and a drawable id. Helpers such
 * as getMaxTemture, getCurTem and getWindDir return fixed defaults like "0°", "0℃" or an empty
 * string when their entry is missing. getGsWeatherImgRes maps the phenomenon code onto bundled
 * weather icons, with several codes sharing one image. writeToParcel and the Parcel constructor
 * must keep the same field order, because Parcel values are positional.
 */
package com.renrilio.goskibase.basebean.weather;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renrilio.goskibase.R;

public class WeatherDataSet implements Parcelable {

    WeatherData releaseStartTime;//发布开始时间
    WeatherData releaseEndTime;//发布结束时间
    WeatherData weatherPhenomenon;//天气现象
    WeatherData windDirection;//风向
    WeatherData windForce;//风力
    /**
     * Only temperature and maxTemperature are private; the other entries have package visibility.
     */
    private WeatherData temperature;//当日当前温度
    private WeatherData maxTemperature;//最高温度
    WeatherData minTemperature;//最低温度
    WeatherData precipitation; //降水量

    public WeatherDataSet() {
    }

    public WeatherData getTemperature() {
        return temperature;
    }

    public WeatherData getMaxTemperature() {
        return maxTemperature;
    }

    public WeatherData getMinTemperature() {
        return minTemperature;
    }

    public WeatherData getPrecipitation() {
        return precipitation;
    }

    public WeatherData getWindDirection() {
        return windDirection;
    }

    public WeatherData getWeatherPhenomenon() {
        return weatherPhenomenon;
    }

    public WeatherData getWindForce() {
        return windForce;
    }

    public WeatherData getReleaseStartTime() {
        return releaseStartTime;
    }

    public WeatherData getReleaseEndTime() {
        return releaseEndTime;
    }


    /**
     * Appends a degree sign to the raw value, e.g. value 8 gives "8°"; a missing entry gives "0°".
     * getMinTemture below follows the same rule.
     */
    public String getMaxTemture() {
        return this.maxTemperature == null ? "0°" : ((this.maxTemperature.getValue() + "°"));
    }

    public String getMinTemture() {
        return this.minTemperature == null ? "0°" : ((this.minTemperature.getValue() + "°"));
    }

    /**
     * Unlike the other temperature helpers, it returns the bare number with no unit and defaults
     * to "0"; SkiFiledWeather builds its temperature strings from this.
     */
    public String getCurTemture() {
        return this.temperature == null ? "0" : (this.temperature.getValue() + "");
    }

    /**
     * Same value with a Celsius sign, e.g. "-2℃", or "0℃" when the entry is missing.
     */
    public String getCurTem() {
        return this.temperature == null ? "0℃" : ((this.temperature.getValue() + "℃"));
    }

    /**
     * Empty string when there is no phenomenon entry, otherwise the entry's value as stored.
     */
    public String getCurPhenomenon() {
        return this.weatherPhenomenon == null ? "" : this.weatherPhenomenon.getValue();
    }

    public String getWindDir() {
        if (windDirection == null || windDirection.value == null) {
            return "";
        }
        return windDirection.value;
    }

    /**
     * Needs a non-null code and a non-empty value to produce anything. The literal "微风" is
     * returned on its own, while any other value has its unit string appended directly with no
     * space, e.g. value "3" and unit "U" give "3U".
     */
    public String getWindSpeed() {
        if (windForce == null || windForce.code == null) {
            return "";
        }
        if (TextUtils.isEmpty(windForce.value)) {
            return "";
        } else if (!"微风".equals(windForce.value)) {
            return windForce.value + windForce.unit;
        } else {
            return windForce.value;
        }
    }

    /**
     * Formats a range from min to max, e.g. min "-5" and max "3" give "-5℃~3℃"; it reads both
     * entries directly, so both must be non-null before calling.
     */
    public String getTemptureText() {
        return String.format("%1s℃~%2s℃", minTemperature.value, maxTemperature.value);
    }


    /**
     * A missing phenomenon or an empty code falls back to the weather00 icon, as does any code not
     * listed below.
     */
    public int getGsWeatherImgRes() {
        if (weatherPhenomenon == null || TextUtils.isEmpty(weatherPhenomenon.code)) {
            return R.mipmap.common_tag_weather00;
        }
        String code = weatherPhenomenon.code;
        if ("00".equals(code)) {
            return R.mipmap.common_tag_weather00;
        } else if ("01".equals(code)) {
            return R.mipmap.common_tag_weather01;
        } else if ("02".equals(code)) {
            return R.mipmap.common_tag_weather02;
        } else if ("03".equals(code)) {
            return R.mipmap.common_tag_weather03;
        } else if ("04".equals(code)) {
            return R.mipmap.common_tag_weather04;
        } else if ("05".equals(code)) {
            return R.mipmap.common_tag_weather05;
        } else if ("06".equals(code)) {
            return R.mipmap.common_tag_weather06;
        } else if ("07".equals(code)) {
            return R.mipmap.common_tag_weather07;
        } else if ("08".equals(code)) {
            return R.mipmap.common_tag_weather08;
        } else if ("09".equals(code)) {
            return R.mipmap.common_tag_weather09;
        } else if ("10".equals(code)) {
            return R.mipmap.common_tag_weather10;
        } else if ("11".equals(code)) {
            return R.mipmap.common_tag_weather11;
        } else if ("12".equals(code)) {
            return R.mipmap.common_tag_weather11;
        } else if ("13".equals(code)) {
            return R.mipmap.common_tag_weather13;
        } else if ("14".equals(code)) {
            return R.mipmap.common_tag_weather14;
        } else if ("15".equals(code)) {
            return R.mipmap.common_tag_weather15;
        } else if ("16".equals(code)) {
            return R.mipmap.common_tag_weather16;
        } else if ("17".equals(code)) {
            return R.mipmap.common_tag_weather17;
        } else if ("18".equals(code)) {
            return R.mipmap.common_tag_weather18;
        } else if ("19".equals(code)) {
            return R.mipmap.common_tag_weather06;
        } else if ("20".equals(code)) {
            return R.mipmap.common_tag_weather01;
        } else if ("21".equals(code)) {
            return R.mipmap.common_tag_weather08;
        } else if ("22".equals(code)) {
            return R.mipmap.common_tag_weather09;
        } else if ("23".equals(code)) {
            return R.mipmap.common_tag_weather10;
        } else if ("24".equals(code)) {
            return R.mipmap.common_tag_weather11;
        } else if ("25".equals(code)) {
            return R.mipmap.common_tag_weather11;
        } else if ("26".equals(code)) {
            return R.mipmap.common_tag_weather16;
        } else if ("27".equals(code)) {
            return R.mipmap.common_tag_weather16;
        } else if ("28".equals(code)) {
            return R.mipmap.common_tag_weather17;
        } else if ("29".equals(code)) {
            return R.mipmap.common_tag_weather29;
        } else if ("30".equals(code)) {
            return R.mipmap.common_tag_weather30;
        } else if ("31".equals(code)) {
            return R.mipmap.common_tag_weather31;
        } else if ("53".equals(code)) {
            return R.mipmap.common_tag_weather01;
        } else if ("301".equals(code) || "302".equals(code)) {
            return R.mipmap.common_tag_weather14;
        }
        return R.mipmap.common_tag_weather00;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine entries in a fixed order that differs from the declaration order; the Parcel
     * constructor must read them in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.weatherPhenomenon, flags);
        dest.writeParcelable(this.maxTemperature, flags);
        dest.writeParcelable(this.minTemperature, flags);
        dest.writeParcelable(this.windDirection, flags);
        dest.writeParcelable(this.windForce, flags);
        dest.writeParcelable(this.precipitation, flags);
        dest.writeParcelable(this.releaseStartTime, flags);
        dest.writeParcelable(this.releaseEndTime, flags);
        dest.writeParcelable(this.temperature, flags);
    }

    /**
     * Mirrors writeToParcel position by position; reordering either side would load values into
     * the wrong fields.
     */
    protected WeatherDataSet(Parcel in) {
        this.weatherPhenomenon = in.readParcelable(WeatherData.class.getClassLoader());
        this.maxTemperature = in.readParcelable(WeatherData.class.getClassLoader());
        this.minTemperature = in.readParcelable(WeatherData.class.getClassLoader());
        this.windDirection = in.readParcelable(WeatherData.class.getClassLoader());
        this.windForce = in.readParcelable(WeatherData.class.getClassLoader());
        this.precipitation = in.readParcelable(WeatherData.class.getClassLoader());
        this.releaseStartTime = in.readParcelable(WeatherData.class.getClassLoader());
        this.releaseEndTime = in.readParcelable(WeatherData.class.getClassLoader());
        this.temperature = in.readParcelable(WeatherData.class.getClassLoader());
    }

    /**
     * Parcelable factory the platform uses to recreate instances and arrays, e.g. when
     * SkiFiledWeather reads its two sets.
     */
    public static final Creator<WeatherDataSet> CREATOR = new Creator<WeatherDataSet>() {
        @Override
        public WeatherDataSet createFromParcel(Parcel source) {
            return new WeatherDataSet(source);
        }

        @Override
        public WeatherDataSet[] newArray(int size) {
            return new WeatherDataSet[size];
        }
    };
}
