/*
 * Drives a screen that binds or changes the account's phone number through a verification code.
 * The user picks a country code, which setCountryCode pads into areaCode, and enters a phone.
 * onSendCodeClick checks the phone before sendCode requests a code, and a successful send starts a
 * 60-second countdown that blocks resending. submitNewPhone sends the phone, code and areaCode:
 * success updates the cached Account and posts bindSuccessEvent, while a failure carrying data
 * opens an account screen with the request map. The observable fields are shared with the layout
 * through data binding.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.MergeAccountDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.logincomponent.R;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindNewPhoneViewModel extends BaseViewModel {
    /**
     * Read only by sendCode: a value of 3 sends checkPhone as "1", and any other value sends "0".
     */
    private int checkType;
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> countryCode = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<String> sendCodeText = new ObservableField<>("");
    /**
     * Posted true by onToCodeClick; the observing view decides what follows.
     */
    private final MutableLiveData<Boolean> toCodeEvent;

    /**
     * Updated by the watcher from getCodeWatcher; it is true only when a phone is entered and the
     * code is exactly 4 characters long.
     */
    public final ObservableField<Boolean> codeValid = new ObservableField<>(false);

    private final MutableLiveData<Boolean> bindSuccessEvent;
    /**
     * Set once in the constructor from the current account: true when its stored phone number is
     * null or empty.
     */
    public final ObservableBoolean needBindPhone = new ObservableBoolean(false);

    /**
     * Cleared when a countdown subscribes and set again when the countdown completes, so sending
     * is blocked while it runs.
     */
    public final ObservableBoolean sendCodeEnabled = new ObservableBoolean(true);

    /**
     * Padded form of countryCode that both requests send; only setCountryCode assigns it.
     */
    private String areaCode ="";
    public BindNewPhoneViewModel(Application application) {
        super(application, new DisposableHolder());
        toCodeEvent = new MutableLiveData<>();
        bindSuccessEvent = new MutableLiveData<>();
        needBindPhone.set(TextUtils.isEmpty(Account.getCurrentAccount().getPhoneNum()));
    }
    /**
     * An empty phone fails. With "+86" the number must pass CommonUtils.isMobileNumber, and with
     * any other country code the result is CommonUtils.isQqNumber(phone).
     */
    private boolean isPhoneValid() {
        String phone = this.phone.get();
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if ("+86".equals(this.countryCode.get()) && !CommonUtils.isMobileNumber(phone)) {
            return false;
        }
        return "+86".equals(this.countryCode.get()) || CommonUtils.isQqNumber(phone);
    }

    /**
     * Emits ticks 0..60 once a second (take(61)) and maps each to 60 - tick, so the label counts
     * from 60s down to 0s. onComplete then clears the label and re-enables sending. The button is
     * disabled in doOnSubscribe, before the first tick arrives.
     */
    private void startCountdown() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(disposable -> sendCodeEnabled.set(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object aLong) {
                        // The label is the resend text plus the remaining seconds; for example,
                        // tick 5 gives "(55s)".
                        sendCodeText.set(getContext().getString(R.string.login_repeat_send_code) + "(" + aLong + "s)");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        sendCodeText.set("");
                        sendCodeEnabled.set(true);
                    }
                });
    }
    private void sendCode() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1012");
        params.addString("checkPhone", checkType==3?"1":"0"); //是否检测已经注册的手机
        params.addString("countryCode",areaCode);
        params.addString("phone", this.phone.get());
        // Only a successful response starts the countdown and shows the alert. A failure goes
        // through the base ResponseConsumer handling, so the button stays enabled.
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp baseResp) {
                        super.handleFailure(baseResp);
                    }

                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        startCountdown();
                        ToastHelper.showAlert(getContext(), getContext().getString(R.string.login_chkcode_send_success));
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));

    }

    public TextWatcher getCodeWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The phone field is read only when the code text changes, so editing the phone
                // alone does not refresh codeValid.
                boolean codeValid = !TextUtils.isEmpty(phone.get()) && editable.length() == 4;
                BindNewPhoneViewModel.this.codeValid.set(codeValid);
            }
        };
    }


    public MutableLiveData<Boolean> getToCodeEvent() {
        return toCodeEvent;
    }

    public void onToCodeClick(View view) {
        toCodeEvent.postValue(true);
    }


    /**
     * Keeps the raw selection for display and its padded form for requests; for example, "+852"
     * becomes "0852".
     */
    public void setCountryCode(String selectedValue) {
        this.countryCode.set(selectedValue);
        this.areaCode = formatAreaCode(selectedValue);
    }

    public void submitNewPhone(View view) {
        // The map is held in a local so the failure handler can serialize the same request for the
        // account screen.
        Map<String, String> map = new HashMap<String, String>();
        RequestParams requestParams = new RequestParams(getContext());
        map.put("a", "1078");
        map.put("newPhone", phone.get());
        map.put("code", code.get());
        map.put("countryCode", areaCode);
        requestParams.addAll(map);
        addDisposable(ApiClient.getCommonApi().submitGo(requestParams.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //界面更新操作在主线程
                .subscribe(new ResponseConsumer<BaseResp>("1078", true) {

                    @Override
                    public void handleFailure(BaseResp baseResp) {
                        super.handleFailure(baseResp);
                        // A non-null dat on failure is round-tripped through JSON into
                        // MergeAccountDat and sent with the request map to
                        // /mine/useraccountactivity. Without dat, only the server message is
                        // shown. Any exception during conversion or navigation is printed and
                        // swallowed.
                        try {
                            if (baseResp.getDat() != null) {
                                Object data = baseResp.getDat();
                                String json = JsonUtils.toJson(data);
                                MergeAccountDat dat = (MergeAccountDat) JsonUtils.fromJson(json, new TypeToken<MergeAccountDat>() {
                                }.getType());
                                Postcard postcard = ARouter.getInstance().build("/mine/useraccountactivity");
                                postcard.withString("requestMap", JsonUtils.toJson(map));
                                postcard.withParcelable("accountDat", dat);
                                postcard.navigation();
                            } else {
                                ToastHelper.showAlert(getContext(), baseResp.getMsg());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(BaseResp response) {
                        // On success the resend countdown starts, the cached account's phone is
                        // updated before bindSuccessEvent is posted, and the server message is
                        // shown.
                        startCountdown();
                        Account.getCurrentAccount().setPhoneNum(phone.get());
                        bindSuccessEvent.postValue(true);
                        ToastHelper.showAlert(getContext(), response.getMsg());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Null or empty input returns "0086". Otherwise one leading "+" is dropped and zeros are
     * prepended up to four characters, so "+1" becomes "1" and then "0001". Codes of four or more
     * digits are returned unchanged.
     */
    public String formatAreaCode(String areaCode) {
        if (areaCode == null || areaCode.length() <= 0) return "0086";
        //替换加号
        if (areaCode.startsWith("+")) {
            areaCode = areaCode.substring(1);
        }
        //字符串补全到四位，前面加0
        int length = areaCode.length();
        for (int i = length; i < 4; i++) {
            areaCode = "0" + areaCode;
        }
        return areaCode;
    }


    public MutableLiveData<Boolean> getBindSuccessEvent() {
        return bindSuccessEvent;
    }

    /**
     * An invalid phone stops here with a toast, so no request is sent.
     */
    public void onSendCodeClick(View view) {
        if (!isPhoneValid()) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_user_phone_error));
            return;
        }

        sendCode();
    }
}
