/*
 * Uploads the zipped ski track details of records whose earlier upload failed, then reports the
 * uploaded URLs to the server. startUpload builds the file list through getUploadFilePaths and
 * stores it in preferences under a random id. It then starts this service with that id and upload
 * operation 1. When the base class calls onFilesReady, file names are mapped back to summaries,
 * the summaries are posted, and after a successful response each one is updated in the local
 * database. Failed summaries are queried twice, once to build files and once when results arrive,
 * so no list is carried between the two steps.
 */
package com.renrilio.trackscomponent.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.component.basiclib.utils.DateUtils;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.utils.ZipUtils;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.file.FileUploadBean;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.dao.AppDataBaseHelper;
import com.renrilio.goskibase.services.FileUploadService;
import com.renrilio.goskibase.utils.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TracskResultUploadService extends FileUploadService {


    /**
     * The id is "tracks_" plus a number from 0 to 999, so two runs can draw the same id and
     * overwrite each other's path list. The database queries and zipping run on the caller's
     * thread before the service starts.
     */
    public static void startUpload(Context context) {
        Intent intent = new Intent(context, TracskResultUploadService.class);
        PreferenceHelper preferenceHelper = new PreferenceHelper(context, "publish_perferences");
        Random rand = new Random();
        int publishId = rand.nextInt(1000);
        String objectId = "tracks_" + publishId;
        preferenceHelper.put("current_publish_id", objectId);
        List<String> filePaths = getUploadFilePaths();
        preferenceHelper.put("path_" + objectId, JsonUtils.toJson(filePaths));
        intent.putExtra("upload_op", 1);
        intent.putExtra("fileId", objectId);
        context.startService(intent);
    }

    /**
     * Queries the summaries marked as failed for the current account's user id.
     */
    private static List<SkiRecordSummaryBean> getUploadFailedSummaries() {
        List<SkiRecordSummaryBean> summaries = AppDataBaseHelper.getInstance()
                .getSkiRecordSummaryDao().getUploadFailedSummaryData(Account.getCurrentAccount().getUserId());
        return summaries;
    }

    /**
     * Serialises the detail rows matched by the summary's ski id and uid into JSON.
     */
    private static String getRecordDetailText(SkiRecordSummaryBean summaryBean) {
        return JsonUtils.toJson(AppDataBaseHelper.getInstance()
                .getSkiRecordDetailDao().getRecordDetailByCollectTime(summaryBean.getSkiId(), summaryBean.getUid()));
    }

    /**
     * For each failed summary, adds two paths: uid and skiId joined plus .zip, and the same path
     * plus .log. With uid 12 and skiId 345 these are 12345.zip and 12345.zip.log. The zip is built
     * only when the detail JSON is not empty and no zip exists yet; otherwise an existing zip is
     * reused, and its path is added either way. An exception ends the loop but keeps the paths
     * gathered so far.
     */
    private static List<String> getUploadFilePaths() {
        FileUtils.writeLog("TracskResultUploadService getUploadFilePath start");
        List<SkiRecordSummaryBean> recordSummaries = getUploadFailedSummaries();
        List<String> paths = new ArrayList<>();
        try {
            for (SkiRecordSummaryBean summaryBean : recordSummaries) {
                String source = getRecordDetailText(summaryBean);
                String filepath = FileUtils.getDirPath(5);
                String zipTracksPath = filepath + summaryBean.getUid() + summaryBean.getSkiId() + ".zip";
                String tracksTxtPath = filepath + summaryBean.getUid() + summaryBean.getSkiId() + ".txt";

                FileUtils.writeLog("TracskResultUploadService getUploadFilePath zipTracksPath" + zipTracksPath + " tracksTxtPath-->" + tracksTxtPath);
                File file2 = new File(tracksTxtPath);
                if (!TextUtils.isEmpty(source)) {
                    File file = new File(zipTracksPath);
                    if (!file.exists()) {
                        boolean writeFile = FileUtils.writeStringToFile(file2.getAbsolutePath(), source, false);
                        FileUtils.writeLog("TracskResultUploadService getUploadFilePath writeFile-->" + writeFile);
                        if (writeFile) {
                            ZipUtils.zip(tracksTxtPath, zipTracksPath);
                        }
                    }
                }
                paths.add(zipTracksPath);

                // Today's log file, named by DateUtils.formatDate, is zipped again into a separate
                // archive for every summary.
                String subtitlePath = FileUtils.getDirPath(5) + DateUtils.formatDate(new Date()) + ".txt";
                String subtitleZipPath = zipTracksPath + ".log";
                ZipUtils.zip(subtitlePath, subtitleZipPath);
                paths.add(subtitleZipPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileUtils.writeLog("TracskResultUploadService getUploadFilePath end");
        return paths;
    }

    @Override
    public void onFilesReady(final String fileId, ArrayList<FileUploadBean> fileUploadBeans) {
        super.onFilesReady(fileId, fileUploadBeans);
        if (fileUploadBeans == null) {
            return;
        }
        RequestParams map = new RequestParams(getBaseContext());
        map.setHref("1123");

        Map<String, String> fileUploadMap = new HashMap<>();
        for (FileUploadBean fileUploadBean : fileUploadBeans) {
            String localPath = fileUploadBean.getLocalUrl();
            int indexStart = localPath.lastIndexOf("/");
            int indexEnd = localPath.lastIndexOf(".");
            if (indexStart != -1 && indexEnd != -1) {
                String objectId = localPath.substring(indexStart + 1, indexEnd);
                fileUploadMap.put(objectId, fileUploadBean.getUploadUri());
                FileUtils.writeLog("TracskResultUploadService sendRequest fileUploadMap" + fileUploadMap.toString());
            }
        }

        final List<SkiRecordSummaryBean> summaryData = getUploadFailedSummaries();
        for (SkiRecordSummaryBean summaryBean : summaryData) {
            // The key is the decimal uid followed by the decimal skiId, matching the file names
            // built in getUploadFilePaths; summaries without a match are sent unchanged with the
            // rest.
            String key = "" + summaryBean.getUid() + summaryBean.getSkiId();
            if (fileUploadMap.containsKey(key)) {
                summaryBean.setSkiId(Long.parseLong(key));
                summaryBean.setRes_url(fileUploadMap.get(key));
                summaryBean.setIsSuccess(1);
                FileUtils.writeLog("TracskResultUploadService sendRequest summaryData" + summaryBean.toString());
            }
        }

        map.addString("data", JsonUtils.toJsonWithType(summaryData, new TypeToken<List<SkiRecordSummaryBean>>() {
        }.getType()));
        FileUtils.writeLog("TracskResultUploadService sendRequest 开始发送数据");
        // The request runs on the io scheduler, and its callbacks run on the main thread. The
        // failure response and the error consumer both end with notifyFailed and stopSelf; only
        // onSuccess touches the database.
        ApiClient.getCommonApi().submitGo(map.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                           @Override
                           public void handleFailure(BaseResp baseResponse) {
                               super.handleFailure(baseResponse);
                               FileUtils.writeLog("TracskResultUploadService sendRequest 数据发送失败");
                               notifyFailed(fileId);
                               stopSelf();
                           }

                           @Override
                           public void onSuccess(BaseResp baseResponse) {
                               FileUtils.writeLog("TracskResultUploadService sendRequest 数据发送成功");
                               notifySuccess(fileId, "");
                               // the stored ski id is uid + skiId concatenated; the remainder restores the original skiId
                               for (SkiRecordSummaryBean summaryBean : summaryData) {
                                   // With uid 7 and skiId 1234567890, the stored id is 71234567890
                                   // and the remainder is 1234567890. Unmatched summaries keep
                                   // their original skiId, which passes through the remainder
                                   // unchanged when it is below 10^10.
                                   AppDataBaseHelper.getInstance().getSkiRecordSummaryDao().updateRecordTypeSkiing((long) (summaryBean.getSkiId() % 10000000000L), summaryBean.getRes_url());
                               }
                               stopSelf();
                           }
                       },
                        new ErrorConsumer<Throwable>() {
                            @Override
                            public void onRequestFinished() {
                                notifyFailed(fileId);
                                stopSelf();
                            }
                        });
    }
}
