/*
 * Turns a bound view click into a LiveData event: triggerClick posts true to clickEvent, which the
 * screen observes.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class SpecialDetailViewModel extends BaseViewModel {

    private MutableLiveData<Boolean> clickEvent = new MutableLiveData<>();

    public SpecialDetailViewModel(Application application) {
        super(application, new DisposableHolder());
        new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getClickEvent() {
        return clickEvent;
    }

    public void triggerClick(View view){
        // postValue delivers later on the main thread, and every click posts the same true, so
        // observers can't tell repeated clicks apart by value.
        clickEvent.postValue(true);
    }
}
