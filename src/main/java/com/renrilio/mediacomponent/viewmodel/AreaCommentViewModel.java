/*
 * Loads ski-area comment data into commentData for observers, fetching it over the network through
 * restoreComments and caching a successful non-null result as JSON in preferences. restoreComments
 * must run first, because it creates the preferences helper that the fetch's success callback
 * later writes to. Every failure path posts null, so observers treat a null value as "no data".
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

public class AreaCommentViewModel extends BaseViewModel {
    public MutableLiveData<SkiAreaCommentData> commentData;
    private PreferenceHelper preferences;

    public AreaCommentViewModel(Application application) {
        super(application, new DisposableHolder());
        commentData = new MutableLiveData<>();
    }

    public MutableLiveData<SkiAreaCommentData> getCommentData() {
        return commentData;
    }

    /**
     * Creates the preferences helper on each call and stores it in a field; fetchComments is only
     * reached from here, so the field is set before its success callback uses it.
     */
    public void restoreComments() {
        preferences = new PreferenceHelper(getContext(), "data_perferences");
        // The cached config is cleared before it is read, so it is always fetched again.
        preferences.put("COMMENT_CONFIG", "");
        String json = (String) preferences.get("COMMENT_CONFIG", "");
        if (TextUtils.isEmpty(json)) {
            fetchComments();
        } else {
            SkiAreaCommentData data = (SkiAreaCommentData) JsonUtils.fromJson(json, new TypeToken<SkiAreaCommentData>() {
            }.getType());
            commentData.postValue(data);
            preferences.put("COMMENT_CONFIG", "");

        }
    }

    private void fetchComments() {
        RequestParams params = new RequestParams(getContext());
        // The request goes to a fixed endpoint id with a fixed key parameter; both are constants,
        // so every call asks for the same data.
        params.setHref("1071");
        params.addString("key", "SnowResortDianPing");
        // The request runs on the RxJava io scheduler and its callbacks run on the Android main
        // thread; the subscription is registered through addDisposable so the base view model can
        // dispose of it.
        addDisposable(ApiClient.getCommonApi().fetchSkiAreaComments(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer<BaseResp<SkiAreaCommentData>>() {
            @Override
            public void handleFailure(BaseResp<SkiAreaCommentData> error) {
                super.handleFailure(error);
                // A failed response posts null rather than leaving the previous value in place.
                commentData.postValue(null);
            }

            @Override
            public void onSuccess(BaseResp<SkiAreaCommentData> data) {
                // The payload is posted even when it is null, but it is cached only when non-null,
                // so a null reply never overwrites the stored JSON.
                commentData.postValue(data.getDat());
                if (data.getDat() != null) {
                    preferences.put("COMMENT_CONFIG", JsonUtils.toJson(data.getDat()));
                }
            }

        }, new ErrorConsumer<Throwable>() {
            @Override
            public void onRequestFinished() {
                // The error consumer also posts null, so network errors and failed responses look
                // the same to observers.
                commentData.postValue(null);
            }
        }));
    }
}
