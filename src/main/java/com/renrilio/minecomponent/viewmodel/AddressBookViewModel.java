/*
 * Loads the address book from the server as a map of groups to contacts and keeps the last
 * successful result in a cache. Filtering narrows only the "not_renrilio_user" group by name and
 * leaves every other group as loaded. Uploading contacts triggers a fresh load, and tag updates
 * are fire-and-forget. Every failure path posts null to the same LiveData, so observers must
 * handle null as well as a map.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.KeyValue;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.contact.ContactUser;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model for the address book; contacts are grouped by key, and the "not_renrilio_user" group is
 * the one that filtering applies to.
 */
public class AddressBookViewModel extends BaseViewModel {

    /**
     * Observers receive the loaded map, a filtered copy of the cache, or null after an empty
     * response, a failure or an error.
     */
    private MutableLiveData<Map<String, List<ContactUser>>> contactsLiveData = new MutableLiveData<>();

    /**
     * Starts as an empty map and is replaced only by a successful load with non-null data, so
     * filtering before any load posts empty results.
     */
    private Map<String, List<ContactUser>> contactsCache = new HashMap<>();

    public AddressBookViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * 过滤联系人
     * @param filterString 过滤字符串，匹配名字是否包含字符串字母
     */
    public void filterContacts(String filterString) {

        // TextUtils.isEmpty is true for both null and "", so either one posts the unfiltered
        // cache.
        if (!TextUtils.isEmpty(filterString)) {
            List<ContactUser> list = contactsCache.get("not_renrilio_user");
            List<ContactUser> newList = new ArrayList<>();
            if (list != null) {
                for (ContactUser contactUser : list) {
                    // The match is a case-sensitive substring test: the filter "an" keeps "Joan"
                    // but not "ANDY".
                    if (contactUser.getUsername().contains(filterString)) {
                        newList.add(contactUser);
                    }
                }
            }
            // A copy is made so the cache keeps the full list; only the "not_renrilio_user" entry is
            // replaced, and it becomes an empty list when that group is missing.
            Map<String, List<ContactUser>> map = new HashMap<>(contactsCache);
            map.put("not_renrilio_user", newList);
            contactsLiveData.postValue(map);
        } else {
            // The cache map itself is posted, not a copy.
            contactsLiveData.postValue(contactsCache);
        }

    }


    /**
     *
     * 更新用户标签
     * @param op 操作类型
     * @param username 用户名
     */
    public void updateTag(int op, String username) {
        // Request "1013" sends the numeric op as a string, and the tag as the username prefixed
        // with "@", so "lee" becomes "@lee". Success and error are both ignored, and failure gets
        // only the base handling.
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");
        params.addString("op", String.valueOf(op));
        params.addString("tag", "@" + username);
        // The subscription is registered with the view model's disposable holder; the work runs on
        // the io scheduler and its results arrive on the main thread.
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp response) {

                    }

                    @Override
                    public void handleFailure(BaseResp response) {
                        super.handleFailure(response);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }


    public MutableLiveData<Map<String, List<ContactUser>>> getContactsLiveData() {
        return contactsLiveData;
    }

    /**
     * 获取地址簿联系人
     */
    public void loadContacts() {
        // Request "1045" fetches the grouped contacts.
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1045");
        addDisposable(ApiClient.getCommonApi().fetchContactUsers(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<Map<String, List<ContactUser>>>>() {
                    @Override
                    public void onSuccess(BaseResp<Map<String, List<ContactUser>>> response) {

                        if (response.getDat() != null) {
                            // Replacing the cache here means later filter calls work on the newest
                            // data.
                            contactsCache = response.getDat();
                            contactsLiveData.postValue(response.getDat());
                        } else {
                            // A response with no data posts null but keeps the previous cache.
                            contactsLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<Map<String, List<ContactUser>>> response) {
                        super.handleFailure(response);
                        // Failure runs the base handling first, then tells observers there is
                        // nothing to show.
                        contactsLiveData.postValue(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error path also posts null, so an observer sees the same null as for
                        // a failed or empty response.
                        contactsLiveData.postValue(null);
                    }
                }));
    }


    /**
     * 上传联系人列表到服务端
     * @param list 联系人列表
     */
    public void uploadContacts(List<KeyValue> list){
        // Request "1043" sends the contact list serialized to JSON under "contacts".
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1043");
        params.addString("contacts", JsonUtils.toJson(list));
        addDisposable(ApiClient.getCommonApi().fetchUsers(params.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserDat>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<UserDat>> response) {
                        // The upload response's user list is not used; observers get new data only
                        // once the follow-up load finishes.
                        loadContacts();
                    }

                    @Override
                    public void handleFailure(BaseResp<List<UserDat>> response) {
                        super.handleFailure(response);
                        contactsLiveData.postValue(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        contactsLiveData.postValue(null);
                    }
                }));

    }
}
