/*
 * Manages the emergency contact screen, driven by LiveData events from its view model. A
 * contact-dialog event asks for READ_CONTACTS and opens the phone contact picker with request code
 * 100. The picked result comes back in onActivityResult, where getPhoneContacts turns it into a
 * number that is passed to setContactNumber. Other events show toasts, show a save-success dialog,
 * dial the second rescue number or open the account-safety route. Contacts are reloaded in
 * onResume, which also runs after the user returns from the picker.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.CommonSureDialog;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.EmergencyContactBinding;
import com.renrilio.trackscomponent.viewmodel.EmergencyContactViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = "/tracks/addcontact")
public class EmergencyContactActivity extends BaseActivity<EmergencyContactViewModel, EmergencyContactBinding> {

    // Looks up the phone number belonging to the contact picked through the given URI.
    private String getPhoneContacts(Uri uri) {
        // Stays empty when the phone query returns no cursor or no rows. A null contact cursor returns null
        // instead, so callers can get either.
        String phoneNumber = "";
        ContentResolver resolver = getContentResolver();
        Cursor contactCursor = resolver.query(uri, null, null, null, null);
        if (contactCursor != null) {
            // The picker is limited to phone entries, so the URI points at a phone row. Its
            // CONTACT_ID, read from the first row, is the key for the phone query below.
            contactCursor.moveToFirst();
            String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            // Matches phone rows whose CONTACT_ID equals the picked row's CONTACT_ID and reads the first
            // one's NUMBER.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.
                    CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phoneCursor != null) {
                if (phoneCursor.moveToFirst()) {
                    phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                // Both cursors are closed once they have been read, which frees their database
                // resources.
                phoneCursor.close();
            }
            contactCursor.close();
            return phoneNumber;
        } else {
            return null;
        }
    }

    private void initObserver() {
        viewModel.getShowContactDialog().observe(this, show -> {
            if (show) {
                new RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                        .subscribe(data -> {
                            // If READ_CONTACTS is denied nothing happens, and the picker does not
                            // open.
                            if (!data) {
                                return;
                            }

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_PICK);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // Limiting the type to phone entries makes the returned URI a phone
                            // data row, which is the form getPhoneContacts expects.
                            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

                            // Request code 100 must match the check in onActivityResult.
                            startActivityForResult(intent, 100);
                        });
            }
        });

        viewModel.getToastMessage().observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                ToastHelper.showToast(EmergencyContactActivity.this, message);
            }
        });

        viewModel.getSaveSuccess().observe(this, success -> {
            if (success) {
                showSavePhoneSuccessDialog();
            }
        });

        viewModel.getCallRescuePhone().observe(this, success -> {
            if (success) {
                // callPhone ignores an empty number.
                callPhone(viewModel.getRescuePhone2());
            }
        });

        viewModel.getOpenAccountSafety().observe(this, show -> {
           if (show) {
               // Navigates without waiting for a result; any change made on that screen is picked
               // up by loadContact in onResume.
               ARouter.getInstance()
                       .build("/mine/accountsafty")
                       .navigation();
           }
        });
    }

    private void showSavePhoneSuccessDialog() {
        // Informational dialog: both confirm-listener callbacks are empty, so neither button
        // triggers any further action.
        CommonSureDialog dialog = new CommonSureDialog(this);
        dialog.setTitleText(getResources().getString(R.string.tracks_save_user_phone_tips));
        dialog.setSureText(getResources().getString(R.string.trakcs_show_all_know));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {

            }

            @Override
            public void onCancleClick() {

            }
        });
        dialog.show();
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    public void callPhone(String phone) {
        // The empty check lives here, unlike in the emergency-call screen, so callers may pass a
        // null or empty rescue number.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_emergency_contact;
    }

    @Override
    public void initData() {
        initObserver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return null data, which is skipped. The phone from getPhoneContacts
        // may still be null or empty, and it is forwarded as is.
        if (requestCode == 100 && data != null) {
            Uri uri = data.getData();
            String phone = getPhoneContacts(uri);
            viewModel.setContactNumber(phone);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so contact data is refreshed after the picker, the dialer or the
        // account-safety screen returns.
        viewModel.loadContact();
    }

}
