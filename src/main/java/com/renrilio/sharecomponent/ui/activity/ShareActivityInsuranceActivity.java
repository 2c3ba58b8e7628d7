/*
 * Builds a two-tab pager screen: the first tab is a fragment resolved through the router for field
 * activities, and the second is a shared web fragment showing a fixed page. initData creates the
 * adapter, adds both fragments in tab order, attaches the adapter to the pager and then binds the
 * tab strip to the pager. That sequence matters, because the tab strip reads the pager's adapter.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShareTechBinding;
import com.renrilio.sharecomponent.viewmodel.ShareTechViewModel;

@Route(path = "/share/activityandinsurance")
public class ShareActivityInsuranceActivity extends GsBaseActivity<ShareTechViewModel, ShareTechBinding> {

    private TabFragmentAdapter mFragmentAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_tech;
    }

    @Override
    public void initData() {
        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        Fragment videoFragment = (Fragment) ARouter.getInstance().build("/share/fieldactivityfragment").navigation();
        mFragmentAdapter.addFragment(videoFragment);
        String acPage = "https://act.example/upload_act/u/insureIndex.html";
        StringBuilder stringBuilder = new StringBuilder();
        // The current millisecond time is appended as a query value, so the URL string differs
        // each time this screen is built.
        stringBuilder.append(acPage).append("?").append("time=").append(System.currentTimeMillis());
        Fragment fragment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                .withString("url", stringBuilder.toString())
                //是否支持下拉刷新
                .withBoolean("enableRefresh", true)
                //重新显示的时候是否自动刷新
                .withBoolean("refreshOnResume", true)
                .navigation();
        mFragmentAdapter.addFragment(fragment);
        binding.tagPager.setAdapter(mFragmentAdapter);
        // Titles come from the string array in pager order, so the first entry labels the activity
        // fragment and the second labels the web page.
        binding.tabLayout.setViewPager(binding.tagPager, getResources().getStringArray(R.array.common_activity_insurance));
        binding.tabLayout.setCurrentTab(0);
    }

}
