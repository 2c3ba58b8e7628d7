/*
 * Fetches the current user's followers one page at a time and publishes each page as row view
 * models through a LiveData. It also sends follow or unfollow requests for a single user. loadFans
 * reads the page counter when it builds the request, and only a non-empty successful response
 * advances that counter, so repeated calls walk forward through the pages. resetPage moves the
 * counter back, for example to 0 before a refresh. Every failure, error or empty page posts null,
 * so observers must treat null as "no more rows or the load failed", not as an empty list.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 新粉丝: the users who follow the current user, newest first, paged; following one back or
 * unfollowing goes through the follow request.
 */
public class NtcFansViewModel extends BaseViewModel {

    /**
     * Zero-based index of the next page to request. onSuccess advances it and resetPage overwrites
     * it.
     */
    private int page = 0;
    private MutableLiveData<List<NtcFansItemViewModel>> fansList = new MutableLiveData<>();

    public NtcFansViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Loads the current page of the user's fans (a=1055). A failure or an empty page posts null.
     */
    public void loadFans() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1055");
        // The page is read when the request is built. A second loadFans issued before the first
        // one returns therefore asks for the same page again.
        params.addInt("page", page);

        // The request runs on the io scheduler and both callbacks run on the main thread, so the
        // posts to fansList happen from the main thread.
        addDisposable(ApiClient.getCommonApi().fetchUserHomes(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<UserHomeData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<UserHomeData>> resp) {
                        super.handleFailure(resp);
                        fansList.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<UserHomeData>> resp) {
                        List<UserHomeData> list = resp.getDat();
                        if (list == null || list.isEmpty()) {
                            fansList.postValue(null);
                            return;
                        }
                        List<NtcFansItemViewModel> items = new ArrayList<>();
                        for (UserHomeData data : list) {
                            items.add(new NtcFansItemViewModel(data));
                        }
                        // Incremented only after a non-empty page. An empty or failed page leaves
                        // the counter alone, so the next call asks for that page again. For
                        // example, pages 0 and 1 succeed, page 2 comes back empty, and the counter
                        // stays at 2.
                        page++;
                        fansList.postValue(items);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // The error path also posts null, so a network error looks the same to
                        // observers as an empty page.
                        fansList.postValue(null);
                    }
                }));
    }

    /**
     * Follows (op 1) or unfollows (op 2) the user with the given id.
     */
    public void updateFansTag(int op, String uid) {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");
        params.addString("op", String.valueOf(op));
        // The target is sent as the id with an '@' prefix, so uid 42 is sent as "@42". The op is
        // sent as a string, not an int.
        params.addString("tag", "@" + uid);
        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    // Both callbacks are empty. The caller gets no result, and the fan list is not
                    // reloaded after a follow change.
                    @Override
                    public void onSuccess(BaseResp resp) {
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    public MutableLiveData<List<NtcFansItemViewModel>> getFansList() {
        return fansList;
    }

    /**
     * Sets the page that the next loadFans requests. Pass 0 to start over from the newest fans.
     */
    public void resetPage(int page) {
        this.page = page;
    }
}
