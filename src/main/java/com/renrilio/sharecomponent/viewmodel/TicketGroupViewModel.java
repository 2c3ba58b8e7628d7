/*
 * Binds one ticket group's tag, minimum price and a weather summary. It also keeps the group's
 * image URL and both the raw tag and the tag passed through CommonUtils.removePrefixSymbol.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.ticket.TicketBean;
import com.renrilio.goskibase.basebean.ticket.TicketGroupBean;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;

public class TicketGroupViewModel extends BaseObservable {
    public ObservableField<String> tag = new ObservableField<>("");

    public ObservableField<String> minPrice = new ObservableField<>("0");

    public ObservableField<String> weather = new ObservableField<>("");

    TicketBean ticket;

    private String imageUrl;

    private String formattedTag;

    private String rawTag;

    /**
     * group must be non-null, because every value is read from it directly.
     */
    public TicketGroupViewModel(TicketGroupBean group) {
        ticket = ticket;
        tag.set(group.getTag());
        // The minimum price is shown unformatted, unlike RecommendCampItemViewModel's formatted price.
        minPrice.set(String.valueOf(group.getMinPrice()));
        // A group with no weather data shows an empty weather string.
        weather.set(formatWeather(group.getWeather()));
        imageUrl = group.getImg();
        // Both tag forms are kept so callers can show the formatted one while still having the raw
        // one.
        formattedTag = CommonUtils.removePrefixSymbol(group.getTag());
        rawTag = group.getTag();
    }

    /**
     * Builds the temperature followed by a degree sign, then appends the current phenomenon only
     * when it is non-empty; a temperature of -5 with an empty phenomenon gives -5℃.
     */
    private String formatWeather(WeatherDataSet weatherDataSet){
        if(weatherDataSet != null){
            StringBuilder sb = new StringBuilder();
            sb.append(weatherDataSet.getCurTemture() + "℃");
            String current = weatherDataSet.getCurPhenomenon();
            if(!TextUtils.isEmpty(current)) {
                sb.append(current);
            }
            return sb.toString();
        }
        return "";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFormattedTag() {
        return formattedTag;
    }

    public String getRawTag() {
        return rawTag;
    }
}
