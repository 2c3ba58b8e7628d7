/*
 * Lets the user join a group by number. The activity passes the route's location and corner points
 * to its view model and joins at once when the route carried a code. Otherwise it takes a code
 * from a custom number keyboard bound to the input field. View-model events then show a toast for
 * an invalid group, finish with RESULT_OK once the user has joined, or reopen the keyboard.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ShowJoinGroupBinding;
import com.renrilio.trackscomponent.viewmodel.ShowJoinGroupViewModel;
import com.renrilio.trackscomponent.widget.keyboard.KeyboardBinder;
import com.renrilio.trackscomponent.widget.keyboard.NumberKeyboard;

@Route(path = "/tracks/joingroup")
public class ShowJoinGroupActivity extends GsBaseActivity<ShowJoinGroupViewModel, ShowJoinGroupBinding> {

    @Autowired(name = "location")
    Location location;
    @Autowired(name = "leftbottom")
    Location leftBottomPoint;
    @Autowired(name = "righttop")
    Location rightTopPoint;
    @Autowired(name = "code")
    String code;

    NumberKeyboard keyboardNumber;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_show_join_group;
    }

    @Override
    public void initData() {
        // This has to come before the view-model setup, because it fills the four route fields
        // used below.
        ARouter.getInstance().inject(this);
        viewModel.setLeftBottom(leftBottomPoint);
        viewModel.setRightTop(rightTopPoint);
        viewModel.setLocation(location);
        // The catch guards parseLong on a preset code, so a non-numeric or out-of-range value such
        // as "12a" shows the tracks_check_input_code1 toast instead of joining.
        try {
            if(!TextUtils.isEmpty(code)){
                viewModel.joinGroup(Long.parseLong(code));
            }
        } catch (Exception e){
            e.printStackTrace();
            ToastHelper.showToastById(this, R.string.tracks_check_input_code1);
        }
        this.keyboardNumber = new NumberKeyboard(this);
        // 将数字键盘绑定到编辑文本框输入
        KeyboardBinder.bind(keyboardNumber, binding.groupIdInput);
        keyboardNumber.setOnSureClickListener(() -> {
            String code = binding.groupIdInput.getText().toString();
            // Typed codes are checked before parsing, so an empty field or one with non-digits
            // shows the other check-input toast and never reaches joinGroup.
            if(!TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)){
                viewModel.joinGroup(Long.parseLong(code));
            } else {
                ToastHelper.showToastById(ShowJoinGroupActivity.this, R.string.tracks_check_input_code);
            }
        });

        // This runs whenever the keyboard opens or closes. The view model's checked state follows
        // it, and the join view's top margin switches between 40dp while the keyboard is open and
        // 20dp while it is closed, converted to pixels for this screen.
        keyboardNumber.setOnStateChangeListener(show -> {
            viewModel.setChecked(show);

            int topMargin = CommonUtils.dp2px(ShowJoinGroupActivity.this, 20);
            int showTopMargin = CommonUtils.dp2px(ShowJoinGroupActivity.this, 40);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.joinGroupView.getLayoutParams();
            layoutParams.topMargin = show ? showTopMargin : topMargin;
            binding.joinGroupView.setLayoutParams(layoutParams);
        });
        initObserver();
    }

    private void initObserver(){
        viewModel.getJoinFailedEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                if(!valid){
                    ToastHelper.showToastById(ShowJoinGroupActivity.this, R.string.tracks_group_not_valid);
                }
            }
        });

        viewModel.getNavigateEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean joined) {
                if(joined){
                    // The result code reports success to the caller before the activity closes.
                    ShowJoinGroupActivity.this.setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        viewModel.getCloseEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Only a true close event acts, and it reopens the keyboard; false does nothing.
                if(show){
                    keyboardNumber.show();
                }
            }
        });
    }
}
