/*
 * Handles the verification-code step for a phone number. Callers first set countryCode, phone and
 * checkType. requestCheckCode then asks the server for an SMS or voice code and, on success,
 * starts a 60-second countdown. Reaching four characters, or tapping next, runs onNextClick, which
 * makes sure the registration tag config is on the Account and then verifies the code. A verified
 * code either raises registerEvent or saves the returned account and opens the main screen; a -1
 * status in a failed response routes to the nickname page with the phone details stored on the
 * Account.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleListDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.AccountReqBean;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RequestCheckCodeViewModel extends BaseViewModel {

    private String countryCode;
    private String phone;
    /**
     * Set by the caller. Value 2 skips the config prefetch when requesting a code, 3 turns a
     * verified code into registerEvent only, and only values 1 to 4 let onNextClick submit.
     */
    private int checkType;
    /**
     * Cleared when a countdown starts and set when it completes.
     */
    public final ObservableBoolean isCountingDown = new ObservableBoolean(false);
    /**
     * Holds "(Ns)" while counting down and is empty otherwise.
     */
    public final ObservableField<String> countdownText = new ObservableField<>("");
    public final ObservableField<String> checkCode = new ObservableField<>("");
    /**
     * Receives the saved account after a successful login, or null after a failed verification.
     */
    public final MutableLiveData<Account> accountResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sendCodeResult = new MutableLiveData<>();
    /**
     * Changed only through setSendEnabled; no flow here updates it.
     */
    private final ObservableField<Boolean> sendEnabled = new ObservableField<>(true);
    private final ObservableBoolean codeComplete = new ObservableBoolean(false);
    private final MutableLiveData<Boolean> codeCompleteEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> registerEvent = new MutableLiveData<>();

    public RequestCheckCodeViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    public void requestCheckCode(boolean isVoice) {
        // Prefetches the registration config quietly so a later onNextClick finds it already
        // loaded.
        if (checkType != 2)
            loadRegConfig(false);
        RequestParams params = new RequestParams(getContext());
        params.setHref("1012");
        params.addString("countryCode", countryCode);
        params.addString("phone", phone);
        // A voice request adds type 1; for any country code other than +86 it also adds ln=en.
        if (isVoice) {
            params.addString("type", "1");
            if (!"+86".equals(countryCode))
                params.addString("ln", "en");
        }
        sendCheckCode(params.build());
    }

    private void sendCheckCode(Map<String, String> params) {
        addDisposable(ApiClient.getCommonApi().submitGo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                       @Override
                       public void onSuccess(BaseResp result) {
                           // Only a successful send starts the countdown; failure and error post
                           // false instead.
                           sendCodeResult.postValue(true);
                           startCountdown();
                       }

                       @Override
                       public void handleFailure(BaseResp result) {
                           super.handleFailure(result);
                           sendCodeResult.postValue(false);
                       }
                   },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                sendCodeResult.postValue(false);
                            }
                        }));
    }


    /**
     * Shows loading here; verifyCode hides it in each of its callbacks.
     */
    private void submitCheckCode() {
        showLoading();
        RequestParams params = new RequestParams(getContext());
        params.setHref("1000");
        params.addString("countryCode", countryCode);
        params.addString("phone", phone);
        params.addString("code", checkCode.get());
        verifyCode(params.build());
    }

    private void verifyCode(Map<String, String> params) {
        addDisposable(ApiClient.getCommonApi().fetchAccountRequest(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<AccountReqBean>>() {
                    @Override
                    public void onSuccess(BaseResp<AccountReqBean> result) {
                        hideLoading();
                        AccountReqBean reqBean = result.getDat();
                        Account acc = Account.getCurrentAccount();
                        // With checkType 3, the code is only confirmed: registerEvent fires and
                        // nothing is saved or navigated. With no current account, only the loading
                        // indicator is hidden.
                        if (checkType == 3 && acc != null) {
                            registerEvent.postValue(true);
                        } else if (acc != null) {
                            acc.setRole(3);
                            acc.setStatus(2);
                            acc.setAccessToken(reqBean.getToken());
                            acc.setUserName(reqBean.getUser().getUsername());
                            acc.setAvatarUrl(reqBean.getUser().getAvatar());
                            acc.setUserId(reqBean.getUser().getUid());
                            acc.setEquipment(reqBean.getUser().getEquipment());
                            acc.setPhoneNum(reqBean.getUser().getPhone());
                            acc.setBinding(JsonUtils.toJson(reqBean.getUser().getBinding()));
                            acc.setGuk(reqBean.getUser().getGuk());
                            acc.setImToken(reqBean.getImPwd());
                            acc.setHasShare(reqBean.getUser().getShares() > 0);
                            acc.setFriendUid(reqBean.getUser().getFriendremark());
                            acc.saveUserInfo();
                            // Observers receive the account before navigation to the main screen
                            // starts.
                            accountResult.postValue(acc);
                            // The chat helper receives onTagSave first, then onTagEdit with the
                            // user id and IM token just stored.
                            TagEditCallback tagEditCallback = new ChatHelper();
                            tagEditCallback.onTagSave();
                            tagEditCallback.onTagEdit(acc.getUserIdStr(), acc.getImToken());

                            //登录成功，前往首页
                            ARouter.getInstance().build("/app/main").navigation();
                            notifyClose();
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<AccountReqBean> result) {
                        super.handleFailure(result);
                        hideLoading();
                        // A -1 status in the failure payload stores the phone details and opens
                        // the nickname page; accountResult still receives null on every failure.
                        if (result.getDat() != null && result.getDat().getStatus() == -1) {
                            saveAndNavigateNickname();
                        }
                        accountResult.postValue(null);
                    }
                }, new ErrorConsumer<Throwable>(false) {
                    @Override
                    public void onRequestFinished() {
                        hideLoading();
                    }
                }));
    }

    /**
     * Puts the country code, phone and typed code on the shared Account so the next page can read
     * them, then routes to "/login/nickname" without closing this screen.
     */
    private void saveAndNavigateNickname() {
        Account acc = Account.getCurrentAccount();
        acc.setCountryCode(countryCode);
        acc.setPhoneNum(phone);
        acc.setCheckCode(checkCode.get());
        ARouter.getInstance().build("/login/nickname").navigation();
    }

    /**
     * 加载注册所需的配置
     * showMessage:是否展示错误信息，成功后是否继续下一步
     */
    private void loadRegConfig(final boolean showMessage) {
        // Fetches the list stored under key REG_TAG_CONFIG and, on success, places it on the
        // shared Account.
        RequestParams params = new RequestParams(getContext());
        params.setHref("1071");
        params.addString("key", "REG_TAG_CONFIG");
        addDisposable(ApiClient.getCommonApi().fetchCircleList(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CircleListDat>>>() {
                            @Override
                            public void onSuccess(BaseResp<List<CircleListDat>> result) {
                                Account.getCurrentAccount().setSelectCircleList(result.getDat());
                                // On the explicit path, success calls onNextClick again; that call
                                // now finds the list set and submits the code, finishing the click
                                // that triggered the load.
                                if (showMessage)
                                    onNextClick(null);
                            }

                            @Override
                            public void handleFailure(BaseResp<List<CircleListDat>> result) {
                                super.handleFailure(result);
                                // The quiet prefetch ignores failures; only the explicit path
                                // shows the server message.
                                if (showMessage)
                                    ToastHelper.showAlert(getContext(), result.getMsg());
                            }
                        },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }));
    }

    private void startCountdown() {
        // Ticks begin immediately and then come once a second. Tick 5 shows "(55s)", the last tick
        // shows "(0s)", and onComplete then clears the text.
        Observable.interval(0, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(61) // 设置轮询次数为61次
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Object>() {
                    @Override
                    public Object apply(Long aLong) throws Exception {
                        return 60L - aLong; // 将0~60次轮询转换为60到0的倒计时
                    }
                })
                .doOnSubscribe(disposable -> isCountingDown.set(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        countdownText.set("(" + o + "s)");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        countdownText.set("");
                        isCountingDown.set(true);
                    }
                });
    }

    public void onNextClick(View view) {
        // Without the config, this click only starts the load; the load's success callback
        // resubmits.
        if (Account.getCurrentAccount().getSelectCircleList() == null) {
            loadRegConfig(true);
        } else {
            // A checkType outside 1–4 does nothing here.
            switch (checkType) {
                case 1:
                case 2:
                case 3:
                case 4:
                    submitCheckCode();
                    break;
            }
        }
    }

    public void onSendCodeClick(View view) {
        requestCheckCode(false);
    }

    public void onVoiceCodeClick(View view) {
        requestCheckCode(true);
    }

    public TextWatcher createCodeWatcher() {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Exactly four characters counts as complete. "1234" submits at once, while a
                // fifth character clears the flag and does not submit. Dropping back to four
                // submits again.
                codeComplete.set(s.length() == 4);
                codeCompleteEvent.postValue(s.length() == 4);
                if (s.length() == 4) {
                    onNextClick(null);
                }
            }
        };
    }

    public void onBackClick(View view) {
        notifyClose();
    }

    public MutableLiveData<Account> getAccountResult() {
        return accountResult;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public MutableLiveData<Boolean> getSendCodeResult() {
        return sendCodeResult;
    }

    public boolean isSendEnabled() {
        return sendEnabled.get();
    }

    public void setSendEnabled(boolean enabled) {
        sendEnabled.set(enabled);
    }

    public MutableLiveData<Boolean> getRegisterEvent() {
        return registerEvent;
    }

    public MutableLiveData<Boolean> getCodeCompleteEvent() {
        return codeCompleteEvent;
    }

    public ObservableBoolean getCodeComplete() {
        return codeComplete;
    }
}
