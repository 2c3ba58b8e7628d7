/*
 * Holds a list of ad records as one row of a typed list, with an optional parameter map set after
 * construction; getParams returns null until setParams is called.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.ADInfo;

import java.util.List;
import java.util.Map;

public class AdListViewModel extends BaseObservable implements ItemTyped {
    List<ADInfo> ads;
    Map<String,String> params;

    public AdListViewModel(List<ADInfo> ads){
        this.ads = ads;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<ADInfo> getAds() {
        return ads;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public int getItemType() {
        // Fixed type code that tells this row apart from the other ItemTyped rows.
        return 4;
    }
}
