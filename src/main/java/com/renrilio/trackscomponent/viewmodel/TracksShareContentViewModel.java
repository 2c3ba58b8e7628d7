/*
 * Exposes the current account's avatar URL and user name as bound fields for a share layout; both
 * are read once at construction and do not follow later account changes.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.user.Account;

public class TracksShareContentViewModel extends BaseViewModel {

    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> userName = new ObservableField<>("");

    public TracksShareContentViewModel(Application application) {
        super(application, new DisposableHolder());
        avatarUrl.set(Account.getCurrentAccount().getAvatarUrl());
        userName.set(Account.getCurrentAccount().getUserName());
    }

}
