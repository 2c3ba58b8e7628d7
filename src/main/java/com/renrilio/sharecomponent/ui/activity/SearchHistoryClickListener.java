/*
 * Item-click listener for the search history list: it reads the clicked entry from the activity's
 * history list, logs an analytics event, and puts the entry's name in the search box.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.sharecomponent.adapter.SkiFieldAdapter;
import com.umeng.analytics.MobclickAgent;

class SearchHistoryClickListener implements SkiFieldAdapter.OnItemClickListener {
    final SearchContentActivity activity;

    SearchHistoryClickListener(SearchContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into the activity's history list, or get throws.
        SkiFieldMessageBean bean = activity.skiFieldMessageBeansHistory.get(position);
        MobclickAgent.onEvent(activity, "v3_search_history_click");
        activity.binding.searchLayout.setSearchText(bean.getSr_name());

    }
}
