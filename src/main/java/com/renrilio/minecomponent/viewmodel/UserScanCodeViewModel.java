/*
 * Backs a user card screen that can be saved or shared as an image. bindUserHomeData fills the
 * stat fields and keeps the data, and bindShareData must run after it. saveImage and the share
 * handlers render the view from setCaptureView to a Bitmap on a new thread, then act on the main
 * thread. Sharing first writes share.jpg and then hands its path to ShareSDK, while dismiss
 * signals the screen through dismissEvent.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.minecomponent.R;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.Date;

public class UserScanCodeViewModel extends BaseViewModel{

    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> distance = new ObservableField<>("");
    public ObservableField<String> joinDate = new ObservableField<>("");
    public ObservableField<String> fansNum = new ObservableField<>("0");
    public ObservableField<String> followNum = new ObservableField<>("0");
    public ObservableField<String> shareNum = new ObservableField<>("0");
    public ObservableField<String> likeNum = new ObservableField<>("0");
    public ObservableField<String> level = new ObservableField<>("LV.0");
    /**
     * Until setCaptureView is called, saveImage and every share action return without doing
     * anything.
     */
    private View captureView;
    /**
     * Only bindUserHomeData sets this field. bindShareData reads it, so that method needs an
     * earlier bind with non-null data.
     */
    private UserHomeData userHomeData;
    private MutableLiveData<String> shareUrl = new MutableLiveData<>();

    public UserScanCodeViewModel(Application application) {
        super(application, new DisposableHolder());
    }
    public MutableLiveData<Boolean> dismissEvent = new MutableLiveData<>();
    /**
     * Points the share params at the share.jpg file that saveAndShare has just written and passes
     * them to the ShareSDK platform looked up by name. Run it only after a successful save, so the
     * file holds the current card.
     */
    private void shareImageTo(String nameOfPlatform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(2);
        shareParams.setImagePath(FileUtils.getDirPath(1) + "share.jpg");
        Platform platform = ShareSDK.getPlatform(nameOfPlatform);
        platform.share(shareParams);
    }
    // 点击QQ好友
    public void shareToQq(View v) {
        saveAndShare(QQ.NAME);
    }
    // 点击朋友圈
    public void shareToWechatMoments(View v) {
        saveAndShare(WechatMoments.NAME);
    }


    // 点击新浪微博
    public void shareToWeibo(View v) {
        saveAndShare(SinaWeibo.NAME);
    }
    /**
     * Renders captureView on a new thread, saves it as share.jpg and delivers the boolean result
     * on the main thread. True leads to shareImageTo and false shows the failure toast. Every call
     * writes the same file. An exception while rendering or saving goes to onError, which shows
     * nothing.
     */
    private void saveAndShare(final String nameOfPlatform)
    {
        if(captureView ==null)
            return;
        io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                Bitmap bitmap = ExifUtils.viewToBitmap(captureView);
                e.onNext(ExifUtils.saveBitmap(bitmap, FileUtils.getDirPath(1)+"share.jpg"));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean) {
                            shareImageTo(nameOfPlatform);
                        }
                        else
                        {
                            ToastHelper.showAlert(getApplication(), getApplication().getString(R.string.common_image_save_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // 点击微信好友
    public void shareToWechat(View v) {
        saveAndShare(Wechat.NAME);
    }
    /**
     * Reads the current account's UserHomeData, not the data bound here, and navigates with it as
     * the userData parcelable. If the account has none, nothing happens.
     */
    public void openSelfActivity(View view)
    {
        Account account = Account.getCurrentAccount();
        UserHomeData userHomeData = account.getUserHomeData();
        if(userHomeData !=null) {
            ARouter.getInstance().build("/mine/showselfactivity").
                    withParcelable("userData",userHomeData).navigation();
        }
    }

    public MutableLiveData<String> getShareUrl() {
        return shareUrl;
    }

    /**
     * Follows the same thread flow as saveAndShare, but saveToGallery stores the bitmap and the
     * result shows a success or failure toast.
     */
    public void saveImage()
    {
        if(captureView ==null)
            return;
        io.reactivex.Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Bitmap bitmap =ExifUtils.viewToBitmap(captureView);
                emitter.onNext(ExifUtils.saveToGallery(getApplication(),bitmap));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>(){
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean) {
                            ToastHelper.showAlert(getApplication(), getApplication().getString(R.string.common_image_save_success));
                        }
                        else
                        {
                            ToastHelper.showAlert(getApplication(), getApplication().getString(R.string.common_image_save_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void dismiss(View v)
    {
        dismissEvent.postValue(true);
    }


    public void setCaptureView(View captureView) {
        this.captureView = captureView;
    }

    /**
     * Null input is ignored and earlier values stay. Fans, follows and likes go through
     * formatCount, while shares are shown as a plain number.
     */
    public void bindUserHomeData(UserHomeData userHomeData)
    {
        if(userHomeData ==null)
            return;
        this.userHomeData = userHomeData;
        distance.set(getApplication().getString(R.string.common_total_recode_distance, CommonUtils.formatCount(userHomeData.getTotalSumDistance())));
        Date date = userHomeData.getCreateDate();
        joinDate.set(getApplication().getString(R.string.common_join_in_year,DateUtils.formatChineseDate(date)));
        fansNum.set(CommonUtils.formatCount(userHomeData.getFansNum()));
        followNum.set(CommonUtils.formatCount(userHomeData.getFollows()));
        shareNum.set(String.valueOf(userHomeData.getShares()));
        likeNum.set(CommonUtils.formatCount(userHomeData.getBeLikes()));
        // With no rLv the label reads LV.0, and with rLv level 7 it reads LV.7.
        int lv = userHomeData.getrLv() !=null?userHomeData.getrLv().getLv():0;
        level.set("LV."+lv);
    }

    /**
     * The share URL goes out through postValue, while the avatar and name are set directly.
     */
    public void bindShareData()
    {
        avatar.set(userHomeData.getAvatar());
        username.set(userHomeData.getUsername());
        userHomeData.getUserId();
        String ishareUrl = userHomeData.getShareUrl();
        shareUrl.postValue(ishareUrl);
    }
}
