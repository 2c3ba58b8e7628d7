/*
 * Row model whose observable type field holds the text the row binding displays; getEditType reads
 * the same value back.
 */
package com.hyphenate.easeui.popupview;

import androidx.databinding.ObservableField;
import androidx.databinding.BaseObservable;

public class EditTypeItemViewModel extends BaseObservable {
    public ObservableField<String> type = new ObservableField<>("");

    public EditTypeItemViewModel(String type){
        super();
        this.type.set(type);
    }

    public String getEditType(){
        return type.get();
    }
}
