/*
 * Offers a panel of publish choices and sends the user on to the matching publish screen. Each
 * choice stores its type through requestPermission and then asks the base class for media
 * permission. loadMediaFile dispatches on that stored type. Pictures, remarks and tracks come back
 * through onActivityResult and are serialized to JSON into the /media/publish route. The article
 * route carries any saved draft read from a text file. Both routes forward the optional circle tag
 * fields, and the screen closes after each hand-off.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.ui.BaseMediaControlActivity;
import com.renrilio.goskibase.utils.ImageLoaderEngine;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PublishChoiceBindingBase;
import com.renrilio.mediacomponent.viewmodel.PublishChoiceViewModel;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/media/choicepublish")
public class PublishChoiceActivity extends BaseMediaControlActivity<PublishChoiceViewModel, PublishChoiceBindingBase> implements CustomAdapt {


    /**
     * Article draft file; when it holds non-empty JSON with content, starting an article first
     * asks whether to continue it.
     */
    private String mSaveFilePath = FileUtils.getDirPath(5)+"article_draft.txt";
    @Autowired
    public CircleTagDat tagDat;
    @Autowired
    public String tag;
    @Autowired
    public String tagName;

    public static final int PUBLISH_MEDIA = 0;
    public static final int PUBLISH_ARCICLE = 1;
    public static final int PUBLISH_COMMENT = 2;
    public static final int PULISH_TRACKS = 3;
    /**
     * Type set by the last requestPermission call; -1 means none is pending, and loadMediaFile
     * resets it to -1 after dispatching.
     */
    private int mRequestType = -1;
    /**
     * Raw draft JSON forwarded to the article screen; set to empty whenever the draft is absent,
     * blank or discarded.
     */
    private String articleDraft;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Any exception while reaching the clipboard returns false, so the caller shows the failure
     * toast instead of crashing.
     */
    private boolean copy(String str) {
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", str);
            cmb.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        initObserver();
        // Long-pressing the tracks entry copies the article URL string and reports the outcome;
        // returning true consumes the long press.
        binding.mTracksLayout.setOnLongClickListener(view -> {
            if (copy(getString(R.string.media_publish_aritcle_url))){
                ToastHelper.showAlert(this,getString(R.string.media_copy_url_success));
            }else {
                ToastHelper.showAlert(this,getString(R.string.media_copy_url_fail));
            }
            return true;
        });
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        overridePendingTransition(R.anim.common_activity_bottom_open,R.anim.common_activity_bottom_no);
    }


    /**
     * Confirming keeps articleDraft so publishArticle forwards it, while declining clears it and
     * deletes the file first; either way the article flow continues.
     */
    private void resetArticleData(PublishArticleData articleData) {
        SureCancelDialog sureCancelDialog = new SureCancelDialog(PublishChoiceActivity.this);
        sureCancelDialog.setTitleText(getString(R.string.media_exit_publish_content));
        sureCancelDialog.setSureText(getString(R.string.media_yes_publish_content));
        sureCancelDialog.setCancelText(getString(R.string.media_not_publish_content));
        sureCancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                requestPermission(PUBLISH_ARCICLE);
            }

            @Override
            public void onCancleClick() {
                articleDraft = "";
                FileUtils.deletePath(mSaveFilePath);
                requestPermission(PUBLISH_ARCICLE);
            }
        });
        sureCancelDialog.show();
    }

    private void initObserver() {
        // Event-to-flow mapping: the camera event picks pictures, the video event starts an
        // article, the article event a remark and the text event tracks.
        viewModel.getCameraEvent().observe(this, event -> requestPermission(PUBLISH_MEDIA));

        viewModel.getVideoEvent().observe(this, event -> {
            // The assignment inside the condition stores the file contents in articleDraft, so the
            // branches below see and clear that same value.
            if (FileUtils.isExistingFile(mSaveFilePath) && !TextUtils.isEmpty(articleDraft = FileUtils.readFileToString(mSaveFilePath, "utf-8").toString())) {
                PublishArticleData articleData = (PublishArticleData) JsonUtils.fromJson(articleDraft, new PublishArticleTypeToken(this).getType());
                // A draft is worth resuming if it has any article blocks, a title, a cover or a
                // circle. A draft with only a title still opens the dialog. One that parses to
                // null or is entirely empty is cleared in memory without asking.
                if (articleData != null && ((articleData.getArticleDatas() != null && articleData.getArticleDatas().size() > 0) || !TextUtils.isEmpty(articleData.getTitle()) || !TextUtils.isEmpty(articleData.getCover()) || articleData.getCircleDat() != null)) {
                    resetArticleData(articleData);
                } else {
                    articleDraft = "";
                    requestPermission(PUBLISH_ARCICLE);
                }
            } else {
                articleDraft = "";
                requestPermission(PUBLISH_ARCICLE);
            }
        });
        viewModel.getArticleEvent().observe(this, event -> {
            MobclickAgent.onEvent(PublishChoiceActivity.this,"v3_publish_remark_click");
            requestPermission(PUBLISH_COMMENT);
        });
        viewModel.getTextEvent().observe(this, event -> {
            MobclickAgent.onEvent(PublishChoiceActivity.this,"v3_publish_track_click");
            requestPermission(PULISH_TRACKS);
        });
    }



    @Override
    protected void loadMediaFile() {
        // Only the four known types dispatch; -1 or any other value falls through to the reset, so
        // a call with nothing pending does nothing.
        switch (mRequestType) {
            case PUBLISH_COMMENT:
                publishComment();
                break;
            case PUBLISH_ARCICLE:
                publishArticle();
                break;
            case PUBLISH_MEDIA:
                publishMedia();
                break;
            case PULISH_TRACKS:
                publishTracks();
                break;
        }
        mRequestType = -1;
    }

    @Override
    protected void resultImage(String imagePath) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are 1002 from the picker, 1008 from video crop, 1006 from the remark
        // screen and 1005 from track history; any other code or a non-OK result is ignored.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                // A nonzero duration extra marks the first pick as a video, which goes to
                // cropping. For example, 95000 divided by 1000 is 95 seconds, formatted as
                // "01:35". Otherwise all paths are treated as photos.
                long time = data.getLongExtra("extra_result_video_durtion", 0);
                List<ImageResource> imageResources = new ArrayList<>();
                if (time != 0) {
                    ImageResource imageResource = new ImageResource(paths.get(0), "", DateUtils.formatElapsedTime(time / 1000));
                    ARouter.getInstance().build("/media/videocrop").withParcelable("imageResource", imageResource).navigation(this, 1008);
                } else {
                    compressPhoto(paths);
                }
            }
        } else if (requestCode == 1008 && resultCode == RESULT_OK) {
            // The cropped video is published as a single-item list; without a resource extra
            // nothing happens and the screen stays open.
            if (data.getParcelableExtra("resource") != null) {
                ImageResource imageResource = data.getParcelableExtra("resource");
                List<ImageResource> list = new ArrayList<>();
                list.add(imageResource);
                publishMedia(list, null, null);
                finish();
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            // The remark arrives as JSON and is parsed back into an object, which publishMedia
            // serializes again.
            SkiAreaCommentData commentData = (SkiAreaCommentData) JsonUtils.fromJson(data.getStringExtra("comment"), new TypeToken<SkiAreaCommentData>() {
            }.getType());
            publishMedia(null, commentData, null);
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            publishMedia(null, null, (SkiRecordSummaryBean) data.getParcelableExtra("history"));
        }
    }

    /**
     * @param imageResources 图片封装类
     */
    private void publishMedia(List<ImageResource> imageResources, SkiAreaCommentData commentData, SkiRecordSummaryBean historyGroup) {
        // Each non-null input becomes a JSON string extra, and the circle tag fields are added
        // only when set; publishMedia then closes this chooser.
        Postcard postcard = ARouter.getInstance().build("/media/publish");

        if (imageResources != null) {
            postcard.withString("imageResource", JsonUtils.toJson(imageResources));
        }

        if (commentData != null) {
            postcard.withString("commentResource", JsonUtils.toJson(commentData));
        }

        if (historyGroup != null) {
            postcard.withString("tracksItem", JsonUtils.toJson(historyGroup));
        }
        if (tagDat!=null){
            postcard.withParcelable("tagDat",tagDat);
        }
        if (!TextUtils.isEmpty(tag)){
            postcard.withString("tag",tag);
        }
        if (!TextUtils.isEmpty(tagName)){
            postcard.withString("tagName",tagName);
        }
        postcard.navigation();
        finish();
    }


    public void publishMedia() {
        MobclickAgent.onEvent(this,"v3_publish_picture_click");
        SelectionCreator builder = Matisse.from(this).choose(MimeType.ofImage());
        builder.countable(true);
        builder.capture(true);
        builder.originalEnable(false);
        //包名+fileprovider
        builder.captureStrategy(new CaptureStrategy(true, "com.renrilio.gosking.fileprovider", "/Image"));
        builder.theme(R.style.common_SiglePhoto);
        builder.maxSelectable(9);
        builder.restrictOrientation(1);
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new ImageLoaderEngine());
        builder.maxOriginalSize(10);
        builder.showSingleMediaType(true);
        builder.autoHideToolbarOnSingleTap(true);
        // The picker opens through the /media/picker route with mediaType 3, and its result
        // returns under request code 1002.
        ARouter.getInstance().build("/media/picker").withInt("mediaType", 3).navigation(this, 1002);

    }

    /**
     * Compresses the picked photos with Luban into the FileUtils directory 4, leaving files under
     * the 100 KB ignoreBy threshold uncompressed. It publishes once every input has produced a
     * file.
     */
    public void compressPhoto(List<String> mlists) {
        if (mlists == null || mlists.size() == 0) {
            return;
        }
        showDialog("请稍候……");
        List<String> compressedList = new ArrayList<>();
        List<ImageResource> arrayList = new ArrayList<>();
        Luban.Builder builder = Luban.with(PublishChoiceActivity.this);
        builder.load(mlists);
        builder.ignoreBy(100);
        builder.setTargetDir(FileUtils.getDirPath(4));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int index, File file) {
                // Results are appended in callback order and the index is not used, so list order
                // follows completion order.
                compressedList.add(file.getAbsolutePath());
                arrayList.add(new ImageResource(file.getAbsolutePath()));
                // Completion is counted: with three paths, publishing happens after the third
                // onSuccess, and publishMedia finishes the screen before the dialog is dismissed.
                if (compressedList.size() == mlists.size()) {
                    publishMedia(arrayList, null, null);
                    dismissDialog();
                }
            }

            @Override
            public void onError(int index, Throwable e) {
                // A failed image only hides the progress dialog and shows an upload-failed toast;
                // the chooser stays open.
                dismissDialog();
                ToastHelper.showToast(PublishChoiceActivity.this, "上传失败");
            }
        });
        builder.launch();
    }


    /**
     * 发送评论
     */
    public void publishComment() {
        // The remark screen returns its result as a JSON string under request code 1006.
        ARouter.getInstance().build("/media/comment").navigation(this, 1006);
    }


    /**
     * 发表文章
     */
    public void publishArticle() {
        MobclickAgent.onEvent(this,"v3_publish_article_click");
        Postcard postcard = ARouter.getInstance().build("/media/publishArticle");

        if (tagDat!=null){
            postcard.withParcelable("tagDat",tagDat);
        }
        if (!TextUtils.isEmpty(tag)){
            postcard.withString("tag",tag);
        }
        if (!TextUtils.isEmpty(tagName)){
            postcard.withString("tagName",tagName);
        }
        // Passes the draft only when it survived the resume dialog, so the article screen can
        // restore it.
        if (!TextUtils.isEmpty(articleDraft)){
            postcard.withString("articleDraft",articleDraft);
        }
        postcard.navigation();
        finish();
    }

    /**
     * 发布雪迹
     */
    public void publishTracks() {
        // Track history opens in publish mode and returns the chosen record under request code
        // 1005.
        ARouter.getInstance().build("/tracks/history").withBoolean("publishModel", true).navigation(this, 1005);

    }

    public void requestPermission(int type) {
        // The type must be stored before the permission request, because loadMediaFile dispatches
        // on this stored value.
        mRequestType = type;
        requstMediaPermission();

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.common_activity_bottom_no,R.anim.common_activity_bottom_close);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_publish_choice;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Returning false makes AutoSize scale this screen by height rather than width; the 0 from
        // getSizeInDp leaves the design size to the library's default.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
