/*
 * Groups five callbacks: a refresh, onPriseShare with a type and item, a care button click by user
 * id and flag, typed show-more, and a series switch by id and title.
 */
package com.renrilio.sharecomponent.listener;

import com.renrilio.sharecomponent.viewmodel.ShareItemViewModel;

/**
 * @Description : Share item 点击点赞回调
 */
public interface ShareItemListener {

    void onRefreshListener();

    void onPriseShare(int priseType, ShareItemViewModel item);

    void careButtonClick(String userId, boolean bool);

    void onShowMoreInfo(int type, ShareItemViewModel item);

    void changeTeachSeries(String seriesId, String seriesTitle);

}
