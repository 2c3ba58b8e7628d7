/*
 * Builds the tech screen: a video tab always, plus a web tab for the current account's coach URL
 * when that URL is non-empty. Back presses from the hardware key or the toolbar arrow first go
 * through handleGoBack. That lets the web tab leave full-screen mode or navigate back before the
 * activity finishes. Activity results are forwarded to whichever tab is showing, if its fragment
 * implements ActivityHost.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.unread.ActivityHost;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.recycleview.TabFragmentAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShareTechBinding;
import com.renrilio.sharecomponent.viewmodel.ShareTechViewModel;

@Route(path = "/share/teach")
public class ShareTechActivity extends GsBaseActivity<ShareTechViewModel, ShareTechBinding> {

    private TabFragmentAdapter mFragmentAdapter;
    String coachUrl;
    /**
     * Stays null when there is no coach URL; handleGoBack checks the URL first, so it is then
     * never used.
     */
    Fragment insuranceFragment;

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
        // Toolbar back mirrors the hardware back key: the page gets the first chance, and the
        // activity only closes when nothing handled it.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleGoBack()){
                    finish();
                }
            }
        });
        coachUrl = Account.getCurrentAccount().getCoachUrl();

        mFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        Fragment videoFragment = (Fragment) ARouter.getInstance().build("/share/techvideo").navigation();
        mFragmentAdapter.addFragment(videoFragment);
        if (!TextUtils.isEmpty(coachUrl)) {
            insuranceFragment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                    .withString("url", coachUrl)
                    //是否支持下拉刷新
                    .withBoolean("enableRefresh", false)
                    //重新显示的时候是否自动刷新
                    .withBoolean("refreshOnResume", true)
                    .navigation();
            mFragmentAdapter.addFragment(insuranceFragment);
        }
        binding.tagPager.setAdapter(mFragmentAdapter);
        // The title array is picked by the same coach URL test, so the titles follow the set of
        // tabs added above.
        if (!TextUtils.isEmpty(coachUrl)) {
            binding.tabLayout.setViewPager(binding.tagPager, getResources().getStringArray(R.array.common_tech1));
        } else {
            binding.tabLayout.setViewPager(binding.tagPager, getResources().getStringArray(R.array.common_tech));
        }
        binding.tabLayout.setCurrentTab(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the currently selected page receives the result; another tab that started the
        // request is not notified.
        Fragment fragment = mFragmentAdapter.getFragment(binding.tagPager.getCurrentItem());
        if (fragment != null && fragment instanceof ActivityHost){
            ((ActivityHost)fragment).onActivityResultCallBack(requestCode,resultCode,data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open; otherwise the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleGoBack()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean handleGoBack() {
        // Only the web page tab (second tab, present when a coach url exists) handles back itself
        if (!TextUtils.isEmpty(coachUrl) && binding.tagPager.getCurrentItem() == 1) {
            if (insuranceFragment instanceof ActivityHost) {
                ActivityHost activityHost = (ActivityHost) insuranceFragment;
                // A gone top view is treated as full-screen mode, so back first leaves full screen
                // instead of navigating.
                if (binding.topView.getVisibility() == View.GONE){
                    activityHost.hideFullScreen();
                    return true;
                }else if (activityHost.gobackClick()){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
