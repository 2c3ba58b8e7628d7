/*
 * Base activity that gets images or videos for its subclasses. It obtains camera, storage and
 * audio permissions, opens a Matisse image picker or the system camera, sends picked or captured
 * images through the crop screen at "/media/cropAvatar", and hands the final file path to
 * resultImage. The permission flows end in the subclass's loadMediaFile. The capture file path is
 * stored in mAbsolutePath before the camera starts and read back when the result arrives, and it
 * is kept in the saved instance state so it survives recreation. Picker, camera and crop results
 * all come back through onActivityResult, told apart by the request-code constants.
 */
package com.renrilio.goskibase.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.unread.PermissionRequester;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ImageLoaderEngine;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.permission.PhotoPermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 适用于处理打开照片/拍照 需要权限申请操作的页面
 */
public abstract class BaseMediaControlActivity<VM extends BaseViewModel, V extends ViewDataBinding> extends GsBaseActivity<VM,V> implements PermissionRequester {
    /**
     * Also selects the capture type: passed to dispatchCaptureIntent it picks still-image capture
     * (any other value records video), and it comes back as the request code that onActivityResult
     * handles.
     */
    public static final int REQUEST_CODE_CAPTURE = 24; //拍图片
    /**
     * Picker results under this code are sent on to cropping; openSelectImg() uses it.
     */
    private static final int REQUEST_CODE_CHOOSE = 2001;//选择文件
    /**
     * Result code of the crop screen; its Uri extra "image_path" becomes the final path.
     */
    private static final int CROP_AVATAR_IMAGE = 2002;//裁剪图片
    /**
     * Picker results under this code go straight to resultImage without cropping.
     */
    public static final int REQUEST_CODE_CHOOSE_ONE = 2003;//选择单张图片

    /**
     * Re-prompt dialog, created once in showRetipPermissionDialog and reused, so repeated denials
     * never stack several dialogs.
     */
    private BaseDialog mPermissionDialog;
    /**
     * Set only in requstMediaPermission's first-launch branch; requestSignPermission updates it
     * and needs it to exist already.
     */
    private PhotoPermissionDialog mMediaPermissionDialog;
    private String mAbsolutePath;//拍照图片文件绝对路径
    /**
     * Kept alongside the path but not saved with the instance state; the capture result branch
     * reads only mAbsolutePath.
     */
    private Uri mCurrentPhotoUri;//拍照文件Uri

    /**
     * Counts granted results across the three-permission request in requestPermission; it is reset
     * at the start of each request, so loadMediaFile runs only when all 3 are granted.
     */
    private int mGrantedPermissionCount = 0;

    private static String AVATAR_IMAGE_PATH = "avatar.jpg";


    /**
     * 选择图片 转场到裁剪
     */
    public void openSelectImg(){
        // Uses REQUEST_CODE_CHOOSE, so the chosen image goes through the crop screen before
        // resultImage.
        this.openSelectImg(REQUEST_CODE_CHOOSE);
    }

