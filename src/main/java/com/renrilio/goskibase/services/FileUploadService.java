/*
 * Runs batches of local files through a two-step upload: a server request returns a key and upload
 * token per file, then each file goes through a Qiniu UploadManager. Start, progress, completion
 * and failure are posted as FileUploadEvent on the default EventBus. Static helpers store a
 * batch's paths in the "publish_perferences" preferences under "path_" + id and start the service,
 * and onStartCommand reads them back and either uploads or cancels. Each batch's FileUploadBean
 * list lives in uploadTasks, and a finished list is cached under "publish_file_list_" + id so a
 * later start skips uploading again. Subclasses act on the uploaded files by overriding
 * onFilesReady.
 */
package com.renrilio.goskibase.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.common.component.basiclib.utils.StringUtils;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.file.FileToken;
import com.renrilio.goskibase.basebean.file.FileUploadBean;
import com.renrilio.goskibase.basebean.file.UploadFileInfo;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseObserver;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

public class FileUploadService extends Service {

    /**
     * Assigned only in onStartCommand, so every method below that reads or writes preferences
     * relies on a start command having run first.
     */
    PreferenceHelper uploadPrefs;
    /**
     * Ids cancelled through upload_op 2, held only in memory. They are checked before uploading
     * begins and before onFilesReady runs, so a cancel that arrives during the token request means
     * no file is sent.
     */
    private Set<String> cancelledIds = new HashSet<>();
    /**
     * Maps a batch id to one FileUploadBean per file, in path order. Entries are dropped by
     * removeUploadTask, and the service stops once the map is empty.
     */
    private Map<String, ArrayList<FileUploadBean>> uploadTasks = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sends only the operation code and id, so for codes 1 and 3 the paths must already be stored
     * under "path_" + fileId. Code 2 cancels the batch.
     */
    public static void startUpload(Context context, int upload_op, String fileId) {
        Intent uploadIntent = new Intent(context, FileUploadService.class);
        uploadIntent.putExtra("upload_op", upload_op);
        uploadIntent.putExtra("fileId", fileId);
        context.startService(uploadIntent);
    }

    public static void enqueueUpload(Context context, String fileId, ArrayList<String> filePaths) {
        Intent uploadIntent = new Intent(context, FileUploadService.class);
        PreferenceHelper uploadPrefs = new PreferenceHelper(context, "publish_perferences");
        ArrayList<String> fileidList = new ArrayList<>();
        // With no id given, a random one such as "photo_427" (0 to 999) is made, and the
        // "publish_list" written holds only this new id. A caller-supplied id is used as is.
        if (TextUtils.isEmpty(fileId)) {
            Random random = new Random();
            fileId = "photo_" + random.nextInt(1000);
            fileidList.add(fileId);
            uploadPrefs.put("publish_list", fileidList);
        }
        uploadPrefs.put("current_publish_id", fileId);
        // The paths are saved as JSON because onStartCommand rebuilds the list from preferences,
        // not from the intent.
        uploadPrefs.put("path_" + fileId, JsonUtils.toJson(filePaths));
        uploadIntent.putExtra("upload_op", 1);
        uploadIntent.putExtra("fileId", fileId);
        context.startService(uploadIntent);
    }

    public static void enqueueCommentUpload(Context context, String fileId, ArrayList<String> filePaths) {
        // Starts CommentUploadService, not this class, with the same extras and preference keys.
        Intent uploadIntent = new Intent(context, CommentUploadService.class);
        PreferenceHelper uploadPrefs = new PreferenceHelper(context, "publish_perferences");
        String idStrings = (String) uploadPrefs.get("publish_list", "");
        ArrayList<String> fileidList = new ArrayList<>();
        if (!TextUtils.isEmpty(idStrings)) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            // The stored "publish_list" is read first, so a generated "file_" id is appended to
            // the existing ids.
            fileidList.addAll((Collection<? extends String>) JsonUtils.fromJson(idStrings, type));
        }


