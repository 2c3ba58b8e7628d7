/*
 * Loads six notification switches from the server in one request and maps each string value onto
 * an ObservableField<Boolean>. The raw values are merged into pushSettings. The flags change only
 * when a load succeeds with a non-empty map. Changes are sent back one key at a time through
 * updatePushSetting.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ParamValuePair;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.HashMap;
import java.util.Map;

public class MsgPushSettingViewModel extends BaseViewModel {

    /**
     * Collects every key and value from successful loads; putAll overwrites earlier values key by
     * key.
     */
    private Map<String, String> pushSettings;
    public ObservableField<Boolean> beCareEnabled;
    public ObservableField<Boolean> shareLikeEnabled;
    public ObservableField<Boolean> sysNoticeEnabled;
    public ObservableField<Boolean> commentEnabled;
    public ObservableField<Boolean> userAtEnabled;
    public ObservableField<Boolean> questionNoticeEnabled;

    public MsgPushSettingViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        pushSettings = new HashMap<>();
        // All flags start false, so they read as off until a load succeeds.
        beCareEnabled = new ObservableField<>(false);
        shareLikeEnabled = new ObservableField<>(false);
        sysNoticeEnabled = new ObservableField<>(false);
        commentEnabled = new ObservableField<>(false);
        userAtEnabled = new ObservableField<>(false);
        questionNoticeEnabled = new ObservableField<>(false);
    }


    public void loadPushSettings(){
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1072");
        // Requests all six keys in one comma-separated call.
        requestParams.addString("key", "be_care,sys_notice,comment,share_like,user_at,question_notice");
        addDisposable(ApiClient.getCommonApi().fetchStringMap(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<Map<String, String>>>() {

                    @Override
                    public void onSuccess(BaseResp<Map<String, String>> response) {
                        // A failed, null or empty response leaves every flag as it was.
                        if(response.success() && response.getDat() != null && response.getDat().size() > 0){
                            Map<String, String> dataDic = response.getDat();
                            pushSettings.putAll(dataDic);

                            // be_care, sys_notice and question_notice count as on only for "1". A
                            // missing key counts as off.
                            if(!TextUtils.isEmpty(dataDic.get("be_care")) && dataDic.get("be_care").equals("1")){
                                beCareEnabled.set(true);
                            } else {
                                beCareEnabled.set(false);
                            }

                            if(!TextUtils.isEmpty(dataDic.get("sys_notice")) && dataDic.get("sys_notice").equals("1")){
                                sysNoticeEnabled.set(true);
                            } else {
                                sysNoticeEnabled.set(false);
                            }

                            // share_like, comment and user_at count as on for either "1" or "2".
                            // For example, "2" gives true, while "0" or a missing key gives false.
                            if(!TextUtils.isEmpty(dataDic.get("share_like")) && (dataDic.get("share_like").equals("1") || dataDic.get("share_like").equals("2"))){
                                shareLikeEnabled.set(true);
                            } else {
                                shareLikeEnabled.set(false);
                            }

                            if(!TextUtils.isEmpty(dataDic.get("comment")) && (dataDic.get("comment").equals("1") || dataDic.get("comment").equals("2"))){
                                commentEnabled.set(true);
                            } else {
                                commentEnabled.set(false);
                            }

                            if(!TextUtils.isEmpty(dataDic.get("user_at")) && (dataDic.get("user_at").equals("1") || dataDic.get("user_at").equals("2"))){
                                userAtEnabled.set(true);
                            } else {
                                userAtEnabled.set(false);
                            }

                            if(!TextUtils.isEmpty(dataDic.get("question_notice")) && dataDic.get("question_notice").equals("1")){
                                questionNoticeEnabled.set(true);
                            } else {
                                questionNoticeEnabled.set(false);
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }


    /**
     * 更新推送设置
     */
    public void updatePushSetting(ParamValuePair pair){
        // 更新个人设置
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1073");
        // Sends the single parameter and value as given. The observable flags are not changed
        // here, whatever the server answers.
        requestParams.addPair(pair);
        addDisposable(ApiClient.getCommonApi().submitGo(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void onSuccess(BaseResp response) {
                        if(response.success()){
                            if(pair.getParameter().equals("be_care")){

                            } else if(pair.getParameter().equals("sys_notice")){

                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }
}
