/*
 * Callback that receives a user and the follow state chosen by a toggle.
 */
package com.renrilio.minecomponent.listener;

import com.renrilio.goskibase.basebean.user.UserDat;

public interface FollowingPeopleClickListener {
    void onFollowingPeopleItemClickListener(UserDat member,boolean isFollowing);
}
