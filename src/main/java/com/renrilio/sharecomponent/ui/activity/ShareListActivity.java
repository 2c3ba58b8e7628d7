/*
 * Hosts one list fragment under a title chosen by the caller. The router injects the title and
 * request parameters from intent extras. The title goes to the action bar, and the parameter
 * string is passed unchanged to the content fragment as its request map.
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
import com.renrilio.sharecomponent.databinding.ShareListActivityBinding;
import com.renrilio.sharecomponent.viewmodel.AllSpecialListViewModel;

@Route(path = "/share/sharelistactivity")
public class ShareListActivity extends GsBaseActivity<AllSpecialListViewModel, ShareListActivityBinding> {
    /**
     * Filled from the "title" extra by the generated injector when initData calls inject, not when
     * the activity is created.
     */
    @Autowired
    public String title;
    @Autowired
    public String reqPara;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_layout_all_list;
    }

    @Override
    public void initData() {
        // Injection must run before the fields are read; until then title and reqPara are still
        // null.
        ARouter.getInstance().inject(this);
        getSupportActionBar().setTitle(title);
        Fragment videoFragment = (Fragment) ARouter.getInstance().build("/share/sharecontentfragment")
                .withString("requestMap", reqPara).navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), videoFragment, R.id.content);
    }
}
