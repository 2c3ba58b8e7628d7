/*
 * Item-click listener for the hot list that copies the clicked entry's name into the activity's
 * search box, with no analytics event and no navigation.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.sharecomponent.adapter.SkiFieldAdapter;

class SearchHotClickListener implements SkiFieldAdapter.OnItemClickListener {
    final SearchContentActivity activity;

    SearchHotClickListener(SearchContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Reads the hot list, not the history list.
        SkiFieldMessageBean bean = activity.skiFieldMessageBeansHot.get(position);
        activity.binding.searchLayout.setSearchText(bean.getSr_name());

    }
}
