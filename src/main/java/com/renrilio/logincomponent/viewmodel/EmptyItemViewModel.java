/*
 * A placeholder row for a typed list; it carries no data and reports item type 1.
 */
package com.renrilio.logincomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;

public class EmptyItemViewModel extends BaseObservable implements ItemTyped {
    @Override
    public int getItemType() {
        return 1;
    }
}
