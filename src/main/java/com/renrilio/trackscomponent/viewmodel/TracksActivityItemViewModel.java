/*
 * Fills observable display fields for an activity card from one of two sources, and the
 * constructor decides which. A ski match sets the cover, name, time range and button. A photo
 * match sets the cover, name, time range and a photo count. The source object is kept so code can
 * read it back through its getter, while the other getter returns null.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch;
import com.renrilio.goskibase.basebean.tracks.SkiTracksRecordOnlineBean;
import com.renrilio.trackscomponent.R;

/**
 * Binding model for an activity card, built either from a ski match or from a photo match; only
 * the matching getter returns non-null.
 */
public class TracksActivityItemViewModel extends BaseObservable {
    /**
     * Each field starts at a value the layout can show before any source is applied, or when none
     * is: empty strings and the join icon.
     */
    public ObservableField<String> cover = new ObservableField<>("");
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> timeRange = new ObservableField<>("");
    public ObservableField<Integer> buttonIcon = new ObservableField<>(R.drawable.tracks_activity_button_join_activity);
    public ObservableField<String> buttonText = new ObservableField<>("");
    public ObservableField<String> countText = new ObservableField<>("");

    /**
     * Exactly one of these two fields is assigned, by whichever constructor ran.
     */
    private SkiTracksRecordOnlineBean.SkiMatch skiMatch;
    private com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch photoMatch;

    public PhotoSkiMatch getPhotoMatch() {
        return photoMatch;
    }

    public SkiTracksRecordOnlineBean.SkiMatch getSkiMatch() {
        return skiMatch;
    }

    public TracksActivityItemViewModel(SkiTracksRecordOnlineBean.SkiMatch skiMatch) {
        this.skiMatch = skiMatch;
        // jsonData is read at once, so a null skiMatch throws NullPointerException here.
        SkiTracksRecordOnlineBean.JsonData jsonData  = skiMatch.jsonData;
        // Without json data every display field stays at its default, including the join icon and
        // empty text.
        if(jsonData==null){
            return;
        }
        this.cover.set(jsonData.show_img);
        this.name.set(skiMatch.name);
        // The range reads as the prefix, then the formatted start, a hyphen, and the formatted
        // end.
        this.timeRange.set("活动时间："+ DateUtils.formatDate(DateUtils.parseDateTime(skiMatch.startTime))+"-"+DateUtils.formatDate(DateUtils.parseDateTime(skiMatch.endTime)));
        // Only statuses 1 to 3 change the button; any other value keeps the default join icon and
        // empty text.
        int status = skiMatch.buttonStatus;
        // Status 1 sets the icon the field already holds, but it also supplies the button text.
        if(status==1){
            this.buttonIcon.set(R.drawable.tracks_activity_button_join_activity);
            this.buttonText.set("参与挑战");
        }else if(status==2){
            this.buttonIcon.set(R.drawable.tracks_activity_button_joined_activity);
            this.buttonText.set("已报名");
        }else if(status==3){
            this.buttonIcon.set(R.drawable.tracks_activity_button_finish_activity);
            this.buttonText.set("已结束");
        }

    }


    public TracksActivityItemViewModel(PhotoSkiMatch photoMatch) {
        this.photoMatch = photoMatch;
        // This constructor sets no button text, so a photo card keeps the empty default and the
        // join icon.
        this.cover.set(photoMatch.getIcon());
        this.name.set(photoMatch.getName());
        // The photo count string must parse as a long, otherwise the constructor throws
        // NumberFormatException.
        this.countText.set(CommonUtils.formatCount(Long.parseLong(photoMatch.getNum()))+"张");
        this.timeRange.set("活动时间："+ DateUtils.formatDate(DateUtils.parseDateTime(photoMatch.getStartTime()))+"-"+DateUtils.formatDate(DateUtils.parseDateTime(photoMatch.getEndTime())));
    }


}
