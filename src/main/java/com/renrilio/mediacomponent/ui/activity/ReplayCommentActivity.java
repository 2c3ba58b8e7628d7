/*
 * Screen for writing a reply, driven by the view model's LiveData flags that show the footer, open
 * the image or video picker, raise the keyboard, or send. A picker request first goes through
 * runtime permissions, then opens the picker screen with a request code. The picker's answer
 * arrives in onActivityResult and is added to the view model's image list. That list's observer
 * rebuilds the horizontal media strip. Sending reads the trimmed text and the same list, and
 * refuses when both are empty.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ImageLoaderEngine;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ReplyCommentBinding;
import com.renrilio.mediacomponent.ui.adapter.PhotoVideoAdapter;
import com.renrilio.mediacomponent.viewmodel.ImageResourceViewModel;
import com.renrilio.mediacomponent.viewmodel.ReplayCommentViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复评论: a reply with text (emoji come from the soft keyboard into the EmojiconEditText) and
 * up to 9 photos or one video. Sending returns the text under "content" and the media under
 * "resources" with RESULT_OK.
 */
public class ReplayCommentActivity extends GsBaseActivity<ReplayCommentViewModel, ReplyCommentBinding> {

    /**
     * Request codes tell onActivityResult which picker answered; only a video result also carries
     * a duration extra.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    private static final int REQUEST_PICK_VIDEO = 1003;
    private static final int MAX_IMAGES = 9;

    private PhotoVideoAdapter mMediaAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_replay_comment;
    }

    @Override
    public void initData() {
        // Starts empty; showImages replaces its items each time the image list changes.
        mMediaAdapter = new PhotoVideoAdapter(new ArrayList<>(), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(mMediaAdapter);
        binding.inputEditText.setHint(getString(R.string.media_comment_skiarea_hint));

        // A null flag counts as false, so the footer stays hidden until the view model posts true.
        viewModel.getExpanded().observe(this, expanded ->
                binding.footerLayout.setVisibility(expanded != null && expanded ? View.VISIBLE : View.GONE));
        // Only a true value opens the picker; false or null is ignored.
        viewModel.getPickerVisible().observe(this, show -> {
            if (show != null && show) {
                requestPermission(this, REQUEST_PICK_IMAGE);
            }
        });
        viewModel.getVideoVisible().observe(this, show -> {
            if (show != null && show) {
                requestPermission(this, REQUEST_PICK_VIDEO);
            }
        });
        viewModel.getEmojiVisible().observe(this, show -> {
            if (show != null && show) {
                showInput(binding.inputEditText);
            }
        });
        // Every change of the list rebuilds all tiles, so each tile's position always equals its
        // index in the list.
        viewModel.getImages().observe(this, this::showImages);
        viewModel.getLoginRequired().observe(this, send -> {
            if (send != null && send) {
                sendReply();
            }
        });
    }

    /**
     * Asks for storage and camera access and opens the picker for requestCode. A refusal shows a
     * prompt whose confirm button asks again.
     */
    @SuppressLint("CheckResult")
    public void requestPermission(Context context, int requestCode) {
        // RxPermissions emits a single granted flag that is true only when both permissions are
        // granted.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        openPicker(requestCode);
                    } else {
                        SureCancelDialog dialog = new SureCancelDialog(context);
                        dialog.setContent(getString(R.string.common_scan_code_permisson_tips));
                        dialog.setCancelText(getString(R.string.common_cancle));
                        dialog.setSureText(getString(R.string.common_goto_setview));
                        dialog.setConfirmListener(new ReplayCommentPermissionListener(this, context, requestCode));
                        dialog.show();
                    }
                });
    }

    private void openPicker(int requestCode) {
        List<ImageResource> current = viewModel.getImages().getValue();
        int count = current == null ? 0 : current.size();
        boolean video = requestCode == REQUEST_PICK_VIDEO;
        // Nothing opens once 9 items are picked, and a video can only be added to an empty list.
        // For example, with 3 images an image pick allows 6 more, while a video pick returns at
        // once.
        if (count >= MAX_IMAGES || (video && count > 0)) {
            return;
        }
        SelectionCreator creator = Matisse.from(this).choose(video ? MimeType.ofVideo() : MimeType.ofImage());
        creator.countable(!video);
        creator.capture(true);
        creator.originalEnable(false);
        creator.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                "com.renrilio.gosking.fileprovider", "/Image"));
        // Room left is 9 minus the current count for images, and always 1 for video.
        creator.maxSelectable(video ? 1 : MAX_IMAGES - count);
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new ImageLoaderEngine());
        creator.showSingleMediaType(true);
        // The picker screen is opened by route with mediaType 2 for video and 1 for images. The
        // request code brings its answer back to onActivityResult.
        ARouter.getInstance().build("/media/picker")
                .withInt("mediaType", video ? 2 : 1)
                .navigation(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_PICK_IMAGE) {
            for (String path : paths) {
                viewModel.addImage(new ImageResource(path));
            }
        } else if (requestCode == REQUEST_PICK_VIDEO) {
            // The duration is taken as milliseconds and shown as elapsed time. For example, 75000
            // becomes 75 seconds and formats as 01:15. A missing extra gives 0, which shows as
            // 00:00.
            long duration = data.getLongExtra(CustomMediaPickerActivity.EXTRA_RESULT_VIDEO_DURTION, 0);
            // Only the first path is used, and it is passed as both of the first two constructor
            // arguments.
            viewModel.addImage(new ImageResource(paths.get(0), paths.get(0),
                    DateUtils.formatElapsedTime(duration / 1000)));
        }
    }

    /**
     * One tile per picked item; its delete button drops it from the view model's list.
     */
    private void showImages(ArrayList<ImageResource> resources) {
        List<ItemHolder> items = new ArrayList<>();
        if (resources != null) {
            for (int i = 0; i < resources.size(); i++) {
                ImageResourceViewModel itemViewModel = new ImageResourceViewModel(resources.get(i));
                // The tile keeps its index so its delete event names the list entry to remove. The
                // removal changes the list, which re-runs this method and renumbers the remaining
                // tiles.
                itemViewModel.setPosition(i);
                itemViewModel.getDeleteEvent().observe(this, position -> {
                    if (position != null) {
                        viewModel.removeImage(position);
                    }
                });
                items.add(new ItemHolder(itemViewModel));
            }
        }
        // True only when at least one tile exists.
        viewModel.setSelected(!items.isEmpty());
        mMediaAdapter.setItems(items);
    }

    private void sendReply() {
        // Whitespace-only text counts as empty after trim.
        String content = binding.inputEditText.getText() == null ? "" : binding.inputEditText.getText().toString().trim();
        ArrayList<ImageResource> resources = viewModel.getImages().getValue();
        // Either text or at least one media item is enough to send. With neither, the user sees a
        // toast and the screen stays open.
        if (TextUtils.isEmpty(content) && (resources == null || resources.isEmpty())) {
            ToastHelper.showToast(this, getString(R.string.media_media_content_null));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content", content);
        // The caller always finds a list under "resources", empty rather than missing when nothing
        // was picked.
        intent.putParcelableArrayListExtra("resources", resources == null ? new ArrayList<>() : resources);
        setResult(RESULT_OK, intent);
        finish();
    }
}
