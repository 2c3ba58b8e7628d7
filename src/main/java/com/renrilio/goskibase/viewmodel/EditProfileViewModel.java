/*
 * Backs the profile-editing screen. loadUserData fetches the profile into userData, the equipment
 * and gender popups write the chosen codes straight into that same object, and saveProfile sends
 * the fields that buildUpdateParams picks out of it. Avatar changes run on a separate path: the
 * avatar popup only posts a choice code to pickResult, uploadAvatar records the local path and
 * queues the upload, and onFileUploaded stores the server URL under that path. buildUpdateParams
 * sends that URL, and isAvatarReady reports whether a picked avatar has finished uploading.
 */
package com.renrilio.goskibase.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.common.component.basiclib.utils.ToastUtils;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.events.FileUploadEvent;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.services.FileUploadService;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.popupview.EditListPopupView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑个人信息
 */
public class EditProfileViewModel extends BaseViewModel {

    /**
     * Local path of the last image passed to uploadAvatar, and the key looked up in the upload
     * result map. Empty means no avatar change is pending.
     */
    private String avatarLocalPath = "";
    /**
     * Server URL for avatarLocalPath once its upload succeeds. It is reset to empty when an upload
     * fails and is sent as "avatar" only when non-empty.
     */
    private String uploadedAvatarUrl = "";

    /**
     * Profile being edited. It stays null until loadUserData succeeds, and the popup handlers
     * change it in place rather than replacing it.
     */
    public ObservableField<UserHomeData> userData = new ObservableField<>();
    /**
     * Holds text such as "12/60", set by the watcher that createWordCounter returns.
     */
    public ObservableField<String> wordCount = new ObservableField<>();

    // 头像选择结果回调
    private MutableLiveData<Integer> pickResult = new MutableLiveData<>();


