/*
 * Validates the feedback text, sends it trimmed together with the contact line, and keeps a
 * loading indicator up from sending until the request succeeds, fails or errors.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 联系我们: a message to the service team and a way to reach the user, sent from the toolbar's
 * submit item; the screen closes once the server took it.
 */
public class ContactUsViewModel extends BaseViewModel {

    /**
     * The message, two-way bound to the first edit text.
     */
    public ObservableField<String> content = new ObservableField<>("");
    /**
     * Phone, mail or other contact, two-way bound to the second edit text.
     */
    public ObservableField<String> contacts = new ObservableField<>("");

    public ContactUsViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    public void onSubmitClick() {
        String message = content.get();
        // Refuses a null, empty or whitespace-only message with a toast; for example "  " trims to
        // "" and is not sent.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.mine_contact_us_empty));
            return;
        }
        // Loading is shown only after validation passes, so a refused message never leaves it on
        // screen.
        showLoading();
        RequestParams params = new RequestParams(getContext());
        params.setHref("1302");
        params.addString("content", message.trim());
        // A null contact field is sent as an empty string, so the contact line may be left blank.
        params.addString("contacts", contacts.get() == null ? "" : contacts.get().trim());
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp resp) {
                        // The base failure handling runs first, then the indicator is hidden,
                        // because onSuccess does not run for a failed response.
                        super.handleFailure(resp);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseResp resp) {
                        hideLoading();
                        ToastHelper.showToast(getContext(), getContext().getString(R.string.mine_contact_us_sent));
                        // Closes the screen only after a successful send; on failure the typed
                        // text stays for another try.
                        notifyClose();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // Hides the indicator when the request ends with an error, so a network
                        // failure does not leave it spinning.
                        hideLoading();
                    }
                }));
    }
}
