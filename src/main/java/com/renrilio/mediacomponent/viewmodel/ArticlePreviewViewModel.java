/*
 * Turns a preview click into a Boolean LiveData event: onPreviewClick posts true and the view
 * observes getPreviewVisible to react. Only true is ever posted, so observers get a click signal
 * rather than a state that can switch back off.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

public class ArticlePreviewViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> previewVisible;

    public ArticlePreviewViewModel(Application application) {
        super(application, new DisposableHolder());
        previewVisible = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getPreviewVisible() {
        return previewVisible;
    }

    public void onPreviewClick(View view) {
        previewVisible.postValue(true);
    }
}
