/*
 * Backs a quick ski-field search. Past results live in preferences under "quick_search" as a JSON
 * list of SkiFieldMessageBean. An empty keyword lists that history, and any other keyword queries
 * the server with the current coordinates. Results are wrapped in SkiFieldMessageViewModel and
 * posted to searchResults, where null means nothing to show. loadFocusTickets fills a separate
 * history LiveData from the server. Set latitude and longitude before searching by keyword,
 * because both are 0.0 until set.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuickSearchTicketViewModel extends BaseViewModel {
    /**
     * Starts true and is corrected in the constructor from whether any stored history string
     * exists.
     */
    public ObservableField<Boolean> hasHistory = new ObservableField<>(true);
    public ObservableField<Boolean> hasResults = new ObservableField<>(false);
    public ObservableField<Boolean> showNoResult = new ObservableField<>(false);
    /**
     * Starts with an empty list so observers never see null, and only loadFocusTickets replaces
     * it.
     */
    private MutableLiveData<List<SkiFieldMessageBean>> history = new MutableLiveData<>(new ArrayList<>());
    /**
     * Posted null on empty, failed or errored searches, so observers must handle null as well as
     * lists.
     */
    private MutableLiveData<List<SkiFieldMessageViewModel>> searchResults = new MutableLiveData<>();
    public boolean searchActive;
    private String keyword;
    double latitude;
    double longitude;
    PreferenceHelper preferences;

    public QuickSearchTicketViewModel(Application application) {
        super(application, new DisposableHolder());
        // Same preferences file that EmergencyCallViewModel reads its SOS settings from.
        preferences = new com.common.component.basiclib.utils.PreferenceHelper(getApplication(), "data_perferences");
        String data = (String) preferences.get("quick_search", "");
        hasHistory.set(!TextUtils.isEmpty(data));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    public void setHasHistory(boolean hasHistory) {
        this.hasHistory.set(hasHistory);
    }

    /**
     * keyword is whatever setKeyword last stored and is passed to LinkRouter as a link; any
     * exception is printed and ignored, so a bad link only does nothing.
     */
    public void onOpenUrl(View view) {
        if (!TextUtils.isEmpty(keyword)) {
            try {
                LinkRouter.getInstance().handleLink(view.getContext(), keyword);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * Wipes the stored history and then runs search("") so the list empties too, because an empty
     * store makes search post null.
     */
    public void clearHistory() {
        preferences.put("quick_search", "");
        hasHistory.set(false);
        search("");
    }

    public MutableLiveData<List<SkiFieldMessageBean>> getHistory() {
        return history;
    }

    public MutableLiveData<List<SkiFieldMessageViewModel>> getSearchResults() {
        return searchResults;
    }

    /**
     * Asks href 2021 with focus=1; only a non-empty list updates history and hasResults, so
     * failures and empty answers keep the previous values.
     */
    public void loadFocusTickets() {
        RequestParams params = new RequestParams(getApplication());
        params.setHref("2021");
        params.addString("focus", "1");
        addDisposable(ApiClient.getCommonApi()
                .fetchSkiFieldMessages(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldMessageBean>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiFieldMessageBean>> baseResp) {
                        super.handleFailure(baseResp);

                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiFieldMessageBean>> response) {
                        if (response != null && response.getDat() != null && response.getDat().size() > 0) {
                            hasResults.set(true);
                            history.postValue(response.getDat());
                        }

                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    /**
     * The history string is parsed on every call, even for a server search that does not use it.
     */
    public void search(String keyword) {
        String data = (String) preferences.get("quick_search", "");
        List<SkiFieldMessageBean> transformData = new ArrayList<>();
        // An empty string skips parsing, so transformData stays an empty list; a parse returning
        // null is handled by the null check below.
        if (!TextUtils.isEmpty(data)) {
            transformData = (List<SkiFieldMessageBean>) JsonUtils.fromJson(data, new TypeToken<List<SkiFieldMessageBean>>() {
            }.getType());
        }
        // An empty keyword never hits the network: for example, two stored beans become two view
        // models, and an empty store posts null.
        if (TextUtils.isEmpty(keyword)) {
            List<SkiFieldMessageViewModel> viewModels = new ArrayList<>();
            if (transformData != null && transformData.size() > 0) {
                for (SkiFieldMessageBean bean : transformData) {
                    viewModels.add(new SkiFieldMessageViewModel(bean));
                }
                searchResults.postValue(viewModels);
            } else {
                searchResults.postValue(null);
            }
        } else {
            // The server search sends ranch=1, the stored lat and lng, and the keyword as sr_name
            // under href 2021.
            RequestParams params = new RequestParams(getApplication());
            params.setHref("2021");
            params.addString("ranch", "1");
            params.addDouble("lat", latitude);
            params.addDouble("lng", longitude);
            params.addString("sr_name", keyword);
            addDisposable(ApiClient.getCommonApi()
                    .fetchSkiFieldMessages(params.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldMessageBean>>>() {
                           @Override
                           public void handleFailure(BaseResp<List<SkiFieldMessageBean>> baseResp) {
                               super.handleFailure(baseResp);
                               // A server rejection clears the results to null, the same as an
                               // empty answer.
                               searchResults.postValue(null);
                           }

                           @Override
                           public void onSuccess(BaseResp<List<SkiFieldMessageBean>> response) {
                               if (response != null && response.getDat() != null && response.getDat().size() > 0) {
                                   List<SkiFieldMessageViewModel> viewModels = new ArrayList<>();
                                   for (SkiFieldMessageBean bean : response.getDat()) {
                                       viewModels.add(new SkiFieldMessageViewModel(bean));
                                   }
                                   searchResults.postValue(viewModels);
                               } else {
                                   searchResults.postValue(null);
                               }

                           }
                       },
                            new ErrorConsumer<Throwable>() {
                                // Network errors also clear the results, so a failed search never
                                // leaves stale results on screen.
                                @Override
                                public void onRequestFinished() {
                                    searchResults.postValue(null);
                                }
                            }));
        }
    }

}
