/*
 * Callbacks from the user header: a profile tap carrying the user id, and a follow toggle carrying
 * the id and the new follow state.
 */
package com.renrilio.goskibase.widget.headerview;

public interface HeaderClickListener {
    void onUserInfoClickListener(String userId);

    void onCareClickListener(String userId, boolean follow);
}
