/*
 * Shows the account-merge screen. After ARouter fills accountDat and requestMap, the account data
 * goes to the view model. The JSON request map, when it parses to a non-empty map, becomes a
 * RequestParams for the view model. Once the view model reports a successful merge, a confirm
 * dialog is shown whose buttons are handled by MergeUserAccountSureListener.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.MergeAccountDat;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MergeUserAccountBinding;
import com.renrilio.minecomponent.viewmodel.MergeUserAccountViewModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

@Route(path = "/mine/useraccountactivity")
public class MergeUserAccountActivity extends GsBaseActivity<MergeUserAccountViewModel, MergeUserAccountBinding> {
    @Autowired
    MergeAccountDat accountDat;
    @Autowired
    String requestMap;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_merge_user_account;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        // accountDat is passed even when null; the view model receives it as is.
        viewModel.bindMergeAccount(accountDat);

        // requestMap is a JSON object string read into a string-to-string map, for example
        // "{\"a\":\"1\"}" gives one entry a to 1.
        HashMap<String, String> requestMapData = JsonUtils.fromJson(requestMap, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // A null or empty map skips setRequest, so the view model keeps whatever request it had.
        if (requestMapData != null && requestMapData.size() > 0) {
            RequestParams requestParams = new RequestParams(this);
            requestParams.addAll(requestMapData);
            viewModel.setRequest(requestParams);
        }

        initObserver();
    }

    private void initObserver() {
        // Only a true value shows the dialog; false is ignored, so no failure message comes from
        // this observer.
        viewModel.getMergeSuccess().observe(this, aBoolean -> {
            if (aBoolean) {
                SureCancelDialog dialog = new SureCancelDialog(MergeUserAccountActivity.this);
                dialog.setContent(getString(R.string.mine_bind_account_info));
                dialog.setSureText(getString(R.string.common_ok));
                dialog.setCancelText(getString(R.string.common_cancle));
                dialog.setConfirmListener(new MergeUserAccountSureListener(MergeUserAccountActivity.this));
                dialog.show();
            }
        });
    }

}
