/*
 * Shows the community home screen: it embeds the fragment from the "/app/circlefragment" route
 * into fl_container. A search button opens the "/share/searchactivity" route.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.MyCircleBinding;
import com.renrilio.sharecomponent.viewmodel.MyCircleViewModel;

@Route(path="/share/communityhome")
public class MyCircleActivity extends GsBaseActivity<MyCircleViewModel, MyCircleBinding> {
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_my_circle;
    }

    @Override
    public void initData() {
        // The fragment comes from another module's route, so this activity only hosts it.
        Fragment fragment=(Fragment) ARouter.getInstance().build("/app/circlefragment").navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(),fragment,R.id.fl_container);
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap navigates again.
                ARouter.getInstance().build("/share/searchactivity").navigation();
            }
        });
    }
}
