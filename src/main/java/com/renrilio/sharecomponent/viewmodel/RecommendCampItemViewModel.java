/*
 * View model for one recommended camp card: the constructor copies a camp's name, city, formatted
 * price and cover image into observable fields once, and keeps its URL for getUrl.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.share.CampDat;

public class RecommendCampItemViewModel extends BaseObservable {

    public ObservableField<String> name = new ObservableField<>("");

    public ObservableField<String> city = new ObservableField<>("");

    /**
     * Shows "0" until a camp is bound.
     */
    public ObservableField<String> priceText = new ObservableField<>("0");

    public ObservableField<String> cover = new ObservableField<>("");

    private String url = "";

    /**
     * A null camp keeps the defaults and an empty URL.
     */
    public RecommendCampItemViewModel(CampDat camp) {
        if(camp == null) {
            return;
        }
        name.set(camp.getName());
        city.set(camp.getCity());
        // The price goes through CommonUtils.formatDecimal before display, so the field holds text
        // rather than the raw number.
        priceText.set(CommonUtils.formatDecimal(camp.getPrice()));
        cover.set(camp.getCover());
        url = camp.getUrl();
    }

    public String getUrl() {
        return url;
    }
}
