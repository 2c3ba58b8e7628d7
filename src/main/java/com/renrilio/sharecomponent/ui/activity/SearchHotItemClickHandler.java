/*
 * Hot-list click handler that either fills the search box or opens a web view, chosen by the
 * clicked entry's area id.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.text.TextUtils;

import com.renrilio.goskibase.basebean.tracks.SkiFieldMessageBean;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.sharecomponent.adapter.SkiFieldAdapter;

class SearchHotItemClickHandler implements SkiFieldAdapter.OnItemClickListener {
    final SearchContentActivity activity;

    SearchHotItemClickHandler(SearchContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        SkiFieldMessageBean bean = activity.skiFieldMessageBeansHot.get(position);
        // A null or empty area id, or the literal text "NULL", counts as missing and falls back to
        // filling the search box with the name; any other non-empty id is opened instead.
        if (TextUtils.isEmpty(bean.getAreaid()) || "NULL".equals(bean.getAreaid())) {
            activity.binding.searchLayout.setSearchText(bean.getSr_name());

        } else {
            // The area id string itself is the web view target.
            LinkRouter.getInstance().openWebView(bean.getAreaid());
        }
    }
}
