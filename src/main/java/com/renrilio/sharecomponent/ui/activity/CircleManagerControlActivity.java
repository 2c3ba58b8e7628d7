/*
 * Lets a circle owner or manager switch a member's manager role and set how many days that member
 * is barred from speaking. initData injects the route extras, registers this activity as listener
 * for both setting rows, seeds CircleManagerViewModel with tag name, user id and the two flags,
 * then starts observing. Toggling the switch calls submitModify, and its result either flips the
 * local isManager or puts the switch back. Picking a day count from a popup calls submitDay with
 * that count as a string, and the day result shows an alert or a toast.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.popupview.EditListPopupView;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CircleManagerBinding;
import com.renrilio.sharecomponent.viewmodel.CircleManagerViewModel;
import com.lxj.xpopup.XPopup;

/**
 * @description：圈子管理中的管理员权限设置和圈子禁言设置
 */
@Route(
        path = "/share/circleset"
)
public class CircleManagerControlActivity extends GsBaseActivity<CircleManagerViewModel, CircleManagerBinding> implements CustomSettingItemListener {
    @Autowired
    public String userId;
    /**
     * Last confirmed manager state; it changes only when a modify succeeds and is compared with
     * the switch to decide whether to submit.
     */
    @Autowired
    public boolean isManager;
    /**
     * Decides which durations the popup offers: owners get two choices, everyone else only one.
     */
    @Autowired
    public boolean isOwner;
    @Autowired
    public String tagName;
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_circle_manager_control;
    }

    /**
     * Called last in initData, after the view model is seeded; both observers use this activity as
     * their lifecycle owner.
     */
    private void initObserver(){
        viewModel.getModifyResult().observe(this, modifySuc -> {
            if(modifySuc){
                // The confirmed state is flipped rather than read from the switch, e.g. false
                // becomes true after a successful grant, so it tracks what the server accepted.
                isManager = !isManager;
                ToastHelper.showAlert(CircleManagerControlActivity.this, getString(R.string.share_circle_manager_result_tips));
            }else {//修改失败状态还原
                // On failure the switch is set back to the last confirmed isManager value, so the UI
                // never shows a role change the server rejected.
                binding.switchItem.setSwitchStatus(isManager);
            }
        });
        // Only feedback is shown for the day result; no field changes here.
        viewModel.getDayResult().observe(this, success -> {
            if(success){
                ToastHelper.showAlert(CircleManagerControlActivity.this, getString(R.string.share_circle_no_allow_tips));
            }else {
                ToastHelper.showToast(CircleManagerControlActivity.this, getString(R.string.share_circle_no_allow_error_tips));
            }
        });
    }

    @Override
    public void initData() {
        // Injection must come first, because every following line reads the injected fields.
        ARouter.getInstance().inject(this);
        binding.switchItem.setOnItemClicListener(this);
        binding.settingItem.setOnItemClicListener(this);
        viewModel.setOriginName(tagName);
        viewModel.setUid(userId);
        viewModel.setPushEnabled(isOwner);
        viewModel.setMuteEnabled(isManager);
        initObserver();
    }

    /**
     * Switch changes from any view other than set_manager are ignored.
     */
    @Override
    public void onSwitchStatusChange(View v, boolean isChecked) {
        // A submit is only sent when the switch differs from the last confirmed isManager, so
        // toggling back to the confirmed state sends nothing.
        if(v.getId() == R.id.set_manager && isManager != isChecked){//管理员身份开关
            viewModel.submitModify();
        }
    }

    @Override
    public void onItemClickListener(View v) {
        // Clicks on any row other than set_prohibit do nothing.
        if(v.getId() == R.id.set_prohibit){//设置禁言天数
            XPopup.Builder builder = new XPopup.Builder(CircleManagerControlActivity.this);
            builder.moveUpToKeyboard(false);
            EditListPopupView listPopupView;
            // The list position, not the item text, picks the day count, so the order of
            // share_owner_forbit_days must match the cases below.
            if(isOwner){//圈主能设置1天或者3天
                listPopupView = new EditListPopupView(this);
                listPopupView.setItems(getResources().getStringArray(R.array.share_owner_forbit_days));
                listPopupView.setOnSelectListener((position, text) -> {
                    switch (position){
                        case 0:
                            viewModel.submitDay("1");
                            break;
                        case 1:
                            viewModel.submitDay("3");
                            break;
                        // Any position past the second sends nothing.
                        default:
                            break;
                    }
                });
                // The popup is handed to the builder, whose keyboard shifting is turned off,
                // before it is shown.
                builder.asCustom(listPopupView);
                listPopupView.show();
            }else{//管理员只能设置一天
                listPopupView = new EditListPopupView(this);
                listPopupView.setItems(getResources().getStringArray(R.array.share_manager_forbit_days));
                listPopupView.setOnSelectListener((position, text) -> {
                    // Only the first item sends "1"; any other position in
                    // share_manager_forbit_days is ignored.
                    if(position == 0){
                        viewModel.submitDay("1");
                    }
                });
                builder.asCustom(listPopupView);
                listPopupView.show();
            }
        }
    }

    @Override
    public void onRadioStatusChange(View v, boolean isSelected) {

    }
}
