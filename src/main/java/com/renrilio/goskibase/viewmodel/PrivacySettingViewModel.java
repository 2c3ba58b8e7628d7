/*
 * Reads and writes the user's privacy switches. loadSettings asks for the contacts_friend and
 * weibo_friend keys in one request, merges the reply into a local map and sets contactsEnabled
 * from the first key. updateSetting sends one parameter-value pair. A successful update changes
 * neither the map nor contactsEnabled, so contactsEnabled only changes when a load runs.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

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

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PrivacySettingViewModel extends BaseViewModel {
    /**
     * Keeps every key the server returned. Entries are merged with putAll, so a later load
     * overwrites keys it returns again but never removes any.
     */
    private Map<String,String> settings;
    /**
     * Stays false until a load returns "1" for contacts_friend.
     */
    public ObservableField<Boolean> contactsEnabled = new ObservableField<>(false);

    public PrivacySettingViewModel(Application app) {
        super(app,new DisposableHolder());
        settings =new HashMap<>();
        new ObservableField<>(false);
    }

    public void loadSettings(){
        RequestParams oldPwdRequestParam = new RequestParams(getContext());
        oldPwdRequestParam.setHref("1072");
        // Both keys go in one comma-separated value, so a single request covers both switches.
        oldPwdRequestParam.addString("key","contacts_friend,weibo_friend");

        addDisposable(ApiClient.getCommonApi()
                .fetchStringMap(oldPwdRequestParam.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new ResponseConsumer<BaseResp<Map<String,String>>>() {
                    @Override
                    public void onSuccess(BaseResp<Map<String,String>> value) {


                        // A failed, null or empty reply leaves both the map and the switch
                        // untouched.
                        if (value.success()&&value.getDat()!=null&&value.getDat().size()>0) {
                            Map<String,String> settingdat=value.getDat();
                            settings.putAll(settingdat);
                            // Only the exact string "1" turns the switch on. Any other value, such
                            // as "true" or "0", or a missing key, turns it off.
                            if (!TextUtils.isEmpty(settingdat.get("contacts_friend"))&&settingdat.get("contacts_friend").equals("1")){
                                contactsEnabled.set(true);
                            }else{
                                contactsEnabled.set(false);
                            }
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                })
        );
    }

    /**
     * Sends a single setting. On success nothing here updates settings or contactsEnabled, so call
     * loadSettings again to refresh them.
     */
    public void updateSetting(ParamValuePair pair){

        RequestParams oldPwdRequestParam = new RequestParams(getContext());
        oldPwdRequestParam.setHref("1073");
        oldPwdRequestParam.addPair(pair);

        addDisposable(ApiClient.getCommonApi()
                .submitGo(oldPwdRequestParam.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp value) {
                        if (value.success()){//修改成功
                                if (pair.getParameter().equals("contacts_friend")){
                                }else if (pair.getParameter().equals("weibo_friend")){
                                }


                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                })
        );
    }

}
