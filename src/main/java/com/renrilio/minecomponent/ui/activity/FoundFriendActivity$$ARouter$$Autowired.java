/*
 * Copies the "listType" string extra of the launching Intent into FoundFriendActivity's listType,
 * leaving null when the extra is absent.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FoundFriendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FoundFriendActivity substitute = (FoundFriendActivity)target;
    substitute.listType = substitute.getIntent().getStringExtra("listType");
  }
}
