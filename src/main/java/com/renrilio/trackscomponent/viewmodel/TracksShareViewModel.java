/*
 * Renders the bound share view into a JPEG and either hands that file to a ShareSDK platform or
 * saves the render to the device gallery. It can also delete the file at imageUri or pass that URI
 * on to the publish screen. Capturing and saving run on a new thread, and the Boolean result comes
 * back on the main thread. There, success starts the platform share or shows a toast and closes
 * the screen, and failure shows a toast. setShareView must be called before the share or save
 * actions, which otherwise return silently. setImageUri supplies the path used by copyLink and
 * openPublish.
 */
package com.renrilio.trackscomponent.viewmodel;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.trackscomponent.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TracksShareViewModel extends BaseViewModel {

    /**
     * Path supplied by setImageUri; copyLink deletes it and openPublish forwards it. Neither
     * touches the captured share.jpg.
     */
    private String imageUri;
    /**
     * View rendered into the bitmap; while it is null, every share and save action does nothing.
     */
    private View shareView;
    public ObservableField<Boolean> loading = new ObservableField<>(Boolean.FALSE);
    /**
     * The picture is a season summary from the new history screen, not a single track.
     */
    public ObservableField<Boolean> isNewTracksHistory = new ObservableField<>(Boolean.FALSE);

    public TracksShareViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    ///分享到指定平台（通常调用）
    ///图片先保存在沙盒路径，再从该路径分享
    private void shareToPlatform(String platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        // Must match the path saveImageAndShare writes to, because the platform reads the file
        // that was just saved there.
        sp.setImagePath(FileUtils.getDirPath(1) + "share.jpg");
        Platform pf = ShareSDK.getPlatform(platform);
        pf.share(sp);
    }

    //把内容保存成图片之后再分享
    private void saveImageAndShare(String platform) {
        // Without a view there is nothing to capture, so no thread is started and no toast is
        // shown.
        if (shareView == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Runs on the thread from Schedulers.newThread(); only a single onNext is emitted.
                Bitmap bitmap = ExifUtils.captureView(shareView);
                // Emits whether the file write succeeded, and the observer branches on that on the
                // main thread.
                emitter.onNext(ExifUtils.saveBitmapToFile(bitmap, FileUtils.getDirPath(1) + "share.jpg"));
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The share is only attempted once the file exists; on failure the user
                        // gets the save-failed toast instead.
                        if (aBoolean) {
                            shareToPlatform(platform);
                        } else {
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

    /**
     * Same capture pipeline as saveImageAndShare, but the bitmap goes to the gallery through the
     * application context instead of the fixed file path.
     */
    private void saveBitmapToAlbum() {
        if (shareView == null) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Bitmap bitmap = ExifUtils.captureView(shareView);
                emitter.onNext(ExifUtils.saveBitmapToGallery(getApplication(), bitmap));
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            ToastHelper.showAlert(getApplication(), getApplication().getString(R.string.common_image_save_success));
                            // The screen closes only after a successful save, so on failure the
                            // user stays and can retry.
                            notifyClose();
                        } else {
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

    /**
     * Each of the four platform handlers only picks the ShareSDK platform name; capture, save and
     * share are shared in saveImageAndShare.
     */
    public void shareQq(View view) {
        saveImageAndShare(QQ.NAME);
    }

    public void shareWeibo(View view) {
        saveImageAndShare(SinaWeibo.NAME);
    }

    public void shareWechat(View view) {
        saveImageAndShare(Wechat.NAME);
    }

    public void shareWechatMoments(View view) {
        saveImageAndShare(WechatMoments.NAME);
    }

    public void copyLink(View view) {
        // Deletes the file at imageUri and then closes the screen; the captured share.jpg is left
        // in place.
        FileUtils.deletePath(imageUri);
        notifyClose();
    }

    public void saveImage(View view) {
        saveBitmapToAlbum();
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setShareView(View shareView) {
        this.shareView = shareView;
    }

    public void openPublish(View view) {
        // The publish screen receives a one-element JSON list in which imageUri serves as the
        // original, edited and publish URI alike.
        List<ImageResource> imageResourceList=new ArrayList<>();
        ImageResource imageResource=new ImageResource();
        imageResource.setOriginalUri(imageUri);
        imageResource.setEditedUri(imageUri);
        imageResource.setPublishUri(imageUri);
        imageResourceList.add(imageResource);
        Postcard postcard = ARouter.getInstance().build("/media/publish");
        postcard.withString("imageResource", JsonUtils.toJson(imageResourceList));
        // Passes finishSelf=true to the publish route as a flag.
        postcard.withBoolean("finishSelf",true);
        postcard.navigation();
    }

}
