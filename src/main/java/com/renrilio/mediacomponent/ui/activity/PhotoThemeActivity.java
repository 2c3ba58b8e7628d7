/*
 * Hosts a routed theme fragment below a search bar and relays the search text over EventBus as
 * LabelHolder events.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.PhotoThemeBinding;
import com.renrilio.mediacomponent.callback.LabelHolder;
import com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/media/theme")
public class PhotoThemeActivity extends GsBaseActivity<PhotoThemeViewModel, PhotoThemeBinding> implements CommonSearchLayout.OnSearchListener {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_photo_theme;
    }

    @Override
    public void initData() {
        binding.searchLayout.setSearchBarOpListener(this);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/media/themefragment").navigation();
        // The fragment is obtained by route path and placed in content_layout.
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_layout);
    }

    @Override
    public void searchAction(String str) {
    }

    @Override
    public void OnCancleClick() {
        // Posts an empty label before closing, so subscribers get a reset after any earlier text.
        EventBus.getDefault().post(new LabelHolder(""));
        finish();
    }

    @Override
    public void OnTextChange(String text) {
        // Each text change is posted as it arrives, with no debounce, so subscribers see every
        // intermediate string.
        EventBus.getDefault().post(new LabelHolder(text));
    }
}