    public EditProfileViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
    }


    /**
     * 保存更新个人信息
     */
    public void saveProfile(){
        // userData is set only by loadUserData, so a save attempted before the profile has loaded
        // stops here with a toast.
        if(userData.get() == null){
            ToastUtils.showToast(getContext(), "userDat cannont be null");
            return;
        }

        RequestParams requestParams = new RequestParams(getContext());
        // The href code routes the request on the common submit endpoint. The fields come from
        // buildUpdateParams, which leaves out unset values.
        requestParams.setHref("1046");
        requestParams.addAll(buildUpdateParams(userData.get()));
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and notifyClose run on the UI thread. The subscription is handed to
        // addDisposable.
        addDisposable(ApiClient.getCommonApi().submitGo(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {

                    @Override
                    public void handleFailure(BaseResp baseResponse) {
                        // The base failure handling runs first, then an edit-failed toast is
                        // shown.
                        super.handleFailure(baseResponse);
                        ToastHelper.showToast(getContext(), getContext().getString(R.string.common_edit_fail));
                    }

                    @Override
                    public void onSuccess(BaseResp response) {
                        // Only a successful response updates the account name and closes the
                        // screen. A non-success response that reaches onSuccess changes nothing.
                        if(response.success()){
                            ToastHelper.showAlert(getContext(), getContext().getString(R.string.common_edit_succ));
                            // Copies the saved user name into the current Account.
                            Account.getCurrentAccount().setUserName(userData.get().getUsername());
                            notifyClose();
                        }
                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void onRequestFinished() {
                        // Transport-level errors show the same edit-failed toast as a server
                        // failure.
                        ToastHelper.showToast(getContext(), getContext().getString(R.string.common_edit_fail));
                    }
                }));
    }


    /**
     * 选择头像
     */
    public void onAvatarClick(View view){
        XPopup.Builder b = new XPopup.Builder(view.getContext());

        // Passes FALSE to the popup builder's moveUpToKeyboard setting before the list view is attached.
        b.moveUpToKeyboard(Boolean.FALSE);
        EditListPopupView btPopue = new EditListPopupView(view.getContext());
        btPopue.setItems(getContext().getResources().getStringArray(R.array.common_photo_select));
        // Position 0 posts 1 and position 1 posts 2 to pickResult; any other position posts
        // nothing. postValue delivers the value to observers on the main thread.
        btPopue.setOnSelectListener((position, picked) -> {
            switch(position){
                case 0:
                    pickResult.postValue(1);
                    break;
                case 1:
                    pickResult.postValue(2);
                    break;
            }
        });

        // The list view is attached to the builder before show() is called on it.
        b.asCustom(btPopue);
        btPopue.show();
    }


    /**
     * 选择设备
     */
    public void onEquipmentClick(View view){
        // Without a loaded profile there is nothing to store the choice in, so no popup is shown.
        if(userData == null || userData.get() == null){
            return;
        }

        XPopup.Builder b = new XPopup.Builder(view.getContext());

        b.moveUpToKeyboard(Boolean.FALSE);
        EditListPopupView btPopue = new EditListPopupView(view.getContext());
        btPopue.setItems(getContext().getResources().getStringArray(R.array.common_equipment));
        // Maps list positions to equipment codes: 0 to 1, 1 to 2 and 2 to 3. It also relabels the
        // clicked view, so that view must be a TextView.
        btPopue.setOnSelectListener((position, picked) -> {
            switch(position){
                case 0:
                    // 单板
                    userData.get().setEquipment(1);
                    ((TextView)view).setText(R.string.common_snb);
                    break;
                case 1:
                    // 双板
                    userData.get().setEquipment(2);
                    ((TextView)view).setText(R.string.common_ski);
                    break;
                case 2:
                    // 单双板
                    userData.get().setEquipment(3);
                    ((TextView)view).setText(R.string.common_both);
                    break;
            }
        });

        b.asCustom(btPopue);
        btPopue.show();
    }


    /**
     * 选择性别
     */
    public void onGenderClick(View view){
        if(userData == null || userData.get() == null){
            return;
        }

        XPopup.Builder b = new XPopup.Builder(view.getContext());

        b.moveUpToKeyboard(Boolean.FALSE);
        EditListPopupView btPopue = new EditListPopupView(view.getContext());
        btPopue.setItems(getContext().getResources().getStringArray(R.array.common_male_female));
        // Position 0 stores gender 1 and position 1 stores gender 0. buildUpdateParams sends
        // gender whenever it is not -1.
        btPopue.setOnSelectListener((position, picked) -> {
            switch(position){
                case 0:
                    userData.get().setGender(1);
                    ((TextView)view).setText(R.string.common_male);
                    break;
                case 1:
                    userData.get().setGender(0);
                    ((TextView)view).setText(R.string.common_female);
                    break;
            }
        });

        b.asCustom(btPopue);
        btPopue.show();
    }


    /**
     * 选择省份
     */
    public void onProvinceClick(View view){
        // Opens the province picker for a result with request code 1, so the result returns to the
        // hosting Activity. The cast throws ClassCastException if the view's context is not an
        // Activity.
        Postcard arouterPostCard = ARouter.getInstance().build("/mine/selectprovince");
        arouterPostCard.navigation((Activity) view.getContext(), 1);
    }


    /**
     * 头像上传状态
     */
    public void onFileUploaded(FileUploadEvent fileUploadEvent){
        // On success the URL is looked up by the path that uploadAvatar stored. If no path is
        // recorded or the map is empty, uploadedAvatarUrl keeps its previous value.
        if(fileUploadEvent.getStatus() == 1){
            // 上传成功
            hideLoading();
            Map<String, String> dataDic = fileUploadEvent.getUploadFileMap();
            if(dataDic != null && dataDic.size() > 0 && !TextUtils.isEmpty(avatarLocalPath)){
                // If the map has no entry for this path, the result is null. TextUtils.isEmpty
                // treats null as empty, so the avatar is then left out of the update.
                uploadedAvatarUrl = dataDic.get(avatarLocalPath);
                // 删除本地文件
                FileUtils.deletePath(FileUtils.getDirPath(1) + FileUtils.getFileName(avatarLocalPath));
            }
        } else if(fileUploadEvent.getStatus() == -1){
            // 上传失败
            hideLoading();
            // Clearing the URL while avatarLocalPath is still set makes isAvatarReady return false
            // until a later upload succeeds.
            uploadedAvatarUrl = "";
            // 提示上传失败
            ToastHelper.showToast(getContext(), getContext().getString(R.string.common_regist_avatar_update_error_tips));
        } else if(fileUploadEvent.getStatus() == 2){
            // 正在上传
            showLoading();
        }
    }


    /**
     * 头像选取后的上传操作
     */
    public void uploadAvatar(String imagePath){
        ArrayList<String> uploadPaths = new ArrayList<>();
        uploadPaths.add(imagePath);
        // The path is recorded before the upload is queued so that onFileUploaded can match the
        // result key to it. Each call overwrites it, so only the latest pick is matched.
        avatarLocalPath = imagePath;
        // 上传
        FileUploadService.enqueueUpload(getContext(), "", uploadPaths);
    }


    /**
     * 头像更新状态
     */
    public boolean isAvatarReady(){
        // True when no avatar was picked, or when one was picked and its URL has arrived. For
        // example, path "a.jpg" with URL "" gives false, while an empty path gives true whatever
        // the URL is.
        return TextUtils.isEmpty(avatarLocalPath)
                || (!TextUtils.isEmpty(avatarLocalPath) && !TextUtils.isEmpty(uploadedAvatarUrl));
    }


    /**
     * 字数统计
     */
    public TextWatcher createWordCounter(){
        // Only afterTextChanged does any work; the other two callbacks exist because the interface
        // requires them.
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is the character length of the text, so 12 characters gives "12/60".
                // The limit of 60 is only displayed here, not enforced.
                wordCount.set(editable.length()+"/60");
            }
        };
    }


    /**
     * 选择结果
     */
    public MutableLiveData<Integer> getPickResult(){
        // Observers receive 1 or 2, matching the position picked in the avatar popup.
        return pickResult;
    }


    /**
     * 加载个人信息
     */
    public void loadUserData(){
        RequestParams requestParams = new RequestParams(getContext());
        requestParams.setHref("1047");
        addDisposable(ApiClient.getCommonApi().fetchUserHomeDetail(requestParams.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp<UserHomeData>>() {

                    @Override
                    public void onSuccess(BaseResp<UserHomeData> response) {
                        // If the response carries no data, userData becomes null and saveProfile
                        // will refuse to run.
                        userData.set(response.getDat());
                    }
                }, new ErrorConsumer<Throwable>() {

                    @Override
                    public void onRequestFinished() {
                        // A transport error leaves userData unset, so saveProfile refuses to run.
                    }
                }));
    }


    /**
     * 构造更新个人信息数据
     */
    public Map<String, String> buildUpdateParams(UserHomeData userDat){
        // A field is included only when it is set: strings when non-empty, gender and equipment
        // when not -1. For example, username "Li", gender -1 and equipment 2 give {username=Li,
        // equipment=2}.
        Map<String, String> paramsDic = new HashMap<>();
        if(!TextUtils.isEmpty(userDat.getUsername())){
            paramsDic.put("username", userDat.getUsername());
        }

        if(!TextUtils.isEmpty(userDat.getSelfDesc())){
            // The self description is sent under the key "selfdom".
            paramsDic.put("selfdom", userDat.getSelfDesc());
        }

        if(userDat.getGender() != -1){
            paramsDic.put("gender", String.valueOf(userDat.getGender()));
        }

        if(!TextUtils.isEmpty(userDat.getProvince())){
            paramsDic.put("province", userDat.getProvince());
        }

        if(!TextUtils.isEmpty(userDat.getCity())){
            paramsDic.put("city", userDat.getCity());
        }

        if(userDat.getEquipment() != -1){
            paramsDic.put("equipment", String.valueOf(userDat.getEquipment()));
        }

        // 头像
        if(!TextUtils.isEmpty(uploadedAvatarUrl)){
            // The avatar value comes from the upload state, not from userDat.
            paramsDic.put("avatar", uploadedAvatarUrl);
        }

        return paramsDic;
    }

}