    /**
     * 使用第三方 。拍照读取外部数据等权限申请
     */
    @Override
    @SuppressLint("CheckResult")
    public void requestPermission() {
        mGrantedPermissionCount = 0;
        // requestEach emits one result per permission, so the counter below goes up once for each
        // grant.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,//读取相册数据
                        Manifest.permission.CAMERA,//启用摄像头权限
                        Manifest.permission.RECORD_AUDIO)//录制声音权限
                .subscribe(permission -> {
                    // Each denial calls the re-prompt dialog, but it appears only once even if
                    // several permissions are denied, because it is reused and shown only when not
                    // already showing.
                    if (permission.granted) {
                        mGrantedPermissionCount++;
                        // Three is the number of permissions requested, so reaching it means every
                        // one was granted.
                        if (mGrantedPermissionCount == 3) {
                            loadMediaFile();
                        }
                    } else {
                        showRetipPermissionDialog();
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void requestSignPermission(String... permissionNames) {
        RxPermissions rxPermissions = new RxPermissions(this);

        // The combined boolean is ignored; each of the three permissions is checked again so the
        // dialog's toggles show the current state, whatever subset was just requested.
        rxPermissions.request(permissionNames).subscribe(aBoolean -> {
            mMediaPermissionDialog.setPermissionsEnabled(
                    rxPermissions.isGranted(Manifest.permission.CAMERA),
                    rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO));
        });
    }


    /**
     * Called once permissions allow media access: from requestPermission after all three are
     * granted, and from requstMediaPermission when storage and camera are already granted.
     */
    protected abstract void loadMediaFile();

    /**
     * 请求使用多媒体相关权限
     */
    public void requstMediaPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The "firstMediaOpen" flag in the "http_property" preferences records whether the
        // per-permission dialog has already been shown once.
        PreferenceHelper helper = new PreferenceHelper(this, "http_property");
        boolean isAlredFirstIn = (boolean) helper.get("firstMediaOpen", false);

        // Audio is not checked here, unlike requestPermission, which waits for all three
        // permissions.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && rxPermissions.isGranted(Manifest.permission.CAMERA)) {//有权限直接读取数据
            loadMediaFile();
        } else if (!isAlredFirstIn) {
            // First time only: show the per-permission dialog seeded with the current grant
            // states, then set the flag so later calls without permissions go to the re-prompt
            // dialog instead.
            mMediaPermissionDialog = new PhotoPermissionDialog(this);
            mMediaPermissionDialog.setCallback(this);
            mMediaPermissionDialog.show();

            RxPermissions mSignPermission = new RxPermissions(this);
            mMediaPermissionDialog.setPermissionsEnabled(
                    mSignPermission.isGranted(Manifest.permission.CAMERA),
                    mSignPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    mSignPermission.isGranted(Manifest.permission.RECORD_AUDIO));

            helper.put("firstMediaOpen", true);
        } else {
            // The dialog was shown before and permissions are still missing, so ask again through
            // the re-prompt dialog.
            showRetipPermissionDialog();
        }
    }


    //提示并重新申请权限
    private void showRetipPermissionDialog() {
        // Built on first use; confirm runs requestPermission again and cancel only closes the
        // dialog.
        if (mPermissionDialog == null) {
            mPermissionDialog = new SureCancelDialog(this);
            ((SureCancelDialog) mPermissionDialog).setContent(getString(R.string.common_media_permisson_tips));
            ((SureCancelDialog) mPermissionDialog).setCancelText(getString(R.string.common_cancle));
            ((SureCancelDialog) mPermissionDialog).setSureText(getString(R.string.common_goto_setview));
            ((SureCancelDialog) mPermissionDialog).setConfirmListener(new BaseDialog.ConfirmListener() {
                @Override
                public void onSureClick() {
                    requestPermission();
                }

                @Override
                public void onCancleClick() {

                }
            });
        }
        if (mPermissionDialog != null && !mPermissionDialog.isShowing()) {
            mPermissionDialog.show();
        }
    }


    /**
     * 选择图片
     */
    public void openSelectImg(int requestCode) {
        // Allows a single image-only selection with a camera entry in the grid, whose files go
        // through the "com.renrilio.gosking.fileprovider" authority into "/Image"; the chosen path
        // returns through onActivityResult under requestCode.
        SelectionCreator multipleSelectionSpec = Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .capture(true)
                .originalEnable(false)
                .captureStrategy(new CaptureStrategy(true, "com.renrilio.gosking" +
                        ".fileprovider", "/Image"))
                .theme(R.style.common_SiglePhoto)
                .maxSelectable(1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new ImageLoaderEngine())
                .maxOriginalSize(10)
                .showSingleMediaType(true)
                .autoHideToolbarOnSingleTap(true);
        multipleSelectionSpec.forResult(requestCode);
    }


