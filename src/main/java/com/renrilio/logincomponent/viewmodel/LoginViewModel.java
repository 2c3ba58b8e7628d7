/*
 * Backs the login screen, which offers phone and password login, the verification-code flow, quick
 * registration, carrier one-key login through JVerification, and QQ, WeChat, Weibo and Facebook
 * login through ShareSDK. Every login path ends in requestLogin, which posts a parameter map to
 * fetchAccountRequest. On success it fills and saves the shared current Account, hands the user id
 * and IM token to ChatHelper, and opens the main screen as a fresh task. One-key login depends on
 * the preLogin result recorded by the constructor, and it first trades the carrier token for a
 * phone number and code. Third-party authorization results are relayed through UIHandler to
 * handleMessage, which starts a binding login. When a third-party login fails, that user is kept
 * on the account for the set-password route.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.parsedata.UserPhone;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.AccountReqBean;
import com.renrilio.goskibase.basebean.user.ThirdPlatformUser;
import com.renrilio.goskibase.callback.TagEditCallback;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.unread.ChatHelper;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.logincomponent.R;
import com.mob.tools.utils.UIHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends BaseViewModel implements Handler.Callback {

    /**
     * Two-way bound phone input, read by isPhoneValid, onPhoneLoginClick and onLoginClick.
     */
    public final ObservableField<String> phone = new ObservableField<>("");

    public final ObservableField<String> password = new ObservableField<>("");

    /**
     * Displayed dial code; it is compared literally with "+86" to choose between mainland mobile
     * rules and the rules used for every other code.
     */
    public final ObservableField<String> countryCodeDisplay = new ObservableField<>("");

    /**
     * Forwarded unchanged to the check-code screen by onPhoneLoginClick.
     */
    public final ObservableField<Boolean> isFirstLogin = new ObservableField<>(true);

    public final ObservableField<Boolean> agreementChecked = new ObservableField<>(false);

    /**
     * 手机号输入是否满足长度要求
     */
    public final ObservableField<Boolean> phoneInputValid = new ObservableField<>(false);

    public final ObservableField<Boolean> isClearShown = new ObservableField<>(false);

    /**
     * 登录密码是否隐藏
     */
    public final ObservableField<Boolean> isPasswordHidden = new ObservableField<>(true);

    public final ObservableField<Boolean> showThirdPartyLogin = new ObservableField<>(true);

    /**
     * Posts true when an 11-character "+86" number has been typed but the agreement is not
     * checked; it posts false in every other case.
     */
    private final MutableLiveData<Boolean> phoneValidResult = new MutableLiveData<>();

    /**
     * Starts null, so the first onPasswordVisibleToggle posts true.
     */
    private final MutableLiveData<Boolean> passwordVisibleResult = new MutableLiveData<>();

    /**
     * Used as a one-shot signal: only true is ever posted.
     */
    private final MutableLiveData<Boolean> checkCodeEvent = new MutableLiveData<>();

    /**
     * 国家代码
     */
    private String countryCode = "";

    /**
     * Left at 0 unless setCheckCodeType is called; onPhoneLoginClick sends 0 as type 1.
     */
    private int checkCodeType;

    /**
     * Written from the preLogin callback; it stays false until that result arrives, so
     * onOneKeyLogin shows a toast if tapped earlier.
     */
    boolean isOneKeyLoginAvailable = false;

    public LoginViewModel(Application application) {
        super(application, new DisposableHolder());
        //开始进入登录页，加载一键登录
        JVerificationInterface.preLogin(application, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content) {
                // One-key login counts as available only when preLogin returns 7000, the SDK
                // reports successful init, and verification is enabled for this application.
                if (code == 7000 && JVerificationInterface.isInitSuccess() && JVerificationInterface.checkVerifyEnable(application)) {
                    isOneKeyLoginAvailable = true;
                } else {
                    isOneKeyLoginAvailable = false;
                }
            }
        });
    }

    /**
     * 忘记密码
     */
    public void onForgetPasswordClick(View view) {
        ARouter.getInstance().build("/login/forgetpwd").withInt("type", 2).navigation();
    }

    /**
     * 格式化国家标示
     */
    public String formatCountryCode(String countryName) {
        // Null or empty input returns "0086". Otherwise one leading "+" is removed and zeros are
        // added in front up to four characters: "+86" becomes "0086", "+1" becomes "0001", and
        // "+1234" stays "1234".
        String countryCode = "0086";
        if (countryName == null || countryName.length() <= 0) {
            return countryCode;
        }
        if (countryName.startsWith("+")) {
            countryName = countryName.substring(1);
        }
        // Left-pads one zero per pass; input already four or more characters long is returned as
        // is.
        for (int i = countryName.length(); i < 4; i++) {
            countryName = "0" + countryName;
        }
        return countryName;
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    public TextWatcher getPhoneTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the phone input for an exact 11-character "+86" number, or for any
                // number under another code.
                phoneInputValid.set((s.length() == 11 && "+86".equals(countryCodeDisplay.get())) || !"+86".equals(countryCodeDisplay.get()));
                phoneValidResult.postValue(s.length() == 11 && "+86".equals(countryCodeDisplay.get()) && !isAgreed());
            }
        };
    }

    public MutableLiveData<Boolean> getPhoneValidResult() {
        return phoneValidResult;
    }

    public MutableLiveData<Boolean> getPasswordVisibleResult() {
        return passwordVisibleResult;
    }

    public MutableLiveData<Boolean> getCheckCodeEvent() {
        return checkCodeEvent;
    }

    /**
     * 快速注册
     */
    public void onQuickRegisterClick(View view) {
        // Sends request 1002 with level and equipment both "1" and no phone; registerLogin true
        // makes requestLogin set role 6 on success instead of 3.
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1002");
        requestParams.addString("level", "1");
        requestParams.addString("equipment", "1");
        requestLogin(requestParams.build(), null, true);
    }

    public void onAgreementClick(View view) {
        // With the agreement unchecked this calls notifyClose; with it checked it only unchecks
        // it. A null value does nothing.
        if (agreementChecked == null || agreementChecked.get() == null) {
            return;
        }
        if (!agreementChecked.get()) {
            notifyClose();
        } else {
            agreementChecked.set(false);
        }
    }

    public boolean isFirstLogin() {
        // Null-safe unboxing: a null field or value counts as false.
        return isFirstLogin != null && isFirstLogin.get() != null && isFirstLogin.get();
    }

    public boolean isAgreed() {
        return agreementChecked != null && agreementChecked.get() != null && agreementChecked.get();
    }

    /**
     * 授权Facebook登录，返回用户信息
     */
    public void onFacebookLogin(View view) {
        authorizePlatform(new Facebook());
    }

    /**
     * 一键登录
     */
    public void onOneKeyLogin(View view) {
        // The availability flag comes from the constructor's preLogin; without it the screen only
        // shows a toast.
        if (!isOneKeyLoginAvailable) {
            ToastHelper.showToast(view.getContext(), view.getContext().getString(R.string.common_phone_one_key_login));
            return;
        }
        // The custom page layout is set before loginAuth opens the authorization page.
        setupOneKeyLoginUi();
        final LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//登录完成后自动关闭授权页面
        settings.setTimeout(15 * 1000);//设置超时时间，单位毫秒。
        JVerificationInterface.loginAuth(getContext(), settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only 6000 is handled as success; every other code shows the same verification
                // error toast.
                if (code == 6000) {
                    //成功时content为loginToken
                    loginByToken(content);
                } else {
                    ToastHelper.showToast(getContext(), getContext().getString(R.string.login_verti_error));
                }
            }
        });
    }

    /**
     * QQ登录
     */
    public void onQqLogin(View view) {
        authorizePlatform(new QQ());
    }

    public void onWeiboLogin(View view) {
        authorizePlatform(new SinaWeibo());
    }

    public void onWechatLogin(View view) {
        authorizePlatform(new Wechat());
    }

    public void onAgreementToggle(View view) {
        // Flips the agreement flag; a null value leaves it untouched.
        if (agreementChecked != null && agreementChecked.get() != null) {
            if (agreementChecked.get()) {
                agreementChecked.set(false);
            } else {
                agreementChecked.set(true);
            }
        }
    }

    /**
     * 手机号码登录
     */
    public void onPhoneLoginClick(View view) {
        // Navigates with the padded countryCode, not the displayed one; for example "+86" is sent
        // as "0086".
        if (!isPhoneValid()) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_user_phone_error));
        } else {
            ARouter.getInstance().build("/login/checkCode")
                    .withString("countryCode", countryCode)
                    .withString("phoneNum", phone.get())
                    .withBoolean("isFirstLogin", isFirstLogin.get())
                    .withInt("type", checkCodeType == 0 ? 1 : checkCodeType)
                    .navigation();
        }
    }

    public void triggerCheckCodeEvent(View view) {
        checkCodeEvent.postValue(true);
    }

    public void onCountryCodeSelected(String selectedCode) {
        // Keeps the displayed dial code and the padded code used in requests in step.
        countryCodeDisplay.set(selectedCode);
        countryCode = formatCountryCode(selectedCode);
    }

    public void setCheckCodeType(int checkCodeType) {
        this.checkCodeType = checkCodeType;
    }

    /**
     * 显示/隐藏登录密码
     */
    public void onPasswordVisibleToggle(View view) {
        if (passwordVisibleResult == null) {
            return;
        }

        // A null value becomes true; otherwise the last value set is negated and posted.
        if (passwordVisibleResult.getValue() == null) {
            passwordVisibleResult.postValue(true);
        } else {
            passwordVisibleResult.postValue(!passwordVisibleResult.getValue());
        }
    }

    /**
     * 显示/隐藏登录密码
     */
    public void onPasswordHiddenToggle(View view) {
        // Flips the bound hidden flag, which is separate from passwordVisibleResult.
        isPasswordHidden.set(!isPasswordHidden.get());
    }

    public void onNicknameClick(View view) {
        ARouter.getInstance().build("/login/nickname").navigation();
    }

    public void onLoginClick(View view) {
        // Checks the phone first, then the password (4 to 20 characters after trimming), before
        // showing loading and sending request 1000. Because no third-party user is passed, a
        // failure shows the server message as a toast.
        if (!isPhoneValid()) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_user_phone_error));
            return;
        }
        if (!isPasswordValid()) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_user_pwd_error));
            return;
        }

        showLoading();
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1000");
        requestParams.addString("countryCode", countryCode);
        requestParams.addString("phone", phone.get());
        requestParams.addString("password", password.get());
        requestLogin(requestParams.build(), null, false);
    }

    /**
     * 处理第三方平台授权结果
     */
    @Override
    public boolean handleMessage(Message msg) {
        // what 2 carries the ThirdPlatformUser built in ThirdPlatformListener.onComplete, and what
        // 4 comes from its onError. Returning false reports the message as not consumed.
        switch (msg.what) {
            case 2:// 授权成功
                bindThirdPartyAccount((ThirdPlatformUser) msg.obj);
                break;
            case 4:
                ToastHelper.showToast(getContext(), getContext().getString(R.string.login_thrid_platform_login_fail));
                break;
        }
        return false;
    }

    /**
     * 一键登录，请求网络，成功并登录
     */
    private void loginByToken(String loginToken) {
        // Runs in two steps. Request 2607 exchanges the carrier token for a phone number, country
        // code and code, then request 1000 logs in with that code instead of a password. Loading
        // stays visible across both requests until requestLogin's callbacks hide it.
        showLoading();
        RequestParams params = new RequestParams(getContext());
        params.setHref("2607");
        params.addString("loginToken", loginToken);
        addDisposable(ApiClient.getCommonApi().fetchUserPhone(params.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer<BaseResp<UserPhone>>() {
            @Override
            public void onSuccess(BaseResp<UserPhone> data) {
                UserPhone userPhone = data.getDat();
                // A response without data ends here, and no login request is sent.
                if (userPhone == null) {
                    return;
                }
                String number = userPhone.getPhone();
                // Overwrites the screen's countryCode with the server's value, so later requests
                // from this screen use it too.
                countryCode = userPhone.getCountryCode();
                String code = String.valueOf(userPhone.getCode());
                RequestParams params = new RequestParams(getContext());
                params.setHref("1000");
                params.addString("countryCode", countryCode);
                params.addString("phone", number);
                params.addString("code", code);
                requestLogin(params.build(), null, false);
            }

            @Override
            public void handleFailure(BaseResp data) {
                super.handleFailure(data);
                // Hides loading on a failed phone lookup, since no login request follows.
                hideLoading();
            }
        }, new ErrorConsumer<java.lang.Throwable>() {
            @Override
            public void onRequestFinished() {
                // Hides loading once the request finishes with an error.
                hideLoading();
            }
        }));
    }

    /**
     * 将手机号码，第三方平台的账号授权信息，验证码等进行登录
     *
     * @param reponseTokenParam 登录请求参数
     * @param user              第三方平台信息
     * @param registerLogin     是否为快速注册登录
     */
    private void requestLogin(Map<String, String> reponseTokenParam, final ThirdPlatformUser user, boolean registerLogin) {
        // registerLogin picks role 6 for quick registration and 3 otherwise; user is non-null only
        // for third-party binding, and it decides the failure route.
        addDisposable(ApiClient.getCommonApi().fetchAccountRequest(reponseTokenParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer<BaseResp<AccountReqBean>>() {
            @Override
            public void onSuccess(BaseResp<AccountReqBean> data) {
                hideLoading();
                AccountReqBean loginReq = data.getDat();
                Account user = Account.getCurrentAccount();
                user.setRole(registerLogin ? 6 : 3);
                user.setStatus(2);
                user.setAccessToken(loginReq.getToken());
                user.setUserName(loginReq.getUser().getUsername());
                user.setAvatarUrl(loginReq.getUser().getAvatar());
                user.setUserId(loginReq.getUser().getUid());
                user.setEquipment(loginReq.getUser().getEquipment());
                user.setPhoneNum(loginReq.getUser().getPhone());
                user.setBinding(JsonUtils.toJson(loginReq.getUser().getBinding()));
                user.setGuk(loginReq.getUser().getGuk());
                user.setImToken(loginReq.getImPwd());
                user.setHasShare(loginReq.getUser().getShares() > 0);
                user.setFriendUid(loginReq.getUser().getFriendremark());
                // Persists the filled account; the IM registration with ChatHelper below uses the
                // id and IM token just set on it.
                user.saveUserInfo();
                user.setUserEmergencyContact("");
                TagEditCallback chatHelper = new ChatHelper();
                chatHelper.onTagSave();
                // onTagSave runs before onTagEdit, which receives the new user id and IM token.
                chatHelper.onTagEdit(user.getUserIdStr(), user.getImToken());
                navigateToMain();
            }

            @Override
            public void handleFailure(BaseResp<AccountReqBean> resultData) {
                super.handleFailure(resultData);
                hideLoading();
                // A failed third-party login stores that platform user with role 6 and opens the
                // password screen with type 3. onForgetPasswordClick uses the same route with type
                // 2.
                if (user != null) {
                    Account account = Account.getCurrentAccount();
                    account.setRole(6);
                    account.setThirdPlatformUser(user);
                    ARouter.getInstance().build("/login/forgetpwd").withInt("type", 3).navigation();
                } else {
                    ToastHelper.showToast(getContext(), resultData.getMsg());
                }
            }
        }, new ErrorConsumer<java.lang.Throwable>() {
            @Override
            public void onRequestFinished() {
                // Hides loading on a network error so the spinner never stays up after a failed
                // request.
                hideLoading();
            }
        }));
    }

    /**
     * 跳转主界面
     */
    private void navigateToMain() {
        // NEW_TASK together with CLEAR_TASK removes the login screens from the back stack;
        // notifyClose then closes this screen as well.
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        notifyClose();
    }

    /**
     * 一键登录，自定义用户界面
     */
    private void setupOneKeyLoginUi() {
        // Builds two custom views for the one-key authorization page: a back button with 10 dp and
        // 20 dp margins, and an "other login methods" label centred 390 dp from the top. The
        // builder receives the remaining offsets and sizes as plain numbers.
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(R.drawable.login_nav_back);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(CommonUtils.dp2px(getContext(), 10), CommonUtils.dp2px(getContext(), 20), 0, 0);
        button.setLayoutParams(layoutParams);
        button.setBackground(null);
        TextView mTvPhoneLogin = new TextView(getContext());
        RelativeLayout.LayoutParams mRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mRl.setMargins(0, CommonUtils.dp2px(getContext(), 390), 0, 0);
        mRl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTvPhoneLogin.setLayoutParams(mRl);
        mTvPhoneLogin.setText("其他登录方式");
        mTvPhoneLogin.setTextColor(0xFF707283);
        mTvPhoneLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvPhoneLogin.setCompoundDrawablePadding(CommonUtils.dp2px(getContext(), 5));
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.common_item_show_more);
        mTvPhoneLogin.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        JVerifyUIConfig jVerifyUIConfig = new JVerifyUIConfig.Builder()
                .setAuthBGImgPath("login_main_bg")              // 设置背景图片
                .setNavHidden(true)                 //隐藏导航栏
                .setLogoWidth(130)                  //logo宽
                .setLogoHeight(130)                 //logo高
                .setLogoHidden(false)               //logo是否隐藏
                .setNumberColor(0xFFA6A9B4)         //号码文本颜色
                .setLogBtnText("一键免密登录")      // 设置按钮文字
                .setLogBtnTextColor(0xFFFFFFFF)     //按钮文本颜色
                .setLogBtnImgPath("common_selector_gradient_corner_blue")       //登录按钮图片
                .setLogBtnHeight(45)                //按钮高
                .setSloganTextColor(0xFF999999)     //标语文本颜色
                .setLogoOffsetY(100)                //logo相对于屏幕上边距偏移
                .setLogoImgPath("login_start_login_head")       //logo图片
                .setNumFieldOffsetY(263)            //号码栏相对于屏幕上边距偏移
                .setSloganOffsetY(290)              //标语栏相对于屏幕上边距偏移
                .setLogBtnOffsetY(315)              //登录按钮相对于屏幕上边距偏移
                .setNumberSize(15)                  //号码栏文本字体大小
                .setPrivacyState(false)
                .setNavTransparent(false)          //导航栏不透明
                .addCustomView(button, true, null)
                .addCustomView(mTvPhoneLogin, true, null)
                .setAppPrivacyColor(0xFFA6A9B4, 0xFF00BEED)
                .setPrivacyOffsetY(30)
                .build();
        // Registers the layout globally with JVerification; loginAuth reads it when it opens the
        // page.
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig);
    }

    /**
     * 根据账号类型绑定用户
     */
    private void bindThirdPartyAccount(ThirdPlatformUser user) {
        // Sends request 1083 with the platform user id as unionid, the token, and the formatted
        // expiry time. binding_name is QQ, WX, WB or FB, and another platform name sends no
        // binding_name. WeChat also sends the openid stored in its ShareSDK database.
        showLoading();
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1083");
        requestParams.addString("unionid", user.getUserId());
        requestParams.addString("access_token", user.getToken());
        requestParams.addString("expired", DateUtils.formatTimestamp(user.getExpiresTime()));
        if (user.getPlatform().equals(QQ.NAME)) {
            requestParams.addString("binding_name", "QQ");
        } else if (user.getPlatform().equals(Wechat.NAME)) {
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);//读取微信平台的openid
            requestParams.addString("binding_name", "WX");
            requestParams.addString("openid", platform.getDb().getUserId());
        } else if (user.getPlatform().equals(SinaWeibo.NAME)) {
            requestParams.addString("binding_name", "WB");
        } else if (user.getPlatform().equals(Facebook.NAME)) {
            requestParams.addString("binding_name", "FB");
        }
        // Passing user means a failure routes to the set-password screen instead of showing a
        // toast.
        requestLogin(requestParams.build(), user, false);
    }

    /**
     * 验证密码正确性
     */
    private boolean isPasswordValid() {
        // Length is counted after trimming and must be 4 to 20 inclusive; for example " abc "
        // trims to 3 and fails.
        String pwd = password.get();
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        return pwd.trim().length() >= 4 && pwd.trim().length() <= 20;
    }

    /**
     * 验证手机号正确性
     */
    private boolean isPhoneValid() {
        // An empty input fails. "+86" requires isMobileNumber, and every other code requires
        // isQqNumber.
        String loginAccount = phone.get();
        if (TextUtils.isEmpty(loginAccount)) {
            return false;
        }
        if ("+86".equals(countryCodeDisplay.get()) && !CommonUtils.isMobileNumber(loginAccount)) {
            return false;
        }
        return "+86".equals(countryCodeDisplay.get()) || CommonUtils.isQqNumber(loginAccount);
    }

    /**
     * 授权第三方平台
     */
    private void authorizePlatform(Platform plat) {
        // Clears any cached authorization so the user is asked again, then listens for the result;
        // showUser starts authorization and the user-info fetch.
        plat.removeAccount(true);
        plat.setPlatformActionListener(new ThirdPlatformListener());
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * 第三方平台的回调
     */
    private class ThirdPlatformListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
            // Copies the token, gender, icon, name, expiry and platform name from the platform
            // database. For WeChat the id comes from the "unionid" entry of the result map, and
            // other platforms use the database user id.
            PlatformDb temp = platform.getDb();
            ThirdPlatformUser user = new ThirdPlatformUser();
            user.setToken(temp.getToken());
            user.setUserGender(temp.getUserGender());
            user.setUserIcon(temp.getUserIcon());
            if (platform.getName().equals(Wechat.NAME)) {
                user.setUserId(arg2.get("unionid").toString());
            } else {
                user.setUserId(temp.getUserId());
            }
            user.setUserName(temp.getUserName());
            user.setExpiresTime(temp.getExpiresTime());
            user.setPlatform(platform.getName());
            Message msg = new Message();
            msg.what = 2;
            msg.obj = user;
            // Relays the built user to handleMessage as what 2.
            UIHandler.sendMessage(msg, LoginViewModel.this);
        }

        @Override
        public void onError(Platform arg0, int action, java.lang.Throwable arg2) {
            // Only action 8 is reported, as what 4; errors for any other action show nothing.
            if (action == 8) {
                UIHandler.sendEmptyMessage(4, LoginViewModel.this);
            }
        }

        /**
         * Cancelling does nothing, so the screen stays as it was.
         */
        @Override
        public void onCancel(Platform arg0, int arg1) {

        }
    }
}
