/*
 * Loads the user's saved shares one page at a time and publishes each page through the collections
 * LiveData. The cursor for the next request comes from the last item of the currently held list.
 * Each successful load replaces the held list with the new page instead of appending to it.
 * Failures and request errors post null, which also returns the cursor to 0 for the next call.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.parsedata.ShareDatParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserCollectionViewModel extends BaseViewModel {

    private MutableLiveData<List<CommonShareDat>> collections = new MutableLiveData<>();

    public UserCollectionViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Clearing resets paging so the next load starts from fav id 0. postValue applies later on the
     * main thread, so a load called straight after may still see the old list.
     */
    public void clearCollections(){
        collections.postValue(null);
    }

    public MutableLiveData<List<CommonShareDat>> getCollections() {
        return collections;
    }

    public void loadCollections() {
        // paging continues from the fav id of the last loaded item
        String favId = "0";
        // getValue returns the last applied value, not a value that was posted but not yet
        // delivered.
        List<CommonShareDat> items = collections.getValue();
        if (items != null && items.size() > 0) {
            CommonShareDat lastItem = items.get(items.size() - 1);
            // Only items of view type 2 are cast to ShareDatParse to read a fav id; any other last
            // item sends 0.
            if (lastItem.getShowViewType() == 2) {
                favId = ((ShareDatParse) lastItem).getDataContent().getFavId();
            }
        }

        RequestParams params = new RequestParams(getApplication());
        params.setHref("2029");
        params.addString("type", "list");
        params.addString("fav_id", favId);

        addDisposable(ApiClient.getCommonApi().fetchCommonShares(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {
                    @Override
                    public void handleFailure(BaseResp<List<CommonShareDat>> result) {
                        super.handleFailure(result);
                        // Null tells observers that loading failed and restarts paging from 0.
                        collections.postValue(null);
                    }

                    @Override
                    public void onSuccess(BaseResp<List<CommonShareDat>> result) {

                        // A null result or null data is treated like a failure and posts null.
                        if(result == null || result.getDat() == null){
                            collections.postValue(null);
                        } else {
                            collections.postValue(result.getDat());
                        }
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        // Posted from the error consumer given to subscribe, so a request error
                        // also ends with null.
                        collections.postValue(null);
                    }
                }));
    }
}
