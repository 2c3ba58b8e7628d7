/*
 * Backs a change-password screen. onSubmitClick checks the two observable password fields locally,
 * and changePassword sends the new password only when both pass and match. nextEnabled is driven
 * by a text watcher, and passwordVisible is a LiveData flag, flipped by togglePasswordVisible, for
 * the view to observe.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.logincomponent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChagePwdViewModel extends BaseViewModel {
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");

    public final ObservableField<Boolean> nextEnabled = new ObservableField<>(false);

    /**
     * Starts with no value; togglePasswordVisible treats that as hidden, so the first toggle posts
     * true.
     */
    private final MutableLiveData<Boolean> passwordVisible;
    public ChagePwdViewModel(Application application) {
        super(application, new DisposableHolder());
        passwordVisible = new MutableLiveData<>();
    }


    /**
     * Only the first password is sent; confirmPassword serves only the local match check. The
     * success alert appears only when the response carries non-null dat. A failure shows the
     * server message as a toast after the base handling.
     */
    private void changePassword() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1300");
        params.addString("password", password.get());

        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //界面更新操作在主线程
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void handleFailure(BaseResp baseResp) {
                        super.handleFailure(baseResp);
                        ToastHelper.showToast(getContext(), baseResp.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResp response) {
                        if(response.getDat()!=null){
                            ToastHelper.showAlert(getContext(), getContext().getString(R.string.login_password_change_success));
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));

    }

    /**
     * Null or empty fails; otherwise the trimmed length must be at least 6. So "  abc  " (3 after
     * trimming) fails and "abcdef" passes. Trimming applies only to this check, not to the value
     * sent.
     */
    private boolean isPasswordValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        if (password.trim().length() >= 6) {
            return true;
        }
        return false;
    }

    public TextWatcher getPasswordWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // True when the password field is non-empty and the edited text is non-empty,
                // whichever field this watcher is attached to. Length and matching are not checked
                // here.
                nextEnabled.set(!TextUtils.isEmpty(password.get()) && editable.length() > 0);
            }
        };
    }

    public MutableLiveData<Boolean> getPasswordVisible() {
        return passwordVisible;
    }

    public void onBackClick(View view) {
        notifyClose();
    }

    /**
     * The checks run in order and stop at the first failure: invalid first password, then invalid
     * confirmation, then a mismatch, each with its own message.
     */
    public void onSubmitClick(View view) {
        String p1 = password.get();
        String p2 = confirmPassword.get();
        if (!isPasswordValid(p1)) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_user_pwd_error));
            return;
        } else if (!isPasswordValid(p2)) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_reset_pwd_not_right));
            return;
        }else if(!p1.equals(p2)){
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_compare_pwd_not_match));
            return;
        }

        changePassword();
    }

    public void togglePasswordVisible(View view) {
        LiveData<Boolean> liveData = passwordVisible;
        if(liveData==null){
            return;
        }
        if(liveData.getValue()==null){
            passwordVisible.postValue(true);
            return;
        }

        // postValue applies on the main thread later, so getValue here reads the last value
        // applied; the negation flips it.
        passwordVisible.postValue(!passwordVisible.getValue());
    }
}
