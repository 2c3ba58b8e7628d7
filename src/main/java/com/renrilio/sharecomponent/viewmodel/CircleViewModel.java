/*
 * Supplies only the page title, read from a string resource each time getTitle is called.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.sharecomponent.R;

public class CircleViewModel extends BaseViewModel {
    public CircleViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public String getTitle() {
        return getContext().getString(R.string.share_all_circle_title);
    }
}
