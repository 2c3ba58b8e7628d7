/*
 * Keeps the account-and-safety screen's observable state in step with the server and runs the
 * bind, unbind and close-account requests. reloadBindStatus fills the bound flags and the phone
 * fields, which hasMultipleBindings then reads; binding and unbinding both end by calling
 * reloadBindStatus again, so the screen always shows the server's state rather than a guess.
 * Binding takes two steps: onPlatformClick stores the label and posts the platform, the screen
 * confirms, and authorizePlatform signs in and submits the token. Closing the account is two calls
 * to requestUnregister, first with an empty code and then with the typed one. Every request is
 * held through addDisposable and delivered on the main thread.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.BindPlm;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 账号与安全: which login methods the account has (phone, password, QQ, WeChat, Weibo, Facebook),
 * binding and unbinding a third-party account, and closing the account with a check code.
 */
public class AccountSaftyViewModel extends BaseViewModel {

    public ObservableField<Boolean> qqBound = new ObservableField<>(false);
    public ObservableField<Boolean> wechatBound = new ObservableField<>(false);
    public ObservableField<Boolean> weiboBound = new ObservableField<>(false);
    public ObservableField<Boolean> facebookBound = new ObservableField<>(false);
    public ObservableField<Boolean> hasPhone = new ObservableField<>(false);
    /**
     * Read once from the current account when the view model is built; reloadBindStatus never
     * updates it.
     */
    public ObservableField<Boolean> hasPassword = new ObservableField<>(Account.getCurrentAccount().isHasPassword());
    public ObservableField<String> phoneText = new ObservableField<>("");

    /**
     * The platform the user asked to bind; the screen confirms before authorizePlatform runs.
     */
    private MutableLiveData<Platform> platformEvent = new MutableLiveData<>();
    /**
     * The check code the server sends for closing the account; the user types it back.
     */
    private MutableLiveData<String> unregistChk = new MutableLiveData<>();
    /**
     * Display name of the platform last passed to onPlatformClick, for the confirmation text;
     * empty until the first tap.
     */
    private String platformLabel = "";

    public AccountSaftyViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Reads the bound platforms and the phone number (a=1082).
     */
    public void reloadBindStatus() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1082");
        addDisposable(ApiClient.getCommonApi().fetchBindPlm(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<BindPlm>>() {
                    @Override
                    public void onSuccess(BaseResp<BindPlm> resp) {
                        BindPlm plm = resp.getDat();
                        // A response without data leaves every flag and the phone text as they
                        // were.
                        if (plm == null) {
                            return;
                        }
                        qqBound.set(plm.isBindQQ());
                        wechatBound.set(plm.isBindWX());
                        weiboBound.set(plm.isBindWB());
                        facebookBound.set(plm.isBindFB());
                        // A null or empty phone counts as no phone, while phoneText still receives
                        // the raw value, which may be null.
                        hasPhone.set(!TextUtils.isEmpty(plm.getPhone()));
                        phoneText.set(plm.getPhone());
                    }
                }, new ErrorConsumer<Throwable>() {
                    // Nothing extra is done when the request ends, so after a failure the flags
                    // keep their previous values.
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * True when the account keeps at least one way to log in after one binding is removed.
     */
    public boolean hasMultipleBindings() {
        // Counts the phone and the four platform flags; the password flag is not among them. A
        // null flag counts as unbound because Boolean.TRUE.equals(null) is false. Example: phone
        // plus WeChat gives 2, so true; WeChat alone gives 1, so false, because removing it would
        // leave none of these.
        int count = 0;
        for (ObservableField<Boolean> bound : new ObservableField[]{hasPhone, qqBound, wechatBound, weiboBound, facebookBound}) {
            if (Boolean.TRUE.equals(bound.get())) {
                count++;
            }
        }
        return count > 1;
    }

    /**
     * A tap on an unbound platform: asks the screen to confirm binding it.
     */
    public void onPlatformClick(Platform platform) {
        // The label is stored before the event is posted, so an observer reacting to the event
        // already reads the matching label; setValue must be called on the main thread.
        platformLabel = labelOf(platform);
        platformEvent.setValue(platform);
    }

    /**
     * Signs in to the platform and, when that succeeds, binds its account to this one (a=1083).
     */
    public void authorizePlatform(Platform platform) {
        // Clears any earlier authorization so authorize() goes through sign-in again and the
        // platform db holds this sign-in's user id and token.
        platform.removeAccount(true);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // After a completed sign-in, the db supplies the user id, token and expiry time
                // that the bind request carries; the expiry number is sent as text.
                PlatformDb db = plat.getDb();
                RequestParams params = new RequestParams(getContext());
                params.setHref("1083");
                params.addString("binding_name", bindingName(plat));
                params.addString("unionid", db.getUserId());
                params.addString("access_token", db.getToken());
                params.addString("expired", String.valueOf(db.getExpiresTime()));
                addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp resp) {
                                // Refreshes so the flags include the new binding.
                                reloadBindStatus();
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }));
            }

