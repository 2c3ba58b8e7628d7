/*
 * Fills FansActivity's routed fields from its launching Intent: the "uid" string extra goes to
 * mUid and "userListType" to userListType, and each stays null when its extra is missing.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansActivity substitute = (FansActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
    substitute.userListType = substitute.getIntent().getStringExtra("userListType");
  }
}
