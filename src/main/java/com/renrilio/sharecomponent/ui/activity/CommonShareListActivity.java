/*
 * Generic list screen routed at /share/commonshareactivity, set up entirely by a HeadConfig extra.
 * Its title becomes the action bar title, and its parameters, turned into JSON, go to a
 * /share/sharecontentfragment fragment placed in content_layout.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.version.HeadConfig;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.UserCollectionActivityBinding;
import com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel;

@Route(
        path = "/share/commonshareactivity"
)
public class CommonShareListActivity extends GsBaseActivity<UserCollectionViewModel, UserCollectionActivityBinding> {
    /**
     * Package-private rather than public; the injector in the same package can still assign it.
     */
    @Autowired
    HeadConfig headConfig;

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_user_collecation;
    }

    public void initData() {
        // Must run first, since both following lines dereference headConfig.
        ARouter.getInstance().inject(this);
        this.getSupportActionBar().setTitle(headConfig.getTitle());
        // getPamas is converted with JsonUtils.toJson and passed as the string argument
        // "requestMap", so the fragment receives all parameters as one JSON string.
        Fragment fragment  = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment").withString("requestMap", JsonUtils.toJson(headConfig.getPamas())).navigation();
        FragmentTransactionUtils.addFragment(this.getSupportFragmentManager(), fragment, R.id.content_layout);
    }

    public void bindViewModel() {
        this.binding.setViewModel(this.viewModel);
    }
}
