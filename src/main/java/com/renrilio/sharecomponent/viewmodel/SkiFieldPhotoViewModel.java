/*
 * Loads pages of ski-field photo groups, and a single photo match by name, and exposes both
 * through LiveData. loadPhotos advances a shared page counter on every call, so resetPage must be
 * called before loading from the start again. Each returned day group becomes an item view model,
 * marked selected when the count stored for that field and day is below the server's count. The
 * paused flag blocks field-detail navigation, which opens the raw field name given to
 * setFieldName.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.SkiFieldPhotoData;
import com.renrilio.goskibase.basebean.circle.SkiFieldPhotoDataSub;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.LinkRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SkiFieldPhotoViewModel extends BaseViewModel {

    private MutableLiveData<List<SkiFieldPhotoItemViewModel>> matchList = new MutableLiveData<>();
    private MutableLiveData<PhotoSkiMatch> singleMatch = new MutableLiveData<>();
    public ObservableField<String> fieldNameText = new ObservableField<>();

    /**
     * Zero-based page for the next loadPhotos request, advanced on every call whether or not the
     * request succeeds.
     */
    private int page;

    private boolean paused;

    private String fieldName;


    public SkiFieldPhotoViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * The raw name is kept for routing, while the displayed text has its prefix symbol removed by
     * CommonUtils.
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
        this.fieldNameText.set(CommonUtils.removePrefixSymbol(fieldName));
    }

    public void openFieldDetail(View view) {
        // Clicks are ignored while paused.
        if (paused) return;
        LinkRouter.getInstance().openShareCircle(fieldName);
    }

    public MutableLiveData<List<SkiFieldPhotoItemViewModel>> getMatchList() {
        return matchList;
    }

    public MutableLiveData<PhotoSkiMatch> getSingleMatch() {
        return singleMatch;
    }

    public void loadPhotos(final String snowField, String pUid){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1190");
        // Sends the current value and then advances, for example the first call sends 0 and leaves
        // page at 1.
        params.addInt("page", page ++);
        // Empty or null filters are left out of the request instead of being sent blank.
        if(!TextUtils.isEmpty(snowField)){
            params.addString("snowField", snowField);
        }
        if(!TextUtils.isEmpty(pUid)){
            params.addString("p_uid", pUid);
        }

        addDisposable(ApiClient.getCommonApi().fetchSkiFieldPhotoData(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<SkiFieldPhotoData>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<SkiFieldPhotoData>> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<SkiFieldPhotoData>> result) {
                        List<SkiFieldPhotoData> photoDatas = result.getDat();
                        List<SkiFieldPhotoItemViewModel> viewModels = new ArrayList<>();
                        if (photoDatas != null && photoDatas.size() > 0) {
                            for (int i = 0; i < photoDatas.size(); i++) {
                                SkiFieldPhotoData d = photoDatas.get(i);
                                SkiFieldPhotoItemViewModel viewModel = new SkiFieldPhotoItemViewModel(d);
                                // the stored count is the number of photos already seen for that day
                                int current = (Integer) new PreferenceHelper(SkiFieldPhotoViewModel.this.getApplication(), "data_perferences").get(snowField + d.createDay, 0);
                                // For example, stored 3 and server num 5 select the group. A
                                // missing key reads as 0, so any positive count selects it.
                                if (current < d.getNum()) {
                                    viewModel.setSelected(true);
                                }

                                // Chooses a layout slot. With 4 or more sub-items it cycles 0 to 4
                                // by position, so item 7 gets 2. With fewer it is the size minus
                                // one, so 3 items give 2 and an empty list gives -1. A null list
                                // gives 0.
                                int index = 0;
                                List<SkiFieldPhotoDataSub> items = d.data;
                                if (items != null && items.size() >= 4) {
                                    index = i % 5;
                                } else {
                                    index = items == null ? 0 : items.size() - 1;
                                }

                                viewModel.setIndex(index);
                                viewModels.add(viewModel);
                            }
                        }
                        // On success a list is always posted, empty when the response has no data,
                        // which replaces the previous page in the LiveData.
                        matchList.postValue(viewModels);
                    }
                }, new ErrorConsumer<Throwable>() {
                    // Request errors post nothing, so observers keep the previous list.
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    public void loadMatch(String matchName){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1203");
        params.addString("name", matchName);

        addDisposable(ApiClient.getCommonApi().fetchPhotoSkiMatches(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<PhotoSkiMatch>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<PhotoSkiMatch>> result) {
                        super.handleFailure(result);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<PhotoSkiMatch>> result) {
                        // Only the first match is published; a null or empty result leaves
                        // singleMatch unchanged.
                        if(result != null && result.getDat() != null && !result.getDat().isEmpty()){
                            singleMatch.postValue(result.getDat().get(0));
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                    }
                }));
    }

    /**
     * Call before reloading, otherwise the next request continues from the page after the last one
     * sent.
     */
    public void resetPage(){
        page = 0;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
