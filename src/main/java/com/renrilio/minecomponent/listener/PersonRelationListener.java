/*
 * Callback notified with a user's home data when a relation changes.
 */
package com.renrilio.minecomponent.listener;

import com.renrilio.goskibase.basebean.user.UserHomeData;

public interface PersonRelationListener {
    void onPersonRelationChange(UserHomeData userHomeData);
}
