/*
 * Carries one UnreadCountDat, fixed at construction, so subscribers can read the separate counts
 * or their total from it.
 */
package com.renrilio.goskibase.basebean.events;

import com.renrilio.goskibase.basebean.msg.UnreadCountDat;

/**
 * Posted when fresh unread notice counts have been fetched.
 */
public class UnreadCountEvent {

    private final UnreadCountDat noticeCountData;

    public UnreadCountEvent(UnreadCountDat noticeCountData) {
        this.noticeCountData = noticeCountData;
    }

    public UnreadCountDat getNoticeCountData() {
        return noticeCountData;
    }
}
