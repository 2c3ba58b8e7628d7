/*
 * Shows a group's members. The activity takes a location and two corner points from its route,
 * gives the corners to its view model, and passes all three to the member fragment it hosts. It
 * then reacts to two view-model events: a true dismiss event opens a confirmation dialog, and a
 * true tip-visible event opens the group number share dialog. The group number arrives through
 * shareCodeResponse, so a non-empty code must have come in before the share dialog can appear.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ShowGroupMemberActivityBinding;
import com.renrilio.trackscomponent.listeners.ShareCodeListener;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel;
import com.renrilio.trackscomponent.widget.GroupNumberShareDialog;

@Route(path = "/tracks/showmember")
public class ShowGroupMemberActivity extends GsBaseActivity<ShowGroupMemberViewModel, ShowGroupMemberActivityBinding> implements ShareCodeListener {

    @Autowired
    Location location;
    @Autowired(name = "leftbottom")
    Location leftBottomPoint;
    @Autowired(name = "righttop")
    Location rightTopPoint;
    GroupNumberShareDialog mNumDialog;
    String mGroupNumber;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_show_group_member;
    }

    @Override
    public void initData() {
        // This must run first, because it fills location, leftBottomPoint and rightTopPoint from
        // the Intent extras, and every line below reads them.
        ARouter.getInstance().inject(this);
        viewModel.setMinLocation(leftBottomPoint);
        viewModel.setMaxLocation(rightTopPoint);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/tracks/showmemberfragment").withParcelable("location", location)
                .withParcelable("leftbottom", leftBottomPoint).withParcelable("righttop", rightTopPoint).navigation();
        // On recreation the fragment manager already holds a fragment in content_layout, so the
        // newly built fragment is added only when the container is empty, which avoids two stacked
        // fragments.
        if (getSupportFragmentManager().findFragmentById(R.id.content_layout) == null) {
            FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_layout);
        }
        initObserver();
    }

    private void initObserver(){
        viewModel.getDismissEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isMaster) {
                if(isMaster){
                    SureCancelDialog sureCancelDialog = new SureCancelDialog(ShowGroupMemberActivity.this);
                    sureCancelDialog.setTitleText(getString(R.string.tracks_exit_group_tips));
                    sureCancelDialog.setSureText(getString(R.string.common_sure));
                    sureCancelDialog.setCancelText(getString(R.string.common_cancle));
                    sureCancelDialog.setConfirmListener(new ShowGroupMemberDialogListener(ShowGroupMemberActivity.this));
                    sureCancelDialog.show();
                }
            }
        });
        viewModel.getTipVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if(show){
                    if(!TextUtils.isEmpty(mGroupNumber)){
                        // The dialog is created once and reused for later tip events, and the
                        // number is set on every show because a later shareCodeResponse may have
                        // changed it.
                        if(mNumDialog == null){
                            mNumDialog = new  GroupNumberShareDialog(ShowGroupMemberActivity.this);
                        }
                        mNumDialog.show();
                        mNumDialog.setGroupNumber(mGroupNumber);
                    }
                }
            }
        });
    }

    @Override
    public void shareCodeResponse(String code) {
        // The code is stored before any check, so the share dialog shows any non-empty code that
        // arrived, even one with non-digits.
        mGroupNumber = code;
        // Only a non-empty, all-digit code updates the input text and is persisted. For example
        // "4821" is stored as 4821, while "99999999999" passes isDigitsOnly but overflows parseInt
        // and is skipped by the catch below.
        if(!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)){
            viewModel.setInputText(getString(R.string.trakcs_input_user_code_title, code));
            TracksContentProvider repository = new TracksContentProvider();
            try {
                repository.setShareGroupCode(getApplication(), Integer.parseInt(code));
            } catch (NumberFormatException e) {
                // A code beyond int range is not stored.
            }
        }
    }
}
