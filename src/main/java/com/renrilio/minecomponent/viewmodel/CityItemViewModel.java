/*
 * Wraps one city entry for a data-bound list row. The constructor takes the CityBean out of a
 * ProvinceCitySortModel, and getCityName reads that bean's name. The observable text field holds
 * display text that is set separately through setText.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.CityBean;
import com.renrilio.goskibase.basebean.user.ProvinceCitySortModel;

public class CityItemViewModel extends BaseObservable {

    public ObservableField<String> text = new ObservableField<>("");
    CityBean cityBean;
    public CityItemViewModel(SortModel itemData) {

        // Any other SortModel subtype leaves cityBean null, so getCityName then throws and
        // getCityBean2 returns null.
        if(itemData instanceof ProvinceCitySortModel)
        {
            cityBean = ((ProvinceCitySortModel) itemData).getCityBean();
        }

    }
    public CityBean getCityBean2()
    {
        return cityBean;
    }
    public String getCityName()
    {
        return cityBean.getName();
    }

    public void setText(String text) {
        this.text.set(text);
    }


}
