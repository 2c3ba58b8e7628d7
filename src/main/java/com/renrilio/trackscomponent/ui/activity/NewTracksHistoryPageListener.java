/*
 * Forwards page selection from a ViewPager to the new tracks history view model. Only
 * onPageSelected acts: it passes the new page index to setSelectedIndex, and scroll and
 * scroll-state callbacks are ignored.
 */
package com.renrilio.trackscomponent.ui.activity;

import androidx.viewpager.widget.ViewPager;

class NewTracksHistoryPageListener implements ViewPager.OnPageChangeListener {
    final NewTracksHistoryActivity activity;

     NewTracksHistoryPageListener(NewTracksHistoryActivity activity) {
      this.activity = activity;
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
      activity.viewModel.setSelectedIndex(position);
      }
}
