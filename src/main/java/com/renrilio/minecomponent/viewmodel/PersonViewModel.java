/*
 * Backs a user's profile page. The screen supplies the profile through setUserHome, and the click
 * handlers read it to toggle following, open a chat or ask for a dialog. Follow changes and user
 * reports are sent as requests whose subscriptions go into the holder given to the base class.
 * Only reports give feedback, as a toast. The follow and chat handlers do nothing while userHome
 * is null, so setUserHome must run first.
 */
package com.renrilio.minecomponent.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.goskibase.utils.FollowStatus;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.minecomponent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonViewModel extends BaseViewModel {


    public ObservableField<String> title = new ObservableField<>("");

    /**
     * Set only by setUserHome and null until then; onFollowClick and onChatClick check it before
     * use.
     */
    public UserHomeData userHome;
    /**
     * Only onShowDialog writes it, always with true.
     */
    private MutableLiveData<Boolean> dialogVisible = new MutableLiveData<>();

    public PersonViewModel(@NonNull Application application) {
        super(application, new DisposableHolder());
        new MutableLiveData<>();
    }

    /**
     * The button's checked state is first set to the user's next follow status, and the op is then
     * read back from it: checked sends FOLLOW, unchecked UNFOLLOW. Views that are not a
     * CheckableButton are ignored.
     */
    public void onFollowClick(View view) {
        UserDat vm = userHome;
        if (vm != null){
            if(view instanceof CheckableButton){
                ((CheckableButton)view).setChecked(vm.getNextChangeFollowStatus());
                int op = ((CheckableButton)view).isChecked() ? FollowStatus.FOLLOW : FollowStatus.UNFOLLOW;
                updateFollow(op, vm.getUserId());
            }
        }
    }

    public void onEmptyClick(View view) {

    }

    public MutableLiveData<Boolean> getDialogVisible() {
        return dialogVisible;
    }

    /**
     * Reports a user by sending tag as aboutID with type "user". A failure response toasts the
     * server's message, a success toasts the fixed report-success string, and a thrown error shows
     * nothing.
     */
    public void reportUser(String tag){
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1048");

        params.addString("type", "user");
        params.addString("aboutID", tag);

        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp resp) {
                        super.handleFailure(resp);
                        ToastHelper.showToast(getApplication(), resp.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResp resp) {
                        ToastHelper.showAlertById(getApplication(), R.string.mine_report_success);
                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }


    public void updateFollow(int op, String tag){

        RequestParams params = new RequestParams(getApplication());
        params.setHref("1013");

        params.addString("op", String.valueOf(op));
        params.addString("tag", '@' + tag);

        addDisposable(ApiClient.getCommonApi().submitGo(params.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                    @Override
                    public void handleFailure(BaseResp resp) {
                        super.handleFailure(resp);
                    }

                    @Override
                    public void onSuccess(BaseResp resp) {

                    }

                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void onRequestFinished() {

                    }
                }));
    }

   /**
    * Opens a chat with the current profile's id, username and avatar; does nothing while userHome
    * is null.
    */
   public void onChatClick(View view){
        if(userHome != null){
            LinkRouter.getInstance().openChat(userHome.getUserId(),
                    userHome.getUsername(),
                    userHome.getAvatar());

        }
    }

    public void setUserHome(UserHomeData userHome) {
        this.userHome = userHome;
    }

    public void onShowDialog(View view){
        // postValue delivers the value to observers later on the main thread, not during this
        // call.
        dialogVisible.postValue(true);
    }

}
