/*
 * Holds search state: the bound keyword, a stored list of recent search words, server hot words,
 * and a cached ad with its jump link. Recent words are kept as a JSON list in the preferences file
 * data_perferences under word_history. The constructor reads that list; addHistory and
 * clearHistory update the LiveData and write the file back. loadHotWords and loadAd fill their
 * LiveData independently, and openJumpUrl opens the link set by setJumpUrl.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.ad.ADModel;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.AdCache;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchContentViewModel extends BaseViewModel {
    public ObservableField<String> keyword = new ObservableField<>("");
    private MutableLiveData<List<String>> historyWords = new MutableLiveData<>();
    private MutableLiveData<List<String>> hotWords = new MutableLiveData<>();
    private MutableLiveData<ADModel> adModel = new MutableLiveData<>();
    public ObservableField<Boolean> clearVisible = new ObservableField<>(false);
    public boolean searching = false;
    private PreferenceHelper preferences;
    private String jumpUrl;
    public SearchContentViewModel(Application application) {
        super(application, new DisposableHolder());
        // postValue delivers later, so getValue can still be null right after construction;
        // addHistory covers this by reading the file again.
        historyWords.postValue(readHistory());
    }

    /**
     * When the parse yields null, an empty ArrayList is returned instead, so callers can add to
     * the result.
     */
    private List<String> readHistory() {
        preferences = new PreferenceHelper(getContext(), "data_perferences");
        String json = (String) preferences.get("word_history", "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> datas = (List<String>) JsonUtils.fromJson(json, type);
        if(datas == null) datas = new ArrayList<>();
        return datas;
    }

    private void saveHistory(List<String> datas) {
        preferences = new PreferenceHelper(getContext(), "data_perferences");
        preferences.put("word_history", JsonUtils.toJson(datas));
    }

    public String getKeyword() {
        return keyword.get();
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * Moves word to the front of the list without duplicates. Trimming runs before the insert: a
     * list of 9 after removal is cut to 7 and becomes 8, while a list of 8 is not cut and becomes
     * 9. The list taken from LiveData is changed in place before it is posted and saved.
     */
    public void addHistory(String word) {
        if(TextUtils.isEmpty(word)) {
            return;
        }

        List<String> list = historyWords.getValue();
        if(list == null) {
            list = readHistory();
        }
        list.remove(word);
        if(list.size() > 8) list = list.subList(0, 7);
        list.add(0, word);
        historyWords.postValue(list);
        saveHistory(list);
    }

    public void setKeyword(String value) {
        keyword.set(value);
    }


    /**
     * Does nothing when no jump url is set. Any exception thrown by the router is caught and
     * printed, so it does not leave this click handler.
     */
    public void openJumpUrl(View v) {
        if(!TextUtils.isEmpty(jumpUrl)) {
            try {
                LinkRouter.getInstance().handleLink(v.getContext(), jumpUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Posts and saves a new empty list rather than emptying the current one.
     */
    public void clearHistory() {
        List<String> words = new ArrayList<>();
        historyWords.postValue(words);
        saveHistory(words);
    }

    public MutableLiveData<ADModel> getAdModel() {
        return adModel;
    }

    /**
     * Reads the ad for key 6 from the cache only, with no request. An ad with an empty title is
     * not posted, so adModel keeps its previous value.
     */
    public void loadAd() {
        ADModel ad = AdCache.getInstance().getAd(6);
        if(ad == null) {
            return;
        }
        if (!TextUtils.isEmpty(ad.getTitle())) {
            adModel.postValue(ad);
        }
    }

    public MutableLiveData<List<String>> getHistoryWords() {
        return historyWords;
    }

    /**
     * A failed response still posts whatever data came back, possibly null, and the error path
     * posts null, so observers must accept a null list.
     */
    public void loadHotWords() {
        RequestParams params = new RequestParams(getContext());
        params.setHref("2005");
        params.addString("type", "shr");
        addDisposable(ApiClient.getCommonApi().fetchStringList(params.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<String>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<String>> result) {
                        super.handleFailure(result);
                        hotWords.postValue(result.getDat());
                    }

                    @Override
                    public void onSuccess(BaseResp<List<String>> result) {
                        hotWords.postValue(result.getDat());
                    }
                }, new ErrorConsumer<java.lang.Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        hotWords.postValue(null);
                    }
                }));
    }

    public MutableLiveData<List<String>> getHotWords() {
        return hotWords;
    }
}
