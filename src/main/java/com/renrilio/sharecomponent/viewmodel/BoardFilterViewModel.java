/*
 * Adapts a Board to the photo filter item contract, exposing a bindable name and a checked state
 * that starts false.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.Board;
import com.renrilio.sharecomponent.widget.photofilter.PhotoFilterItem;

public class BoardFilterViewModel extends BaseObservable implements PhotoFilterItem {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> checked=new ObservableField<>();

    private String value;

    public BoardFilterViewModel(Board board){
        name.set(board.getName());
        this.value=board.getValue();
        checked.set(false);
    }

    /**
     * Returns the board's display name, not the stored board value.
     */
    @Override
    public String getValue() {
        return name.get();
    }

    /**
     * The label is the board's value field, read through getValue2.
     */
    @Override
    public String getLabel() {
        return getValue2();
    }

    @Override
    public boolean isChecked(){
        return checked.get();
    }

    public String getValue2(){
        return value;
    }

    /**
     * Writes the observable so that bound check views update.
     */
    @Override
    public void setChecked(boolean value) {
        checked.set(value);
    }




}
