/*
 * Subclasses the base activity without type arguments and overrides the binding, content layout,
 * data and network-state hooks with empty bodies, returning zero as the layout id.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;

public class ShareDetailActivity extends GsBaseActivity{

    @Override
    public void bindViewModel() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void observerNetWorkState(NetType netType) {
    }
}
