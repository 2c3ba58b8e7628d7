/*
 * Adds nothing to its parent; the group name simply becomes the header row's text.
 */
package com.renrilio.mediacomponent.viewmodel;

/**
 * Group title row of the circle picker: the group name shown as a header text row (item type 2),
 * followed by that group's CircleTagViewModel rows.
 */
public class GroupTitleViewModel extends CircleHeaderItemViewModel {

    public GroupTitleViewModel(String groupName) {
        super(groupName);
    }
}
