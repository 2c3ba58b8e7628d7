/*
 * Backs a confirm screen for merging accounts. bindMergeAccount fills the bound title, user,
 * avatar and tip fields from the merge data. setRequest stores the request that submitMerge later
 * resends with is_merge set to true. Confirm only posts mergeSuccess, while submitMerge sends the
 * request and closes on success. Cancel closes straight away.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.MergeAccountDat;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class MergeUserAccountViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> avatar = new ObservableField<>("");
    public ObservableField<String> userName = new ObservableField<>("");

    /**
     * Kept from the last bindMergeAccount call, and null if that call passed null or bind was
     * never called.
     */
    MergeAccountDat mergeAccountData;
    public ObservableField<String> mergeTips = new ObservableField<>("");
    public ObservableField<String> changeTips = new ObservableField<>("");

    /**
     * Set to true only by onConfirmClick; the click itself sends no request.
     */
    public MutableLiveData<Boolean> mergeSuccess = new MutableLiveData<>();

    /**
     * Stays null until setRequest is called, and submitMerge does nothing without it.
     */
    RequestParams request;


    public MergeUserAccountViewModel(Application application) {
        super(application, new DisposableHolder());
    }

    public void onCancelClick(View view) {
        notifyClose();
    }

    public void onConfirmClick(View view) {
        mergeSuccess.postValue(true);
    }

    public MutableLiveData<Boolean> getMergeSuccess() {
        return mergeSuccess;
    }

    public void bindMergeAccount(MergeAccountDat dat) {

        mergeAccountData = dat;
        // A null argument leaves every bound field at its previous value.
        if (dat != null) {
            title.set(dat.getTitle());
            userName.set(mergeAccountData.getUserName());
            avatar.set(mergeAccountData.getUserAvatar());
            mergeTips.set(dat.getMergeTips());
            // Each change tip is followed by a newline, so ["a", "b"] becomes "a\nb\n"; a null or
            // empty array gives "".
            StringBuilder tips = new StringBuilder();
            String changes[] = dat.getMergeChangeTips();
            if (changes != null && changes.length > 0) {
                for (String change : changes) {
                    tips.append(change);
                    tips.append("\n");
                }
            }
            changeTips.set(tips.toString());
        }
    }

    public void submitMerge() {
        if (request == null) {
            return;
        }

        // This mutates the caller's own params object, so a later build of it also carries
        // is_merge.
        request.addString("is_merge", "true");
        addDisposable(ApiClient.getCommonApi().submitGo(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp data) {

                        ToastHelper.showAlert(MergeUserAccountViewModel.this.getApplication(), data.getMsg());
                        // The unbuilt parameter map is read back to check the action: when "a" is
                        // "1078", the stored phone number becomes that request's "newPhone".
                        Map<String, String> doBuild = request.build(false);
                        if (doBuild.get("a").equals("1078")) {
                            Account.getCurrentAccount().setPhoneNum(doBuild.get("newPhone"));
                        }
                        // The screen closes only on success; a failure or error keeps it open.
                        notifyClose();
                    }
                    @Override
                    public void handleFailure(BaseResp response) {
                        super.handleFailure(response);
                        // Failure shows the server message after the base handling.
                        ToastHelper.showToast(MergeUserAccountViewModel.this.getApplication(), response.getMsg());
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

    // 接收合并账户请求
    public void setRequest(RequestParams request) {
        this.request = request;
    }
}
