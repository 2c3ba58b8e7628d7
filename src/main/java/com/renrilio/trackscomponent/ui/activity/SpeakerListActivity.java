/*
 * Shows the speaker choices as a list and lets the user pick one. SpeakerListViewModel supplies
 * one item view model per speaker and holds the current choice. As the adapter's select listener,
 * this activity stores a new choice in the view model and then rebuilds the list so the selected
 * flags are recomputed.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksActivitySpeakerListBinding;
import com.renrilio.trackscomponent.ui.adapter.SpeakerListAdapter;
import com.renrilio.trackscomponent.viewmodel.SpeakerListItemViewModel;
import com.renrilio.trackscomponent.viewmodel.SpeakerListViewModel;

import java.util.List;

@Route(path = "/tracks/speakerlist")
public class SpeakerListActivity extends GsBaseActivity<SpeakerListViewModel, TracksActivitySpeakerListBinding> implements SpeakerListAdapter.SpeakerSelectListener {
    SpeakerListAdapter speakerListAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_speaker_list;
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
        setRecyclerView();
    }

    private void setRecyclerView() {
        // Items are built fresh from viewModel.currentSpeaker on each call, so a new adapter and
        // layout manager are installed rather than the old rows being updated.
        List<SpeakerListItemViewModel> speakerListItemViewModels = viewModel.buildSpeakerItems();
        speakerListAdapter = new SpeakerListAdapter(speakerListItemViewModels);
        speakerListAdapter.setSpeakerSelectListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(speakerListAdapter);
    }

    @Override
    public void selectSpeaker(String channel) {
        // Tapping the speaker that is already selected returns early, so nothing is saved and the
        // list isn't rebuilt.
        if (channel.equals(viewModel.currentSpeaker)) {
            return;
        }
        // The view model must be updated before setRecyclerView, because buildSpeakerItems reads
        // currentSpeaker to mark the selected row.
        viewModel.setCurrentSpeaker(channel);
        setRecyclerView();
    }
}
