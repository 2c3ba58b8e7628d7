/*
 * Manages a withdrawal balance and the WeChat account binding it needs. loadCashMoney fetches the
 * balance into the bound display fields and caches it in cashMoney. onAccountClick reads that
 * cache to choose between authorizing WeChat, withdrawing, or opening the account-safety route.
 * WeChat authorization runs through ShareSDK: WechatAuthListener turns the platform result into a
 * ThirdPlatformUser and passes it through UIHandler to handleMessage, which calls
 * bindThirdPlatform and then bindAccount, and a successful bind reloads the balance. After a
 * successful withdraw, both the balance and the history list in historyList are reloaded.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.order.PostCashMoney;
import com.renrilio.goskibase.basebean.order.PostMoneyHistory;
import com.renrilio.goskibase.basebean.user.AccountReqBean;
import com.renrilio.goskibase.basebean.user.ThirdPlatformUser;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.sharecomponent.R;
import com.mob.tools.utils.UIHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotographPostCastViewModel extends BaseViewModel implements Handler.Callback {
    /**
     * True only when the last loaded balance had both openid and unionid non-empty.
     */
    public ObservableField<Boolean> isBound = new ObservableField<>(false);

    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> totalMoney = new ObservableField<>("");
    public ObservableField<String> waitMoney = new ObservableField<>("");
    public ObservableField<String> st2Money = new ObservableField<>("");

    public ObservableField<String> feeMoney = new ObservableField<>("");

    public ObservableField<String> payTips = new ObservableField<>("");
    public MutableLiveData<List<PostMoneyHistory>> historyList = new MutableLiveData<>();

    /**
     * Last balance response from loadCashMoney. It stays null until the first success, and while
     * it is null onAccountClick falls through to the account-safety route.
     */
    PostCashMoney cashMoney;
    public PhotographPostCastViewModel(Application application) {
        super(application, new DisposableHolder());
    }
    /**
     * Clears any stored WeChat account first, so each call goes through authorization again rather
     * than reusing a saved one. showUser(null) then starts the request, and the result arrives on
     * WechatAuthListener.
     */
    private void authorizeWechat(Platform plat){
        plat.removeAccount(true);
        plat.setPlatformActionListener(new WechatAuthListener());
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Every outcome hides the loading indicator shown earlier by onAccountClick and
     * bindThirdPlatform. Only a failure shows the server message, and success reloads the balance
     * so isBound and the amounts reflect the new binding.
     */
    private void bindAccount(Map<String, String> params) {
        addDisposable(ApiClient.getCommonApi().fetchAccountRequest(params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<AccountReqBean>>() {

                    @Override
                    public void handleFailure(BaseResp<AccountReqBean> result) {
                        super.handleFailure(result);
                        hideLoading();
                        ToastHelper.showToast(getContext(), result.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResp<AccountReqBean> result) {
                        hideLoading();
                        loadCashMoney();
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        hideLoading();
                    }
                }));
    }

    /**
     * Runs from handleMessage. The id sent as unionid comes from the listener, which for WeChat
     * takes it from the result map; the openid is read separately from the platform's stored data,
     * and the expiry is sent as a formatted timestamp.
     */
    private void bindThirdPlatform(ThirdPlatformUser user) {
        showLoading();
        RequestParams param = new RequestParams(getContext());
        param.setHref("1083");
        param.addString("unionid", user.getUserId());
        param.addString("access_token", user.getToken());
        param.addString("expired", DateUtils.formatTimestamp(user.getExpiresTime()));
        // Only WeChat adds binding_name WX, the openid and ignoreToken 1; any other platform sends
        // just the common fields.
        if (user.getPlatform().equals(Wechat.NAME)) {
            Platform weibo = ShareSDK.getPlatform(Wechat.NAME);
            PlatformDb db = weibo.getDb();
            param.addString("binding_name", "WX");
            param.addString("openid", db.getUserId());
            param.addString("ignoreToken", "1");
        }
        bindAccount(param.build());
    }

    /**
     * onComplete makes no request itself. It packs the platform data into a Message with what 2
     * and hands it to UIHandler, which delivers it to handleMessage on this view model.
     */
    private class WechatAuthListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform plat, int action,
                               HashMap<String, Object> res) {
            PlatformDb db = plat.getDb();
            ThirdPlatformUser userInfo = new ThirdPlatformUser();
            userInfo.setToken(db.getToken());
            userInfo.setUserGender(db.getUserGender());
            userInfo.setUserIcon(db.getUserIcon());
            // For WeChat the user id is the unionid from the result map, not the platform
            // database's user id.
            if (plat.getName().equals(Wechat.NAME)) {
                userInfo.setUserId(res.get("unionid").toString());
            } else {
                userInfo.setUserId(db.getUserId());
            }
            userInfo.setUserName(db.getUserName());
            userInfo.setExpiresTime(db.getExpiresTime());
            userInfo.setPlatform(plat.getName());
            Message msg = new Message();
            msg.what = 2;
            msg.obj = userInfo;
            UIHandler.sendMessage(msg, PhotographPostCastViewModel.this);
        }

        @Override
        public void onError(Platform plat, int action, java.lang.Throwable t) {
            // Only an error for action 8 is reported, as message 4; errors for other actions send
            // no message.
            if (action == 8) {
                UIHandler.sendEmptyMessage(4, PhotographPostCastViewModel.this);
            }
        }

        @Override
        /**
         * 取消操作
         */
        public void onCancel(Platform platform, int i) {
        }
    }

    /**
     * Message 2 carries a ThirdPlatformUser to bind. Message 4 hides loading and shows the
     * bind-failed string. Other codes are ignored, and false is returned in every case.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                bindThirdPlatform((ThirdPlatformUser) msg.obj);
                break;
            case 4:
                hideLoading();
                ToastHelper.showToast(getContext(), getContext().getString(R.string.share_bind_fail));
                break;
        }
        return false;
    }

    /**
     * Uses href 2507 with no op, which reads the balance. withdraw reuses the same href with op 1.
     */
    public void loadCashMoney() {
        RequestParams param = new RequestParams(getContext());
        param.setHref("2507");
        addDisposable(ApiClient.getCommonApi().fetchPostCashMoney(param.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<PostCashMoney>>() {

                    @Override
                    public void handleFailure(BaseResp<PostCashMoney> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<PostCashMoney> result) {
                        PostCashMoney money = result.getDat();
                        cashMoney = money;
                        String openId = money.getOpenid();
                        String unionId = money.getUnionid();
                        // Binding requires both ids; if either is missing the amounts show zero.
                        isBound.set(!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(unionId));
                        // When unbound, only the three amount fields are reset to ￥0; realName,
                        // waitMoney and payTips keep whatever an earlier load set.
                        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(unionId)) {
                            totalMoney.set("￥0");
                            st2Money.set("￥0");
                            feeMoney.set("￥0");
                        } else {
                            realName.set(money.getRealName());
                            // Each amount gets a ￥ prefix and an empty value becomes 0, e.g. a
                            // total of 12.5 shows ￥12.5 and an empty total shows ￥0.
                            totalMoney.set("￥" + (TextUtils.isEmpty(money.getTotalMoney()) ? "0" : money.getTotalMoney()));
                            st2Money.set("￥" + (TextUtils.isEmpty(money.getSt2()) ? "0" : money.getSt2()));
                            feeMoney.set("￥" + (TextUtils.isEmpty(money.getFeeMoney()) ? "0" : money.getFeeMoney()));
                            // The st0 amount fills the waiting-money string, with 0 used when it
                            // is empty.
                            waitMoney.set(getContext().getString(R.string.share_wait_money_arriva,
                                    !TextUtils.isEmpty(money.getSt0()) ? money.getSt0() : "0"));
                            // The fee is appended with a percent sign, e.g. fee 5 fills the tip
                            // string with 5%.
                            payTips.set(getContext().getString(R.string.share_will_pay_money_tips, money.getFee() + "%"));
                        }
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public MutableLiveData<List<PostMoneyHistory>> getHistoryList() {
        return historyList;
    }

    /**
     * serialNo is sent only when non-empty, so the empty string passed by onAccountClick leaves it
     * out. Success shows an alert and then reloads both the balance and the history.
     */
    public void withdraw(String serialNo) {
        RequestParams param = new RequestParams(getContext());
        param.setHref("2507");
        param.addString("op", "1");
        if(!TextUtils.isEmpty(serialNo)) {
            param.addString("serialNo", serialNo);
        }
        addDisposable(ApiClient.getCommonApi().fetchPostCashMoney(param.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<PostCashMoney>>() {

                    @Override
                    public void handleFailure(BaseResp<PostCashMoney> result) {
                        super.handleFailure(result);
                        ToastHelper.showAlert(getContext(), result.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResp<PostCashMoney> result) {
                        ToastHelper.showAlert(getContext(), "提现成功");
                        loadCashMoney();
                        loadHistory();
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    public void loadHistory() {
        RequestParams param = new RequestParams(getContext());
        param.setHref("2030");
        // Unlike the other requests this one goes through getApiService. On success the list is
        // set as-is, possibly null, and a failure leaves historyList unchanged.
        addDisposable(ApiClient.getApiService().fetchPostMoneyHistory(param.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<PostMoneyHistory>>>() {

                    @Override
                    public void handleFailure(BaseResp<List<PostMoneyHistory>> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<PostMoneyHistory>> result) {
                        historyList.setValue(result.getDat());
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Three cases are checked in order. A present unionid with an empty openid starts WeChat
     * authorization with loading shown. Both ids present starts a withdrawal. Anything else,
     * including no balance loaded yet or an empty unionid, opens the account-safety route.
     */
    public void onAccountClick(View v) {
        if(cashMoney != null && !TextUtils.isEmpty(cashMoney.getUnionid())
        && cashMoney != null && TextUtils.isEmpty(cashMoney.getOpenid())) {
            showLoading();
            Platform plat = new Wechat();
            authorizeWechat(plat);
        } else if(cashMoney != null && !TextUtils.isEmpty(cashMoney.getUnionid())
                && !TextUtils.isEmpty(cashMoney.getOpenid())) {
            withdraw("");
        }else {
            ARouter.getInstance().build("/mine/accountsafty").navigation();
        }
    }
}
