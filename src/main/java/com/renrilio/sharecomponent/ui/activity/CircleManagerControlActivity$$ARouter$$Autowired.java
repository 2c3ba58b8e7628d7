/*
 * Copies intent extras into the public fields of the CircleManagerControlActivity passed in as
 * target. The activity triggers this through ARouter.getInstance().inject(this) before it reads
 * those fields.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleManagerControlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleManagerControlActivity substitute = (CircleManagerControlActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.tagName = substitute.getIntent().getStringExtra("tagName");
    // For both booleans, the field's current value is the fallback, so a missing extra leaves
    // isOwner or isManager unchanged; a missing string extra leaves userId or tagName null.
    substitute.isOwner = substitute.getIntent().getBooleanExtra("isOwner", substitute.isOwner);
    substitute.isManager = substitute.getIntent().getBooleanExtra("isManager", substitute.isManager);
  }
}
