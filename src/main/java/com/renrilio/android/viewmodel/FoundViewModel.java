/*
 * Backs the discover page with one click handler that reads the service phone stored on the
 * current account and hands it to the system dialer. The model keeps no state of its own beyond
 * the base model's disposable holder.
 */
package com.renrilio.android.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.user.Account;

/**
 * The discover page's model. Its tabs are fixed pages built by the fragment; the model handles the
 * picture over the first (lease) page, which calls the service phone the server configured.
 */
public class FoundViewModel extends BaseViewModel {

    public FoundViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    /**
     * Opens the dialer with the service phone; without a configured number nothing happens.
     */
    public void onImageClick(View view) {
        String phone = Account.getCurrentAccount().getServicePhone();
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The flag lets the dial screen start even when the view's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
