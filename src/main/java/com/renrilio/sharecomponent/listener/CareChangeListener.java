package com.renrilio.sharecomponent.listener;

import com.renrilio.goskibase.basebean.circle.CircleTagDat;

/**
 * @Description : 关注变更接口
 */
public interface CareChangeListener {

    //关注变更回调
    void onCareChange( CircleTagDat item );

}
