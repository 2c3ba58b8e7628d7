/*
 * Turns a weather click into a Boolean LiveData event: onWeatherClick posts true and the view
 * observes getWeatherVisible to react. Only true is ever posted, so the value is a click signal
 * rather than a visibility toggle.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class AreaWeatherViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> weatherVisible;

    public AreaWeatherViewModel(Application application) {
        super(application, new DisposableHolder());
        weatherVisible = new MutableLiveData<>();
    }

    public void onWeatherClick(View view) {
        weatherVisible.postValue(true);
    }

    public MutableLiveData<Boolean> getWeatherVisible() {
        return weatherVisible;
    }
}
