/*
 * Routed at /share/skiresorts, this screen, like DiscoverActivityActivity, only wraps a fragment.
 * initData builds it through ARouter with no arguments and adds it to the container view.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.DiscoverSkiResortsBaseBinding;
import com.renrilio.sharecomponent.viewmodel.DiscoverSkiResortsViewModel;

/**
 * @Description:发现滑雪场activity
 */
@Route(
        path = "/share/skiresorts"
)
public class DiscoverSkiResortsActivity extends GsBaseActivity<DiscoverSkiResortsViewModel, DiscoverSkiResortsBaseBinding> {
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout returned here must contain the container id that initData adds the fragment
        // to.
        return R.layout.share_activity_discover_ski_resorts;
    }

    @Override
    public void initData() {
        // The navigation result is cast straight to Fragment, so this route must resolve to a
        // Fragment class.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/share/skifieldlistfragment")
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.container);
    }
}
