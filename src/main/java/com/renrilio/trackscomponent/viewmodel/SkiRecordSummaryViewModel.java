/*
 * Formats one SkiRecordSummaryBean into bindable strings for a record card and adds two flags: a
 * selection state changed through setSelected and a device flag set once from the record's app
 * version. All text is computed in the constructor, and getRecord returns the bean unchanged.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;

public class SkiRecordSummaryViewModel extends BaseObservable {
    public ObservableField<String> distance = new ObservableField<>("");
    public ObservableField<String> totalTime = new ObservableField<>("");
    public ObservableField<String> maxSpeed = new ObservableField<>("");
    public ObservableField<String> skiCount = new ObservableField<>("");
    public ObservableField<String> locationName = new ObservableField<>("");
    public ObservableField<String> skiDate = new ObservableField<>("");

    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<Boolean> corosDevice = new ObservableField<>(false);

    /**
     * Reads the flag that the constructor derived from the app version string.
     */
    public boolean isCoros() {
        return corosDevice.get();
    }

    public void setSelected(boolean value) {
        selected.set(value);
    }

    SkiRecordSummaryBean record;
    public SkiRecordSummaryViewModel(SkiRecordSummaryBean record) {
        this.record = record;
        // Distance is scaled by 1/1000 before formatting, e.g. 2500 becomes 2.5; maxSpeed below is
        // formatted without scaling.
        this.distance.set(CommonUtils.formatFloatOneDecimal(record.getDistance() / 1000.0F));
        this.totalTime.set(CommonUtils.formatDuration(record.getTotalTime()));
        this.maxSpeed.set(CommonUtils.formatFloatOneDecimal(record.getMaxSpeed()));
        this.skiCount.set(String.valueOf(record.getSkiCount()));
        // An empty or null location name falls back to a fixed placeholder label.
        this.locationName.set(TextUtils.isEmpty(record.getLocationName()) ? "未知雪场":record.getLocationName());
        // The device flag is true when the app version contains a fixed uppercase marker; the
        // check is case-sensitive.
        this.corosDevice.set(record.getAppVersion().contains("COROS"));
        // An empty or null date leaves skiDate as the empty string instead of passing it to the
        // date converter.
        if(!TextUtils.isEmpty(record.getSkiDate())){
            this.skiDate.set(DateUtils.convertToDotDate(record.getSkiDate()));
        }

    }

    public SkiRecordSummaryBean getRecord() {
        return record;
    }


}
