/*
 * Single-method callback that hands back a CircleTagDat whenever onCircleSelect is invoked.
 */
package com.renrilio.mediacomponent.callback;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

public interface CircleTagSelector {
    CircleTagDat onCircleSelect();
}
