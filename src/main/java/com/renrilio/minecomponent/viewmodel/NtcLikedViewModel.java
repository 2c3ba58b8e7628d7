/*
 * Loads pages of notice-like records by cursor and publishes them as item view models.
 * loadNextPage sends lastLikeId, and a successful response goes to convertList, which moves
 * lastLikeId to the page's final record and posts the converted list. A failure response, a thrown
 * error, a null payload and an empty page all post null, so observers of getLikedList see either a
 * non-empty page or null. setLastLikeId resets the cursor before a fresh first call.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.NtcLikedBean;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 公告点赞
 */

public class NtcLikedViewModel extends BaseViewModel {

    /**
     * Paging cursor sent as lastLikeID; starts at "0" and is replaced by the last record's like id
     * after each non-empty page.
     */
    private String lastLikeId = "0";
    private MutableLiveData<List<NtcLikedItemViewModel>> likedList = new MutableLiveData<>();

    public NtcLikedViewModel(@NonNull Application application) {
        super(application,new DisposableHolder());

    }

    /**
     * Posts and returns null for a null or empty list, leaving lastLikeId unchanged; otherwise
     * wraps each bean in order. For example, three beans give three item view models, and the
     * cursor becomes the third bean's like id.
     */
    private List<NtcLikedItemViewModel> convertList(List<NtcLikedBean> list){
        if(list == null ||list.size() <=0){
            likedList.postValue(null);
            return null;
        }else{
            List<NtcLikedItemViewModel> listVm = new ArrayList<>();
            for (int i = 0; i < list.size() ; i++) {
                listVm.add(new NtcLikedItemViewModel(list.get(i)));
            }

            // The cursor moves only after a page was converted, so the next loadNextPage continues
            // after the records just posted.
            lastLikeId = list.get(list.size() - 1).getLikeIdStr();
            likedList.postValue(listVm);
            return listVm;
        }
    }

    public void loadNextPage(){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1032");
        params.addString("lastLikeID", lastLikeId);

        addDisposable(ApiClient.getCommonApi().fetchNoticeLikes(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<NtcLikedBean>>>() {
            @Override
            public void handleFailure(BaseResp<List<NtcLikedBean>> resp) {
                super.handleFailure(resp);
                likedList.postValue(null);
            }

            @Override
            public void onSuccess(BaseResp<List<NtcLikedBean>> resp) {
                if(resp.getDat() != null){
                    convertList(resp.getDat());
                }else{
                    likedList.postValue(null);
                }
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void onRequestFinished() {
                // The error path also posts null, so observers handle a thrown error the same way
                // as an empty page.
                likedList.postValue(null);
            }
        }));
    }

    public MutableLiveData<List<NtcLikedItemViewModel>> getLikedList() {
        return likedList;
    }

    public void setLastLikeId(String lastLikeId) {
        this.lastLikeId = lastLikeId;
    }
}
