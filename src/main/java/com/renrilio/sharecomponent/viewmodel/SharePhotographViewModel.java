/*
 * Fetches share entries from the common API and keeps only those whose show-view type is 40. Each
 * kept entry becomes a ShareListViewModel, which is published in two forms: wrapped in ItemHolder
 * in photoItems, and unwrapped in photoList. loadPhotos fixes the request code and delegates to
 * requestPhotos, which also accepts caller-built params as long as they carry an href.
 * toggleFavorite sends an add or del request for one share and does nothing with the reply. Every
 * request runs on the io scheduler, reports on the main thread, and is registered through
 * addDisposable.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.parsedata.PhotoDatParse;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ResponseConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SharePhotographViewModel extends BaseViewModel {
    /**
     * Exposed both directly and through getPhotoList. It is replaced on each successful load and
     * emptied by clearPhotoList.
     */
    public MutableLiveData<List<ShareListViewModel>> photoList =new MutableLiveData<>();
    /**
     * Holds the ItemHolder form of the latest result; it is set to null on failure or error.
     */
    private MutableLiveData<List<ItemHolder>> photoItems = new MutableLiveData<>();
    public SharePhotographViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }

    /**
     * Keeps only entries of show-view type 40 and wraps a ShareListViewModel of each one's inner
     * share list in an ItemHolder. Other types are skipped, and null or empty input returns an
     * empty list.
     */
    private List<ItemHolder> toPhotoItems(List<CommonShareDat> shareDats){
        List<ItemHolder> itemHolders = new ArrayList<>();
        if (shareDats != null && shareDats.size() != 0) {
            for (CommonShareDat shareDat : shareDats) {
                switch (shareDat.getShowViewType()) {
                    case 40: {
                        // The cast relies on type-40 entries being PhotoDatParse instances; any
                        // other class here throws ClassCastException.
                        PhotoDatParse dats = (PhotoDatParse) shareDat;
                        ShareListViewModel shareVM = new ShareListViewModel(dats.getShareDats());
                        itemHolders.add(new ItemHolder(shareVM));
                        break;
                    }
                }
            }
        }
        return itemHolders;
    }

    /**
     * Applies the same type-40 filter as toPhotoItems but returns the view models unwrapped. Each
     * call builds new instances, so photoItems and photoList never share objects.
     */
    private List<ShareListViewModel> toPhotoList(List<CommonShareDat> shareDats) {
        List<ShareListViewModel> photos = new ArrayList<>();
        if (shareDats != null) {
            for (CommonShareDat shareDat : shareDats) {
                if (shareDat.getShowViewType() == 40)
                    photos.add(new ShareListViewModel(((PhotoDatParse) shareDat).getShareDats()));
            }
        }
        return photos;
    }

    /**
     *  喜欢
     * @param shrId
     */
    public void toggleFavorite(String shrId,boolean isFav){
        RequestParams params=new RequestParams(getContext());
        params.setHref("2029");
        params.addString("fav_type","2");
        params.addString("shr_id",shrId);
        if (isFav)
            params.addString("type","add");
        else
            params.addString("type","del");
        addDisposable(ApiClient.getCommonApi().fetchCommonShares(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<CommonShareDat>> commonShareDatList) {

                    }

                    @Override
                    public void handleFailure(BaseResp<List<CommonShareDat>> data) {
                        super.handleFailure(data);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                })
        );
    }
    /**
     * 获取照片列表
     */
    public void loadPhotos(){
        RequestParams params=new RequestParams(getContext());
        params.setHref("1197");
        requestPhotos(params);
    }
    /**
     * Returns without sending anything when params is null or has no href; in those cases neither
     * LiveData changes.
     */
    public void requestPhotos(RequestParams params) {
        if (params == null)
            return;
        if (!params.hasHref())
            return;
        // A new list is created per call and captured by onSuccess, so each success publishes a
        // fresh list rather than growing an earlier one.
        List<ItemHolder> items = new ArrayList<>();
        addDisposable(ApiClient.getCommonApi().fetchCommonShares(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {
                    @Override
                    public void onSuccess(BaseResp<List<CommonShareDat>> data) {
                        items.addAll(toPhotoItems(data.getDat()));
                        // setValue is usable here because observeOn already moved delivery to the
                        // main thread.
                        photoItems.setValue(items);
                        photoList.setValue(toPhotoList(data.getDat()));
                    }

                    @Override
                    public void handleFailure(BaseResp<List<CommonShareDat>> data) {
                        super.handleFailure(data);
                        // Only photoItems is cleared on failure; photoList keeps its previous
                        // value.
                        photoItems.setValue(null);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {
                        photoItems.setValue(null);
                    }
                })
        );
    }
    public MutableLiveData<List<ShareListViewModel>> getPhotoList() {
        return photoList;
    }

    public void clearPhotoList(){
        // Posts an empty, non-null list, so observers of photoList see "no photos" rather than the
        // null used for failures elsewhere.
        photoList.postValue(new ArrayList<>());
    }
}
