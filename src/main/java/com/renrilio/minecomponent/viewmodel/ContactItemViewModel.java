/*
 * Holds one contact row for a typed list. The constructor copies the username and phone from a
 * ContactUser and records the starting selection. Because selected is observable, the bound view
 * updates when it changes.
 */
package com.renrilio.minecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.contact.ContactUser;

public class ContactItemViewModel extends BaseObservable implements ItemTyped{

    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<String> username = new ObservableField<>("");
    private String phone;
    public ContactItemViewModel(ContactUser itemData,boolean isSelected) {
        username.set(itemData.getUsername());
        phone = itemData.getPhone();
        selected.set(isSelected);
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Every contact row returns the fixed value 2, which the list reads through ItemTyped to tell
     * row kinds apart.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
