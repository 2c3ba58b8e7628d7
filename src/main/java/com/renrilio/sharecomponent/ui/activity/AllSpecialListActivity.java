/*
 * Shows a list screen by embedding the shared content fragment and passing it a prepared request.
 * initData builds request parameters with href "1139" and groupID "1". It serializes the map from
 * build(false) to JSON and passes it under "requestMap" to the fragment at
 * "/share/sharecontentfragment". That fragment is then added to the content view.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.AllSpecialListBinding;
import com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel;

@Route(path = "/share/specialactivity")
public class AllSpecialListActivity extends GsBaseActivity<AllSpecialListViewModel, AllSpecialListBinding> {
    @Override
    public void initData() {
        RequestParams requestParams = new RequestParams(this);
        requestParams.setHref("1139");
        requestParams.addString("groupID", "1");

        // The request map goes to the fragment as a single JSON String extra, so the fragment has
        // to read "requestMap" and parse it back.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/share/sharecontentfragment")
                .withString("requestMap", JsonUtils.toJson(requestParams.build(false)))
                .navigation();
        // The share_activity_all_special_list layout from initContentView has to provide
        // R.id.content for this add to succeed.
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_all_special_list;
    }
}
