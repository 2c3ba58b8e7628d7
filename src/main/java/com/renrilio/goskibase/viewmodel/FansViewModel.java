/*
 * Loads one page of users from the server and turns each into a SortModel grouped by the first
 * letter of its pinyin. It then sorts them with SortModelComparator and publishes the resulting
 * item view models on fansLiveData. page is sent with each request, rises after each successful
 * load and can be reset through setPage. A null value on fansLiveData means the load failed or
 * returned no data. tagUser sends a separate request whose outcome is not passed back.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.SortModel;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.widget.sortlistview.PinyinHelper;
import com.renrilio.goskibase.widget.sortlistview.SortModelComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FansViewModel extends BaseViewModel {

    /**
     * Each successful load replaces the published list with only the page just fetched; pages are
     * not accumulated.
     */
    private MutableLiveData<List<UserHomeItemViewModel>> fansLiveData;
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Next page index sent by loadFans. It starts at 0 and rises by one after each load that
     * returns a non-null list.
     */
    int page = 0;

    public FansViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        fansLiveData = new MutableLiveData<>();
        title.set(application.getString(R.string.common_follow));
    }



    /**
     * 用户数据转 SortModel
     */
    private List<SortModel> toSortModels(List<UserHomeData> dataList){
        List<SortModel> SortModels = new ArrayList<>();

        PinyinHelper characterParser = PinyinHelper.getInstance();

        for (int i = 0; i < dataList.size(); i++) {
            UserHomeData userHomeData = dataList.get(i);
            String pinyin = characterParser.toPinyin(userHomeData.getUsername());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            SortModel<UserDat> sortModel = new SortModel<>();
            // The full pinyin string is stored as the model's letters, and the raw user data rides
            // along as its payload.
            sortModel.setLetters(pinyin);
            sortModel.setData(userHomeData);

            // A first letter from A to Z becomes the group letter, and anything else, such as a
            // digit, falls under "#". For example, "zhang" goes under "Z".
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            SortModels.add(sortModel);
        }

        return SortModels;
    }


    /**
     * 标注用户
     */
    public void tagUser(int op, String displayName){
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1013");
        // op is sent as its decimal string, and tag is the display name with "@" prepended, so
        // "bob" becomes "@bob".
        requestParams.addString("op", String.valueOf(op));
        requestParams.addString("tag", "@"+displayName);
        // The result is not reported to the caller; a failure gets only the base handling.
        addDisposable(ApiClient.getCommonApi().submitGo(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void handleFailure(BaseResp baseResponse) {
                        super.handleFailure(baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResp response) {

                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }


    /**
     * 排序
     */
    public void sortAndPublish(List<SortModel> dataList){
        // 通过名字排序
        Collections.sort(dataList, new SortModelComparator());
        // dataList has just been sorted in place, so the caller's list is reordered as well. The
        // item view models are created in that sorted order.
        List<UserHomeItemViewModel> viewModels = new ArrayList<>();

        Map<String, UserHomeItemViewModel> viewModelMap = new LinkedHashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            SortModel sortModel = dataList.get(i);
            UserHomeItemViewModel itemViewModel = new UserHomeItemViewModel(sortModel);
            viewModels.add(itemViewModel);
        }

        fansLiveData.postValue(viewModels);
    }


    /**
     * 加载粉丝
     */
    public void loadFans(String uid, String type){
        RequestParams requestParams = new RequestParams(getContext());

        // Type "3" uses href "1202" and never sends uid. Any other type uses "1055" and sends uid
        // when it is non-empty.
        requestParams.setHref("3".equals(type) ? "1202" : "1055");

        // The current page is sent as is; it only advances in onSuccess.
        requestParams.addInt("page", page);
        if(!TextUtils.isEmpty(uid) && !"3".equals(type)){
            requestParams.addString("uid", uid);
        }

        addDisposable(ApiClient.getCommonApi().fetchUserHomes(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserHomeData>>>() {

                    @Override
                    public void handleFailure(BaseResp<List<UserHomeData>> response) {
                        super.handleFailure(response);
                        // A server-side failure publishes null.
                        fansLiveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<UserHomeData>> response) {
                        // Only a non-null list advances page. For example, a request for page 0
                        // that succeeds leaves page at 1, while a null list publishes null and
                        // leaves page at 0.
                        if(response.getDat() != null){
                            List<SortModel> sortModels = toSortModels(response.getDat());
                            sortAndPublish(sortModels);
                            page ++;
                        } else {
                            fansLiveData.postValue(null);
                        }
                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void onRequestFinished() {
                        // Transport errors also publish null.
                        fansLiveData.postValue(null);
                    }
                }));
    }

    public MutableLiveData<List<UserHomeItemViewModel>> getFansLiveData(){
        return fansLiveData;
    }

    /**
     * Setting 0 before loadFans restarts paging from the first page.
     */
    public void setPage(int page){
        this.page = page;
    }
}
