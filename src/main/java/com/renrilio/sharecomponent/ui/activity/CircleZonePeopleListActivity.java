/*
 * Hosts the list routed at /share/kollist. It takes the tag name from the intent and places the
 * /share/kollistfragment fragment in the content_layout container, with that name passed as its
 * "tag" argument.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CircleTopPeopleBaseBinding;
import com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel;

/**
 * @description：圈子人员列表页面
 */
@Route(path = "/share/kollist")
public class CircleZonePeopleListActivity extends GsBaseActivity<CircleTopPeopleViewModel, CircleTopPeopleBaseBinding> {
    @Autowired
    public String tagName;
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_circle_zone_people_list;
    }

    @Override
    public void initData() {
        // Must run before the build call below, or tagName is still unset when it is forwarded.
        ARouter.getInstance().inject(this);
        // The value arrives under the key "tagName" but is forwarded under "tag".
        Fragment fragment = (Fragment) ARouter.getInstance().build("/share/kollistfragment")
                .withString("tag", tagName)
                .navigation();
        // The fragment is added with content_layout as its container id, so the layout returned
        // above must contain that view.
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_layout);
    }
}
