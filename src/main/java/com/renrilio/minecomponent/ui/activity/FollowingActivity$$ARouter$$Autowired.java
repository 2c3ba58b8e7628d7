/*
 * Copies the "uid" string extra of the launching Intent into FollowingActivity's mUid; it stays
 * null when the extra is absent.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FollowingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowingActivity substitute = (FollowingActivity)target;
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
  }
}
