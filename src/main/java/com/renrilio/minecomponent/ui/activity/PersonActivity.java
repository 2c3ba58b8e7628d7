/*
 * Shows a user's page. The uid and name extras are injected and forwarded to the profile fragment.
 * User data passed to onPersonRelationChange then fills the view model, the follow button and the
 * visibility of the actions. The view model's dialog flag opens a report confirmation, but
 * showReportDialog does nothing until viewModel.userHome has been set.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.PersonBindingBase;
import com.renrilio.minecomponent.listener.PersonRelationListener;
import com.renrilio.minecomponent.viewmodel.PersonViewModel;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * A user's page: the toolbar with the name, follow and chat buttons and a report entry, over the
 * profile fragment that loads the user by uid or name.
 */
@Route(path = "/mine/userdetailinfo")
public class PersonActivity extends GsBaseActivity<PersonViewModel, PersonBindingBase> implements PersonRelationListener, CancelAdapt {
    @Autowired(name = "uid")
    String mUid;
    @Autowired(name = "name")
    String mName;

    @Override
    public void bindViewModel() {
        binding.setPersonViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_person;
    }

    @Override
    public void initData() {
        // Extras must be injected before they are passed on to the fragment.
        ARouter.getInstance().inject(this);

        // uid and name are both forwarded even when null; the cast assumes the route resolves to a
        // Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/person")
                .withString("uid", mUid)
                .withString("name", mName)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);

        // The observer is tied to this activity's lifecycle. A null or false value does nothing,
        // so only true opens the dialog, once per emission.
        viewModel.getDialogVisible().observe(this, visible -> {
            if (visible != null && visible) {
                showReportDialog();
            }
        });
    }

    /**
     * Asks before reporting the user shown; the report is sent only on confirm.
     */
    private void showReportDialog() {
        // Without loaded user data there is no name for the message and no id to report, so no
        // dialog is shown.
        if (viewModel.userHome == null) {
            return;
        }
        SureCancelDialog dialog = new SureCancelDialog(this);
        dialog.setContent(getString(R.string.mine_report_user_tips, viewModel.userHome.getUsername()));
        dialog.setCancelText(getString(R.string.common_cancle));
        dialog.setSureText(getString(R.string.common_sure));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                // userHome is read again at click time, so the id sent is that of the user loaded
                // when the button is pressed.
                viewModel.reportUser(viewModel.userHome.getUserId());
            }

            @Override
            public void onCancleClick() {
            }
        });
        dialog.show();
    }

    @Override
    public void onPersonRelationChange(UserHomeData userHomeData) {
        // Stores the data that the report dialog reads later; title holds the name shown for the
        // user.
        viewModel.setUserHome(userHomeData);
        viewModel.title.set(userHomeData.getUsername());
        // The follow button mirrors the follow status carried in the data.
        binding.checkableButton.setChecked(userHomeData.getCurrentFollowStatus());
        // The own page offers no follow, chat or report.
        boolean self = TextUtils.equals(userHomeData.getUserId(), Account.getCurrentAccount().getUserIdStr());
        // TextUtils.equals treats two nulls as equal, so a missing id on both sides also counts as
        // the own page and hides these views.
        binding.rewardCareLayout.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.imageFirst.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.imageSecond.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }
}
