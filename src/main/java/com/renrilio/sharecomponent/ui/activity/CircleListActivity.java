/*
 * Hosts the circle list: initData puts the fragment returned by the "/share/circlefragment" route
 * into R.id.content and makes this activity the search bar's listener. Each text change is
 * broadcast on EventBus as a ValueHolder holding the new text, and cancel broadcasts an empty
 * string. The search action and network-state callbacks do nothing, and the search layout is
 * released before super.onDestroy.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CircleBinding;
import com.renrilio.sharecomponent.bean.ValueHolder;
import com.renrilio.sharecomponent.viewmodel.CircleViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/share/circleactivity")
public class CircleListActivity extends GsBaseActivity<CircleViewModel, CircleBinding> implements CommonSearchLayout.OnSearchListener {


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_circle_list;
    }


    @Override
    public void initData() {
        // The cast assumes that this route returns a Fragment.
        Fragment f = (Fragment) ARouter.getInstance().build("/share/circlefragment")
                .navigation();
        FragmentTransactionUtils.addFragment(this.getSupportFragmentManager(), f, R.id.content);

        binding.searchLayout.setSearchBarOpListener(this);
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    protected void onDestroy() {
        binding.searchLayout.release();
        super.onDestroy();
    }

    @Override
    public void searchAction(String searchStr) {

    }

    @Override
    public void OnTextChange(String value) {
        // Subscribers receive the raw text on every change, with no delay or deduplication.
        EventBus.getDefault().post(new ValueHolder(value));
    }

    @Override
    public void OnCancleClick() {
        // An empty value tells subscribers that the search was cleared.
        EventBus.getDefault().post(new ValueHolder(""));
    }
}
