/*
 * Builds a three-page tab pager. The first two pages are content-list fragments obtained through
 * the router with different request maps, the first flagged as a resort list. The third is an
 * activity-list fragment flagged for photo activities. Tabs are added in the same order as the
 * fragments, so index 2 is the events tab. The view model's hasNewMatch flag drives a dot on that
 * tab, and selecting the tab while the flag is true clears it and saves the state. loadUserHome
 * runs once at setup, and refreshNewPhotoFlag runs on every resume.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.TimeZoneFragmentBaseBinding;
import com.renrilio.sharecomponent.viewmodel.TimeZoneFragmentViewModel;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/share/timezone")
public class TimeZoneFragment extends BaseFragment<TimeZoneFragmentViewModel,TimeZoneFragmentBaseBinding> {

    TabFragmentAdapter mFragmentAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_time_zone;
    }

    @Override
    public void initData() {
        //初始化适配器
        mFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // The adapter is set up with the child fragment manager, so the tab fragments are owned by
        // this fragment.
        mFragmentAdapter.setup(binding.viewPager, getChildFragmentManager());
        //配置
        configTabLayout();
    }

    /**
     * 初始化tab视图及配置信息
     */
    private void configTabLayout() {
        // Each request map is serialized to JSON and passed to the content fragment as its
        // "requestMap" string argument.
        Map<String, String> params1 = new HashMap<>();
        params1.put("a", "2070");
        params1.put("show_types", "timesResort");
        Fragment timesFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                .withString("requestMap", JsonUtils.toJson(params1))
                .withBoolean("isTimesResort", true)
                .navigation();

        // The order of the addFragment calls fixes each page's index and must match the addTab
        // order below.
        mFragmentAdapter.addFragment(timesFragment);

        Map<String, String> params2 = new HashMap<>();
        params2.put("a", "1197");
        Fragment refinedFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                .withString("requestMap", JsonUtils.toJson(params2))
                .navigation();

        mFragmentAdapter.addFragment(refinedFragment);

        Fragment matchFragment = (Fragment) ARouter.getInstance().build("/tracks/activityalllist").withBoolean("isPhotoActivity",true).navigation();

        mFragmentAdapter.addFragment(matchFragment);


        // A limit of 3 keeps up to three pages on each side of the current one, which with three
        // tabs keeps all of them alive.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(mFragmentAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.addTab("雪场");
        binding.tabLayout.addTab("精华");
        binding.tabLayout.addTab("赛事");
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                if (position==2) {
                    // Only a selection of tab 2 while the flag is true posts false and saves;
                    // later selections do nothing until the flag turns true again.
                    if (viewModel.hasNewMatch.getValue().booleanValue()){
                        //改变状态并且请求数据
                        viewModel.hasNewMatch.postValue(false);
                        viewModel.saveMatchNew();
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        viewModel.hasNewMatch.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Dot index 2 is the third tab, matching the activity-list fragment that was added
                // last.
                if (aBoolean){
                    binding.tabLayout.showDot(2);
                }else {
                    binding.tabLayout.hideDot(2);
                }
            }
        });
        viewModel.loadUserHome();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the flag and the dot are rechecked whenever the fragment returns
        // to the front.
        viewModel.refreshNewPhotoFlag();
    }
}
