/*
 * Wraps one SkiMatch for a list item, copying its cover image and name into bindable fields and
 * keeping the match for getSkiMatch.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.tracks.SkiTracksRecordOnlineBean;

public class SkiMatchItemViewModel extends BaseObservable {

    public ObservableField<String> cover = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");

    private SkiTracksRecordOnlineBean.SkiMatch skiMatch;
    public SkiMatchItemViewModel(SkiTracksRecordOnlineBean.SkiMatch skiMatch) {
        this.skiMatch = skiMatch;
        // Both fields are filled only when jsonData is present as well; without it even a non-null
        // name stays empty.
        if(skiMatch!=null&& skiMatch.jsonData!=null){
            cover.set(skiMatch.jsonData.show_img);
            name.set(skiMatch.name);
        }

    }

    public SkiTracksRecordOnlineBean.SkiMatch getSkiMatch() {
        return skiMatch;
    }
}
