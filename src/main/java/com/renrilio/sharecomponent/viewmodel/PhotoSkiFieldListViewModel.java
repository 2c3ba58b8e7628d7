/*
 * Carries a list of photo ski-field entries as one typed row and hands the list back unchanged
 * through getFields.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.PhotoSkiField;

import java.util.List;

public class PhotoSkiFieldListViewModel extends BaseObservable implements ItemTyped {

    List<PhotoSkiField> fields;

    public PhotoSkiFieldListViewModel(List<PhotoSkiField> fields) {
        this.fields = fields;
    }

    public List<PhotoSkiField> getFields() {
        return fields;
    }

    @Override
    public int getItemType() {
        // Type code that tells this row apart from the other ItemTyped rows.
        return 41;
    }
}
