/*
 * Creates a view model that has only the base model's behaviour and a fresh disposable holder,
 * with no fields, requests or handlers of its own.
 */
package com.renrilio.android.viewmodel;

import android.app.Application;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;

/**
 * Model of the embedded-page test screen (activity_test_flutter). The screen binds it but reads
 * nothing from it; it only carries the base model's loading and close signals.
 */
public class TestFlutterViewModel extends BaseViewModel {

    public TestFlutterViewModel(Application app) {
        super(app, new DisposableHolder());
    }
}
