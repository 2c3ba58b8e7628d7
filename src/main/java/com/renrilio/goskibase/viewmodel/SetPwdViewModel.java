/*
 * Drives a form that sets a first password or changes an existing one. A TextWatcher from
 * createTextWatcher recomputes submitEnabled after each edit. onSubmitClick checks that the new
 * and confirm fields match before sending. A successful reply clears the fields, marks the account
 * as having a password and closes the screen. Whether the old password is required is read from
 * the current account when the view model is created.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SetPwdViewModel extends BaseViewModel {
    /**
     * Read from the current account once, at creation; later account changes are not reflected
     * here.
     */
    public ObservableField<String> userName = new ObservableField<>(Account.getCurrentAccount().getUserName());
    /**
     * When false, the form is setting a first password, and the old-password field is not needed
     * to enable submit.
     */
    public final ObservableField<Boolean> hasPassword = new ObservableField<>(Account.getCurrentAccount().isHasPassword());
    public final ObservableField<String> oldPassword = new ObservableField<>("");
    public final ObservableField<String> newPassword = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    /**
     * Only the watcher updates this, so it stays false until a watched field is edited.
     */
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>(false);

    public SetPwdViewModel(Application app) {
        super(app,new DisposableHolder());
    }

    /**
     * Sends the new password and the old one as "password" and "o_password". For an account with
     * no password, o_password is the empty string the field starts with, unless the field was
     * edited.
     */
    private void submitPassword() {
        RequestParams oldPwdRequestParam = new RequestParams(getContext());
        oldPwdRequestParam.setHref("1300");
        oldPwdRequestParam.addString("password", newPassword.get());
        oldPwdRequestParam.addString("o_password", oldPassword.get());

        addDisposable(ApiClient.getCommonApi()
                .submitGo(oldPwdRequestParam.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                             // A failed response shows the server's message as a toast and keeps
                             // the fields, so the user can correct them and try again.
                             @Override
                             public void handleFailure(BaseResp data) {
                                 super.handleFailure(data);
                                 ToastHelper.showToast(getContext(),data.getMsg());
                             }

                    @Override
                    public void onSuccess(BaseResp resp) {
                        // The account flag is set to true here, so a form created later for this
                        // account requires the old password.
                        if (resp.success()){//修改成功
                            ToastHelper.showAlert(getContext(),getContext().getString(R.string.common_password_change_success));
                            oldPassword.set("");
                            newPassword.set("");
                            confirmPassword.set("");
                            Account.getCurrentAccount().setHasPassword(true);
                           notifyClose();

                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }

                }
                ));
    }

    /**
     * The watcher ignores the edited text and reads the bound fields instead, so those fields must
     * already hold the latest input when afterTextChanged runs.
     */
    public TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enabled when new and confirm are non-empty and, if the account has a password,
                // old is non-empty as well. For example, hasPassword true with old empty, new "a"
                // and confirm "a" gives false; with hasPassword false the same input gives true.
                // The new and confirm fields do not have to match here; that check happens on
                // submit.
                submitEnabled.set(
                        !TextUtils.isEmpty(newPassword.get())&& newPassword.get().length() > 0 &&
                        (hasPassword.get()==false||(!TextUtils.isEmpty(oldPassword.get())&& oldPassword.get().length() > 0))&&
                        !TextUtils.isEmpty(confirmPassword.get())&& confirmPassword.get().length() > 0);
            }
        };
    }

    /**
     * Compares the new and confirm fields exactly, case-sensitive. A mismatch shows a toast and
     * sends nothing.
     */
    public void onSubmitClick(View view) {
        String pwd=newPassword.get();
        if (pwd.equals(confirmPassword.get())){

                submitPassword();

        }else{
            ToastHelper.showToast(getContext(),getContext().getString(R.string.common_compare_pwd_not_match));
        }
    }


}
