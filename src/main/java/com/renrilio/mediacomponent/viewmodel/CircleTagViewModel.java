/*
 * Binds one circle tag entry for a list, copying image, display name and description into
 * observable fields once at construction. Checked and highlighted state live only in this view
 * model and are never written back to the tag record; the item type is 1.
 */
package com.renrilio.mediacomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public class CircleTagViewModel extends BaseObservable implements ItemTyped {
    public ObservableField<String> img = new ObservableField<>("");
    public ObservableField<String> showName = new ObservableField<>("");
    public ObservableField<String> desc = new ObservableField<>("");
    public ObservableField<Boolean> checked = new ObservableField<>(false);
    public ObservableField<Boolean> highlighted = new ObservableField<>(false);
    private CircleTagDat circleTag;
    /**
     * circleTag must be non-null, since it is dereferenced immediately; later changes to the
     * record are not reflected in the copied fields.
     */
    public CircleTagViewModel(CircleTagDat circleTag) {
        this.circleTag = circleTag;
        this.img.set(circleTag.getImg());
        this.showName.set(circleTag.getShowName());
        this.desc.set(circleTag.getDesc());
        checked.set(false);
    }

    /**
     * Unboxes the field, which stays non-null as long as only the initializer and setChecked write
     * it.
     */
    public boolean isChecked() {
        return checked.get();
    }

    public CircleTagDat getCircleTag() {
        return this.circleTag;
    }

    public boolean isSuggested() {
        return this.circleTag.isSuggest();
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }
    public void setHighlighted(boolean highlighted){
        this.highlighted.set(highlighted);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
