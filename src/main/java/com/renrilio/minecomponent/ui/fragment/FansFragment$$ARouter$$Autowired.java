/*
 * Fills FansFragment's route fields from its arguments Bundle when ARouter.inject is called on
 * that fragment: the "uid" string goes to mUid and "userListType" goes to userListType.
 */
package com.renrilio.minecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FansFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FansFragment substitute = (FansFragment)target;
    // The fragment must have an arguments Bundle; a missing key leaves the field null.
    substitute.mUid = substitute.getArguments().getString("uid");
    substitute.userListType = substitute.getArguments().getString("userListType");
  }
}
