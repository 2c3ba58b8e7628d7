/*
 * Full-screen host for the tracks fragment. initData adds the fragment routed at
 * "/tracks/tracksfragment" into fl_container. initFirstController initializes Mapbox with the
 * access token from string resources. Any home pager change simply finishes the activity.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.callback.HomePagerCallback;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.MainTracksBinding;
import com.renrilio.trackscomponent.viewmodel.MainTracksViewModel;
import com.mapbox.mapboxsdk.Mapbox;

@Route(path = "/tracks/showmapactivity")
public class TracksMapActivity extends GsBaseActivity<MainTracksViewModel, MainTracksBinding> implements HomePagerCallback {

    @Override
    public void homePagerChange(int position) {
        finish();
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_tracks_map;
    }

    @Override
    public void initData() {
        Fragment tracksFragement = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Looked up first so that a fragment already restored into the container after recreation
        // is not added a second time.
        if (null == tracksFragement) {
            tracksFragement = (Fragment) ARouter.getInstance().build("/tracks/tracksfragment").navigation();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_container, tracksFragement);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void initFirstController() {
        // Mapbox needs this instance set up with the token before any map view is created.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
    }
}
