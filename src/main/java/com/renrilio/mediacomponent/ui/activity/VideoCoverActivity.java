/*
 * Picks a cover frame for a video, then burns a logo watermark into the video and returns it.
 * initData injects imageResource and starts an FFmpeg job that writes JPEG frames into a thumbnail
 * directory for that video. Each time the job reports progress, new frames are added to a
 * horizontal list; the first one is preselected and shown in the large cover view. When the view
 * model's finished LiveData emits, a progress dialog opens and a second FFmpeg job overlays the
 * logo. On finish, the new video path and the chosen frame path are written into imageResource and
 * returned with RESULT_OK. mCoverImageLists and the adapter grow together, so an adapter position
 * indexes the matching frame path.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.common.component.basiclib.utils.Md5Utils;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.video.VideoProcessingDialog;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.VideoCoverBinding;
import com.renrilio.mediacomponent.ui.adapter.VideoCoverAdapter;
import com.renrilio.mediacomponent.model.VideoCoverData;
import com.renrilio.mediacomponent.viewmodel.CoverItemViewModel;
import com.renrilio.mediacomponent.viewmodel.VideoCoverViewModel;

import io.microshow.rxffmpeg.AudioVideoUtils;
import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/media/videocover")
public class VideoCoverActivity extends GsBaseActivity<VideoCoverViewModel, VideoCoverBinding> {

    /**
     * Filled by the inject call in initData. If the extra is missing it is replaced there by an
     * empty ImageResource, so it is non-null after initData.
     */
    @Autowired
    ImageResource imageResource;

    /**
     * 封面图片
     */
    VideoCoverAdapter mCoverAdataper;

    /**
     * 视频处理弹框
     */
    VideoProcessingDialog mProcessingDialog;

    /**
     * 基于当前缓存的图片个数
     */
    int mCacheImageSize = 0;


    /**
     * 当前的封面选择图片的地址
     */
    private List<String> mCoverImageLists;

    /**
     * 加载过的封面图片地址列表
     */
    private Set<String> mThumbPath = new HashSet<>();

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_video_cover;
    }

    @Override
    public void initData() {
        //路由获取封面图
        ARouter.getInstance().inject(this);
        // A missing extra produces a toast and an empty resource instead of finishing the screen.
        if (imageResource == null) {
            imageResource = new ImageResource();
            ToastHelper.showToast(this.getApplicationContext(), getString(R.string.media_video_source_errot));
        }
        // Must exist before the frame job starts, because loadVideoThumbImageView appends every
        // frame path to it.
        mCoverImageLists = new ArrayList<>();
        //加载封面图
        getVideoThumbImage();
        //展示封面图片
        mCoverAdataper = new VideoCoverAdapter(new ArrayList<>());
        //初始化点击事件
        mCoverAdataper.setOnItemClickListener((adapter, view, position) -> {
            // Every item is cleared first, so toggling the clicked item always sets it to selected
            // and leaves exactly one item marked.
            List<CoverItemViewModel> lists = adapter.getData();
            for (CoverItemViewModel list : lists) {
                list.setSelected(false);
            }
            CoverItemViewModel itemViewModel = (CoverItemViewModel) adapter.getItem(position);
            itemViewModel.setSelected(!itemViewModel.isSelected());
            // invokeEncodeProcess later uses this position to pick the cover path out of
            // mCoverImageLists.
            mCoverAdataper.setSelectedPosition(position);
            mCoverAdataper.notifyDataSetChanged();
            GlideUtils.loadImageNoCache(this, itemViewModel.getCoverData(), binding.coverImage);
        });


        // Horizontal layout, so the frames scroll as a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.imageLayout.setLayoutManager(layoutManager);
        binding.imageLayout.setAdapter(mCoverAdataper);
        initObserver();

    }

    /**
     * Returns a readable logo path. It reuses logo.png in the directory from
     * FileUtils.getDirPath(1) if present, and otherwise copies assets "logo/logo.png" there. Any
     * exception or failed copy yields an empty string.
     */
    private String getLogoPath() {
        String logoPath = "";
        try {
            logoPath = FileUtils.getDirPath(1) + "logo.png";
            String assertPath = "logo" + File.separator + "logo.png";
            File file = new File(logoPath);
            if (FileUtils.canReadFile(file)) {
                return logoPath;
            }
            if (FileUtils.createParentDirectories(logoPath)) {
                InputStream inputStream = getAssets().open(assertPath);
                file = FileUtils.saveStreamToFile(logoPath, inputStream);
                // A null result from saveStreamToFile falls through to the empty return.
                if (null != file) return file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    private void getVideoThumbImage() {
        if (imageResource == null) return;
        // The directory is named by the MD5 of the video path, so the same video always maps to
        // the same directory.
        String md5 = Md5Utils.md5(imageResource.getVideoPath());
        File file = new File(FileUtils.getThumbnailDir(), md5);
        // An existing directory is emptied so old frames are not picked up as new by the progress
        // callback.
        if (file.exists()) {
            FileUtils.clearDirectory(file.getPath(), false);
        } else {
            file.mkdirs();
        }
        try {
            RxFFmpegCommandList commandList = new RxFFmpegCommandList();
            //判断文件时长
            String mPictureFormat = file.getPath() + File.separator + "thumb_%d.jpg";
            // The duration is divided by 1000 and then by 10. For example, 30000 gives 30.0 and
            // then 3.0, so "-r" gets "1". Only a zero or negative value selects "2".
            long duration = FileUtils.getVideoDuration(imageResource.getVideoPath());
            float durtion = duration / (float) 1000;
            float durtionParam = durtion / 10;
            // Per FFmpeg options: -y overwrites, image2 writes an image sequence at the -r rate,
            // -q:v 2 asks for high JPEG quality, and thumb_%d.jpg numbers the files thumb_1,
            // thumb_2 and so on.
            commandList.append("-y").
                    append("-i").
                    append(imageResource.getVideoPath()).
                    append("-f").append("image2")
                    .append("-r").append(durtionParam > 0 ? "1" : "2").
                    append("-q:v").append("2").
                    append("-preset").append("fast").append(mPictureFormat);
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build()).subscribeWith(new RxFFmpegSubscriber() {
                @Override
                public void onFinish() {
                }

                // Frames are found by listing the directory's jpg files on each progress callback.
                @Override
                public void onProgress(int progress, long progressTime) {
                    //判断是否有新的图片存在，有就添加
                    List<File> files = FileUtils.listFilesBySuffix(file.getPath(), "jpg");
                    if (hasNewImage(files)) {
                        for (File childFile : files) {
                            // mThumbPath stops a frame from being added twice across callbacks;
                            // the count is then set to the current file total.
                            if (!mThumbPath.contains(childFile.getPath())) {
                                loadVideoThumbImageView(childFile.getPath());
                                mThumbPath.add(childFile.getPath());
                            }
                        }
                        mCacheImageSize = files.size();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String message) {
                    ToastHelper.showToastById(VideoCoverActivity.this, R.string.media_video_encode_fail);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否存在新的图片
     */
    private boolean hasNewImage(List<File> files) {
        // True only when there are more jpg files now than at the last update. For example, 3
        // cached and 5 found gives true, 5 and 5 gives false, and fewer files also gives false.
        return mCacheImageSize == files.size() ? false : mCacheImageSize < files.size();
    }

    /**
     * 初始化监听
     */

    private void initObserver() {
        // Encoding starts only once at least one cover frame is in the adapter; otherwise a toast
        // asks the user to wait.
        viewModel.getFinished().observe(this, finished -> {
            if (mCoverAdataper == null || mCoverAdataper.getItemCount() == 0) {
                ToastHelper.showToast(this, getString(R.string.media_add_wait_loadcover));
                return;
            }
            // The dialog is created once and reused on later emissions.
            if (mProcessingDialog == null) {
                mProcessingDialog = new VideoProcessingDialog(this);
            }
            mProcessingDialog.show();
            startEncoding();
        });
    }


    private void loadVideoThumbImageView(String path) {
        if (TextUtils.isEmpty(path)) return;
        CoverItemViewModel viewModel = null;
        // Only the first frame added starts selected and is loaded into the large cover view.
        boolean selected = mCoverAdataper.getItemCount() == 0;
        // Added at the same index as the adapter item, keeping both lists aligned for
        // invokeEncodeProcess.
        mCoverImageLists.add(path);
        VideoCoverData videoCoverData = new VideoCoverData(path, selected);
        if (selected) {
            GlideUtils.loadImageNoCache(this, path, binding.coverImage);
        }
        viewModel = new CoverItemViewModel(videoCoverData);
        mCoverAdataper.addData(viewModel);
    }


    private void setVideoDurtion(long durtion) {
        if (imageResource != null) {
            // formatElapsedTime takes seconds, hence the division by 1000. For example, 75000
            // gives "01:15".
            imageResource.setVideoTimes(DateUtils.formatElapsedTime(durtion / 1000));
        }
    }


    private void startEncoding() {
        if (imageResource == null) return;
        // Empty when no logo could be prepared; it is still passed as the second input below.
        String watermark = getLogoPath();
        //进行视频处理，添加上logo
        String outVideoPath = FileUtils.getDirPath(5) + FileUtils.generateRandomName(imageResource.getVideoPath()) + "_watermark.mp4";
        if (mProcessingDialog == null) {
            mProcessingDialog = new VideoProcessingDialog(this);
        }
        AudioVideoUtils.getVideoWidth(imageResource.getVideoPath());
        AudioVideoUtils.getVideoHeight(imageResource.getVideoPath());
        // Any running FFmpeg job, such as frame extraction, is stopped before the encode. The
        // calling thread then waits 100 ms.
        RxFFmpegInvoke.getInstance().exit();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        AudioVideoUtils.getVideoRotation(imageResource.getVideoPath());
        invokeEncodeProcess(outVideoPath, watermark);
    }

    private void invokeEncodeProcess(final String outVideoPath, String watermarkPath) {
        RxFFmpegCommandList cmd = new RxFFmpegCommandList();
        // Per FFmpeg filter syntax: the video keeps its size, the second input is scaled to 83x38,
        // and it is overlaid with its top-left corner at x=13, y=21. "-y" overwrites an existing
        // output.
        cmd.append("-y")
                .append("-i")
                .append(imageResource.getVideoPath())
                .append("-i")
                .append(watermarkPath)
                .append("-filter_complex")
                .append("[0:v]scale=iw:ih[outv0];[1:0]scale=83.0:38[outv1];[outv0][outv1]overlay=13:21")
                .append("-preset").append("superfast").append(outVideoPath);
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd.build()).subscribeWith(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                mProcessingDialog.dismiss();
                Intent intent = new Intent();
                imageResource.setVideoPath(outVideoPath);
                // The adapter's selected position indexes mCoverImageLists, which relies on both
                // being filled together in loadVideoThumbImageView.
                String currentPath = mCoverImageLists.get(mCoverAdataper.getSelectedPosition());
                if (!TextUtils.isEmpty(currentPath)) {
                    imageResource.setEditedUri(currentPath);
                    imageResource.setPublishUri(currentPath);
                }
                // The caller gets back the same resource, now pointing at the watermarked video
                // and the chosen cover.
                intent.putExtra("resource", imageResource);
                setResult(RESULT_OK, intent);
                VideoCoverActivity.this.finish();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // The encode progress value is passed straight to the dialog.
                mProcessingDialog.setProgress(progress);
            }

            @Override
            public void onCancel() {
                mProcessingDialog.dismiss();
            }

            @Override
            public void onError(String message) {
                mProcessingDialog.dismiss();
                ToastHelper.showToastById(VideoCoverActivity.this, R.string.media_video_encode_fail);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops any FFmpeg job, including an encode still in progress.
        RxFFmpegInvoke.getInstance().exit();
    }
}
