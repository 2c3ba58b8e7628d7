/*
 * Turns a bound view click into a LiveData event: onClick posts true to clicked, which observers
 * reach through getClicked; the item type is 2.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.ItemTyped;

public class ClickEventViewModel extends BaseObservable implements ItemTyped {
    public MutableLiveData<Boolean> clicked = new MutableLiveData<>();
    public ClickEventViewModel() {

    }

    /**
     * postValue dispatches later on the main thread, so several clicks before dispatch can reach
     * observers as one; the value is never reset to false.
     */
    public void onClick(View view) {
        clicked.postValue(true);
    }

    public MutableLiveData<Boolean> getClicked() {
        return clicked;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
