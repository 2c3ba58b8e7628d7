/*
 * Read-only counts of the four kinds of unread notice, plus their total.
 */
package com.renrilio.goskibase.basebean.msg;

/**
 * Unread notice counts: new comments, new fans, system notices and likes, and their total.
 */
public class UnreadCountDat {

    private int newCommentCount;
    private int newFrdCount;
    private int sysNoticeCount;
    private int likedCount;

    public int getNewCommentCount() {
        return newCommentCount;
    }

    public int getNewFrdCount() {
        return newFrdCount;
    }

    public int getSysNoticeCount() {
        return sysNoticeCount;
    }

    public int getLikedCount() {
        return likedCount;
    }

    /**
     * All unread notices together.
     */
    public int getAmount() {
        // The total is recomputed on each call rather than stored; for example, 2 comments, 1 fan,
        // 0 notices and 3 likes give 6.
        return newCommentCount + newFrdCount + sysNoticeCount + likedCount;
    }
}
