/*
 * Extends FileUploadService to publish a comment once onFilesReady delivers the uploaded files.
 * enqueuePublish saves the comment and its local file paths in the publish_perferences
 * PreferenceHelper under an upload id, then starts the service. onFilesReady reads the comment
 * back, maps each local path to its uploaded URI and sends the comment request. The outcome is
 * reported through notifySuccess or notifyFailed with the same id.
 */
package com.renrilio.goskibase.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.comment.CommentCommitDat;
import com.renrilio.goskibase.basebean.file.FileUploadBean;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.utils.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description:评论发布
 */
public class CommentUploadService extends FileUploadService {

    /**
     * Starts the service with an explicit operation and id. Unlike enqueuePublish, it stores
     * nothing beforehand.
     */
    public static void startUpload(Context context, int uploadOperation, String fileId) {
        Intent intent = new Intent(context, CommentUploadService.class);
        intent.putExtra("upload_op", uploadOperation);
        intent.putExtra("fileId", fileId);
        context.startService(intent);
    }


    /**
     * 评论
     */
    @SuppressLint("CheckResult")
    private void uploadComment(String uploadId, CommentCommitDat commentCommitDat, Map<String, String> backMap) {

        // The href value set here is passed again to ResponseConsumer below, so the two must
        // match.
        RequestParams params = new RequestParams(getBaseContext());
        params.setHref("1036");
        params.addString("shareID", commentCommitDat.getShareID());
        // The message is built from the comment together with the map from local path to uploaded
        // URI.
        params.addString("msg", commentCommitDat.getMediaContent(backMap));
        params.addString("to_uid", commentCommitDat.getToUid());
        params.addString("p_cm_id", commentCommitDat.getpCmId());
        params.addString("to_cm_id", commentCommitDat.getToCmId());

        // The request runs on the io scheduler, and results are delivered on the main thread.
        ApiClient.getCommonApi()
                .fetchGoString(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<String>>("1036") {
                    // A server rejection and a transport error both end in notifyFailed for this
                    // uploadId. On success, the returned dat is passed on as the new id.
                    @Override
                    public void handleFailure(BaseResp<String> respn) {
                        super.handleFailure(respn);
                        CommentUploadService.this.notifyFailed(uploadId);

                    }

                    @Override
                    public void onSuccess(BaseResp<String> model) {
                        String id = model.getDat();
                        CommentUploadService.this.notifySuccess(uploadId,id);
                    }
                }, new ErrorConsumer<Throwable>() {
                    // Reached through the error consumer, so it always reports failure.
                    @Override
                    public void onRequestFinished() {
                        CommentUploadService.this.notifyFailed(uploadId);
                    }
                });
    }

    public static void enqueuePublish(Context context, String uploadId, CommentCommitDat commentCommitDat, ArrayList<String> fileList) {
        Intent intent = new Intent(context, CommentUploadService.class);
        // publish_list holds a JSON array of ids. It is read first so that a new id is appended to
        // the list rather than replacing it.
        PreferenceHelper helper = new PreferenceHelper(context, "publish_perferences");
        String idsStr = (String) helper.get("publish_list", "");
        ArrayList<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(idsStr)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> list = JsonUtils.fromJson(idsStr, type);
            ids.addAll((Collection<String>) list);
        }
        // An empty uploadId means a new publish: a fresh id from comment_0 to comment_999 is made
        // and appended. A given id is reused and not added to the list again.
        if (TextUtils.isEmpty(uploadId)) {
            uploadId = "comment_" + new Random().nextInt(1000);
            ids.add(uploadId);
            helper.put("publish_list", ids);
        }
        // current_publish_id always ends up as this id, whether it is new or reused.
        helper.put("current_publish_id", uploadId);
        // A null comment leaves whatever was stored under this id unchanged.
        if (commentCommitDat != null)
            helper.put(uploadId, JsonUtils.toJson(commentCommitDat));
        // File paths are stored under "path_" plus the id, and the service starts with operation 1
        // for that id.
        helper.put("path_" + uploadId, JsonUtils.toJson(fileList));
        intent.putExtra("upload_op", 1);
        intent.putExtra("fileId", uploadId);
        context.startService(intent);


    }

    @Override
    public void onFilesReady(String uploadId, ArrayList<FileUploadBean> backArrays) {
        PreferenceHelper helper = new PreferenceHelper(this, "publish_perferences");
        String object = (String) helper.get(uploadId + "", "");
        try {
            Type type = new TypeToken<CommentCommitDat>() {
            }.getType();
            CommentCommitDat commentCommitDat = JsonUtils.fromJson(object, type);
            Map<String,String> map = new HashMap<>();
            // Keys are local URLs and values are upload URIs, so a repeated local URL keeps its
            // last upload URI. A null list gives an empty map.
            if(backArrays!=null){
                for (FileUploadBean fileUploadBean : backArrays) {
                    map.put(fileUploadBean.getLocalUrl(),fileUploadBean.getUploadUri());
                }
            }
            // If no comment is parsed, nothing is sent and no result is reported for this id.
            if(commentCommitDat!=null){
                this.uploadComment(uploadId, commentCommitDat, map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.notifyFailed(uploadId);
        }
    }
}
