/*
 * Callback interface receiving a clicked user and an isOwn flag.
 */
package com.renrilio.trackscomponent.locationimp;

import com.renrilio.goskibase.basebean.user.UserDat;

public interface FollowingPeopleClickListener {
    void onFollowingPeopleItemClickListener(UserDat user, boolean isOwn);
}
