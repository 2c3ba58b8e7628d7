/*
 * Fetches a list of themes from the server, keeps a copy in allThemes, and publishes either the
 * full list or a tag-filtered subset through the themes LiveData. Filtering works only on the copy
 * from the last successful fetch, so filtering before any fetch posts an empty list. Failures post
 * null.
 */
package com.renrilio.mediacomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.share.ThemeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

public class PhotoThemeViewModel extends BaseViewModel {
    private MutableLiveData<List<ThemeData>> themes;
    /**
     * Local copy of the last successful fetch; it is cleared and refilled on each success and is
     * the only source filterThemes searches.
     */
    private List<ThemeData> allThemes;

    public PhotoThemeViewModel(Application application) {
        super(application, new DisposableHolder());
        themes = new MutableLiveData<>();
        allThemes = new ArrayList<>();
    }

    public MutableLiveData<List<ThemeData>> getThemes() {
        return themes;
    }

    /**
     * An empty or null filter posts allThemes itself rather than a copy, so a later successful
     * fetch that clears and refills it also changes the list observers already hold.
     */
    public void filterThemes(String filter) {
        if (TextUtils.isEmpty(filter) || allThemes == null) {
            themes.postValue(allThemes);
            return;
        }

        List<ThemeData> filteredThemes = new ArrayList<>();
        for (ThemeData themeData : allThemes) {
            // Matching is a case-sensitive substring test on the tag: filter "ski" keeps tag
            // "freeski" but not "Ski".
            if (themeData.getTag().contains(filter)) {
                filteredThemes.add(themeData);
            }
        }
        themes.postValue(filteredThemes);
    }

    /**
     * Loads the theme list from the server
     */
    public void fetchThemes() {
        // The endpoint id is fixed and no other parameters are added; the call runs on the io
        // scheduler and its callbacks run on the main thread.
        RequestParams params = new RequestParams(getContext());
        params.setHref("1136");
        addDisposable(ApiClient.getCommonApi().fetchThemes(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseConsumer<BaseResp<List<ThemeData>>>() {

            @Override
            public void handleFailure(BaseResp<List<ThemeData>> error) {
                super.handleFailure(error);
                themes.postValue(null);
            }

            @Override
            public void onSuccess(BaseResp<List<ThemeData>> data) {
                List<ThemeData> themeDataList = data.getDat();
                // The server's list is posted as is, while allThemes receives a separate copy of
                // its elements, so later filtering never changes the posted list.
                themes.postValue(themeDataList);
                allThemes.clear();
                allThemes.addAll(themeDataList);
            }
        }, new ErrorConsumer<Throwable>() {
            @Override
            public void onRequestFinished() {
                themes.postValue(null);
            }
        }));
    }

}
