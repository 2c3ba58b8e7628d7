/*
 * Drives the nickname-and-avatar step of sign-up. createNicknameWatcher tracks the typed name, and
 * onConfirmClick checks it locally before checkNicknameAvailable asks the server. On success,
 * bindThirdPartyAccount or registerAccount runs, depending on whether the shared Account holds a
 * third-party user. Both feed submitRegistration, which may post a starter tag before
 * saveAccountAndNavigate stores the returned account and moves on. The avatar upload runs on its
 * own: uploadAvatar records the local path, and onFileUploaded later turns it into
 * uploadedAvatarUrl, which the request builders read at the moment they run.
 */
package com.renrilio.logincomponent.viewmodel;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.AccountReqBean;
import com.renrilio.goskibase.basebean.user.SuggestNickname;
import com.renrilio.goskibase.basebean.user.ThirdPlatformUser;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.services.FileUploadService;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.logincomponent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class NickNameAvatarViewModel extends BaseViewModel {

    /**
     * Set by the nickname watcher to whether the trimmed input is non-empty; it is not set from
     * the suggestion or third-party fill.
     */
    public final ObservableField<Boolean> hasNickname = new ObservableField<>(false);
    public final ObservableField<String> nickName = new ObservableField<>("");

    /**
     * Posted true on each avatar tap; the observer decides how an image is picked.
     */
    public final MutableLiveData<Boolean> avatarEvent = new MutableLiveData<>();
    public final MutableLiveData<String> avatarUrlData = new MutableLiveData<>();

    /**
     * Path of the image last passed to uploadAvatar; it is the key used to find that file's URL in
     * the upload result map.
     */
    private String localAvatarPath = "";
    /**
     * Server URL of the uploaded avatar. It is empty when nothing has uploaded or the last upload
     * failed, and empty makes binding fall back to the platform icon and skips the starter tag.
     */
    private String uploadedAvatarUrl = "";

    public NickNameAvatarViewModel(Application app) {
        super(app, new DisposableHolder());
    }

    public void loadSuggestedNickname() {
        // Returns early so a name already typed or filled from a third-party account is not
        // replaced.
        if (!TextUtils.isEmpty(nickName.get())) return;
        RequestParams params = new RequestParams(getContext());
        params.setHref("1022");
        addDisposable(
                ApiClient.getCommonApi().fetchNicknameSuggestion(params.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseConsumer<BaseResp<SuggestNickname>>("", true) {
                                    @Override
                                    public void onSuccess(BaseResp<SuggestNickname> result) {
                                    }

                                    @Override
                                    public void handleFailure(BaseResp<SuggestNickname> result) {
                                        super.handleFailure(result);
                                        if (result != null && result.getDat() != null && !TextUtils.isEmpty(result.getDat().getSuggestName())) {
                                            nickName.set(result.getDat().getSuggestName());
                                        }
                                    }
                                },
                                new ErrorConsumer<Throwable>() {
                                    @Override
                                    public void onRequestFinished() {
                                    }
                                }));
    }


    /**
     * 填充第三方平台信息
     */
    public void fillThirdPartyInfo() {
        // Does nothing when the current account has no third-party user; otherwise the platform's
        // name and icon prefill the nickname field and the avatar LiveData.
        Account acc = Account.getCurrentAccount();
        if (acc.getThirdPlatformUser() != null) {
            ThirdPlatformUser userInfo = acc.getThirdPlatformUser();
            nickName.set(userInfo.getUserName());
            avatarUrlData.postValue(userInfo.getUserIcon());
        }
    }

    public MutableLiveData<String> getAvatarUrlData() {
        return avatarUrlData;
    }

    public MutableLiveData<Boolean> getAvatarEvent() {
        return avatarEvent;
    }

    public void onAvatarClick(View view) {
        avatarEvent.postValue(true);
    }

    /**
     * 绑定第三方平台用户
     */
    public void bindThirdPartyAccount() {
        // The third-party user is read without a null check; within this class, this method is
        // only reached after checkNicknameAvailable saw a non-null third-party user.
        Account acc = Account.getCurrentAccount();
        ThirdPlatformUser userInfo = acc.getThirdPlatformUser();
        RequestParams params = new RequestParams(getContext());
        params.setHref("1081");
        params.addString("username", nickName.get());
        params.addString("phone", acc.getPhoneNum());
        params.addString("countryCode", acc.getCountryCode());
        // Prefers the freshly uploaded avatar; with none, the platform's own icon URL is sent
        // instead.
        params.addString("avatar", TextUtils.isEmpty(uploadedAvatarUrl) ? userInfo.getUserIcon() : uploadedAvatarUrl);
        params.addString("unionid", userInfo.getUserId());
        params.addString("access_token", userInfo.getToken());
        params.addString("equipment", String.valueOf(1));
        params.addString("expired", DateUtils.formatTimestamp(userInfo.getExpiresTime()));
        // Maps the ShareSDK platform name to a short binding code, e.g. Wechat.NAME gives "WX". A
        // platform outside these four sends no binding_name at all.
        String platform = userInfo.getPlatform();
        if (QQ.NAME.equals(platform)) {
            params.addString("binding_name", "QQ");
        } else if (Wechat.NAME.equals(platform)) {
            params.addString("binding_name", "WX");
        } else if (SinaWeibo.NAME.equals(platform)) {
            params.addString("binding_name", "WB");
        } else if (Facebook.NAME.equals(platform)) {
            params.addString("binding_name", "FB");
        }

        // For binding, the avatar argument has no effect on the outcome, because
        // submitRegistration skips the starter tag whenever a third-party user is present.
        submitRegistration(params.build(), uploadedAvatarUrl);
    }

    public void onFileUploaded(FileUploadEvent event){
        // Status 1 is handled as success and -1 as failure; any other status leaves the avatar
        // state as it was.
        if (event.getStatus() == 1) {
            Map<String, String> fileMap = event.getUploadFileMap();
            if (fileMap != null && fileMap.size() > 0) {
                if (!TextUtils.isEmpty(localAvatarPath)) {
                    // The lookup uses the exact path given to uploadAvatar; if the map lacks that
                    // key, uploadedAvatarUrl becomes null. Afterwards the copy with the same file
                    // name under FileUtils.getDirPath(1) is deleted.
                    uploadedAvatarUrl = fileMap.get(localAvatarPath);
                    //删除缓存
                    FileUtils.deletePath(FileUtils.getDirPath(1) + FileUtils.getFileName(localAvatarPath));
                }
            }
        } else if (event.getStatus() == -1) {
            // Clearing the URL means a later registration sends an empty avatar and no starter
            // tag.
            uploadedAvatarUrl = "";
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_regist_avatar_update_error_tips));
        } else {
            event.getStatus();
        }
    }

    /**
     * The path is recorded before the upload is queued so onFileUploaded can find this file's URL.
     * A second call before the first upload reports back replaces the key.
     */
    public void uploadAvatar(String imagePath) {
        ArrayList<String> files = new ArrayList<>();
        files.add(imagePath);
        localAvatarPath = imagePath;
        FileUploadService.enqueueUpload(getContext(),
                "", files);
    }

    public void onConfirmClick(View view) {
        // The format check runs on the client before any request; a name that fails it only shows
        // a toast.
        if (!isValidNickname(nickName.get())) {
            ToastHelper.showToast(getContext(), getContext().getString(R.string.login_nickname_format_error));
            return;
        }
        checkNicknameAvailable();
    }

    public void checkNicknameAvailable() {
        RequestParams params = new RequestParams(getContext());
        // Same endpoint code as loadSuggestedNickname, but this request adds the username.
        params.setHref("1022");
        params.addString("username", nickName.get());
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp result) {
                                // The shared Account is checked when the response arrives: a
                                // stored third-party user leads to binding, otherwise to phone
                                // registration.
                                if (Account.getCurrentAccount().getThirdPlatformUser() != null) {
                                    bindThirdPartyAccount();
                                } else {
                                    registerAccount();
                                }
                            }

                            @Override
                            public void handleFailure(BaseResp result) {
                                super.handleFailure(result);
                                // Shows the server's own message for a rejected name.
                                ToastHelper.showToast(getContext(), result.getMsg());
                            }
                        },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }));
    }


    private boolean isValidNickname(String nickname) {
        // Accepts one or more ASCII letters, digits, hyphens, underscores or CJK ideographs in
        // U+4E00–U+9FA5. "ski_fan-01" passes, "ski fan" fails on the space, and an empty string
        // fails because of the +.
        String regex = "^[-_a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        return nickname.matches(regex);
    }

    /**
     * 手机号注册请求
     */
    public void registerAccount() {
        // Country code, phone and verification code all come from the shared Account rather than
        // from this view model.
        Account acc = Account.getCurrentAccount();
        RequestParams params = new RequestParams(getContext());
        params.setHref("1001");
        params.addString("username", nickName.get());
        params.addString("countryCode", acc.getCountryCode());
        params.addString("phone", acc.getPhoneNum());
        params.addString("code", acc.getChkCode());
        params.addString("equipment", String.valueOf(1));
        params.addString("avatar", uploadedAvatarUrl);
        params.addString("etm", "120");

        submitRegistration(params.build(), uploadedAvatarUrl);
    }

    /**
     * Serves both phone registration and third-party binding; hideLoading is called in the
     * success, failure and error callbacks.
     */
    private void submitRegistration(Map<String, String> params, String avatarUrl) {
        addDisposable(
                ApiClient.getCommonApi().fetchAccountRequest(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseConsumer<BaseResp<AccountReqBean>>() {
                                    @Override
                                    public void onSuccess(BaseResp<AccountReqBean> result) {
                                        hideLoading();
                                        // The starter tag is posted only for phone registration
                                        // with an uploaded avatar. For example, binding a QQ
                                        // account, or registering without a picture, goes straight
                                        // to saving.
                                        if (!TextUtils.isEmpty(avatarUrl)
                                                && Account.getCurrentAccount().getThirdPlatformUser() == null) {
                                            submitNewbieTag(result.getDat(), avatarUrl);
                                        } else {
                                            saveAccountAndNavigate(result.getDat());
                                        }
                                    }

                                    @Override
                                    public void handleFailure(BaseResp<AccountReqBean> result) {
                                        super.handleFailure(result);
                                        hideLoading();
                                        ToastHelper.showAlert(getContext(), result.getMsg());
                                    }
                                },
                                new ErrorConsumer<Throwable>() {
                                    @Override
                                    public void onRequestFinished() {
                                        hideLoading();
                                    }
                                }));
    }

    private void submitNewbieTag(AccountReqBean result, String avatarUrl) {
        // Together with the suffix added below, the sent tag is "|`#新手上路,`100,`0,`0,`0".
        String tag = "|`" + "#新手上路" + ",`" + 100 + ",`";
        RequestParams params = new RequestParams(getContext());
        params.setHref("2000");
        params.addString("srctype", "0");
        params.addString("tag", tag + "0,`0,`0");
        params.addString("res_url", avatarUrl);
        // The account is saved and navigation proceeds whether the tag request succeeds, fails or
        // errors, so the tag post does not hold up sign-up.
        addDisposable(
                ApiClient.getCommonApi().fetchShare(params.build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseConsumer<BaseResp<ShareDat>>() {
                                    @Override
                                    public void onSuccess(BaseResp<ShareDat> resp) {
                                        saveAccountAndNavigate(result);
                                    }

                                    @Override
                                    public void handleFailure(BaseResp<ShareDat> resp) {
                                        super.handleFailure(resp);
                                        saveAccountAndNavigate(result);
                                    }
                                },
                                new ErrorConsumer<Throwable>() {
                                    @Override
                                    public void onRequestFinished() {
                                        saveAccountAndNavigate(result);
                                    }
                                }));
    }

    private void saveAccountAndNavigate(AccountReqBean result) {
        // Overwrites the shared Account with the server's user record, sets role 3 and status 2,
        // and clears the emergency contact. It then persists the account, routes to
        // "/login/choiceboard" and closes this screen.
        Account acc = Account.getCurrentAccount();
        acc.setRole(3);
        acc.setStatus(2);
        acc.setAccessToken(result.getToken());
        acc.setUserName(result.getUser().getUsername());
        acc.setAvatarUrl(result.getUser().getAvatar());
        acc.setUserId(result.getUser().getUid());
        acc.setEquipment(result.getUser().getEquipment());
        acc.setPhoneNum(result.getUser().getPhone());
        // The binding data is stored on the account as a JSON string.
        acc.setBinding(JsonUtils.toJson(result.getUser().getBinding()));
        acc.setGuk(result.getUser().getGuk());
        acc.setImToken(result.getImPwd());
        acc.setHasShare(result.getUser().getShares() > 0);
        acc.setFriendUid(result.getUser().getFriendremark());
        acc.setUserEmergencyContact("");
        acc.saveUserInfo();
        ARouter.getInstance().build("/login/choiceboard").navigation();
        // The screen closes only after the next route has been started.
        notifyClose();
    }

    public TextWatcher createNicknameWatcher() {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count,
                                                    int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty: "  " gives false.
                hasNickname.set(s.toString().trim().length() > 0);
            }
        };
    }
}
