/*
 * Shows the recommended tech list by reusing the same router-provided content fragment as the
 * generic list screen. Instead of reading intent extras, it takes the request parameters from its
 * view model and serializes them to JSON. It hands that string to the fragment as its request map,
 * then places the fragment in the flContainer view.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShareRecommendTechBinding;
import com.renrilio.sharecomponent.viewmodel.ShareRecommendTechViewModel;

@Route(path = "/share/recommendtech")
public class ShareRecommendTechListActivity extends GsBaseActivity<ShareRecommendTechViewModel, ShareRecommendTechBinding> {

    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_recommend_tech_list;
    }

    @Override
    public void initData() {
        // The parameters travel as one JSON string because the router extra used here carries a
        // single String value.
        String listJson = JsonUtils.toJson(((ShareRecommendTechViewModel)viewModel).getParams());
        Fragment videoFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                .withString("requestMap", listJson)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), videoFragment, R.id.flContainer);
    }
}
