/*
 * Tracks settings screen that only inflates its layout and binds the view model into it as model;
 * initData is empty, so the activity adds no logic beyond the binding.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksSystemSetBinding;
import com.renrilio.trackscomponent.viewmodel.TracksSystemSetViewModel;

@Route(path = "/tracks/systemset")
public class TracksSystemSetActivity extends GsBaseActivity<TracksSystemSetViewModel, TracksSystemSetBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_tracks_system_set;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViewModel() {
        binding.setModel(viewModel);
    }
}
