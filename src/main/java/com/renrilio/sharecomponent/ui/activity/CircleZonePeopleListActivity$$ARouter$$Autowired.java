/*
 * Reads the "tagName" intent extra into a CircleZonePeopleListActivity, which runs this through
 * ARouter injection at the start of initData.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleZonePeopleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleZonePeopleListActivity substitute = (CircleZonePeopleListActivity)target;
    // A missing extra leaves tagName null, and that null is then passed on as the fragment's "tag"
    // argument.
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
  }
}
