/*
 * Pages through comment notices by cursor and publishes them as display view models. loadNotices
 * sends lastNoticeId, and on success convertNotices wraps each bean and moves the cursor to the
 * last bean's id before the list is posted. Failure responses and thrown errors post null.
 * setLastNoticeId resets the cursor for a fresh first page.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.NtcCommentBean;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用户评论列表
 */
public class UserNoticesListViewModel extends BaseViewModel {

    private MutableLiveData<List<NtcCommentDisplayViewModel>> noticeList;

    /**
     * Cursor sent as lastntc_id; starts at "0" and moves only when a non-empty page is converted.
     */
    private String lastNoticeId;

    public UserNoticesListViewModel(@NonNull Application application) {
        super(application,new DisposableHolder());
        new ArrayList<>();
        noticeList = new MutableLiveData<>();
        lastNoticeId = "0";
    }

    /**
     * Returns null for null or empty input and leaves the cursor unchanged. Otherwise it wraps
     * each bean in order, so a page of two beans yields two display models and a cursor equal to
     * the second bean's id.
     */
    private List<NtcCommentDisplayViewModel> convertNotices(List<NtcCommentBean> list){
        List<NtcCommentDisplayViewModel> noticeDats = null;
        if(list != null && list.size()>0){
            noticeDats = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                noticeDats.add(new NtcCommentDisplayViewModel(list.get(i)));
            }
            lastNoticeId = list.get(list.size() - 1).getNtcId();
        }

        return noticeDats;
    }

    public void loadNotices(String typeStr){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1080");

        params.addString("ntc_type", "6,7,9,10,11,12,13,14,19,20");
        params.addString("lastntc_id", lastNoticeId);

        addDisposable(ApiClient.getCommonApi().fetchNoticeComments(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<NtcCommentBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<NtcCommentBean>> resp) {
                        super.handleFailure(resp);
                        noticeList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<NtcCommentBean>> resp) {
                        // A null payload posts nothing, so observers keep their previous value. An
                        // empty list reaches convertNotices and posts null.
                        if(resp.getDat() != null){
                            List<NtcCommentDisplayViewModel> noticeDats = convertNotices(resp.getDat());
                            noticeList.postValue(noticeDats);
                        }
                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // A thrown error always posts null, the same value observers get for a
                        // failure response.
                        noticeList.postValue(null);
                    }
                }));
    }

    public MutableLiveData<List<NtcCommentDisplayViewModel>> getNoticeList() {
        return noticeList;
    }

    public void setLastNoticeId(String lastNoticeId) {
        this.lastNoticeId = lastNoticeId;
    }
}
