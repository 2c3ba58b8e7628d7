/*
 * Loads the users that share a tag, page by page, and publishes them as item view models; it can
 * also send follow or unfollow requests. loadUserPage sends the tag and the current page,
 * advancing the page on each call. A successful payload is turned into SortModels that carry each
 * user's pinyin and sort letter, and postUsers wraps these in order. Failure responses, thrown
 * errors and a null payload all post null. The caller sets tag and page before the first load.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 从标签加载用户
 */

public class SpecialUserViewModel extends BaseViewModel {

    /**
     * Sent as the tag parameter of loadUserPage; the tag argument of updateFollow is a separate
     * value.
     */
    private String tag;
    /**
     * Post-incremented per request: after setPage(0), two loads ask for pages 0 and 1.
     */
    private int page;
    private MutableLiveData<List<UserHomeItemViewModel>> userList = new MutableLiveData<>();


    public SpecialUserViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Keeps the input order and sorts nothing. Each model holds the username's full pinyin, the
     * user as data, and a sort letter: the uppercase first pinyin character when it is A to Z and
     * "#" otherwise, so pinyin "zhang" gives "Z". The list must be non-null, which onSuccess
     * checks before calling.
     */
    private List<SortModel> toSortModels(List<UserHomeData> users){
        List<SortModel> sortModels = new ArrayList<>();
        PinyinHelper pinyinHelper = PinyinHelper.getInstance();

        for (int i = 0; i < users.size(); i++) {
            UserDat user = users.get(i);
            String pinYin = pinyinHelper.getPinyin(user.getUsername());
            String firstLetter = pinYin.substring(0, 1).toUpperCase();//获取首字母
            SortModel model = new SortModel();
            model.setLetters(pinYin);
            model.setData(user);
            if(firstLetter.matches("[A-Z]")){
                model.setSortLetters(firstLetter.toUpperCase());
            }else{
                model.setSortLetters("#");
            }
            sortModels.add(model);

        }

        return sortModels;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sends op as a decimal string and the tag prefixed with '@'; neither the response nor an
     * error changes any state here.
     */
    public void updateFollow(int op, String tag){

        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");

        params.addString("op", String.valueOf(op));
        params.addString("tag", '@' + tag);

        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp resp) {
                        super.handleFailure(resp);
                    }

                    @Override
                    public void onSuccess(BaseResp resp) {

                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * Wraps each model in order and posts the result. An empty input posts an empty list, not
     * null.
     */
    public void postUsers(List<SortModel> models){
        List<UserHomeItemViewModel> listVm = new ArrayList<>();
        LinkedHashMap<Character,Integer> indexMap = new LinkedHashMap<>();
        for (int i = 0; i < models.size(); i++) {
            SortModel model = models.get(i);
            listVm.add(new UserHomeItemViewModel(model));

        }

        userList.postValue(listVm);
    }

    public void loadUserPage(){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1187");

        params.addString("tag", tag);
        // page advances when the request is built, before any response arrives.
        params.addInt("page", page++);

        addDisposable(ApiClient.getCommonApi().fetchUserHomes(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserHomeData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<UserHomeData>> resp) {
                        super.handleFailure(resp);
                        userList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<UserHomeData>> resp) {
                        // A null payload posts null and skips conversion. An empty list still goes
                        // through and posts an empty list.
                        if(resp.getDat() == null){
                            userList.postValue(null);
                            return;

                        }

                        List<SortModel> models = toSortModels(resp.getDat());
                        postUsers(models);

                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        userList.postValue(null);
                    }
                }));
    }

    public MutableLiveData<List<UserHomeItemViewModel>> getUserList() {
        return userList;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
