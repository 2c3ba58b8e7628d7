/*
 * Reports a switch between current and old tag indexes, and dismissal.
 */
package com.renrilio.goskibase.unread;

public interface CurrentTagListener {
    void changeCurrentTag(int current,int old);
    void showLeaderDismiss();
}
