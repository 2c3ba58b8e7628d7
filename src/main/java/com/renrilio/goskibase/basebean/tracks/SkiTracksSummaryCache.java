/*
 * Declares three private float totals and no methods to reach them.
 */
package com.renrilio.goskibase.basebean.tracks;

public class SkiTracksSummaryCache {
    private float mTotalDistance;//总里程
    private float mTotalDurtion;//总时长
    private float mMaxAngle;//最大角度
}
