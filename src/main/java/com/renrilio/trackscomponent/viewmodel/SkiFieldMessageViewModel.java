/*
 * Exposes a SkiFieldMessageBean's sr_name as a bindable title and keeps the bean itself for
 * getFieldMessage.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;

public class SkiFieldMessageViewModel extends BaseObservable  {
    public ObservableField<String> title = new ObservableField<>("");
    private SkiFieldMessageBean fieldMessage;
    public SkiFieldMessageViewModel(SkiFieldMessageBean fieldMessage) {
        this.fieldMessage = fieldMessage;
        // A null bean leaves the title as the empty string, and getFieldMessage then returns null.
        if(this.fieldMessage!=null){
            title.set(fieldMessage.getSr_name());
        }
    }

    public SkiFieldMessageBean getFieldMessage() {
        return fieldMessage;
    }
}