            @Override
            public void onError(Platform plat, int action, Throwable throwable) {
                // A failed sign-in only shows the error's message; no bind request is sent.
                ToastHelper.showToast(getContext(), throwable.getMessage());
            }

            // A cancelled sign-in sends nothing and leaves the bind status unchanged.
            @Override
            public void onCancel(Platform plat, int action) {
            }
        });
        // The listener is set before authorize() so the sign-in result reaches it.
        platform.authorize();
    }

    /**
     * Removes the binding of the platform from the account and drops its local sign-in.
     */
    public void unbindPlatform(Platform platform) {
        // The local sign-in is dropped before the server answers, so it is gone even when the
        // unbind request fails.
        platform.removeAccount(true);
        RequestParams params = new RequestParams(getContext());
        params.setHref("1083");
        // Same endpoint as binding; the op field selects unbinding and no token is sent.
        params.addString("op", "unbind");
        params.addString("binding_name", bindingName(platform));
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        // Refreshes so the flags no longer show the removed binding.
                        reloadBindStatus();
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Closes the account: an empty code asks the server for a check code (posted to
     * getUnregistChk), the typed code confirms it and then the user is logged out.
     */
    public void requestUnregister(String chkCode) {
        RequestParams params = new RequestParams(getContext());
        params.setHref("1301");
        params.addString("chk", chkCode);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        // The branch follows the code that was sent, not the response: an empty
                        // code means this call asked for a check code.
                        if (TextUtils.isEmpty(chkCode)) {
                            // Null data is posted as an empty string so observers never receive
                            // null; any other data is turned into text with String.valueOf.
                            unregistChk.setValue(resp.getDat() == null ? "" : String.valueOf(resp.getDat()));
                        } else {
                            ToastHelper.showToast(getContext(), resp.getMsg());
                            // Only a successful confirm reaches here: the server's message is
                            // shown, the login screen is opened and then this screen is closed.
                            LinkRouter.getInstance().openLogin();
                            notifyClose();
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    public void onBindPhoneClick(View view) {
        ARouter.getInstance().build("/login/newphoneactivity").navigation();
    }

    public void onSetPasswordClick(View view) {
        ARouter.getInstance().build("/mine/setpwdacitivity").navigation();
    }

    public MutableLiveData<Platform> getPlatformEvent() {
        return platformEvent;
    }

    public MutableLiveData<String> getUnregistChk() {
        return unregistChk;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }

    /**
     * The binding name the server keeps for each platform.
     */
    private static String bindingName(Platform platform) {
        // Maps the platform name to the short code the server stores; a platform other than these
        // four sends its own name unchanged.
        String name = platform.getName();
        if (QQ.NAME.equals(name)) {
            return "QQ";
        } else if (Wechat.NAME.equals(name)) {
            return "WX";
        } else if (SinaWeibo.NAME.equals(name)) {
            return "WB";
        } else if (Facebook.NAME.equals(name)) {
            return "FB";
        }
        return name;
    }

    /**
     * Text shown to the user, with Chinese labels for WeChat and Weibo; any other platform shows
     * its own name.
     */
    private static String labelOf(Platform platform) {
        String name = platform.getName();
        if (QQ.NAME.equals(name)) {
            return "QQ";
        } else if (Wechat.NAME.equals(name)) {
            return "微信";
        } else if (SinaWeibo.NAME.equals(name)) {
            return "微博";
        } else if (Facebook.NAME.equals(name)) {
            return "Facebook";
        }
        return name;
    }
}
