/*
 * Builds a swipeable tab page of six child fragments, obtained by ARouter path, with a tab strip
 * bound to a ViewPager. initData fills a TabFragmentAdapter in a fixed order, attaches it to the
 * pager, binds the tab strip and then adds one tab per entry of a string array. onPageSelected
 * logs an analytics event chosen by pager position. refreshData and changeCurrentTag act on the
 * tab strip's current index, and onDestroy releases the child fragments the adapter holds.
 */
package com.renrilio.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.BaseApplication;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.android.R;
import com.renrilio.android.databinding.FoundBindingBase;
import com.renrilio.android.viewmodel.FoundViewModel;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.unread.CurrentTagListener;
import com.renrilio.goskibase.unread.Refreshable;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/foundfragment")
public class FoundFragment extends BaseFragment<FoundViewModel, FoundBindingBase> implements CurrentTagListener, Refreshable, ViewPager.OnPageChangeListener {
    /**
     * Holds the child fragments in the order initData adds them; stays null until initData runs,
     * which refreshData checks before using it.
     */
    private TabFragmentAdapter mFragmentAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void changeCurrentTag(int currenTag, int pageNum) {
        // Ignores -1 and any index at or past the tab count, so currenTag 7 with six tabs leaves
        // the selected tab unchanged.
        if(currenTag != -1 && binding.tabLayout.getTabCount() > currenTag)
            binding.tabLayout.setCurrentTab(currenTag);
    }

    @Override
    public void initData() {
        // Built on the child fragment manager so the tab fragments belong to this fragment rather
        // than to the host activity.
        mFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        //租赁
        String holidayurl = UrlConfig.getInstance(BaseApplication.getAppContext()).getActUrl()+ "/resource_act/lease2/html/leaseIndex.html?time=" + System.currentTimeMillis();

        // The appended current time makes each built URL differ; the web fragment gets it with
        // pull-to-refresh and refresh-on-resume turned on.
        Fragment holidyfrgment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                .withString("url",holidayurl)
                .withBoolean("enableRefresh",true)
                .withBoolean("refreshOnResume",true).navigation();
        // Adding order fixes pager positions: this web page is position 0, then the list 1, the
        // content feed 2, field activity 3, mall 4 and insurance 5, which onPageSelected relies
        // on.
        mFragmentAdapter.addFragment(holidyfrgment);
        Fragment skiFieldFragment = (Fragment) ARouter.getInstance().build("/share/skifieldlistfragment").navigation();
        mFragmentAdapter.addFragment(skiFieldFragment);
        // The HeadConfig only carries the params map, which is serialized to JSON and passed to
        // the content fragment as its "requestMap" string argument.
        HeadConfig headConfig = new HeadConfig();
        Map<String, String> params = new HashMap<>();
        params.put("a", "2070");
        params.put("show_types", "suggest_focus_9");
        headConfig.setPamas(params);
        Fragment leaderftagment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                .withString("requestMap", JsonUtils.toJson(headConfig.getPamas())).navigation();
        mFragmentAdapter.addFragment(leaderftagment);
        Fragment fieldActivityFragment = (Fragment) ARouter.getInstance().build("/share/fieldactivityfragment").navigation();
        mFragmentAdapter.addFragment(fieldActivityFragment);

        //商城
        String uploadUrl = "https://act.winter-sports.example/upload_act/u/mallIndex.html?time=" + System.currentTimeMillis();

        Fragment mallFragment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                .withString("url",uploadUrl)
                .withBoolean("enableRefresh",true)
                .withBoolean("refreshOnResume",true).navigation();
        mFragmentAdapter.addFragment(mallFragment);
        //保险
        String insuranceUrl = "https://act.winter-sports.example/upload_act/u/insureIndex.html?time=" + System.currentTimeMillis();

        Fragment insuranceFragment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                .withString("url",insuranceUrl)
                .withBoolean("enableRefresh",true)
                .withBoolean("refreshOnResume",true).navigation();
        mFragmentAdapter.addFragment(insuranceFragment);
        // The adapter is filled before it is set, and set before the tab strip is bound to the
        // pager.
        binding.viewPager.setAdapter(mFragmentAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setCurrentTab(0);
        // Tabs are added in array order to match pager positions; an empty entry gets the animated
        // snow tab instead of a text title.
        String titles[] = getResources().getStringArray(R.array.common_found_title);
        for(int pos = 0;pos <titles.length ;pos++){
            String title = titles[pos];
            if(!TextUtils.isEmpty(title))
                binding.tabLayout.addTitleTab(title);
            else
                binding.tabLayout.addAnimTab(R.raw.snow_montion);
        }

    }


    @Override
    public void onDestroy() {
        // Releases the adapter's child fragments through the child manager before the base class
        // destroys the fragment; skipped when no adapter was ever set.
        PagerAdapter adapter = binding.viewPager.getAdapter();
        if (adapter != null)
            ((TabFragmentAdapter)adapter).releaseFragments(binding.viewPager, getChildFragmentManager());
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The image view shows only while the first page is selected.
        binding.imageView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Positions without a branch here, such as 5, log no event.
        if (position == 2) {
            MobclickAgent.onEvent(getContext(), "v3_find_holiday_click");
        } else if (position == 4) {
            MobclickAgent.onEvent(getContext(), "v3_find_insurance_click");
        } else if (position == 0) {
            MobclickAgent.onEvent(getContext(), "v3_find_lease_view");
        } else if (position == 3) {
            MobclickAgent.onEvent(getContext(), "v3_find_store_click");
        } else if (position == 1) {
            MobclickAgent.onEvent(getContext(), "v3_find_ticket_click");
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void refreshData() {
        // Returns early if called before initData or once the binding is gone.
        if(mFragmentAdapter == null || binding == null|| binding.tabLayout == null){
            return;
        }
        // The tab strip's current index picks the fragment; a fragment that does not implement
        // Refreshable makes the call a no-op.
        Fragment currentFragment = mFragmentAdapter.getFragment(binding.tabLayout.getCurrentTab());
        if(currentFragment instanceof Refreshable){
            ((Refreshable)currentFragment).refreshData();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_found;
    }

    @Override
    public void showLeaderDismiss() {

    }
}
