/*
 * Wraps one follower's UserHomeData as a list row; all of its state and behavior come from
 * UserHomeItemViewModel.
 */
package com.renrilio.minecomponent.viewmodel;

import com.renrilio.goskibase.basebean.user.UserHomeData;

/**
 * Row of a new-follower notice: the follower's home data, shown with the date they followed.
 */
public class NtcFansItemViewModel extends UserHomeItemViewModel {

    public NtcFansItemViewModel(UserHomeData userHomeData) {
        super(userHomeData);
    }
}
