/*
 * Adapts a ColorDesc color filter to the photo filter item contract. It has a bindable name, a
 * checked state that starts false, and a highlighted flag this class never changes.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.ColorDesc;
import com.renrilio.sharecomponent.widget.photofilter.PhotoFilterItem;

public class ColorFilterViewModel extends BaseObservable implements PhotoFilterItem {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> checked=new ObservableField<>();
    public ObservableField<Boolean> highlighted=new ObservableField<>(false);

    private String rgb;

    public ColorFilterViewModel(ColorDesc.ColorFilter filter){
        name.set(filter.getName());
        rgb =filter.getRgb();
        checked.set(false);
    }

    /**
     * The filter value is the rgb string, so setRgb changes what getValue reports.
     */
    @Override
    public String getValue() {
        return getRgb();
    }

    /**
     * The label is the current bindable name.
     */
    @Override
    public String getLabel() {
        return name.get();
    }

    @Override
    public boolean isChecked(){
        return checked.get();
    }





    public void setRgb(String rgb) {
        this.rgb = rgb;
    }

    public String getRgb() {
        return rgb;
    }

    @Override
    public void setChecked(boolean value) {
        checked.set(value);
    }


}
