/*
 * Extends the upload service to publish a post once its media is uploaded. enqueueMediaUpload
 * stores the paths and the post data, and the inherited flow then calls onFilesReady with each
 * file's local path and upload key. That override parses the stored post data and sends a request
 * with code "2000" whose fields refer to files by their upload keys. Success or failure is
 * reported through notifySuccess or notifyFailed, which also end the batch, and a successful
 * publish clears a local directory and opens a share dialog by route.
 */
package com.renrilio.goskibase.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.file.FileUploadBean;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MediaUploadService extends FileUploadService {


    /**
     * Same as the parent helper but targets this class, so the onFilesReady override here runs for
     * the batch.
     */
    public static void startUpload(Context context, int upload_op, String fileId) {
        Intent uploadIntent = new Intent(context, MediaUploadService.class);
        uploadIntent.putExtra("upload_op", upload_op);
        uploadIntent.putExtra("fileId", fileId);
        context.startService(uploadIntent);
    }

    /**
     * 弹出分享弹框
     */
    private void openShareDialog(ShareDat shareDat) {
        ARouter.getInstance().build("/share/sharedialog")
                .withParcelable("shareDat", shareDat)
                .navigation();
    }

    /**
     * Joins the upload keys of non-mp4 entries with "|`". Example: "a.jpg", "v.mp4" and "b.jpg",
     * with the images mapped to "k1" and "k2", give "k1|`k2". substring(2) drops the leading
     * separator, and no entries give "".
     */
    private String joinResourceUrls(List<String> filePaths, Map<String, String> pathMap) {
        StringBuilder joinResourceBuilder = new StringBuilder();
        if (filePaths != null && filePaths.size() > 0) {
            for (String url : filePaths) {
                if (!url.endsWith("mp4")) {
                    joinResourceBuilder.append("|`").append(pathMap.get(url));
                }
            }
            return joinResourceBuilder.length() > 0 ? joinResourceBuilder.substring(2) : "";
        }
        return "";
    }

    @SuppressLint("CheckResult")
    private void publishArticle(String fileId,
                                PublishArticleData articleData,
                                Map<String, String> pathMap) {
        RequestParams addFeedParams = new RequestParams(getBaseContext());
        addFeedParams.setHref("2000");
        addFeedParams.addString("tag", articleData.getTag());
        addFeedParams.addString("msg", articleData.getMediaContent(pathMap));
        // A video URL is sent only for a post with exactly one resource that has a video path. It
        // is sent as that path's upload key.
        if (articleData.getImageResources() != null &&
                articleData.getImageResources().size() == 1) {
            String videoPath = articleData.getImageResources().get(0).getVideoPath();
            if (!TextUtils.isEmpty(videoPath)) {
                addFeedParams.addString("video_url", pathMap.get(videoPath));
            }
        }
        if (articleData.getCommentData() != null) {
            addFeedParams.addAll(articleData.getCommentParams());
        }
        if (!TextUtils.isEmpty(articleData.getTitle())) {
            addFeedParams.addString("video_title", articleData.getTitle());
        }
        // Share type 2 also adds "srctype" with value "1".
        if (articleData.getShareType() == 2) {
            addFeedParams.addString("srctype", "1");
        }
        addFeedParams.addString("res_url",
                joinResourceUrls(articleData.formatResourceList(), pathMap));
        addFeedParams.addString("shrtype", String.valueOf(articleData.getShareType()));
        addFeedParams.addString("lat", String.valueOf(articleData.getLat()));
        addFeedParams.addString("lng", String.valueOf(articleData.getLng()));
        ApiClient.getCommonApi().fetchShare(addFeedParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<ShareDat>>("2000") {
                    @Override
                    public void onSuccess(BaseResp<ShareDat> baseResp) {
                        // The directory is cleared before the batch is reported done.
                        FileUtils.deleteDirectoryByPath(FileUtils.getDirPath(3));
                        ShareDat shareDat = baseResp.getDat();
                        // Success is reported before the dialog opens, so the batch is removed
                        // even when no share data comes back.
                        notifySuccess(fileId, "");
                        if (shareDat != null) {
                            openShareDialog(shareDat);
                        }
                    }

                    @Override
                    public void handleFailure(BaseResp<ShareDat> baseResp) {
                        super.handleFailure(baseResp);
                        notifyFailed(fileId);
                    }
                }, new ErrorConsumer<Throwable>() {
                    // Any request error fails the batch.
                    @Override
                    public void onRequestFinished() {
                        notifyFailed(fileId);
                    }
                });
    }


    /**
     * Stores everything the service needs in preferences: the path list under "path_" + id and, if
     * given, shareTag under the bare id. onFilesReady later parses that shareTag value as
     * PublishArticleData JSON.
     */
    public static void enqueueMediaUpload(Context context, String fileId,
                                          String shareTag, ArrayList<String> filePaths) {
        Intent uploadIntent = new Intent(context, MediaUploadService.class);
        PreferenceHelper uploadPrefs = new PreferenceHelper(context, "publish_perferences");

        ArrayList<String> idList = new ArrayList<>();
        String idStrings = (String) uploadPrefs.get("publish_list", "");
        if (!TextUtils.isEmpty(idStrings)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // Existing ids are kept, and a generated "media_" id (0 to 999) is appended to them.
            idList.addAll(JsonUtils.fromJson(idStrings, type));
        }
        if (TextUtils.isEmpty(fileId)) {
            Random random = new Random();
            fileId = "media_" + random.nextInt(1000);
            idList.add(fileId);
            uploadPrefs.put("publish_list", idList);
        }
        uploadPrefs.put("current_publish_id", fileId);
        if (!TextUtils.isEmpty(shareTag)) {
            uploadPrefs.put(fileId, shareTag);
        }
        uploadPrefs.put("path_" + fileId, JsonUtils.toJson(filePaths));
        uploadIntent.putExtra("fileId", fileId);
        uploadIntent.putExtra("upload_op", 1);
        context.startService(uploadIntent);
    }

    /**
     * 指定-文件上传成功后的操作
     *
     * @param fileId           上传文件集的文件id
     * @param uploadFileBeans 上传文件返回的文件token id集
     */
    @Override
    public void onFilesReady(String fileId, ArrayList<FileUploadBean> uploadFileBeans) {
        PreferenceHelper uploadPrefs = new PreferenceHelper(this, "publish_perferences");
        // The key is the batch id itself, the same key enqueueMediaUpload writes shareTag under.
        String json = (String) uploadPrefs.get(String.valueOf(fileId), "");
        try {
            Type type = new TypeToken<PublishArticleData>() {
            }.getType();
            PublishArticleData articleData = JsonUtils.fromJson(json, type);
            Map<String, String> pathMap = new HashMap<>();
            // The list is null when the batch had no files, and then the map stays empty.
            if (uploadFileBeans != null) {
                for (FileUploadBean bean : uploadFileBeans) {
                    pathMap.put(bean.getLocalUrl(), bean.getUploadUri());
                }
            }
            // Post data that is missing or fails to parse fails the batch instead of publishing.
            if (articleData != null) {
                publishArticle(fileId, articleData, pathMap);
            } else {
                notifyFailed(fileId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed(fileId);
        }
    }
}
