/*
 * Constants only, with a private constructor so the class is never instantiated; several names are
 * aliases for one value, so comparing against either name gives the same result.
 */
package com.renrilio.goskibase.utils;

/**
 * Follow states as the server reports them, and the operation codes sent to follow or unfollow a
 * user, a circle or a post's author.
 */
public final class FollowStatus {

    /** Following does not apply, e.g. to oneself. */
    public static final int NONE = -1;
    public static final int NOT_FOLLOWING = 0;
    public static final int UNFOLLOWED = NOT_FOLLOWING;
    public static final int FOLLOWING = 1;
    public static final int MUTUAL = 3;
    /** The other user follows me, I don't follow them. */
    public static final int FOLLOWER_ONLY = 2;
    public static final int FOLLOWED_BY = FOLLOWER_ONLY;

    /** A circle's state. */
    public static final int STATUS_UNFOLLOWED = 0;
    public static final int STATUS_FOLLOWED = 1;

    /** Operation codes. */
    public static final int FOLLOW = 1;
    /**
     * Operation codes overlap the state values: FOLLOW equals FOLLOWING and UNFOLLOW equals
     * FOLLOWER_ONLY, so a number only has meaning once you know which of the two sets it came
     * from.
     */
    public static final int UNFOLLOW = 2;
    public static final int CARE = FOLLOW;
    public static final int UNCARE = UNFOLLOW;
    public static final int ACTION_FOLLOW = FOLLOW;
    public static final int ACTION_UNFOLLOW = UNFOLLOW;

    private FollowStatus() {
    }
}
