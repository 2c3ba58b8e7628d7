/*
 * Fills SearchContentActivity's hint field from the launching intent's string extra hint when
 * ARouter injection runs; a missing extra leaves it null.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchContentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchContentActivity substitute = (SearchContentActivity)target;
        // The activity turns a null hint into an empty hint text.
        substitute.hint = substitute.getIntent().getStringExtra("hint");
    }
}
