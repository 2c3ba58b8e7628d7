/*
 * Backs a share screen. It renders a supplied view into a bitmap off the main thread, then either
 * saves that bitmap to the gallery or writes it to a fixed share.jpg file and hands that file to a
 * ShareSDK platform. setShareView must be called before any save or share click, since both paths
 * return silently while the view is null. setShareData stores the payload that drives the visible
 * flag, the image URL, the filter message and the ski record summary parsed from the message text.
 * Results come back on the main thread, where the toasts are shown.
 */
package com.renrilio.sharecomponent.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.ObservableField;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.sharecomponent.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowShareViewModel extends BaseViewModel {

    /**
     * The view captured as the image; it is read on a background thread inside both RxJava chains.
     */
    private View shareView;
    private ShareDat shareData;

    /**
     * Bound visibility flag; it starts true and is recomputed on every setShareData call.
     */
    public ObservableField<Boolean> visible = new ObservableField<>(true);

    public ShowShareViewModel(Application application) {
        super(application,new DisposableHolder());
    }

    public void onSaveClick(View view) {
        saveImageToGallery();
    }

    public void setShareView(View shareView) {
        this.shareView = shareView;
    }

    public void setShareData(ShareDat shareData) {
        this.shareData = shareData;
        // Types 5 and 100 hide the bound element; any other type, or a null payload, shows it.
        if(this.shareData!=null && (this.shareData.getShrType()== 5
                || this.shareData.getShrType()== 100)) {
            visible.set(false);
        }else {
            visible.set(true);
        }
    }

    public void onQqClick(View view) {
        shareImageToPlatform(QQ.NAME);
    }

    public void onWeiboClick(View view) {
        shareImageToPlatform(SinaWeibo.NAME);
    }

    public void onWechatClick(View view) {
        shareImageToPlatform(Wechat.NAME);
    }

    public void onMomentsClick(View view) {
        shareImageToPlatform(WechatMoments.NAME);
    }

    public void onCloseClick(View view) {
        notifyClose();
    }

    /**
     * Reads the file at the same path shareImageToPlatform writes, so it runs only after that
     * write reports success; the share type value is passed to ShareSDK as is.
     */
    private void shareToPlatform(String platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(2);
        sp.setImagePath(FileUtils.getDirPath(1)+"share.jpg");
        Platform qqPlatform = ShareSDK.getPlatform(platform);
        qqPlatform.share(sp);
    }

    private void shareImageToPlatform(String platform) {
        // Without a view there is nothing to render, so the click is ignored with no message.
        if(shareView==null) {
            return;
        }

        // Capture and file write run on a new thread, and the result is observed on the main
        // thread so the toast and the ShareSDK call happen there.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Bitmap bitmap = ExifUtils.getViewBitmap(shareView);
                boolean result = ExifUtils.saveBitmapToFile(bitmap,FileUtils.getDirPath(1)+"share.jpg");
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result means the bitmap was not written to share.jpg, so no
                        // share is attempted.
                        if(aBoolean) {
                            shareToPlatform(platform);
                        }else {
                            ToastHelper.showAlert(getApplication(),getApplication().getString(R.string.common_image_save_fail));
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

    private void saveImageToGallery() {
        if(shareView==null) {
            return;
        }
        // Same capture pattern as shareImageToPlatform, but the bitmap goes to the device gallery
        // instead of the share file.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Bitmap bitmap = ExifUtils.getViewBitmap(shareView);
                boolean result = ExifUtils.saveBitmapToGallery(getApplication(),bitmap);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On success the screen is closed through notifyClose; on failure it stays
                        // open.
                        if(aBoolean) {
                            ToastHelper.showAlert(getApplication(),getApplication().getString(R.string.common_image_save_success));
                            notifyClose();
                        }else {
                            ToastHelper.showAlert(getApplication(),getApplication().getString(R.string.common_image_save_fail));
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

    public String getShareImageUrl() {
        // Type 100 yields an empty string, just like a null payload, while type 5 still returns
        // its first resource URL even though setShareData hides it.
        if(shareData!=null && shareData.getShrType() != 100) {
            return shareData.getFirstResUrl();
        }
        return "";
    }

    public ShareDat getShareData() {
        return shareData;
    }

    public String getFilterMessage() {
        if(shareData != null) {
            return shareData.getFilterMsg();
        }
        return "";
    }

    /**
     * Only types 2 and 5 are parsed; other types, a null payload, or a message with no speed block
     * return null.
     */
    public SkiRecordSummaryBean parseSkiRecordSummary() {
        if(shareData != null && (shareData.getShrType()== 2
                || shareData.getShrType()==5)) {
            // This local String shadows the field, so below this point shareData means the message
            // text.
            String shareData = this.shareData.getMsg();
            // finds a "{speed:...}" block; group 3 holds the location, group 6 the record data
            Pattern pattern = Pattern.compile("\\{(\\w+?):([^,]*),([^,]*),([^,]*),([^,]*),([^,]*?)\\}");
            Matcher matcher = pattern.matcher(shareData);
            // The pattern always has six groups, so the count check passes on every match, and the
            // first block named speed wins. Example: in {speed:a,Peak,b,c,d} group 3 is Peak and
            // group 6 is d.
            while(matcher.find()) {
                if(matcher.groupCount()==6 && "speed".equals(matcher.group(1))) {
                    String data = matcher.group(6);
                    SkiRecordSummaryBean dat = new SkiRecordSummaryBean();
                    dat.formatSkiRecordData(data);
                    dat.setLocationName(matcher.group(3));
                    return dat;
                }
            }
        }

        return null;
    }
}
