/*
 * Supplies the currently selected users as a list of UserDat.
 */
package com.renrilio.trackscomponent.listeners;

import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.List;

public interface SelectedUsersProvider {

    List<UserDat> getSelectedUserData();
}
