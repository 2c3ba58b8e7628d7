package com.renrilio.minecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills FollowingFragment's mUid from its arguments Bundle.
 */
public class FollowingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FollowingFragment substitute = (FollowingFragment)target;
    // Throws if no arguments were set; a missing "uid" key leaves mUid null.
    substitute.mUid = substitute.getArguments().getString("uid");
  }
}
