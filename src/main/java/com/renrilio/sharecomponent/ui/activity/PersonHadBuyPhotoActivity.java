/*
 * Shows two tabs of photo lists in a ViewPager, each the same routed fragment opened with a
 * different photoType argument, and reports an analytics event when the user switches tabs.
 * initData builds the adapter, wires the tab strip to the pager and registers the activity as page
 * listener. onDestroy hands the adapter the pager and fragment manager so it can remove its
 * fragments.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.PersonHadBuyPhotoBinding;
import com.renrilio.sharecomponent.viewmodel.PersonHadBuyPhotoViewModel;
import com.umeng.analytics.MobclickAgent;

/*
    个人相册购买列表
 */
@Route(path = "/share/hadbuyphotoactivity")
public class PersonHadBuyPhotoActivity extends GsBaseActivity<PersonHadBuyPhotoViewModel,PersonHadBuyPhotoBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Created in initData and kept so onDestroy can tear down the same fragments. It is null if
     * initData never ran, which the check in onDestroy covers.
     */
    private TabFragmentAdapter mFragmentAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_person_had_buy_photo;
    }

    @Override
    public void initData() {
        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Add order sets the tab order: photoType 2 becomes page 0 and photoType 1 page 1, matched
        // by position to the titles in common_photo_buy_title.
        Fragment fragment =
                (Fragment) ARouter.getInstance().build("/share/skifieldphotoeverydayfragment")
                        .withInt("photoType", 2).navigation();
        mFragmentAdapter.addFragment(fragment);

        Fragment fragment2 =
                (Fragment) ARouter.getInstance().build("/share/skifieldphotoeverydayfragment")
                        .withInt("photoType", 1).navigation();
        mFragmentAdapter.addFragment(fragment2);

        binding.tagPager.setAdapter(mFragmentAdapter);
        binding.shareHomeTab.setViewPager(binding.tagPager, getResources().getStringArray(R.array.common_photo_buy_title));
        // The pager listener is added after the first tab is selected, so this initial selection
        // is not reported as an analytics event.
        binding.shareHomeTab.setCurrentTab(0);
        binding.tagPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        if (mFragmentAdapter != null) {
            mFragmentAdapter.destroyFragments(binding.tagPager, getSupportFragmentManager());
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, one per fragment added in initData; any other position
        // sends nothing.
        switch (position){
            case 0:
                MobclickAgent.onEvent(this, "v3_photos_buy");
                break;
            case 1:
                MobclickAgent.onEvent(this, "v3_photos_enshrine");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
