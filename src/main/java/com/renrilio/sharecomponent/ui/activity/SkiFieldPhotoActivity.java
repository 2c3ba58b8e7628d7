/*
 * Screen that reads its route extras, adjusts the title and view model for a photo-match mode, and
 * hosts a fragment built from the same extras. initData injects the fields first, then configures
 * the view model, then adds the fragment into content_layout, so all three values reach the
 * fragment as read from the intent.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.databinding.SkiFieldPhotoBaseBinding;
import com.renrilio.sharecomponent.viewmodel.SkiFieldPhotoViewModel;

@Route(path = "/share/skifieldphotoactivity")
public class SkiFieldPhotoActivity extends GsBaseActivity<SkiFieldPhotoViewModel, SkiFieldPhotoBaseBinding> {
    /**
     * Filled from the "tag" extra, not from one named skiFieldName.
     */
    @Autowired(name = "tag")
    public String skiFieldName;
    @Autowired
    public boolean isPhotoSkiMatch;
    @Autowired
    public PhotoSkiMatch photoSkiMatch;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.renrilio.sharecomponent.R.layout.share_activity_ski_field_photo;
    }

    @Override
    public void initData() {
        // Must run before the fields are read below, or they still hold their defaults.
        ARouter.getInstance().inject(this);
        // In photo-match mode the view model is paused and the title loses all four compound
        // drawables.
        if (isPhotoSkiMatch) {
            viewModel.setPaused(true);
            binding.title.setCompoundDrawables(null, null, null, null);
        }
        viewModel.setFieldName(skiFieldName);
        // The fragment receives the same three values under its own keys; skiFieldName is null if
        // the tag extra was absent.
        Fragment fragemnt = (Fragment) ARouter.getInstance().build("/share/skifieldphotofragment").withString("skiFieldName", skiFieldName).withBoolean("isPhotoSkiMatch", isPhotoSkiMatch).withParcelable("photoSkiMatch", photoSkiMatch).navigation();
        FragmentTransactionUtils.addFragment(
                getSupportFragmentManager(),
                fragemnt,
                com.renrilio.sharecomponent.R.id.content_layout);
    }
}
