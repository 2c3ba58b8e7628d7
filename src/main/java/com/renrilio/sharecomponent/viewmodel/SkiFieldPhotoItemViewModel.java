/*
 * Turns one day's ski-field photo group into display text: a photo count, a day and month label
 * that reads today or yesterday when the date matches, and a year label. It also keeps a selection
 * flag, a position index set by the caller, a copy of the group's day list, and the pictures
 * collected from the current photo entries.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.utils.DateUtils;
import com.renrilio.goskibase.basebean.circle.SkiFieldPhotoData;
import com.renrilio.goskibase.basebean.circle.SkiFieldPhotoDataSub;

import java.util.ArrayList;
import java.util.List;

public class SkiFieldPhotoItemViewModel extends  BaseObservable {

    public ObservableField<String> photoCountText = new ObservableField<>("");

    public ObservableField<String> dayText = new ObservableField<>("");

    public ObservableField<String> monthText = new ObservableField<>("");

    public  ObservableField<Boolean> selected = new ObservableField<>(false);

    public ObservableField<List<SkiFieldPhotoDataSub>> photoList = new  ObservableField<>(new ArrayList<>());

    public String year;

    private int index = 0;

    private SkiFieldPhotoData fieldPhotoData;

    private String createDay;

    private ArrayList<String> days;

    public SkiFieldPhotoItemViewModel(SkiFieldPhotoData fieldPhotoData){
        this.fieldPhotoData = fieldPhotoData;
        // The count is wrapped in a prefix and suffix, so a count of 12 becomes 共12张.
        photoCountText.set("共" + fieldPhotoData.getNum() + "张");

        photoList.set(fieldPhotoData.getPhotoDatas());
        createDay = fieldPhotoData.getCreateDay();
        // Days are copied into a fresh list, so later changes to the source list don't show here,
        // and a null day list gives an empty one.
        days = new ArrayList<>();
        if(fieldPhotoData.getDay() != null) {
            days.addAll(fieldPhotoData.getDay());
        }

        // The create day must be non-null and is split on hyphens. For a three-part value y-m-d
        // the year reads y年, the day reads d and the month reads /m. Any other shape leaves the
        // day and month labels empty and year null.
        String day = fieldPhotoData.getCreateDay();
        String[] ret = day.split("-");
        if(ret != null && ret.length == 3) {
            year = ret[0] + "年";
            // Today and yesterday are matched by exact string equality, so DateUtils must produce
            // the same format as getCreateDay().
            if(day.equals(DateUtils.getCurrentDate())){
                dayText.set("今日");
                monthText.set("");
            } else  if(day.equals(DateUtils.getYesterdayDate())){
                dayText.set("昨日");
                monthText.set("");
            } else {
                dayText.set(ret[2]);
                monthText.set("/" + ret[1]);
            }
        }
    }

    public void setSelected(boolean flag){
        selected.set(flag);
    }

    public ArrayList<String> getDays() {
        return days;
    }

    public String getYear() {
        return year;
    }

    /**
     * The index is only stored here and read back through getIndex.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public SkiFieldPhotoData getFieldPhotoData() {
        return fieldPhotoData;
    }

    public String getCreateDay() {
        return createDay;
    }

    /**
     * Builds a fresh list on each call from the current photoList, so it follows any later
     * photoList.set; a null or empty list gives an empty result.
     */
    public List<String> getPics() {
        List<String> picList = new ArrayList<>();
        List<SkiFieldPhotoDataSub> list = photoList.get();
        if(list != null && list.size() > 0) {
            for(SkiFieldPhotoDataSub item : list) {
                picList.add(item.getPic());
            }
        }
        return picList;
    }
}
