/*
 * Single-method callback that receives a SkiAreaCommentData each time onCommentChanged is called.
 */
package com.renrilio.mediacomponent.callback;

import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;

public interface CommentCallback {
  void onCommentChanged(SkiAreaCommentData data);
}
