/*
 * Keeps the fixed speaker list and the current choice, which is seeded from SpeakerPreferences at
 * construction. buildSpeakerItems turns the list into row view models, and setCurrentSpeaker
 * updates the choice and passes it to SpeakerPreferences.saveSpeaker.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.common.component.basiclib.viewmodel.BaseModel;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.renrilio.trackscomponent.utils.SpeakerPreferences;

import java.util.ArrayList;
import java.util.List;

public class SpeakerListViewModel extends BaseViewModel {
    /**
     * Four display names in row order; a choice matches a row only if its string equals the entry
     * exactly.
     */
    List<String> speakers = new ArrayList<>();
    public String currentSpeaker;

    public SpeakerListViewModel(@NonNull Application application) {
        super(application, new BaseModel());
        this.currentSpeaker = SpeakerPreferences.getSpeaker(application.getApplicationContext());
        speakers.add("谷爱凌语音");
        speakers.add("铁豆语音");
        speakers.add("苏翊鸣");
        speakers.add("标准语音");
    }

    public List<SpeakerListItemViewModel> buildSpeakerItems() {
        List<SpeakerListItemViewModel> items = new ArrayList<>();
        for (int i = 0; i < speakers.size(); i++) {
            SpeakerListItemViewModel viewModel = new SpeakerListItemViewModel(getApplication());
            viewModel.name.set(speakers.get(i));
            // currentSpeaker.equals needs a non-null value here; if it matches the third name,
            // only that row is selected, and if it matches none, no row is selected.
            viewModel.selected.set(currentSpeaker.equals(speakers.get(i)));
            items.add(viewModel);
        }
        return items;
    }

    public void setCurrentSpeaker(String channel) {
        this.currentSpeaker = channel;
        SpeakerPreferences.saveSpeaker(getApplication(), channel);
    }
}
