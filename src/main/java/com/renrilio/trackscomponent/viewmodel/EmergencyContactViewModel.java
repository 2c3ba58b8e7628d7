/*
 * Backs the emergency-contact screen. It loads the stored contact, the user's own phone and the
 * current field's rescue phone into bindable fields, and saves a new contact to the server. After
 * the server accepts it, the contact is copied into the current Account, which the emergency-call
 * screen reads. User actions that need the view, such as picking a contact, dialing or opening
 * account safety, are sent out as LiveData events.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.common.component.basiclib.viewmodel.DisposableHolder;
import com.renrilio.goskibase.basebean.BaseResp;
import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.config.ApiClient;
import com.renrilio.goskibase.config.ErrorConsumer;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.config.ResponseConsumer;
import com.renrilio.trackscomponent.locationimp.SkiTracksManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmergencyContactViewModel extends BaseViewModel {
    public ObservableField<String> contactNumber = new ObservableField<>("");
    public ObservableField<String> myPhone = new ObservableField<>("");
    public ObservableField<String> rescuePhone = new ObservableField<>("");

    //发送消息不是通过事件通知，而是通过这个LiveData来发送。
    private MutableLiveData<Boolean> showContactDialog = new MutableLiveData<>();
    private MutableLiveData<String> toastMessage = new MutableLiveData<>();
    /**
     * Posted true only after the server accepts the contact and the Account has been updated.
     */
    private MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> callRescuePhone = new MutableLiveData<>();
    private MutableLiveData<Boolean> openAccountSafety = new MutableLiveData<>();

    public EmergencyContactViewModel(Application application) {
        super(application, new DisposableHolder());
        loadContact();
    }


    /**
     * Sends the contact under href 1046. It goes through addDisposable, so BaseViewModel's holder
     * keeps the subscription.
     */
    private void saveContact(){
        // The value is taken before the request, so the Account stores exactly what was sent even
        // if the field changes while the request is in flight.
        final String contact = contactNumber.get();
        RequestParams params = new RequestParams(getApplication());
        params.setHref("1046");
        params.addString("emergency", contact);
        addDisposable(ApiClient.getCommonApi()
                .submitGo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseConsumer<BaseResp>() {
                       // A server rejection shows the server's own message and leaves the Account
                       // unchanged.
                       @Override
                       public void handleFailure(BaseResp baseResp) {
                           super.handleFailure(baseResp);
                           toastMessage.postValue(baseResp.getMsg());
                       }

                       @Override
                       public void onSuccess(BaseResp baseResp) {
                            Account spn =  Account.getCurrentAccount();
                            spn.setUserEmergencyContact(contact);
                            saveSuccess.postValue(true);
                       }
                   },
                        new ErrorConsumer<Throwable>() {
                            // Any request error shows a generic request-failed toast instead of a
                            // server message.
                            @Override
                            public void onRequestFinished() {
                                toastMessage.postValue("请求异常");
                            }
                        }));
    }


    public MutableLiveData<Boolean> getSaveSuccess(){
        return saveSuccess;
    }



    /**
     * Returns whatever rescuePhone holds, which is an empty string when loadContact found no field
     * or no ext_dat.
     */
    public String getRescuePhone2(){
        return rescuePhone.get();
    }

    /**
     * The only check is that the field is not empty; any non-empty text is sent as it is.
     */
    public void onSave(View view) {
        if(TextUtils.isEmpty(contactNumber.get())){
            toastMessage.postValue("联系人电话不正确");
        } else {
            saveContact();
        }
    }


    public void setContactNumber(String contactNumber) {
        this.contactNumber.set(contactNumber);
    }

    public void onShowContactDialog(View view) {
        showContactDialog.postValue(true);
    }

    /**
     * An empty stored contact leaves contactNumber as it is, so text already typed is not wiped on
     * reload; myPhone is always overwritten.
     */
    public void loadContact(){
        String contact = Account.getCurrentAccount().getUserEmergencyContact();
        if(!TextUtils.isEmpty(contact)){
            contactNumber.set(contact);
        }
        myPhone.set(Account.getCurrentAccount().getPhoneNum());

        SkiFieldMessageBean field = SkiTracksManager.getInstance().getField();
        if(field != null && field.getExt_dat() != null){
            String url = field.getExt_dat().getRescuePhone();
            rescuePhone.set(url);
        }
    }

    public void onCallRescuePhone(View view) {
        callRescuePhone.postValue(true);
    }

    public void onOpenAccountSafety(View view) {
        openAccountSafety.postValue(true);
    }

    public MutableLiveData<Boolean> getCallRescuePhone() {
        return callRescuePhone;
    }

    public MutableLiveData<Boolean> getOpenAccountSafety() {
        return openAccountSafety;
    }

    public MutableLiveData<Boolean> getShowContactDialog() {
        return showContactDialog;
    }

    public MutableLiveData<String> getToastMessage() {
        return toastMessage;
    }

}
