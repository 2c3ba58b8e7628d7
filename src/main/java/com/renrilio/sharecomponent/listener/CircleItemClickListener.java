/*
 * Callback receiving a tapped circle's CircleTagDat; CircleAllAdapter invokes it.
 */
package com.renrilio.sharecomponent.listener;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public interface CircleItemClickListener {
    void onCircleItemClick(CircleTagDat dat);
}
