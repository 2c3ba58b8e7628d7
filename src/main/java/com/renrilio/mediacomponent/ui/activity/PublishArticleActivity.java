/*
 * Screen for composing an article from a title, a cover image and an ordered list of blocks (text,
 * image, video or ski record), which it then sends to a preview screen. Clicks on the header,
 * footer and rows set mChangePosition and start other routed screens with request codes.
 * onActivityResult uses the request code to update that row or add a new block through the view
 * model, then resets the position to -1. The view model's LiveData drives the list and several
 * navigation events. Every onPause writes the current content as JSON to a draft file, and a draft
 * string passed in at launch is restored in initData.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.common.component.basiclib.adapter.ItemTouchCallback;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.goskibase.ui.BaseMediaControlActivity;
import com.renrilio.goskibase.utils.ImageLoaderEngine;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.popupview.EditListPopupView;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.goskibase.widget.recycleview.LeadingSpaceItemDecoration;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.ui.adapter.ArticlePublishAdapter;
import com.renrilio.mediacomponent.databinding.PublishArticleBinding;
import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;
import com.renrilio.mediacomponent.viewmodel.PublishArticleViewModel;
import com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel;
import com.renrilio.mediacomponent.widget.PublishArticleFooterView;
import com.renrilio.mediacomponent.widget.PublishArticleHeaderView;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/media/publishArticle")
public class PublishArticleActivity extends BaseMediaControlActivity<PublishArticleViewModel, PublishArticleBinding> implements ArticlePublishAdapter.ArticleClickListener, PublishArticleHeaderView.CoverClickListener,
        PublishArticleFooterView.MediaTypeListener, BaseDialog.ConfirmListener, LocationCallback {
    /**
     * Filled from launch extras only when initData calls ARouter inject. A restored draft
     * overwrites it with its own circle data, and formatArticle attaches it only if isCircle is
     * true.
     */
    @Autowired
    public CircleTagDat tagDat;
    /**
     * When non-empty, becomes the view model's article content in initData; a theme picked later
     * (result 1009) replaces that content too.
     */
    @Autowired
    public String tag;
    /**
     * When non-empty, becomes the view model's title in initData.
     */
    @Autowired
    public String tagName;
    /**
     * JSON of a PublishArticleData; when present, initData rebuilds the blocks, cover, title and
     * circle data from it.
     */
    @Autowired
    public String articleDraft;
    /**
     * Created in initAdapter; its data list is what validation, draft saving, position lookups and
     * finish all read.
     */
    private ArticlePublishAdapter mAdapter;
    /**
     * Holds the title and cover path; formatArticle and saveArticleData read both from here, not
     * from the view model.
     */
    private PublishArticleHeaderView mArticleHeaderView;
    private PublishArticleFooterView mArticleFooterView;
    /**
     * 初始值应为-1
     */
    private int mChangePosition = -1;
    /**
     * Largest item count seen so far. It never decreases, so the list auto-scrolls only when it
     * grows past that maximum. Example: with 5 rows, deleting one gives 4 and adding one gives 5,
     * so no scroll; adding another gives 6 and scrolls to position 5.
     */
    private int mLastArraySize = 0;
    private int mDeletePosition = -1;
    /**
     * Path of the image picked for the cover before cropping. onChangeCoverClick re-crops from
     * this path, so repeated crops start from the picked image rather than from an earlier crop
     * result.
     */
    private String mOrgCoverPath = "";
    /**
     * Media request code (1001, 1002 or 1003) waiting on the permission step; loadMediaFile
     * consumes it and sets it back to -1.
     */
    private int mShowType = -1;
    /**
     * Draft file, overwritten by saveArticleData on every onPause.
     */
    private String mSaveFilePath = FileUtils.getDirPath(5) + "article_draft.txt";
    private LocationController mChangeListener;
    /**
     * Latest fix from the location callback; when it is still null at publish time, no coordinates
     * are sent.
     */
    private Location mLastLocaiton;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_publish_article;
    }

    @Override
    public void initData() {
        // Must run before tag, tagName and articleDraft are read below; until then those fields
        // are null.
        ARouter.getInstance().inject(this);
        mChangeListener = new AmapLocationController();
        // The client is initialised and configured before the callback is attached and before any
        // start request.
        mChangeListener.initClient(this);
        mChangeListener.configureOption();
        ((AmapLocationController) mChangeListener).setLocationCallback(this);
        if (!TextUtils.isEmpty(tag)) {
            viewModel.setArticleContent(tag);
        }
        if (!TextUtils.isEmpty(tagName)) {
            viewModel.setTitle(tagName);
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // Location starts only when fine location is already granted. No permission is requested
        // here, so without it mLastLocaiton stays null.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mChangeListener != null) {
                mChangeListener.startLocationIfEnabled(LocationManager.NETWORK_PROVIDER);
            }
        }
        initObserve();
        // initAdapter creates mArticleHeaderView, so it has to run before the draft restore below
        // writes the cover and title into it.
        initAdapter();
        if (!TextUtils.isEmpty(articleDraft)) {
            PublishArticleData articleData = (PublishArticleData) JsonUtils.fromJson(articleDraft, new TypeToken<PublishArticleData>() {
            }.getType());
            ArrayList<ArticleData> datas = articleData.getArticleDatas();
            if (datas != null && datas.size() > 0) {
                for (ArticleData data : datas) {
                    // A block with no tracks history is restored as an image/video block;
                    // otherwise it is restored as a ski record block.
                    if (data.getTracksHistory() == null) {
                        viewModel.addImageData(data);
                    } else {
                        viewModel.addRecordData(data);
                    }
                }
            }
            // Replaces any tagDat that came from the extras, even with null when the draft has no
            // circle data.
            tagDat = articleData.getCircleDat();
            String cover = articleData.getCover();
            if (!TextUtils.isEmpty(cover)) {
                mArticleHeaderView.setImagePath(cover);
            }
            String title = articleData.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mArticleHeaderView.setArticleTitle(title);
            }
        }
    }

    @Override
    public void locationChangeListener(Location location) {
        // Only the newest location is kept; location failures and GPS state changes are ignored.
        this.mLastLocaiton = location;
    }

    @Override
    public void locationFailListener(int errorCode) {

    }

    @Override
    public void gpsChangeListener(int isRunning) {

    }

    /**
     * 媒体列表初始化OBSERVE
     */
    private void initObserve() {
        // The value is a media request code that arrives through onMediaChoice and showError. It
        // is stored before the permission request because loadMediaFile reads mShowType
        // afterwards.
        Observer<Integer> codeObserver = (error) -> {
            mShowType = error;
            requstMediaPermission();
        };
        viewModel.getErrorCode().observe(this, codeObserver);
        // Opens the theme picker; its result comes back as request code 1009.
        viewModel.getDoneEvent().observe(this, (aBoolean -> {
            if (aBoolean != null && aBoolean) {
                ARouter.getInstance().build("/media/theme").navigation(this, 1009);
            }
        }));
        // Replaces the adapter's data wholesale on each emission. A scroll to the end is scheduled
        // only when the count exceeds mLastArraySize.
        viewModel.getItems().observe(this, items -> {
            if (mAdapter != null) {
                mAdapter.getData().clear();
                mAdapter.setData(items);
                if (mLastArraySize < mAdapter.getItemCount()) {
                    mLastArraySize = mAdapter.getItemCount();
                    // The handler posts the scroll from its constructor, so no reference to the
                    // instance needs to be kept.
                    new ScrollHandler(new WeakReference<>(this));
                }
            }
        });
        viewModel.getPhotoPickEvent().observe(this, (picked -> {
            if (picked) {
                // Opens text input with empty content; the 1004 result then adds a text block
                // unless a row position is set.
                ARouter.getInstance().build("/media/userInput").withString("content", "").navigation(this, 1004);
            }
        }));
        viewModel.getCloseEvent().observe(this, close -> {
            if (close) {
                // Passes the ids of records already in the article to the history screen; result
                // 1005 adds or replaces a record block.
                ARouter.getInstance().build("/tracks/history").withStringArrayList("skiId", viewModel.getRecordIds()).navigation(this, 1005);
            }
        });
        viewModel.getSaveEvent().observe(this, publish -> {
            if (publish) {
                checkArticleFormat();
            }
        });
    }

    /**
     * 准备媒文章
     */
    private void checkArticleFormat() {
        // The title is checked before the content, so an article missing both shows only the title
        // message.
        if (TextUtils.isEmpty(mArticleHeaderView.getArticleTitle())) {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.media_article_title_null));
            return;
        }

        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.media_article_content_null));
            return;
        }
        formatArticle();
    }

    @Override
    public void finish() {
        // Leaves at once only when both the title and the list are empty; any content brings up
        // the confirmation dialog.
        if (TextUtils.isEmpty(mArticleHeaderView.getArticleTitle()) && (mAdapter.getData() == null || mAdapter.getData().size() <= 0)) {
            super.finish();
            return;
        }
        SureCancelDialog cancelDialog = new SureCancelDialog(this);
        cancelDialog.setTitleText(getString(R.string.media_publish_clear_exit));
        cancelDialog.setSureText(getString(R.string.media_publish_sure_cancle));
        cancelDialog.setCancelText(getString(R.string.media_publish_give_up_cancle));
        cancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                // The qualified super call is needed because calling finish() here would re-enter
                // this override and show the dialog again.
                PublishArticleActivity.super.finish();
            }

            @Override
            public void onCancleClick() {

            }
        });
        cancelDialog.show();
    }

    /**
     * activity返回结果
     *
     * @param requestCode 1001封面图片，1002文章图片，1003视频，1004文字，1005滑雪记录，1007图片裁剪，1008视频裁剪，1009主题，1010封面裁剪
     * @param resultCode  结果码不为-1， 不处理
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The path may come back either as Matisse paths or as a Uri list under "resources";
            // the Matisse path wins when both exist.
            List<String> mSelected = Matisse.obtainPathResult(data);
            List<Uri> uris = data.getParcelableArrayListExtra("resources");
            // Cleared first so that an OK result carrying no path leaves no stale cover source for
            // onChangeCoverClick.
            mOrgCoverPath = "";
            if (mSelected != null && mSelected.size() > 0) {
                mOrgCoverPath = mSelected.get(0);
            } else if (uris != null && uris.size() > 0) {
                mOrgCoverPath = uris.get(0).getPath();
            }
            if (!TextUtils.isEmpty(mOrgCoverPath)) {
                // Cropped to a single fixed ratio; the crop result returns as 1010 and becomes the
                // header image.
                cropImage(1010, true, mOrgCoverPath);
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // Images go through compression, and compressPhoto adds or updates blocks itself as
            // each file finishes.
            compressPhoto(mSelected);

        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                long duration = data.getLongExtra("extra_result_video_durtion", 0);
                String path = mSelected.get(0);
                // The extra is in milliseconds and formatElapsedTime takes seconds: 75000 becomes
                // 75, shown as 01:15.
                String times = DateUtils.formatElapsedTime(duration / 1000);
                ImageResource resource = new ImageResource(path, "", times);
                // The picked video goes through the crop screen first; its 1008 result then adds
                // or updates the block.
                ARouter.getInstance().build("/media/videocrop").withParcelable("imageResource", resource).navigation(this, 1008);
            }
        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            // A set position means an existing text was tapped; otherwise a new text block is
            // added.
            if (mChangePosition != -1) {
                viewModel.updateItemText(mChangePosition, 0, data.getStringExtra("content"));
            } else {
                viewModel.addImageItem(0, data.getStringExtra("content"));
            }
        } else if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            SkiRecordSummaryBean bean = data.getParcelableExtra("history");
            if (mChangePosition != -1) {
                viewModel.updateRecordItem(mChangePosition, bean);
            } else {
                viewModel.addRecordItem(bean);
            }
        } else if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("resultUrl");
            // A crop result only replaces the image of the row being edited, so mChangePosition
            // must still hold that row here.
            viewModel.updateItemTags(mChangePosition, url, null);
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            if (data.getParcelableExtra("resource") != null) {
                ImageResource imageResource = data.getParcelableExtra("resource");
                if (mChangePosition != -1) {
                    viewModel.updateItemInfo(mChangePosition, imageResource.getPublishUri(), imageResource.getVideoPath(), imageResource.getVideoTimes());
                } else {
                    viewModel.addEditedItem(imageResource.getPublishUri(), imageResource.getVideoPath(), imageResource.getVideoTimes());
                }
            }
        } else if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            String tag = data.getStringExtra("tag");
            String tagName = data.getStringExtra("tagName");
            // Only the view model is updated; the locals shadow the fields, so the tag and tagName
            // fields keep their launch values.
            viewModel.setTitle(tagName);
            viewModel.setArticleContent(tag);
        } else if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            String coverUrl = data.getStringExtra("resultUrl");
            mArticleHeaderView.setImagePath(coverUrl);
        }
        // Runs for every request code and result, including cancellations, so the next pick made
        // without a row tap is treated as adding a new block.
        mChangePosition = -1;
    }

    @Override
    protected void loadMediaFile() {
        // Opens the picker for the request code stored by the errorCode observer, then clears it.
        openArticleCover(mShowType);
        mShowType = -1;
    }

    /**
     * @param media_code 1001为封面图片，1002为文章图片，1003为短视频
     */
    private void openArticleCover(int media_code) {


        // 该配置未被使用，实际通过/media/picker页面选择
        SelectionCreator spec = Matisse.from(this)
                .choose(media_code == 1003 ? MimeType.ofVideo() : MimeType.ofImage())
                .countable(media_code == 1002 && mChangePosition == -1)
                .capture(true)
                .originalEnable(false)
                .captureStrategy(new CaptureStrategy(true, "com.renrilio.gosking.fileprovider", "/Image"))
                .theme(R.style.common_SiglePhoto)
                .maxSelectable((media_code == 1002 && mChangePosition == -1) ? 9 : 1)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new ImageLoaderEngine())
                .maxOriginalSize(10)
                .showSingleMediaType(true)
                .autoHideToolbarOnSingleTap(true);
        // The request code equals media_code, so the picker's result lands in the matching
        // onActivityResult branch. The picker itself receives only the media type: 2 for video, 1
        // otherwise.
        ARouter.getInstance().build("/media/picker").withInt("mediaType", changeMediaType(media_code)).navigation(this, media_code);


    }

    /**
     * 选择页面的媒体类型，1003为视频返回2，其余返回1
     *
     * @param media_code
     * @return 媒体类型
     */
    private int changeMediaType(int media_code) {
        if (media_code == 1003) {
            return 2;
        }
        return 1;
    }

    /**
     * 压缩照片
     */
    public void compressPhoto(final List<String> mSelected) {
        if (mSelected == null || mSelected.size() == 0) return;
        // Copied now because compression finishes asynchronously, after onActivityResult has
        // already reset mChangePosition to -1.
        final int changePosition = mChangePosition;
        showDialog("请稍候……");
        final ArrayList<String> outFiles = new ArrayList<>();
        Luban.Builder b = Luban.with(this);
        b.load(mSelected);
        b.ignoreBy(100);
        b.setTargetDir(FileUtils.getDirPath(4));
        b.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File file) {
                // Each finished file counts toward completion. When a position is set, every file
                // replaces that same row, so the last file to finish is the one that stays.
                outFiles.add(file.getAbsolutePath());
                if (changePosition != -1) {
                    viewModel.updateItemTags(changePosition, file.getAbsolutePath(), null);
                } else {
                    viewModel.addTaggedItem(file.getAbsolutePath(), null);
                }
                // The progress dialog closes once every selected file has produced an output.
                if (outFiles.size() == mSelected.size()) {
                    dismissDialog();
                }
            }

            @Override
            public void onError(int index, Throwable e) {
                // An error closes the dialog right away, even if other files are still being
                // compressed; blocks already added stay in the list.
                dismissDialog();
                ToastHelper.showToast(PublishArticleActivity.this, "上传失败");
            }
        }).launch();
    }

    /**
     * 格式化文章
     */
    private void formatArticle() {
        List<ItemHolder> items = mAdapter.getData();
        ArrayList<ArticleData> articleData = new ArrayList<>();
        // The cover is checked first. On failure the cover crop is reopened from mOrgCoverPath,
        // which does nothing when no cover was picked during this session.
        if (!ExifUtils.isImageSizeValid(mArticleHeaderView.getImagePath())) {
            ToastHelper.showToast(getApplicationContext(), getString(R.string.media_article_content_image_size_errot));
            onChangeCoverClick();
            return;
        }
        for (ItemHolder item : items) {
            // 2为图片/视频条目，1为滑雪记录条目
            if (item.getItemType() == 2) {
                ArticleViewModel itemViewModel = (ArticleViewModel) item.getItem();
                // Only pure image blocks are size-checked; video blocks and blocks with no image
                // pass through.
                if (TextUtils.isEmpty(itemViewModel.getVideoPath()) && !TextUtils.isEmpty(itemViewModel.getImagePath())) {
                    if (!ExifUtils.isImageSizeValid(itemViewModel.getImagePath())) {
                        ToastHelper.showToast(getApplicationContext(), getString(R.string.media_article_content_image_size_errot));
                        // The first invalid image stops publishing. Its row position is set so
                        // that the 1007 crop result replaces that image.
                        mChangePosition = getItemPosition(item);
                        editMediaItem(item);
                        return;
                    }
                }
                articleData.add(itemViewModel.getArticle());
            } else if (item.getItemType() == 1) {
                ArticleTracksItemViewModel itemViewModel = (ArticleTracksItemViewModel) item.getItem();
                articleData.add(itemViewModel.getArticle());
            }
        }
        // The title and cover come from the header view, and the content string comes from the
        // view model.
        PublishArticleData publishArticleData = new PublishArticleData(articleData, mArticleHeaderView.getArticleTitle(), mArticleHeaderView.getImagePath(), viewModel.getArticleContent());
        if (tagDat != null && tagDat.isCircle()) {
            publishArticleData.setCircleDat(tagDat);
        }
        if (mLastLocaiton != null) {
            publishArticleData.setLat(mLastLocaiton.getLatitude());
            publishArticleData.setLng(mLastLocaiton.getLongitude());
        }
        ARouter.getInstance().build("/media/preview").withParcelable("articleData", publishArticleData).navigation(this, 1005);
    }

    /**
     * 保存文章草稿
     */
    private void saveArticleData() {
        // Same collection as formatArticle, minus the size checks, cover check and location.
        // Because it runs on every pause, blocks are saved as they are and no screen is opened.
        List<ItemHolder> items = mAdapter.getData();
        ArrayList<ArticleData> articleData = new ArrayList<>();
        for (ItemHolder item : items) {
            if (item.getItemType() == 2) {
                ArticleViewModel itemViewModel = (ArticleViewModel) item.getItem();
                articleData.add(itemViewModel.getArticle());
            } else if (item.getItemType() == 1) {
                ArticleTracksItemViewModel itemViewModel = (ArticleTracksItemViewModel) item.getItem();
                articleData.add(itemViewModel.getArticle());
            }
        }
        PublishArticleData publishArticleData = new PublishArticleData(articleData, mArticleHeaderView.getArticleTitle(), mArticleHeaderView.getImagePath(), viewModel.getArticleContent());
        if (tagDat != null && tagDat.isCircle()) {
            publishArticleData.setCircleDat(tagDat);
        }
        // Written as the same PublishArticleData JSON shape that initData parses from
        // articleDraft.
        FileUtils.writeStringToFile(mSaveFilePath, JsonUtils.toJson(publishArticleData), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause means a draft is written whenever this screen is covered, including each
        // time a picker or crop screen opens.
        saveArticleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so results still see the position. Clearing it
        // here drops a position left by a flow that returned no result.
        mChangePosition = -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mChangeListener != null) {
            // Releases the location client set up in initData.
            mChangeListener.destroyClient();
        }
    }

    @Override
    public void onCoverClick() {
        openArticleCover(1001);
    }

    @Override
    public void onMediaChoice(int type) {
        // Forwards the chosen type into the view model, whose errorCode observer stores it and
        // starts the permission request.
        viewModel.showError(type);
    }

    @Override
    public void onTracksClick(ItemHolder item) {
        // The row position is set before opening the history screen so that the 1005 result
        // replaces this record instead of adding one.
        mChangePosition = getItemPosition(item);
        ARouter.getInstance().build("/tracks/history").withStringArrayList("skiId", viewModel.getRecordIds()).navigation(this, 1005);
    }

    @Override
    public void onItemPhotoClick(ItemHolder item) {
        //判断视频还是图片
        mChangePosition = getItemPosition(item);
        // Only image/video blocks open a menu. A video path selects the video menu even when a
        // cover image is also set.
        if (item.getItemType() == 2) {
            ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
            if (!TextUtils.isEmpty(viewModel.getVideoPath())) {
                showEditVideoDialog(item);
            } else {
                showEditDialog(item);
            }
        }
    }

    private int getItemPosition(ItemHolder item) {
        // Returns -1 for a null item, an empty list or an item not in the list, and callers treat
        // -1 as adding a new block.
        if (item == null || mAdapter.getData() == null || mAdapter.getData().isEmpty()) return -1;
        return mAdapter.getData().indexOf(item);
    }

    @Override
    public void onItemTextClick(ItemHolder item) {
        mChangePosition = getItemPosition(item);
        if (item.getItemType() == 2) {
            ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
            // Opens text input prefilled with this block's text; result 1004 updates it at the
            // stored position.
            ARouter.getInstance().build("/media/userInput").withString("content", viewModel.getContent()).navigation(this, 1004);
        }
    }

    @Override
    public void onItemDelete(ItemHolder item) {
        // The position is taken when the dialog opens; removal happens only on confirm, and only
        // if the item was found.
        final int position = getItemPosition(item);
        SureCancelDialog cancelDialog = new SureCancelDialog(this);
        cancelDialog.setTitleText(getString(R.string.media_delete_current_item));
        cancelDialog.setSureText(getString(R.string.common_sure));
        cancelDialog.setCancelText(getString(R.string.common_cancle));
        cancelDialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                if (position != -1) {
                    viewModel.removeItem(position);
                }
            }

            @Override
            public void onCancleClick() {

            }
        });
        cancelDialog.show();
    }

    @Override
    public void onChangeCoverClick() {
        // Re-crops the originally picked cover; with no cover picked yet, this does nothing.
        if (!TextUtils.isEmpty(mOrgCoverPath)) {
            cropImage(1010, true, mOrgCoverPath);
        }
    }

    /**
     * 编辑弹窗
     */
    private void showEditDialog(final ItemHolder item) {
        XPopup.Builder mBuilder = new XPopup.Builder(this);
        mBuilder.moveUpToKeyboard(false);
        EditListPopupView pickerView = new EditListPopupView(this);
        pickerView.setItems(getResources().getStringArray(R.array.media_edit_config));
        pickerView.setOnSelectListener((position, text) -> {
            // Cases follow the order of the media_edit_config array, so reordering that array
            // changes which action runs.
            switch (position) {
                case 0:
                    //编辑图片
                    editMediaItem(item);
                    break;
                case 1:
                    //更换图片
                    replaceMediaItem(item);
                    break;
                case 2:
                    //删除
                    showDeleteDialog();
                    break;
            }
        });
        mBuilder.asCustom(pickerView);
        pickerView.show();
    }

    /**
     * 编辑视频
     */
    private void showEditVideoDialog(final ItemHolder item) {
        XPopup.Builder mBuilder = new XPopup.Builder(this);
        mBuilder.moveUpToKeyboard(false);
        EditListPopupView pickerView = new EditListPopupView(this);
        pickerView.setItems(getResources().getStringArray(R.array.media_edit_config2));
        pickerView.setOnSelectListener((position, text) -> {
            // Cases follow the order of the media_edit_config2 array.
            switch (position) {
                case 0:
                    showVideoPreview(item);
                    //预览视频
                    break;
                case 1:
                    //编辑视频
                    editMediaItem(item);
                    break;
                case 2:
                    //编辑封面
                    replaceMediaItem(item);
                    break;
                case 3:
                    showDeleteDialog();
                    //删除
                    break;
            }
        });
        mBuilder.asCustom(pickerView);
        pickerView.show();
    }

    /**
     * 预览视频
     */
    public void showVideoPreview(ItemHolder item) {
        ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
        String openVideo = viewModel.getVideoPath();
        LinkRouter.getInstance().openVideoPreview(openVideo);
    }


    private void showDeleteDialog() {
        SureCancelDialog cancelDialg = new SureCancelDialog(this);
        cancelDialg.setTitleText(getString(R.string.media_delete_current_img));
        cancelDialg.setSureText(getString(R.string.common_sure));
        cancelDialg.setCancelText(getString(R.string.common_cancle));
        // This activity is the listener, so confirming runs onSureClick, which resets the block at
        // mChangePosition, and cancelling clears the position.
        cancelDialg.setConfirmListener(this);
        cancelDialg.show();
    }


    /**
     * 更换文章图片/视频
     */
    private void replaceMediaItem(ItemHolder item) {
        ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
        // The video picker opens only for a block with a video and no image. Any block with an
        // image, including a video with a cover, gets the image picker (1002).
        if (TextUtils.isEmpty(viewModel.getImagePath()) && !TextUtils.isEmpty(viewModel.getVideoPath())) {
            openArticleCover(1003);
        } else {
            openArticleCover(1002);
        }
    }

    /**
     * 编辑图片
     */
    private void editMediaItem(ItemHolder item) {
        ArticleViewModel viewModel = (ArticleViewModel) item.getItem();
        if (TextUtils.isEmpty(viewModel.getVideoPath())) {
            if (TextUtils.isEmpty(viewModel.getImagePath())) {
                // A block with neither a video nor an image has nothing to crop, so it falls back
                // to picking new media.
                replaceMediaItem(item);
            } else {
                // Free-ratio crop; result 1007 replaces the image at mChangePosition.
                cropImage(1007, false, viewModel.getImagePath());
            }
        } else {
            // Video blocks reopen the video crop screen with their current video, cover and
            // duration; result 1008 updates the row.
            ImageResource resource = new ImageResource(viewModel.getVideoPathView(), viewModel.getImagePath(), viewModel.getVideoTimes());
            ARouter.getInstance().build("/media/videocrop").withParcelable("imageResource", resource).navigation(this, 1008);
        }
    }

    /**
     * 删除弹窗按钮确认
     */
    @Override
    public void onSureClick() {
        // Position -1 means no row was selected, so nothing is reset.
        if (mChangePosition != -1) {
            viewModel.resetItem(mChangePosition);
            mChangePosition = -1;
        }
    }

    /**
     * 弹窗按钮取消
     */
    @Override
    public void onCancleClick() {
        mChangePosition = -1;
    }

    /**
     * 裁剪图片
     *
     * @param needResult 请求码
     * @param useRatio   是否只使用单一比例
     * @param imgUrl     图片路径
     */
    private void cropImage(int needResult, boolean useRatio, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) return;
        // The output name is the input name up to its first dot plus "_crop.jpg", placed under
        // FileUtils.getDirPath(1). For example, photo.2.png becomes photo_crop.jpg.
        String fileName = new File(imgUrl).getName();
        ARouter.getInstance().build("/media/crop").withString("inputPath", imgUrl).withString("outputPath", FileUtils.getDirPath(1) + fileName.split("\\.")[0] + "_crop.jpg").withBoolean("isSingleRatio", useRatio).navigation(this, needResult);
    }


    /**
     * Defers a scroll to the last row until the main thread's queue reaches it, after the adapter
     * has been refreshed; the activity is held only weakly.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<PublishArticleActivity> activityRef;

        public ScrollHandler(WeakReference<PublishArticleActivity> activityRef) {
            this.activityRef = activityRef;
            scheduleScrollToLast();
        }

        private void scheduleScrollToLast() {
            post(() -> {
                // The count is read when the post runs, not when it was scheduled, so several
                // quick additions all end at the newest last row.
                int itemCount = activityRef.get().mLastArraySize;
                activityRef.get().binding.recyclerView.scrollToPosition(itemCount - 1);
            });
        }
    }

    @Override
    protected void resultImage(String uri) {

    }

    private void initAdapter() {
        // All three drag callbacks are empty; the listener is registered with no extra behaviour.
        OnItemDragListener mDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }
        };

        mAdapter = new ArticlePublishAdapter(new ArrayList<>());
        ItemTouchCallback callback = new ItemTouchCallback(mAdapter);
        // The same ItemTouchHelper is attached to both the list and the adapter so that rows can
        // be dragged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        mAdapter.attachItemTouchHelper(itemTouchHelper);
        mAdapter.setOnItemDragListener(mDragListener);
        mAdapter.setClickListener(this);
        // The header carries the title and cover, and the footer carries the media-type buttons.
        // Both are added as header and footer views, not as entries in the adapter's data.
        mArticleHeaderView = new PublishArticleHeaderView(this);
        mArticleHeaderView.setHeaderClickListener(this);
        mAdapter.addHeaderView(mArticleHeaderView);
        mArticleFooterView = new PublishArticleFooterView(this);
        mArticleFooterView.setOnMediaTypeChoice(this);
        mAdapter.addFooterView(mArticleFooterView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row spacing of 15dp, converted to pixels for the current device.
        binding.recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(CommonUtils.dp2px(this, 15.0F)));
        binding.recyclerView.setAdapter(mAdapter);
    }


}
