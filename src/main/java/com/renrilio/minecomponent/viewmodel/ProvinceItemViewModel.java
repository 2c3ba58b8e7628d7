/*
 * Wraps one province entry for a data-bound list row. The ProvinceBean comes from a
 * ProvinceCitySortModel, getProvinceName reads its name, and text is an observable display string
 * changed through setText.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.ProvinceBean;
import com.renrilio.goskibase.basebean.user.ProvinceCitySortModel;

public class ProvinceItemViewModel extends BaseObservable {

    public ObservableField<String> text = new ObservableField<>("");
    ProvinceBean provinceBean;
    public ProvinceItemViewModel(SortModel itemData) {
        // Other SortModel types leave provinceBean null, so getProvinceName needs a
        // ProvinceCitySortModel input.
        if(itemData instanceof ProvinceCitySortModel)
        {
            provinceBean = ((ProvinceCitySortModel) itemData).getProvinceBean();
        }
    }

    public String getProvinceName() {
        return provinceBean.getName();
    }
    public ProvinceBean getProvinceBean2()
    {
        return provinceBean;
    }
    public void setText(String text) {
        this.text.set(text);
    }
}
