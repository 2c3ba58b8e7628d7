/*
 * Drag callback that stops the user from dragging the AppBarLayout directly, since canDrag always
 * returns false; scrolling content still moves it.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.google.android.material.appbar.AppBarLayout;

class TracksSummaryAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    final TracksSummaryHistoryActivity activity;

     TracksSummaryAppBarBehavior(TracksSummaryHistoryActivity activity) {
          super();
      this.activity = activity;
      }

      @Override
      public boolean canDrag(AppBarLayout appBarLayout) {
      return false;
      }
}