    /**
     * 打开拍摄图片视频
     */
    public void dispatchCaptureIntent(Context context, int form_type) {
        // form_type picks the camera action and is also used as the request code, so only
        // REQUEST_CODE_CAPTURE results reach the crop branch in onActivityResult.
        String action = form_type == REQUEST_CODE_CAPTURE ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE;
        Intent cameraIntent = new Intent(action);

        // If no camera app resolves or createImageFile returns null, the method returns without
        // starting anything and without telling the caller.
        if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
            File image = createImageFile();

            if (image != null) {
                // Stored before launch so onActivityResult can find the file; the camera app
                // itself writes through the content Uri, not the raw path.
                mAbsolutePath = image.getAbsolutePath();
                mCurrentPhotoUri = FileProvider.getUriForFile(
                        this,
                        "com.renrilio.gosking.fileprovider",
                        image);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoUri);
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                List<ResolveInfo> resInfoList = null;
                // From API 21 the write flag on the intent covers the output Uri; older versions
                // need an explicit read/write grant to each package that can handle the intent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    resInfoList = context.getPackageManager()
                            .queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        context.grantUriPermission(packageName, mCurrentPhotoUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                startActivityForResult(cameraIntent, form_type);
            }
        }
    }

    /**
     * 创建拍摄生成的图片/视频本地文件路径，存储不可用时返回null
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = new File(storageDir, imageFileName);
        // Returns null unless the storage holding the file reports the mounted state, which makes
        // dispatchCaptureIntent skip the capture.
        if (!"mounted".equals(EnvironmentCompat.getStorageState(image))) {
            return null;
        }
        return image;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across recreation, since this activity may be destroyed while the
        // camera app is in front.
        outState.putString("mAbsolutePath", mAbsolutePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only fills an empty field, so a path already set on this instance is not overwritten.
        if (mAbsolutePath == null) {
            mAbsolutePath = savedInstanceState.getString("mAbsolutePath");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK match no branch below and are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        /**选择图片后裁剪*/
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> selectPaths = Matisse.obtainPathResult(data);
            if (selectPaths != null && selectPaths.size() > 0) {
                // The crop output goes into the FileUtils.getDirPath(1) directory under the source
                // file's own name, and the crop result returns under CROP_AVATAR_IMAGE.
                String outPutPath = FileUtils.getDirPath(1);
                String output = outPutPath + FileUtils.getFileName(selectPaths.get(0));
                //跳转至剪裁头像页面
                ARouter.getInstance().build("/media/cropAvatar")
                        .withString("inputPath", selectPaths.get(0))
                        .withString("outputPath", output)
                        .navigation(this, CROP_AVATAR_IMAGE);
            }
        }
        /**头像本地裁剪*/
        else if (requestCode == CROP_AVATAR_IMAGE && resultCode == RESULT_OK) {
            // The crop screen returns a Uri; its path part is what resultImage receives.
            Uri path = data.getParcelableExtra("image_path");
            if (path != null) {
                //图片裁剪完成
                resultImage(path.getPath());
            }
        }
        /**拍照本地裁剪*/
        else if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK) {
            // Relies on mAbsolutePath set before the camera was started; it is saved and restored
            // with the instance state if the activity is recreated meanwhile.
            String selectPath = mAbsolutePath;
            // Same crop hand-off as the picker branch, with the camera's file as input.
            String outPutPath = FileUtils.getDirPath(1);
            String output = outPutPath + FileUtils.getFileName(selectPath);
            //跳转至剪裁头像页面
            ARouter.getInstance().build("/media/cropAvatar")
                    .withString("inputPath", selectPath)
                    .withString("outputPath", output)
                    .navigation(this, CROP_AVATAR_IMAGE);
        }
        /**打开单张图片*/
        else if (requestCode == REQUEST_CODE_CHOOSE_ONE && resultCode == RESULT_OK) {
            // Single-image picks skip cropping.
            List<String> selectPaths = Matisse.obtainPathResult(data);
            if (selectPaths != null && selectPaths.size() > 0) {
                resultImage(selectPaths.get(0));
            }
        }

    }


    /**
     * 拍照/选择完成操作
     */
    protected abstract void resultImage(String path);


    /**
     * 拍摄 图片 视频文件
     * REQUEST_CODE_CAPTURE 拍照，其他值录像
     */
    @SuppressLint("CheckResult")
    public void takePhotoCaptureType(int captureType) {
        // request emits one combined boolean, true only when both permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,//读取相册数据
                        Manifest.permission.CAMERA)//启用摄像头权限
                .subscribe(granted -> {
                    if (granted) {
                        dispatchCaptureIntent(this, captureType);
                    } else {
                        // A new dialog is built on each denial rather than reusing
                        // mPermissionDialog; its listener receives this activity and the capture
                        // type.
                        BaseDialog dialog = new SureCancelDialog(this);
                        ((SureCancelDialog) dialog).setContent(getString(R.string.common_media_permisson_tips));
                        ((SureCancelDialog) dialog).setCancelText(getString(R.string.common_cancle));
                        ((SureCancelDialog) dialog).setSureText(getString(R.string.common_goto_setview));
                        ((SureCancelDialog) dialog).setConfirmListener(new TakePhotoClickListener(this, captureType));
                        dialog.show();
                    }
                });
    }

}
