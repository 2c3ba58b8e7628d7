/*
 * Backs a photo detail screen with data-binding fields and LiveData. It loads a photo list and
 * wraps each photo in a PhotoDetailViewModel item, then copies one photo's fields into observable
 * fields in bindPhoto. It looks up a big or small download URL for the photo picked by selectPhoto
 * and downloads URLs into the camera folder, reporting 0 to 100 or -1 on downloadState. It also
 * prices and submits the selection held by the PhotoSelectionManager singleton. selectPhoto must
 * run before a size is chosen, and bindPhoto before the print, like, copy and cameraman handlers,
 * because those read the fields these two methods set.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.goskibase.basebean.file.PhotoDownloadPath;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.PhotoPrice;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.utils.UrlSigner;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EveryDayPhotoDetailViewModel extends BaseViewModel {

    /**
     * Holds circleTag with its prefix symbol removed. setTag writes both fields, and
     * navigateToPublish and onTagClick use the raw circleTag.
     */
    public ObservableField<String> tagText = new ObservableField("");
    public ObservableField<Integer> progress = new ObservableField(0);
    /**
     * True when the selected photo's isSell is non-empty and not "0". selectPhoto sets it and
     * onPrintClick reads it to decide whether printing is allowed.
     */
    public ObservableField<Boolean> sellable = new ObservableField(false);
    /**
     * Set by loadPrice: true only when the returned price is non-empty and not "0".
     */
    public ObservableField<Boolean> hasPrice = new ObservableField(false);

    public ObservableField<String> avatar = new ObservableField("");
    public ObservableField<String> nickName = new ObservableField("");
    public ObservableField<String> photoDate = new ObservableField("");
    public ObservableField<Boolean> isTalent = new ObservableField(false);
    public ObservableField<String> picUrl = new ObservableField("");
    public ObservableField<String> originalSize = new ObservableField("");
    public ObservableField<String> photoSize = new ObservableField("");
    public ObservableField<String> priceText = new ObservableField("");

    /**
     * The full list from loadPhotoList. selectPhoto indexes into it by position.
     */
    private androidx.lifecycle.MutableLiveData<List<SkiFieldDetailPhoto>> photoList = new androidx.lifecycle.MutableLiveData();
    private androidx.lifecycle.MutableLiveData<PhotoPrice> mLDPrice = new androidx.lifecycle.MutableLiveData();
    /**
     * Holds one PhotoDetailViewModel per photo in photoList. It is posted right after photoList
     * and is an empty list when the response has no data.
     */
    private androidx.lifecycle.MutableLiveData<List<PhotoDetailViewModel>> itemList = new androidx.lifecycle.MutableLiveData();

    /**
     * Shared progress channel: 0 when a path lookup or download starts, 1 to 99 while downloading,
     * 100 when done or when there is nothing to fetch, and -1 on any failure.
     */
    private androidx.lifecycle.MutableLiveData<Integer> downloadState = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<Boolean> shareDialogVisible = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Receives picPaths after a successful path lookup. It always holds exactly one URL, big or
     * small.
     */
    private androidx.lifecycle.MutableLiveData<List<String>> bigPicList = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Sent as fid by loadPhotoPaths. It stays null until selectPhoto runs on a non-empty list.
     */
    private String selectedPhotoId;
    private String circleTag;
    /**
     * printUrl and laudUrl are set only by bindPhoto and are opened by onPrintClick and
     * onLaudClick.
     */
    private String printUrl;
    private String laudUrl;

    public ObservableField<Boolean> checked = new ObservableField(false);
    public ObservableField<Boolean> favorite = new ObservableField(false);
    public ObservableField<String> vipTip = new ObservableField("");
    public ObservableField<String> priceValue = new ObservableField("");
    public ObservableField<Boolean> isVip = new ObservableField(false);
    /**
     * Replaced by a new list on each size click and on each successful lookup. A caller still
     * holding an earlier reference from getPicPaths keeps the old contents.
     */
    private List<String> picPaths = new ArrayList<>();
    private UserHomeData userDat;
    /**
     * The bound photo's id, copied to the clipboard by copyShareCode. It is empty until bindPhoto
     * runs with user data.
     */
    private String shareCode = "";

    /**
     * Created on the first downloadPhotos call and reused for every later batch.
     */
    private com.liulishuo.filedownloader.FileDownloadQueueSet downloader;
    /**
     * Tasks of the latest batch only. They are paused and dropped when a new batch starts.
     */
    final List<com.liulishuo.filedownloader.BaseDownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Guards against reporting completion twice. pending resets it and completed sets it.
     */
    private boolean downloadDone = false;

    /**
     * One listener serves every task in the queue, so all tasks report into the same downloadState
     * and downloadDone. Only connected, completed, progress, pending and error react; the other
     * callbacks are empty.
     */
    final com.liulishuo.filedownloader.FileDownloadListener downloadListener = new com.liulishuo.filedownloader.FileDownloadListener() {
        @Override
        protected void connected(com.liulishuo.filedownloader.BaseDownloadTask task, String etag, boolean isContinue, int progress, int total) {
            downloadState.postValue(0);
        }

        @Override
        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
            // Set before the state is posted, so a later progress event at 100% does not call completed
            // again.
            downloadDone = true;
            downloadState.postValue(100);
            // Passes the saved file path and the context to ExifUtils.notifyGallery once the file
            // is written.
            ExifUtils.notifyGallery(task.getPath(),getContext());
        }

        @Override
        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int progress, int total) {
            // Converts through float and truncates. For example, 512 of 2048 bytes gives 0.25 and
            // then 25, while 2047 of 2048 gives 99.95, which truncates to 99, so 100 appears only
            // when progress equals total.
            int iProgress = (int) (progress * 1.0f / total * 100);
            if (iProgress < 100) {
                downloadState.postValue(iProgress);
            } else {
                // reaching 100% counts as completion unless it was already reported
                if (!downloadDone && iProgress == 100) {
                    completed(task);
                }
            }
        }

        @Override
        protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int progress, int total) {
            // A task entering the pending state clears the flag, so a new batch can report
            // completion again.
            downloadDone = false;
        }

        @Override
        protected void blockComplete(com.liulishuo.filedownloader.BaseDownloadTask task) {

        }

        @Override
        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int progress, int total) {
        }

        @Override
        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
            // -1 tells observers the download failed, and the toast shows the same thing to the
            // user.
            downloadState.postValue(-1);
            ToastHelper.showToast(getContext(), "下载失败，请稍后重试");
        }

        @Override
        protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e, int progress, int total) {
        }

        @Override
        protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
        }
    };

    public EveryDayPhotoDetailViewModel(Application application) {
        // The DisposableHolder collects every subscription registered through addDisposable.
        super(application, new DisposableHolder());

        // Seeds the price LiveData with zeros so observers have a value before loadPrice answers.
        mLDPrice.postValue(new PhotoPrice("0", "0"));

        isVip.set(Account.getCurrentAccount().isVipUser());
        // Picks the tip: share_vip_can_dis for a VIP; share_vip_not_dis1 for a non-VIP with at
        // least one selected photo; share_vip_not_dis for a non-VIP with none.
        vipTip.set(application.getString(Account.getCurrentAccount().isVipUser() ? R.string.share_vip_can_dis : (PhotoSelectionManager.getInstance().getCount() > 0
                ? R.string.share_vip_not_dis1 : R.string.share_vip_not_dis)));
        priceValue.set("0");
        // Sends a request only when the selection manager already holds photos.
        loadPrice();
    }

    /**
     * Fetches both URL sizes for the selected photo and keeps the big one when big is true,
     * otherwise the small one. selectBigPic and selectSmallPic have already posted 0 to
     * downloadState before this runs.
     */
    private void loadPhotoPaths(boolean big) {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1194");

        //每日实拍
        requestParams.addString("fid", selectedPhotoId);

        addDisposable(ApiClient.getCommonApi()
                .fetchPhotoDownloadPath(requestParams
                        .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<PhotoDownloadPath>>() {
                               @Override
                               public void onSuccess(BaseResp<PhotoDownloadPath> resp) {
                                   // A null payload posts nothing, so downloadState stays at the 0
                                   // the caller posted.
                                   if (null != resp.getDat()) {
                                       picPaths = new ArrayList<>();
                                       String smallPic =resp.getDat().getSmallPic();
                                       String bigPic =resp.getDat().getBigPic();
                                       // Both URLs must be present even though only one is kept.
                                       // If either is empty, bigPicList is not updated.
                                       if(!TextUtils.isEmpty(smallPic)&&!TextUtils.isEmpty(bigPic)){
                                           if (big) {
                                               picPaths.add(bigPic);
                                           } else {
                                               picPaths.add(smallPic);
                                           }
                                           bigPicList.postValue(picPaths);
                                       }
                                   }
                               }

                               @Override
                               public void handleFailure(BaseResp<PhotoDownloadPath> baseResp) {
                                   super.handleFailure(baseResp);
                                   // Server-side failures end as -1, so observers can leave the 0
                                   // state.
                                   downloadState.postValue(-1);
                               }
                           }, new ErrorConsumer<Throwable>() {
                               @Override
                               public void onRequestFinished() {
                                   // The error consumer also posts -1, so a failed request ends
                                   // the same way as a server failure.
                                   downloadState.postValue(-1);
                               }
                           }
                ));
    }

    /**
     * Routes to /media/publish. The image list is sent as JSON only when it is non-null, with a
     * circle tag built from circleTag and finishSelf set to true.
     */
    private void navigateToPublish(List<ImageResource> imageList) {
        Postcard postcard = ARouter.getInstance().build("/media/publish");
        if (null != imageList) {
            postcard.withString("imageResource", JsonUtils.toJson(imageList));
        }
        // The display name is the tag with its prefix removed, while setTag keeps the raw
        // circleTag.
        CircleTagDat tagDat = new CircleTagDat("", CommonUtils.removePrefixSymbol(circleTag), "");
        tagDat.setCircle(true);
        tagDat.setTag(circleTag);
        postcard.withBoolean("finishSelf", true);
        postcard.withParcelable("tagDat", tagDat);
        postcard.navigation();
    }

    //提交
    public void submitSelectedPhotos(View view) {
        MobclickAgent.onEvent(getContext(), "v3_photos_ok_click");
        List<SkiFieldDetailPhoto> selectedPhotos = PhotoSelectionManager.getInstance().getPhotos();
        // A null or empty selection sends nothing.
        if (null != selectedPhotos && selectedPhotos.size() > 0) {
            List<SkiFieldDetailPhoto> data = new ArrayList();
            for (SkiFieldDetailPhoto bean : selectedPhotos) {
                // Clears user data on the very photo objects the manager returned, not on copies,
                // before serializing them.
                bean.setUserDat(null);
                data.add(bean);
            }
            String notes = JsonUtils.toJson(data);
            RequestParams requestParams = new RequestParams(getContext());
            requestParams.setHref("1241");
            // num comes from the manager's getCount rather than from data.size().
            requestParams.addInt("num", PhotoSelectionManager.getInstance().getCount());
            requestParams.addString("otherNote", notes);

            addDisposable(ApiClient.getApiService()
                    .fetchActString(requestParams
                            .build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ResponseConsumer<BaseResp<String>>() {
                                @Override
                                public void onSuccess(BaseResp<String> baseResp) {
                                    String url = baseResp.getDat();
                                    // An empty URL leaves the selection intact, so the user can
                                    // submit again.
                                    if (!TextUtils.isEmpty(url)) {
                                        LinkRouter.getInstance().openWebView(url);
                                        PhotoSelectionManager.getInstance().reset();
                                    }
                                }

                                @Override
                                public void handleFailure(BaseResp<String> stringBaseResp) {
                                    super.handleFailure(stringBaseResp);
                                }
                            }, new ErrorConsumer<Throwable>() {
                                @Override
                                public void onRequestFinished() {
                                }
                            }
                    ));
        }
    }

    /**
     * Records which photo is current. The id feeds loadPhotoPaths, and sellable gates printing.
     */
    public void selectPhoto(int position) {
        List<SkiFieldDetailPhoto> list = photoList.getValue();
        if (null != list && list.size() > 0) {
            SkiFieldDetailPhoto bean = list.get(position);
            selectedPhotoId = bean.getId();
            // For example, isSell "1" gives true, while "0", null or empty gives false.
            sellable.set(!TextUtils.isEmpty(bean.getIsSell()) && !bean.getIsSell().equals("0"));
        }
    }

    //点击大图
    public void selectBigPic(View view) {
        // Starts a fresh list and posts 0 before the request, so observers see the lookup begin.
        picPaths = new ArrayList<>();
        downloadState.postValue(0);
        loadPhotoPaths(true);
    }

    //点击小图
    public void selectSmallPic(View view) {
        picPaths = new ArrayList<>();
        downloadState.postValue(0);
        loadPhotoPaths(false);
    }

    //下载照片
    public void downloadPhotos(List<String> krl) {
        // save into the camera folder, falling back to /Camera when DCIM/Camera is missing
        File fileUrl = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/");
        if (!fileUrl.exists()) {
            fileUrl = new File(Environment.getExternalStorageDirectory() + "/Camera/");
        }
        if(null==downloader) {
            // The downloader needs the application context before its first task.
            com.liulishuo.filedownloader.FileDownloader.setup(getContext());
            downloader = new com.liulishuo.filedownloader.FileDownloadQueueSet(downloadListener);
        }
        // Pauses the previous batch before dropping it, so old tasks cannot post into
        // downloadState afterwards.
        if (null != downloadTasks && downloadTasks.size() > 0) {
            for (com.liulishuo.filedownloader.BaseDownloadTask task : downloadTasks) {
                task.pause();
            }
            downloadTasks.clear();
        }
        for (int i = 0; i < krl.size(); i++) {
            // The same URL always maps to the same file name, so a second download of a photo
            // already saved is skipped.
            String p = fileUrl.getAbsolutePath() + "/" + UrlSigner.md5(krl.get(i)) + ".jpg";
            File outputFile = new File(p);
            if (!outputFile.exists()) {
                com.liulishuo.filedownloader.BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(krl.get(i));
                // The tag is the 1-based position of the URL in krl.
                task.setTag(i + 1);
                task.setPath(p);
                downloadTasks.add(task);
            }
        }
        // Nothing left to fetch, for example when every file already exists or krl is empty, so
        // the method reports 100 and returns without starting the queue.
        if (downloadTasks.isEmpty()) {
            downloadState.postValue(100);
            return;
        }
        // Each task is retried once automatically. downloadTogether then queues the batch to run
        // in parallel.
        downloader.setAutoRetryTimes(1);
        downloader.downloadTogether(downloadTasks);
        downloader.start();
    }


    /**
     * Adds the favorite when padd is true and removes it otherwise. A non-empty server message is
     * shown as a toast.
     */
    public void setFavorite(String id, boolean padd) {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("2029");
        requestParams.addString("fav_type", "2");
        requestParams.addString("shr_id", id);
        if (padd) {
            requestParams.addString("type", "add");
        } else {
            requestParams.addString("type", "del");
        }
        addDisposable(ApiClient.getCommonApi()
                .fetchCommonShares(requestParams
                        .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseConsumer<BaseResp<List<CommonShareDat>>>() {
                            @Override
                            public void onSuccess(BaseResp<List<CommonShareDat>> resp) {
                                if (null != resp && !TextUtils.isEmpty(resp.getMsg())) {
                                    ToastHelper.showToast(getContext(), resp.getMsg());
                                }
                            }

                            @Override
                            public void handleFailure(BaseResp<List<CommonShareDat>> baseStringList) {
                                super.handleFailure(baseStringList);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }
                ));
    }

    public androidx.lifecycle.MutableLiveData<List<SkiFieldDetailPhoto>> getPhotoList() {
        return photoList;
    }

    public androidx.lifecycle.MutableLiveData<List<String>> getBigPicList() {
        return bigPicList;
    }

    public androidx.lifecycle.MutableLiveData<Integer> getDownloadState() {
        return downloadState;
    }

    public androidx.lifecycle.MutableLiveData<List<PhotoDetailViewModel>> getItemList() {
        return itemList;
    }

    //加载列表
    public void loadPhotoList(String id) {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1192");
        requestParams.addString("id", id);
        addDisposable(ApiClient.getCommonApi()
                .fetchSkiFieldDetailPhotos(requestParams
                        .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseConsumer<BaseResp<List<SkiFieldDetailPhoto>>>() {
                            @Override
                            public void onSuccess(BaseResp<List<SkiFieldDetailPhoto>> baseResp) {
                                List<SkiFieldDetailPhoto> data = baseResp.getDat();
                                // The raw list is posted even when it is null, while itemList
                                // always receives a list.
                                photoList.postValue(data);
                                List<PhotoDetailViewModel> klist = new ArrayList();
                                if (null != data && data.size() > 0) {
                                    for (SkiFieldDetailPhoto bean : data) {
                                        klist.add(new PhotoDetailViewModel(bean));
                                    }
                                }
                                itemList.postValue(klist);
                            }

                            @Override
                            public void handleFailure(BaseResp<List<SkiFieldDetailPhoto>> baseList) {
                                super.handleFailure(baseList);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }
                ));
    }

    public androidx.lifecycle.MutableLiveData<PhotoPrice> getPrice() {
        return mLDPrice;
    }

    public List<String> getPicPaths() {
        return picPaths;
    }

    public androidx.lifecycle.MutableLiveData<Boolean> getShowShareDialog() {
        return shareDialogVisible;
    }

    /**
     * Sends the same payload as submitSelectedPhotos plus op=getPrice. A non-null reply updates
     * mLDPrice, priceValue and hasPrice, and stores the price in the selection manager.
     */
    public void loadPrice() {
        List<SkiFieldDetailPhoto> selectedPhotos = PhotoSelectionManager.getInstance().getPhotos();
        if (null != selectedPhotos && selectedPhotos.size() > 0) {
            List<SkiFieldDetailPhoto> data = new ArrayList();
            for (SkiFieldDetailPhoto bean : selectedPhotos) {
                bean.setUserDat(null);
                data.add(bean);
            }
            String notes = JsonUtils.toJson(data);
            RequestParams requestParams = new RequestParams(getContext());
            requestParams.setHref("1241");
            requestParams.addString("op", "getPrice");
            requestParams.addInt("num", PhotoSelectionManager.getInstance().getCount());
            requestParams.addString("otherNote", notes);

            addDisposable(ApiClient.getApiService()
                    .fetchPhotoPrice(requestParams
                            .build())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ResponseConsumer<BaseResp<PhotoPrice>>() {
                                @Override
                                public void onSuccess(BaseResp<PhotoPrice> baseResp) {
                                    PhotoPrice data = baseResp.getDat();
                                    if (null != baseResp.getDat()) {
                                        mLDPrice.postValue(data);
                                        priceValue.set(data.getmPrice());
                                        // For example, a price of "12" sets hasPrice to true,
                                        // while "0" or an empty string sets it to false.
                                        hasPrice.set(!TextUtils.isEmpty(data.getmPrice()) && !"0".equals(data.getmPrice()));
                                        PhotoSelectionManager.getInstance().setPrice(baseResp.getDat());
                                    }
                                }

                                @Override
                                public void handleFailure(BaseResp<PhotoPrice> stringBaseResp) {
                                    super.handleFailure(stringBaseResp);
                                }
                            }, new ErrorConsumer<Throwable>() {
                                @Override
                                public void onRequestFinished() {
                                }
                            }
                    ));
        }
    }

    /**
     * Sends the type as op and the uid prefixed with "@" as the tag. The reply is not used.
     */
    public void tagUser(int type, String uid) {
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1013");
        requestParams.addString("op", String.valueOf(type));
        requestParams.addString("tag", "@" + uid);

        addDisposable(ApiClient.getCommonApi()
                .submitGo(requestParams
                        .build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ResponseConsumer<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp baseResp) {
                            }

                            @Override
                            public void handleFailure(BaseResp baseResp) {
                                super.handleFailure(baseResp);
                            }
                        }, new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                            }
                        }));
    }

    //点赞
    public void onLaudClick(View view) {
        if (!TextUtils.isEmpty(laudUrl)) {
            LinkRouter.getInstance().openWebView(laudUrl);
        }
    }

    public void setChecked(boolean ck) {
        checked.set(ck);
    }

    /**
     * Copies the photo's fields into the bound fields only when the photo carries user data.
     * Without user data nothing changes, including shareCode, printUrl and laudUrl.
     */
    public void bindPhoto(SkiFieldDetailPhoto skiFieldDetailPhoto) {
        UserHomeData data = skiFieldDetailPhoto.getUserDat();
        if (null != data) {
            userDat = data;
            printUrl = skiFieldDetailPhoto.getPrintUrl();
            laudUrl = skiFieldDetailPhoto.getLaudUrl();
            avatar.set(data.getAvatar());
            nickName.set(data.getNickName());
            photoDate.set(skiFieldDetailPhoto.getPhotoDate());
            // Both conditions must hold: the zone-talent flag and a first badge named
            // "ski_probation".
            isTalent.set(data.isZoneTalent() && "ski_probation".equals(data.firstBadgeName()));
            picUrl.set(skiFieldDetailPhoto.getPic());
            originalSize.set(CommonUtils.formatFileSize(skiFieldDetailPhoto.getPhotoOrgSize()));
            photoSize.set(CommonUtils.formatFileSize(skiFieldDetailPhoto.getPhotoSize()));
            // Any non-zero isFavorite value counts as a favorite.
            favorite.set(skiFieldDetailPhoto.getIsFavorite() != 0);
            priceText.set(getContext().getString(R.string.share_photo_every_date_price, skiFieldDetailPhoto.getShowPrice()));
            shareCode =skiFieldDetailPhoto.getId();
        }
    }

    /**
     * Posts the price and stores it in the selection manager. Unlike loadPrice, it leaves
     * priceValue and hasPrice as they are.
     */
    public void setPrice(PhotoPrice price) {
        mLDPrice.postValue(price);
        PhotoSelectionManager.getInstance().setPrice(price);
    }

    public void setTag(String tag) {
        this.circleTag = tag;
        tagText.set(CommonUtils.removePrefixSymbol(tag));
    }

    public void setVipTip(String tip) {
        vipTip.set(tip);
    }

    public void onMemberClick(View view) {
        String url = Account.getCurrentAccount().getMemberUrl();
        if (!TextUtils.isEmpty(url)) {
            LinkRouter.getInstance().openWebView(url);
        }
    }

    /**
     * Any exception from getting or writing the clipboard is caught and ignored, so the click then
     * has no effect.
     */
    public void copyShareCode(View view) {
        try{
            ClipboardManager m = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            m.setText(shareCode);
        }catch (Exception e){

        }
    }

    public void onPrintClick(View view) {
        // Printing needs both a sellable photo and a non-empty printUrl. Otherwise the user gets a
        // toast about buying first.
        if (sellable.get()&&!TextUtils.isEmpty(printUrl)) {
            LinkRouter.getInstance().openWebView(printUrl);
        } else {
            ToastHelper.showToast(getContext(), "您购买后可打印照片");
        }
    }

    public void showShareDialog(View view) {
        shareDialogVisible.postValue(true);
    }

    //图片分享
    public void shareImage(View view) {
        // Hides the loading indicator inside the load callback. The image goes to a fixed file,
        // share_photo.jpg, which each share overwrites.
        showLoading();

        GlideUtils.loadDrawableWithoutCircle(getContext(), picUrl.get(), drawable -> {
            hideLoading();
            String path = FileUtils.getDirPath(1) + "share_photo.jpg";
            // Assumes the loaded drawable is a BitmapDrawable. The publish screen opens only when
            // saving succeeds.
            if(ExifUtils.saveBitmap(((BitmapDrawable) drawable).getBitmap(), path)) {
                List<ImageResource> imageList = new ArrayList<>();
                ImageResource imageResource = new ImageResource();
                imageResource.setOriginalUri(path);
                // The same saved file serves as the original, edited and publish URI.
                imageResource.setEditedUri(path);
                imageResource.setPublishUri(path);
                imageList.add(imageResource);
                navigateToPublish(imageList);
            }
        });
    }

    public void onTagClick(View view) {
        // Passes the raw circleTag, not the prefix-stripped text shown in tagText.
        LinkRouter.getInstance().openShareCircle(circleTag);
    }

    public void onCameramanClick(View view) {
        MobclickAgent.onEvent(getContext(), "v3_photos_cameramancar_click");
        // userDat is only set by bindPhoto with non-null data. Clicking before that does nothing.
        if (null == userDat) {
            return;
        }
        LinkRouter.getInstance().openUserDetailByUid(userDat.getUserId());
    }
}
