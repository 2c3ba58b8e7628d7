/*
 * Turns a SkiRecordSummaryBean into bindable list-item text (date, title, location, distance) plus
 * a fixed icon resource; every field gets a default first, so a null record still yields a
 * renderable item.
 */
package com.renrilio.trackscomponent.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.trackscomponent.R;

public class RecordSummaryItemViewModel extends BaseObservable {
    public ObservableField<String> date;
    public ObservableField<String> detailTitle;
    public ObservableField<String> location;
    public ObservableField<String> distance;
    public ObservableField<Integer> icon;

    public SkiRecordSummaryBean record;
    public RecordSummaryItemViewModel(SkiRecordSummaryBean record) {
        icon = new ObservableField<>(R.mipmap.common_item_activity_checkin);
        date = new ObservableField<>("");
        detailTitle = new ObservableField<>("");
        location = new ObservableField<>("");
        distance = new ObservableField<>("0");
        // With a null record the fields keep their defaults ("0" distance, empty text) and record
        // stays null.
        if(record==null){
            return;
        }
        date.set(record.getSkiDate());
        detailTitle.set(record.getDetailTitle());
        // An empty or null location name is replaced by a fixed placeholder label.
        location.set(TextUtils.isEmpty(record.getLocationName()) ? "未知雪场":record.getLocationName());
        // Distance is divided by 1000 before one-decimal formatting, e.g. 12345 becomes 12.345
        // before formatFloatOneDecimal runs.
        distance.set(CommonUtils.formatFloatOneDecimal(record.getDistance() / 1000.0F));
        this.record = record;
    }



}
