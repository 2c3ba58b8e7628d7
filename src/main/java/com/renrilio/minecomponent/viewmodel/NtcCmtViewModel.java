/*
 * Pages the comment notices. Each call to loadNtcComments sends the kinds and the cursor lastNtcId
 * to action 1080, wraps the returned beans in item view models and posts the list to ntcList.
 * convertList moves the cursor to the last notice's id, so the next call fetches the following
 * page. setLastNtcId lets a refresh start over.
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
 * 评论通知: comments, replies and mentions on the user's posts, paged by notice id.
 */
public class NtcCmtViewModel extends BaseViewModel {

    /**
     * Notice kinds of this list: comment, reply and mention.
     */
    private static final String COMMENT_TYPES = "0,1,3";

    /**
     * Cursor for paging: starts at "0" and becomes the id of the last notice of each non-empty page.
     */
    private String lastNtcId = "0";
    private MutableLiveData<List<NtcCommentItemViewModel>> ntcList = new MutableLiveData<>();

    public NtcCmtViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Loads the page after lastNtcId. A failure or an empty page posts null, which the list treats
     * as "nothing more".
     */
    public void loadNtcComments() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1080");
        params.addString("ntc_type", COMMENT_TYPES);
        // The cursor is read when the request is built, so a reset must happen before this call.
        params.addString("lastntc_id", lastNtcId);

        addDisposable(ApiClient.getCommonApi().fetchNoticeComments(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<NtcCommentBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<NtcCommentBean>> resp) {
                        super.handleFailure(resp);
                        // postValue delivers later on the main thread. The null tells the list to
                        // stop loading.
                        ntcList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<NtcCommentBean>> resp) {
                        // The cursor has already moved inside convertList when the list is posted.
                        ntcList.postValue(convertList(resp.getDat()));
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error consumer also posts null, so a network error ends loading the
                        // same way an empty page does.
                        ntcList.postValue(null);
                    }
                }));
    }

    /**
     * Wraps each bean in an item view model and moves the cursor; a null or empty page gives null
     * and leaves the cursor as it was.
     */
    private List<NtcCommentItemViewModel> convertList(List<NtcCommentBean> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List<NtcCommentItemViewModel> items = new ArrayList<>();
        for (NtcCommentBean bean : list) {
            items.add(new NtcCommentItemViewModel(bean));
        }
        // Example: for a page whose last notice has id "845", the next request asks for notices
        // after "845".
        lastNtcId = list.get(list.size() - 1).getNtcId();
        return items;
    }

    public MutableLiveData<List<NtcCommentItemViewModel>> getNtcList() {
        return ntcList;
    }

    /**
     * Lets the caller reset paging, for example back to "0" before a refresh.
     */
    public void setLastNtcId(String lastNtcId) {
        this.lastNtcId = lastNtcId;
    }
}
