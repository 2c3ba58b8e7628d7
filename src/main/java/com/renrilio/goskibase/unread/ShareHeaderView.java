/*
 * Sets circle or plain titles, hides or shows the header, and sets share link data.
 */
package com.renrilio.goskibase.unread;

/**
 * <p>公有组件>分享头样式</p>
 */

public interface ShareHeaderView {
    void setShowCircleTitle(String title, String circleName);

    void hideHeaderView(boolean isHide);

    void setTitle(String title);

    void setShareUrl(String docId, String title, String logoUrl, String orignUrl, boolean isforRank);
}
