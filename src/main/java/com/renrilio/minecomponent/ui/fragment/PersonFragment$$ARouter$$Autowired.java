/*
 * Copies the "name" and "uid" string arguments of a PersonFragment into its mName and mUid fields
 * when ARouter's inject runs on it, which PersonFragment.initData does before reading them.
 */
package com.renrilio.minecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonFragment substitute = (PersonFragment)target;
    substitute.mName = substitute.getArguments().getString("name");
    substitute.mUid = substitute.getArguments().getString("uid");
  }
}