        if (TextUtils.isEmpty(fileId)) {
            Random random = new Random();
            fileId = "file_" + random.nextInt(1000);
            fileidList.add(fileId);
            uploadPrefs.put("publish_list", fileidList);
        }
        uploadPrefs.put("current_publish_id", fileId);
        uploadPrefs.put("path_" + fileId, JsonUtils.toJson(filePaths));
        uploadIntent.putExtra("upload_op", 1);
        uploadIntent.putExtra("fileId", fileId);
        context.startService(uploadIntent);
    }


    private void startUploadTask(ArrayList<String> filePaths, String fileId) {
        // Used only to choose the request code: an empty token selects "2600", otherwise "2020".
        String token = Account.getCurrentAccount().getAccessToken();
        boolean tokenIsEmpty = TextUtils.isEmpty(token);
        // An empty batch skips the server entirely and goes straight to onFilesReady with null.
        if (filePaths == null || filePaths.size() == 0) {
            onFilesReady(fileId, null);
        } else {
            // A cached list means every file of this batch already uploaded, so a restart reuses
            // the saved keys instead of uploading again.
            String uploadStrings = (String) uploadPrefs.get("publish_file_list_" + fileId, "");
            if (!TextUtils.isEmpty(uploadStrings)) {
                Type type = new TypeToken<ArrayList<FileUploadBean>>() {
                }.getType();
                ArrayList<FileUploadBean> uploadedFileList = JsonUtils.fromJson(uploadStrings,
                        type);
                onFilesReady(fileId, uploadedFileList);
            } else {
                // State 4 tells listeners the batch has begun, before the token request is sent.
                EventBus.getDefault().post(new FileUploadEvent(fileId, 4));
                RequestParams params = new RequestParams(getBaseContext());
                params.setHref(tokenIsEmpty ? "2600" : "2020");
                // The server gets one name per path, in path order, and uploadFiles pairs the
                // reply's entries with the paths in that same order.
                params.addString("fname", buildFileNames(fileId, filePaths));
                ApiClient.getCommonApi().fetchFileToken(params.build())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<BaseResp<FileToken>>() {
                            @Override
                            public void onSuccess(BaseResp<FileToken> fileTokenBaseResp) {
                                if (fileTokenBaseResp != null &&
                                        fileTokenBaseResp.getDat() != null) {
                                    // If a cancel arrived during the request, the reply is dropped
                                    // with no upload and no failure event.
                                    if (!cancelledIds.contains(fileId)) {
                                        uploadFiles(fileTokenBaseResp.getDat().getUpToken(),
                                                filePaths, fileId);
                                    }
                                } else {
                                    notifyFailed(fileId);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                notifyFailed(fileId);
                            }

                            @Override
                            public void handleFailure(BaseResp<FileToken> baseResp) {
                                super.handleFailure(baseResp);
                                notifyFailed(fileId);
                            }
                        });
            }
        }
    }


    /**
     * Joins one name per file with the separator "|`". A file that carries an EXIF size gets a
     * sized .jpg name. Example: "a.png" without EXIF and "b.jpg" at 800x600 give
     * "a.png|`b_800x600.jpg".
     */
    private String buildFileNames(String fileId, ArrayList<String> filePaths) {
        if (filePaths == null) {
            return "";
        }
        StringBuilder fileNames = new StringBuilder();
        if (filePaths != null && filePaths.size() > 0) {
            for (String filePath : filePaths) {
                if (ExifUtils.hasExifSize(filePath)) {
                    int[] size = ExifUtils.getExifSize(filePath);
                    fileNames.append("|`").append(buildThumbnailName(FileUtils.getNameFromUri(filePath),
                            size[0], size[1]));
                } else {
                    fileNames.append("|`").append(FileUtils.getNameFromUri(filePath));
                }
            }
            if (!TextUtils.isEmpty(fileNames.toString())) {
                // Each name was prefixed with the two-character separator, so removing the first
                // two characters leaves it only between names.
                fileNames.delete(0, 2);
            }
            return fileNames.toString();
        }
        if (!cancelledIds.contains(fileId)) {
            notifyFailed(fileId);
        }
        return "";
    }

    /**
     * Replaces the last extension with the size and ".jpg". "IMG.1.jpeg" at 800x600 becomes
     * "IMG.1_800x600.jpg", and "pic" becomes "pic_800x600.jpg".
     */
    private String buildThumbnailName(String name, int w, int h) {
        int index;
        if (name.contains(".")) {
            index = name.lastIndexOf(".");
            name = name.substring(0, index);
        }
        return name + "_" + w + "x" + h + ".jpg";
    }


    /**
     * Pairs tokens with paths by index, so there must be at least as many tokens as paths. Fewer
     * throws IndexOutOfBoundsException, which is caught below as a batch failure. Each file's
     * upload starts inside the loop, all sharing one UploadManager.
     */
    private void uploadFiles(List<UploadFileInfo> fileTokens,
                             List<String> filePaths,
                             String fileId) {
        if (fileTokens == null || fileTokens.size() == 0) {
            notifyFailed(fileId);
            return;
        }
        UploadManager uploadManager = new UploadManager();
        try {
            if (filePaths != null && filePaths.size() > 0) {
                // An existing list for the id is added to rather than replaced.
                ArrayList<FileUploadBean> fileTasks = uploadTasks.get(fileId);
                if (fileTasks == null) {
                    fileTasks = new ArrayList<>();
                }
                for (int index = 0; index < filePaths.size(); index++) {
                    FileUploadBean uploadBean = new FileUploadBean();
                    uploadBean.setLocalUrl(filePaths.get(index));
                    uploadBean.setUploadUri(fileTokens.get(index).getFkey());
                    uploadBean.setToken(fileTokens.get(index).getToken());
                    uploadBean.setUploadState(0);
                    fileTasks.add(uploadBean);
                    uploadFile(uploadManager, uploadBean, fileId);
                }
                // Stored under the batch id, where updateProgress and checkUploadComplete look it
                // up.
                uploadTasks.put(fileId, fileTasks);
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyFailed(fileId);
        }
    }

    /**
     * Sends one file. Its state moves from 0 to 2 when sent, then to 3 on success or -1 on
     * failure. checkUploadComplete waits while any file is still at 2.
     */
    private void uploadFile(UploadManager uploadManager,
                            FileUploadBean uploadBean,
                            String fileId) {
        File uploadFile = new File(StringUtils.nullToEmpty(uploadBean.getLocalUrl()));
        // One missing local file fails the whole batch, not just this entry.
        if (uploadFile.exists()) {
            uploadBean.setUploadState(2);
            uploadManager.put(uploadBean.getLocalUrl(), uploadBean.getUploadUri(),
                    uploadBean.getToken(),
                    (key, info, response) -> {
                        if (info.isOK()) {
                            uploadBean.setUploadState(3);
                        } else {
                            uploadBean.setUploadState(-1);
                        }
                        // 一个文件上传结束后检查整体上传状态
                        checkUploadComplete(fileId);
                    }, new UploadOptions(null, null, false,
                            (key, percent) -> {
                                // Progress arrives as a fraction from 0 to 1 and is kept as a
                                // whole percent, so 0.425 becomes 42.
                                uploadBean.setProgress((int) (percent * 100));
                                updateProgress(fileId);
                            }, null));
        } else {
            notifyFailed(fileId);
        }
    }


    /**
     * Posts state 2 with the mean percent over the batch, capped at 95 so full progress is shown
     * only by the completion event. Example: files at 100 and 80 give 90; all at 100 give 100,
     * reported as 95.
     */
    private synchronized void updateProgress(String fileId) {
        ArrayList<FileUploadBean> fileTasks = uploadTasks.get(fileId);
        if (fileTasks != null && fileTasks.size() > 0) {
            int countProgress = 0;
            for (FileUploadBean task : fileTasks) {
                countProgress += task.getProgress();
            }
            EventBus.getDefault().post(new FileUploadEvent(fileId,
                    2,
                    Math.min(95, countProgress / fileTasks.size())));
        }
    }

    /**
     * Runs after each file ends. Any failed file fails the batch, and any file still uploading
     * makes it return and wait for a later call. When all files are done, the list is cached for
     * restarts, state 1 is posted with a map from local path to upload key, and onFilesReady runs
     * unless the batch was cancelled.
     */
    private synchronized void checkUploadComplete(String fileId) {
        ArrayList<FileUploadBean> fileTasks = uploadTasks.get(fileId);
        if (fileTasks == null || fileTasks.size() == 0) {
            onFilesReady(fileId, fileTasks);
        }
        if (fileTasks == null) {
            return;
        }
        for (FileUploadBean bean : uploadTasks.get(fileId)) {
            if (bean.getUploadState() == -1) {
                notifyFailed(fileId);
                return;
            }
            if (bean.getUploadState() == 2) {
                return;
            }
        }
        uploadPrefs.put("publish_file_list_" + fileId, JsonUtils.toJson(fileTasks));
        Map<String, String> uploadTaskDetails = new HashMap<>();
        for (FileUploadBean bean : fileTasks) {
            uploadTaskDetails.put(bean.getLocalUrl(), bean.getUploadUri());
        }
        EventBus.getDefault().post(new FileUploadEvent(fileId,
                1, uploadTaskDetails));
        if (!cancelledIds.contains(fileId)) {
            onFilesReady(fileId, fileTasks);
        }
    }

    /**
     * Does nothing here, and subclasses override it to act on the uploaded files. fileTasks may be
     * null when the batch had no files.
     */
    public void onFilesReady(String fileId,
                             ArrayList<FileUploadBean> fileTasks) {
    }

    /**
     * Forgets the batch in memory and in preferences: its id is taken out of "publish_list" and
     * its cached upload list is blanked. The service stops itself once no batches remain.
     */
    private void removeUploadTask(String fileId) {
        if (uploadTasks != null) {
            uploadTasks.remove(fileId);
            String idStrings = (String) uploadPrefs.get("publish_list", "");
            ArrayList<String> idList = new ArrayList<>();
            if (!TextUtils.isEmpty(idStrings)) {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                idList.addAll(JsonUtils.fromJson(idStrings, type));
            }
            for (String id : idList) {
                // Only the first matching id is removed, and breaking right after the removal
                // keeps the for-each from iterating a changed list.
                if (id.equals(String.valueOf(fileId))) {
                    idList.remove(id);
                    break;
                }
            }
            uploadPrefs.put("publish_list", JsonUtils.toJson(idList));
            uploadPrefs.put("publish_file_list_" + fileId, "");
        }
        if (uploadTasks == null || uploadTasks.size() == 0) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent names no batch, so nothing is started.
        if (intent == null) {
            return Service.START_STICKY_COMPATIBILITY;
        }
        try {
            uploadPrefs = new PreferenceHelper(this, "publish_perferences");
            String fileId = intent.getStringExtra("fileId");
            // A batch with no stored paths gets an empty list and so goes straight to
            // onFilesReady.
            String uploadStrings = (String) uploadPrefs.get("path_" + fileId, "");
            ArrayList<String> filePaths = new ArrayList<>();
            if (!TextUtils.isEmpty(uploadStrings)) {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                filePaths = JsonUtils.fromJson(uploadStrings, type);
            }
            int uploadOp = intent.getIntExtra("upload_op", -1);
            // Code 2 cancels, while 1 and 3 both run startUploadTask, which reuses a cached result
            // if one exists. Any other code is ignored.
            if (uploadOp == 2) {
                cancelledIds.add(fileId);
                removeUploadTask(fileId);
            } else if (uploadOp == 1 || uploadOp == 3) {
                startUploadTask(filePaths, fileId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading preferences or starting fails the batch named in the
            // intent.
            notifyFailed(intent.getStringExtra("fileId"));
            return Service.START_STICKY_COMPATIBILITY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * State -1 ends the batch. Its cached upload list is blanked too, so the next start uploads
     * the files again.
     */
    public void notifyFailed(String fileId) {
        EventBus.getDefault().post(new FileUploadEvent(fileId, -1));
        removeUploadTask(fileId);
    }

    /**
     * State 3 carries the response text. Subclasses call this once their own follow-up request
     * succeeds.
     */
    public void notifySuccess(String fileId, String resp) {
        EventBus.getDefault().post(new FileUploadEvent(fileId, 3, resp));
        removeUploadTask(fileId);
    }

}
