/*
 * ARouter injector that sets the user list screen's tag field from the "tag" intent extra each
 * time inject is called; an absent extra leaves tag null.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialUserListActivity substitute = (SpecialUserListActivity)target;
    substitute.tag = substitute.getIntent().getStringExtra("tag");
  }
}
