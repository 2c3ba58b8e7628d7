/*
 * Screen at route /media/publish for composing a post of photos or videos plus text, which can be
 * tied to a ski track record, a ski-area comment or a circle tag. initData injects the route
 * extras, starts location tracking, builds the drag-sortable three-column media grid and the
 * mode-specific UI, then initObservable maps view-model events to other screens whose results come
 * back through onActivityResult into the view model. When the permission event fires,
 * checkMediaFormat validates the input and builds a PublishArticleData that is either queued with
 * MediaUploadService or handed to the group picker. mLastLocaiton is written by the location
 * callback and read only at publish time.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.ItemDragCallback;
import com.common.component.basiclib.bean.ItemHolder;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.CommonUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.unread.AmapLocationController;
import com.renrilio.goskibase.unread.LocationCallback;
import com.renrilio.goskibase.unread.LocationController;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PublishPhotoVideoBinding;
import com.renrilio.mediacomponent.viewmodel.PublishPhotoVideoViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/media/publish")
public class PublishPhotoVideoActivity extends PhotoPublishBaseActivity<PublishPhotoVideoViewModel, PublishPhotoVideoBinding> implements LocationCallback {
    private static final int REQUEST_SEARCH_PEOPLE = 1001;

    /**
     * Attached to the post only when isCircle() is true; otherwise a post outside comment mode
     * goes through the group picker.
     */
    @Autowired
    public CircleTagDat tagDat;

    /**
     * JSON list of ImageResource used to preload the grid; formatResource parses it.
     */
    @Autowired
    String imageResource;

    /**
     * JSON SkiAreaCommentData. When it is non-empty and tracksItem is empty, the screen runs in
     * comment mode: the hint changes, recommendation chips appear, the text must be at least 15
     * characters and publishing queues the upload at once.
     */
    @Autowired
    String commentResource;

    /**
     * JSON SkiRecordSummaryBean. In initData it takes precedence over commentResource, and in this
     * mode the text must not be empty.
     */
    @Autowired
    String tracksItem;

    @Autowired
    public String tag;

    @Autowired
    public String tagName;

    /**
     * When true, publishing only queues the upload and finishes, whatever the mode, with no
     * navigation.
     */
    @Autowired
    public boolean finishSelf;

    /**
     * Created in initData and released in onDestroy; its callback is this activity.
     */
    private LocationController mChangeListener;
    /**
     * Last fix from locationChangeListener. It stays null if location never started or never
     * reported, and then the post carries no coordinates.
     */
    private Location mLastLocaiton;

    /**
     * Builds one comment-mode chip. The value named horizontal is actually the 28dp height, and
     * vertictal is the 10dp right margin; the text is 13sp with 12dp by 5dp padding.
     */
    private TextView createTagButton(String text) {
        TextView textView = new TextView(this);
        final int horizontal = CommonUtils.dp2px(this, 28.0f);
        final int vertictal = CommonUtils.dp2px(this, 10.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, horizontal);
        layoutParams.rightMargin = vertictal;

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        textView.setBackgroundResource(R.drawable.common_round_corner_white_20_bg);
        textView.setTextColor(getResources().getColor(R.color.common_colorGreyHint));
        final int padding_horizontal = CommonUtils.dp2px(this, 12.0f);
        final int padding_vertical = CommonUtils.dp2px(this, 5.0f);
        textView.setPadding(padding_horizontal, padding_vertical, padding_horizontal, padding_vertical);
        textView.setText(text);
        textView.setLayoutParams(layoutParams);

        return textView;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_publish_photo_video;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        // Injection comes first so the route fields read below are already filled.
        ARouter.getInstance().inject(this);
        super.initData();
        MobclickAgent.onEvent(this, "v3_publish_page_view");

        // setLocationCallback routes fixes to locationChangeListener, which is the only writer of
        // mLastLocaiton.
        mChangeListener = new AmapLocationController();
        mChangeListener.initClient(this);
        //设置定位参数
        mChangeListener.configureOption();
        ((AmapLocationController) mChangeListener).setLocationCallback(PublishPhotoVideoActivity.this);

        String hnt = getString(R.string.media_show_media_title);
        SpannableString spannableString = new SpannableString(hnt);
        RelativeSizeSpan span = new RelativeSizeSpan(0.63f);
        // Shrinks the hint from index 2 to its end to 63% size, leaving the first two characters
        // full size; the hint string must have at least two characters for this span range.
        spannableString.setSpan(span, 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.descriptionEdit.setHint(spannableString);
        binding.photoList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.photoList.setAdapter(mMediaAdapter);

        // drag
        ItemDragCallback callback = new ItemDragCallback(mMediaAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.photoList);
        // Dragging is enabled on the adapter through the same helper attached to the list, so item
        // moves reach mItemDragListener.
        mMediaAdapter.enableDragItem(helper);

        // set dragListener
        mMediaAdapter.setOnItemDragListener(mItemDragListener);

        // Seeds the image list with a null entry before any real resources are set.
        viewModel.addImage(null);

        // If both extras are present, only the track record is used and no comment-mode UI is
        // built.
        if (!TextUtils.isEmpty(tracksItem)) {
            SkiRecordSummaryBean recordBean = JsonUtils.fromJson(tracksItem, new TypeToken<SkiRecordSummaryBean>() {}.getType());
            viewModel.setSkiRecord(recordBean);
        } else if (!TextUtils.isEmpty(commentResource)) {
            SkiAreaCommentData commentData = JsonUtils.fromJson(commentResource, new TypeToken<SkiAreaCommentData>() {}.getType());
            viewModel.setAreaComment(commentData);
            binding.inputEdit.setHint(getString(R.string.media_comment_skiarea_hint));
            // add tag
            String[] contents = getResources().getStringArray(R.array.common_comment_recomment);
            for (String content : contents) {
                TextView label = createTagButton(content);
                // Each tap appends a new line with the chip's text in 【】 brackets, so repeated
                // taps add duplicates.
                label.setOnClickListener(v -> {
                    binding.inputEdit.append("\n【" +label.getText() + "】");
                });
                binding.contentLayout.addView(label);
            }
        }

        if (!TextUtils.isEmpty(tag)) {
            viewModel.setContent(tag);
        }

        if (!TextUtils.isEmpty(tagName)) {
            viewModel.setContentText(tagName);
        }

        // Location starts only if fine location is already granted; nothing here requests the
        // permission.
        if (new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (mChangeListener != null) {
                mChangeListener.startLocationIfEnabled("network");
            }
        }

        formatResource();
        initObservable();
    }

    /**
     * An empty parsed list leaves the grid unchanged, and malformed JSON is caught and printed
     * instead of ending the screen.
     */
    private void formatResource() {

        ArrayList<ImageResource> imgs;
        try {
            imgs = JsonUtils.fromJson(imageResource, new TypeToken<List<ImageResource>>() {
            }.getType());
            if (imgs != null && imgs.size() > 0) {
                viewModel.setImages(imgs);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observerNetWorkState(NetType state) {

    }

    private void initObservable() {
        // Every change to the view model's image list redraws the grid through addMediaList.
        viewModel.getImages().observe(this, list -> addMediaList(list));

        // Each event observer acts only on a non-null true value, so false or null emissions do
        // nothing.
        viewModel.getChooseEvent().observe(this, b -> {
            if (b != null && b) {
                ARouter.getInstance().build("/media/searchperson")
                        .navigation(this, REQUEST_SEARCH_PEOPLE);
            }
        });

        viewModel.getSubmitEvent().observe(this, b -> {
            if (b != null && b) {
                // Opens track history with the current record ids; the chosen record comes back
                // under request 1005.
                ARouter.getInstance().build("/tracks/history")
                        .withStringArrayList("skiId", viewModel.getRecordIds())
                        .navigation(this, 1005);
            }
        });

        viewModel.getCameraEvent().observe(this, b -> {
            if (b != null && b) {
                // The theme screen returns "tag" and "tagName" under request 1009.
                ARouter.getInstance().build("/media/theme").navigation(this, 1009);
            }
        });

        viewModel.getAlbumEvent().observe(this, b -> {
            if (b != null && b) {
                // The comment screen returns a JSON comment under request 1006.
                ARouter.getInstance().build("/media/comment").navigation(this, 1006);
            }
        });

        viewModel.getPermissionEvent().observe(this, b -> {
            if (b != null && b) {
                // The permission event is what triggers validation and publishing.
                checkMediaFormat();
            }
        });
    }

    /**
     * Validates the input for the current mode, builds the article and picks the upload or
     * navigation path. Example: in comment mode, text of 10 characters shows the too-short toast
     * and returns without publishing.
     */
    private void checkMediaFormat() {

        if (TextUtils.isEmpty(tracksItem) && TextUtils.isEmpty(commentResource)) {
            List<ItemHolder> list = mMediaAdapter.getData();
            // In plain mode, a grid holding a single item of type 2 is treated as having no media.
            if (list.size() == 1 && list.get(0).getItemType() == 2) {
                ToastHelper.showToast(getApplicationContext(), getString(R.string.media_media_content_null));
                return;
            }
        } else {
            // 图片视频可为空，文字不能为空
            if (!TextUtils.isEmpty(commentResource) && binding.inputEdit.getText() != null && binding.inputEdit.getText().toString().length() < 15) {
                ToastHelper.showToast(getApplicationContext(), getString(R.string.media_media_comment_content_too_short));
                return;
            } else if (!TextUtils.isEmpty(tracksItem) && binding.inputEdit.getText() != null
                    && TextUtils.isEmpty(binding.inputEdit.getText().toString())) {
                ToastHelper.showToast(getApplicationContext(), getString(R.string.media_media_tracks_content_too_short));
                return;
            }
        }
        PublishArticleData articleData = new PublishArticleData(viewModel.getTitle(), viewModel.getDescriptionHtml(), viewModel.getContent());
        // The resources come from the base class's mPhotoImageResources, not directly from the
        // view model's image list.
        articleData.setImageResources(mPhotoImageResources);
        if (tagDat != null && tagDat.isCircle()) {
            articleData.setCircleDat(tagDat);
        }
        articleData.setCommentData(viewModel.getAreaComment());
        articleData.setSummaryBean(viewModel.getSkiRecord());

        if (mLastLocaiton != null) {
            articleData.setLat(mLastLocaiton.getLatitude());
            articleData.setLng(mLastLocaiton.getLongitude());
        }

        // This branch skips the group picker even when no circle is set.
        if (finishSelf) {
            MediaUploadService.enqueueMediaUpload(this, "", JsonUtils.toJson(articleData), articleData.formatResourceList());
            finish();
            return;
        }

        // With no circle and no comment, nothing is uploaded here; the article goes to the group
        // picker, and this screen stays open.
        if (articleData.getCircleDat() == null&& TextUtils.isEmpty(commentResource)) {
            ARouter.getInstance().build("/media/selectgroup").withParcelable("articleData", articleData)
                    .navigation();

        } else if (!TextUtils.isEmpty(commentResource)) {
            // 雪见评论发布的界面
            articleData.setCircleDat(null);
            // 雪见评论的发布
            MediaUploadService.enqueueMediaUpload(this, "", JsonUtils.toJson(articleData), articleData.formatResourceList());
            // 上传队列之后直接消失界面
            ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP).withBoolean("publish_enter", true)
                    .navigation(this);
            finish();

        } else {
            // 有圈子的发布
            MediaUploadService.enqueueMediaUpload(this, "", JsonUtils.toJson(articleData), articleData.formatResourceList());
            // 上传队列之后直接消失界面
            ARouter.getInstance().build("/share/circlehome").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP).withBoolean("publish_enter", true)
                    .navigation(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initData.
        if (mChangeListener != null) {
            mChangeListener.destroyClient();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation: the sure button closes the screen and discards the draft,
        // and cancel leaves it open.
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setTitleText(getString(R.string.media_publish_clear_exit));
        dialog.setSureText(getString(R.string.media_publish_sure_cancle));
        dialog.setCancelText(getString(R.string.media_publish_give_up_cancle));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                PublishPhotoVideoActivity.super.finish();
            }

            @Override
            public void onCancleClick() {

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Mentions are built as "@name " for each name. For example, ["ann","bo"] becomes "@ann
        // @bo ", which is inserted at the selection end, and the cursor moves 9 characters
        // forward.
        if (requestCode == REQUEST_SEARCH_PEOPLE && resultCode == RESULT_OK) {
            if (intent != null) {
                ArrayList<String> strings = intent.getStringArrayListExtra("result");
                if (strings != null && strings.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String str : strings) {
                        stringBuffer.append("@");
                        stringBuffer.append(str);
                        stringBuffer.append(" ");
                    }
                    int index = binding.inputEdit.getSelectionEnd();

                    binding.inputEdit.getText().insert(index, stringBuffer.toString());
                    binding.inputEdit.setSelection(index + stringBuffer.toString().length());
                }
            }

        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            if (intent != null) {
                // The returned record replaces the current one in the view model.
                SkiRecordSummaryBean recordSummaryBean = intent.getParcelableExtra("history");
                viewModel.setSkiRecord(recordSummaryBean);
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            if (intent != null) {
                // The comment comes back as JSON, not as a parcelable.
                SkiAreaCommentData data = JsonUtils.fromJson(intent.getStringExtra("comment"), new TypeToken<SkiAreaCommentData>() {}
                        .getType());

                viewModel.setAreaComment(data);
            }
        } else if (requestCode == 1007 && resultCode == RESULT_OK) {
            if (intent != null) {
                // The images are replaced only when the result holds at least one resource.
                ArrayList<ImageResource> images = intent.getParcelableArrayListExtra("resources");
                if (images != null && images.size() > 0) {
                    viewModel.setImages(images);
                }
            }
        } else if (requestCode == 1009 && resultCode == RESULT_OK) {
            // Sets the theme's name and value together, the same pair that the tag and tagName
            // route extras set in initData.
            String tag = intent.getStringExtra("tag");
            String tagName = intent.getStringExtra("tagName");
            viewModel.setContentText(tagName);
            viewModel.setContent(tag);
        }
    }

    /**
     * These four overrides mirror grid edits into the view model's image list, which the observer
     * set in initObservable renders.
     */
    @Override
    public void addMediaData(ImageResource imageResource) {
        viewModel.addImage(imageResource);
    }

    @Override
    public void removeMediaData(int position) {
        viewModel.removeImage(position);
    }

    @Override
    public void replaceMediaData(int position, ImageResource newData) {
        viewModel.replaceImage(position, newData);
    }

    @Override
    public void setMediaDataList(ArrayList<ImageResource> images) {
        viewModel.setImages(images);
    }


    @Override
    public void locationFailListener(int errorCode) {

    }

    @Override
    public void locationChangeListener(Location location) {
        // Each new fix overwrites the previous one, and only the latest one is published.
        mLastLocaiton = location;
    }

    @Override
    public void gpsChangeListener(int status) {

    }
}
