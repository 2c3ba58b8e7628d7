/*
 * Runs a keyword search one page at a time and posts each result. It can also send follow or
 * unfollow requests for users shown in those results. The caller sets keyword, showType and the
 * starting page, then calls loadSearchPage repeatedly, and each call sends the current page and
 * advances it. Success and failure responses both post the data the response carries, and a thrown
 * error posts null.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.search.SearchResult;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 搜索结果以及加载更多
 */

public class SearchResultViewModel extends BaseViewModel {

    private String keyword;
    private String showType;
    /**
     * Page for the next request, post-incremented on each send: after setPage(1) the first call
     * asks for page 1 and the second for page 2.
     */
    private int page;

    public SearchResultViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    private MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();

    /**
     * Sends op as a decimal string and the tag prefixed with '@'; the response leaves this view
     * model's state untouched.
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

    public void loadSearchPage(){
        // With no keyword, no request is made and page does not advance.
        if (TextUtils.isEmpty(keyword)){
            return;
        }

        RequestParams params = new RequestParams(getApplication());
        params.setHref("2017");
        params.addString("shr_type", "210");
        params.addString("excerpt", "1");
        // page advances here when the request is built, before any response, so a call that later
        // fails still moves it on.
        params.addInt("page", page++);
        params.addString("word", keyword);
        params.addString("show_type", showType);

        addDisposable(ApiClient.getCommonApi().search(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<SearchResult>>() {
                    @Override
                    public void handleFailure(BaseResp<SearchResult> resp) {
                        // A failure response still posts its data, which may be null, so observers
                        // receive a value on every outcome.
                        super.handleFailure(resp);
                        SearchResult search = resp.getDat();
                        searchResult.postValue(search);
                    }

                    @Override
                    public void onSuccess(BaseResp<SearchResult> resp) {
                        SearchResult search = resp.getDat();
                        searchResult.postValue(search);

                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // A thrown error always posts null.
                        searchResult.postValue(null);
                    }
                }));
    }

    public MutableLiveData<SearchResult> getSearchResult() {
        return searchResult;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
