/*
 * Retry click handler for the new tracks history screen: it shows the loading layout, hides the
 * error layout and asks the view model to load ski seasons again.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.view.View;

class NewTracksHistoryClickListener implements View.OnClickListener {
    final NewTracksHistoryActivity activity;

     NewTracksHistoryClickListener(NewTracksHistoryActivity activity) {
      this.activity = activity;
      }

      @Override
      public void onClick(View view) {
      activity.binding.loadingLayout.setVisibility(View.VISIBLE);
      activity.binding.errorLayout.setVisibility(View.GONE);
      activity.viewModel.loadSkiSeasons();
      }
}
