/*
 * Base for publish screens that keep a list of photo or video resources shown in a
 * PhotoVideoAdapter grid; subclasses supply how items are set, added, removed and replaced.
 * Picking goes from a permission request to the picker, then to photo compression or video
 * cropping. Edits go through the photo edit, video crop and image crop screens, all answering in
 * onActivityResult. Shared fields carry which slot a result fills: mReplacePosition for
 * replacements, mVideoCropPosition across the picker-to-video-crop hop and mDeletePosition for the
 * delete dialog. Each is set before a screen or dialog opens and reset to -1 afterwards. initData
 * must run before any of this, as it creates the list and adapter.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.format.DateUtils;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ImageLoaderEngine;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.popupview.EditListPopupView;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.ui.adapter.PhotoVideoAdapter;
import com.renrilio.mediacomponent.viewmodel.ClickEventViewModel;
import com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class PhotoPublishBaseActivity<VM extends BaseViewModel, V extends ViewDataBinding> extends GsBaseActivity<VM, V>

        implements BaseDialog.ConfirmListener {


    /**
     * Request code for the image crop screen; the other screens use fixed codes: 1002 for the
     * picker, 1007 for photo edit and 1008 for video crop.
     */
    protected int REQUEST_CODE_CROP = 26;

    /**
     * Replaced by reference in addMediaList; its indexes are the positions the item view models
     * report.
     */
    ArrayList<ImageResource> mPhotoImageResources;
    PhotoVideoAdapter mMediaAdapter;

    OnItemDragListener mItemDragListener;

    /**
     * Slot chosen in the delete dialog; -1 when no delete is pending.
     */
    private int mDeletePosition = -1;

    /**
     * Slot that the next picked or cropped image replaces; -1 means new media is added instead.
     */
    private int mReplacePosition = -1;

    /**
     * Slot that the next video crop result replaces; -1 means the result is appended.
     */
    private int mVideoCropPosition = -1;

    /**
     * When true, the picker may capture from the camera and a photo tap opens the photo edit
     * screen. When false, a photo tap opens the crop screen instead.
     */
    private boolean canCapture = true;


    public abstract void setMediaDataList(ArrayList<ImageResource> mResources);

    public abstract void addMediaData(ImageResource mResource);

    public abstract void removeMediaData(int position);

    public abstract void replaceMediaData(int position, ImageResource mResource);

    /**
     * 裁剪图片
     */
    private void cropImage(int requestCode, int position, boolean isSingleRatio, String url) {
        // Records the slot the crop result replaces. The output is named after the input's name up
        // to its first dot plus "_crop.jpg", in the directory FileUtils.getDirPath(1) returns,
        // e.g. "P1.jpg" gives "P1_crop.jpg".
        mReplacePosition = position;
        String name = new File(url).getName();
        String cropPath = FileUtils.getDirPath(1) + name.split("\\.")[0] + "_crop.jpg";

        ARouter.getInstance().build("/media/crop")
                .withString("inputPath", url)
                .withString("outputPath", cropPath)
                .withBoolean("isSingleRatio", isSingleRatio)
                .navigation(this, requestCode);
    }

    public void replaceMediaItem(int position) {
        // Set before the permission request so the picker result replaces this slot. The picker
        // opens for video (2) when the slot holds a video, otherwise for photos (1).
        mReplacePosition = position;
        ItemHolder holder = mMediaAdapter.getItems().get(position);
        ImageResourceViewModel model = (ImageResourceViewModel) holder.getItem();
        requestPermiss(false, model.hasVideo() ? 2 : 1);

    }

    public void addMediaItem() {
        // With one item, the picker opens only if that item's type is 2, and then with media type
        // 3. With more items it opens for photos; an empty list opens nothing.
        List<ItemHolder> list = mMediaAdapter.getItems();

        if (list.size() == 1) {
            ItemHolder holder = list.get(0);
            if (holder.getItemType() == 2) {
                requestPermiss(true, 3);
            }
        } else if (list.size() > 1) {
            requestPermiss(true, 1);
        }
    }

    @Override
    public void initData() {
        mPhotoImageResources = new ArrayList<>();
        // The adapter starts empty; addMediaList fills it.
        mMediaAdapter = new PhotoVideoAdapter(new ArrayList<>(), isSmallPhotoModel());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears any pending replacement slot each time the screen comes back. Android delivers
        // onActivityResult before onResume, so results still see the slot.
        mReplacePosition = -1;
    }

    /**
     * Each compressed file is added, or written into the replacement slot held when compression
     * starts, as soon as it finishes. The
     * progress dialog closes once every input has produced a file.
     */
    public void compressPhoto(final List<String> resList) {
        showDialog("请稍候……");
        // Copied into a local because onActivityResult resets mReplacePosition as soon as this
        // call returns, while the listener runs later.
        final int replacePosition = mReplacePosition;
        ArrayList<String> stressList = new ArrayList<>();
        Luban.Builder load = Luban.with(this);
        load.load(resList);  //传人要压缩的图片集合
        // Luban leaves inputs under 300 KB uncompressed; outputs go to the directory
        // FileUtils.getDirPath(4) returns.
        load.ignoreBy(300);
        load.setTargetDir(FileUtils.getDirPath(4));
        load.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File file) {
                // Counts successes. With a replacement slot held, every output file goes to that
                // same slot.
                stressList.add(file.getAbsolutePath());

                if (replacePosition == -1) {
                    addMediaData(new ImageResource(file.getAbsolutePath()));
                } else {
                    replaceMediaData(replacePosition, new ImageResource(file.getAbsolutePath()));
                }
                // E.g. three inputs close the dialog on the third success.
                if (stressList.size() == resList.size()) {
                    dismissDialog();
                }
            }

            @Override
            public void onError(int index, Throwable e) {
                // A failure closes the dialog at once and shows a toast.
                dismissDialog();
                ToastHelper.showToast(PhotoPublishBaseActivity.this, "上传失败");
            }
        });

        load.launch();

    }

    /**
     * 展示编辑弹窗
     */
    public void showEditDialog(int position) {
        XPopup.Builder builder = new XPopup.Builder(this);

        builder.moveUpToKeyboard(Boolean.FALSE);
        EditListPopupView basePopupView = new EditListPopupView(this);
        basePopupView.setData(getResources().getStringArray(R.array.media_edit_config1));
        // Option 0 previews the video and option 1 opens the video crop editor for it; other
        // choices do nothing.
        basePopupView.setOnSelectListener((position1, text) -> {
            if (position1 == 0) {
                showVideoPreview(position);
            } else if (position1 == 1) {
                editMediaVideoItem(position);
            }
        });
        builder.asCustom(basePopupView);

        basePopupView.show();
    }

    public void editMediaItem(int mCurrentPosition) {
        // The whole list goes as JSON with the tapped index; the edit screen returns the edited
        // list under "resources" for request 1007.
        String resources = JsonUtils.toJson(mPhotoImageResources);
        ARouter.getInstance().build("/media/editphoto")
                .withString("resources", resources)
                .withInt("position", mCurrentPosition)
                .navigation(this, 1007);
    }

    /**
     * 编辑
     */
    public void editMediaVideoItem(int mCurrentPosition) {
        // Both fields point at the slot so the 1008 result replaces the video there.
        mReplacePosition = mCurrentPosition;
        mVideoCropPosition = mCurrentPosition;
        ARouter.getInstance().build("/media/videocrop")
                .withParcelable("imageResource", mPhotoImageResources.get(mReplacePosition))
                .navigation(this, 1008);

    }

    public void showVideoPreview(int position) {
        String videoPath = mPhotoImageResources.get(position).getVideoPath();
        LinkRouter.getInstance().openVideoPreview(videoPath);
    }

    public void addMediaList(ArrayList<ImageResource> resources) {
        // Builds one grid item per resource and stops after the first video. It then appends an
        // add button while under nine items, unless the only item is a video. E.g. three photos
        // give four items, nine photos give nine, and a leading video gives one.
        List<ItemHolder> videoPhotoModels = new ArrayList<>();

        if (resources != null) {
            mPhotoImageResources = resources;
            for (int i = 0; i < resources.size(); i++) {
                ImageResource resource = resources.get(i);
                ImageResourceViewModel imageResourceViewModel = new ImageResourceViewModel(resource);
                imageResourceViewModel.setPosition(i);
                // An item's delete event opens the video menu for a video. For a photo it opens
                // photo editing, or, with capture off, crops that photo's edited image in place.
                imageResourceViewModel.getDeleteEvent().observe(this, position -> {
                    if (imageResourceViewModel.hasVideo()) {
                        showEditDialog(position);

                    } else {

                        if (canCapture) {

                            editMediaItem(position);
                        } else {
                            cropImage(REQUEST_CODE_CROP, position, false,
                                    mPhotoImageResources.get(position).getEditedUri());
                        }
                    }

                });

                // An item's preview event asks to delete it.
                imageResourceViewModel.getPreviewEvent().observe(this, position -> {


                    showDeleteDialog(position);

                });


                videoPhotoModels.add(new ItemHolder(imageResourceViewModel));
                if (imageResourceViewModel.hasVideo()) {
                    break;
                }
            }
        }


        // Nine matches the photo limit passed to maxSelectable.
        if (videoPhotoModels.size() < 9) {
            if (videoPhotoModels.size() == 1) {
                if (((ImageResourceViewModel) videoPhotoModels.get(0).getItem()).hasVideo()) {
                    mMediaAdapter.setItems(videoPhotoModels);
                    return;
                }
            }
            ClickEventViewModel clickViewModel = new ClickEventViewModel();

            clickViewModel.getClicked().observe(this, click -> {
                if (click) {
                    addMediaItem();
                }
            });
            videoPhotoModels.add(new ItemHolder(clickViewModel));
            mMediaAdapter.setItems(videoPhotoModels);
        } else {
            mMediaAdapter.setItems(videoPhotoModels);
        }
    }


    private void showDeleteDialog(int position) {
        // Held for onSureClick, which removes this slot.
        mDeletePosition = position;
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setTitleText(getString(R.string.media_delete_current_img));
        dialog.setSureText(getString(R.string.common_sure));
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setConfirmListener(this);
        dialog.show();
    }


    /**
     * 选择照片
     */
    public void openMediaChoice(boolean canCpmpress, int type) {
        Matisse matisse = Matisse.from(this);
        // Type 2 picks one video; any other type picks up to nine images, with the current count
        // passed as already selected.
        SelectionCreator matisseComppress = matisse.choose(type != 2 ? MimeType.ofImage() : MimeType.ofVideo());
        matisseComppress.countable(canCpmpress);
        matisseComppress.capture(canCapture);
        matisseComppress.originalEnable(false);
        matisseComppress.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                "com.renrilio.gosking.fileprovider", "/Image"));
        matisseComppress.theme(R.style.common_SiglePhoto);
        matisseComppress.maxSelectable(type != 2 ? 9 : 1);
        matisseComppress.restrictOrientation(1);
        matisseComppress.thumbnailScale(0.85f);
        matisseComppress.imageEngine(new ImageLoaderEngine());
        matisseComppress.maxOriginalSize(10);
        matisseComppress.hasSelectedCount(mPhotoImageResources.size());
        matisseComppress.showSingleMediaType(true);
        matisseComppress.autoHideToolbarOnSingleTap(true);

        // The picker route gets the media type and answers under 1002, where the paths are read
        // with Matisse.obtainPathResult.
        ARouter.getInstance().build("/media/picker")
                .withInt("mediaType", type)
                .navigation(this, 1002);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<String> resList = Matisse.obtainPathResult(data);
            if (resList != null && resList.size() > 0) {
                // A nonzero duration extra means a video was picked; e.g. 75000 ms becomes 75 s,
                // formatted "01:15".
                long duration = data.getLongExtra("extra_result_video_durtion", 0);
                if (duration != 0) {
                    String durationFmt = DateUtils.formatElapsedTime(duration / 1000);
                    ImageResource resource = new ImageResource(resList.get(0), "", durationFmt);
                    // Carries the replacement slot over to the 1008 result, since mReplacePosition
                    // is cleared when this method ends.
                    mVideoCropPosition = mReplacePosition;

                    ARouter.getInstance().build("/media/videocrop")
                            .withParcelable("imageResource", resource)
                            .navigation(this, 1008);
                } else {
                    // Photos are compressed, then added or written into the held slot.
                    compressPhoto(resList);
                }
            }


        } else if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {

            ArrayList<ImageResource> results = data.getParcelableArrayListExtra("resources");
            if (results != null) {

                // An empty list leaves the current media unchanged.
                if (results != null && results.size() > 0) {

                    setMediaDataList(results);
                }
            }
        } else if (requestCode == 1008 && resultCode == RESULT_OK) {

            if (data.getParcelableExtra("resource") != null) {

                ImageResource result = data.getParcelableExtra("resource");
                // Replaces the slot noted when the video crop was opened, or appends when none
                // was.
                if (mVideoCropPosition != -1) {
                    replaceMediaData(mVideoCropPosition, result);
                } else {
                    addMediaData(result);
                }
            }
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {


            String resultUrl = data.getStringExtra("resultUrl");
            // A crop result with no slot held is dropped.
            if (mReplacePosition != -1) {
                replaceMediaData(mReplacePosition, new ImageResource(resultUrl));
            }

        }
        // Every result clears the replacement slot. The video crop slot is cleared only when the
        // video crop answers, cancel included, so a picker result can still hand it on.
        mReplacePosition = -1;
        if (requestCode == 1008) {
            mVideoCropPosition = -1;
        }
    }


    @SuppressLint("CheckResult")
    public void requestPermiss(boolean canCompress, int mediaType) {

        // request emits a single true only when both storage and camera are granted. Otherwise a
        // dialog is shown, and its PhotoPublishPermissionListener gets the same arguments.
        new RxPermissions(this).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {

                        openMediaChoice(canCompress, mediaType);
                    } else {
                        SureCancelDialog dialog = new SureCancelDialog(PhotoPublishBaseActivity.this);
                        dialog.setContent(getString(R.string.common_scan_code_permisson_tips));
                        dialog.setCancelText(getString(R.string.common_cancle));
                        dialog.setSureText(getString(R.string.common_goto_setview));
                        dialog.setConfirmListener(new PhotoPublishPermissionListener(PhotoPublishBaseActivity.this,
                                canCompress, mediaType));
                        dialog.show();
                    }
                });
    }

    public void setCanCapture(boolean canCapture) {
        this.canCapture = canCapture;
    }

    /**
     * Defaults to false; subclasses can override it to change the mode passed to the adapter in
     * initData.
     */
    public boolean isSmallPhotoModel() {
        return false;
    }

    @Override
    public void onSureClick() {
        // Acts only when showDeleteDialog has set a slot, and resets it so a repeated click
        // removes nothing.
        if (mDeletePosition != -1) {
            removeMediaData(mDeletePosition);
            mDeletePosition = -1;
        }

    }

    @Override
    public void onCancleClick() {
        // Cancelling clears any pending replacement slot.
        mReplacePosition = -1;
    }
}
