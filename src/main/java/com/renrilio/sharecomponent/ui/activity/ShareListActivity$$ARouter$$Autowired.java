/*
 * Copies the "reqPara" and "title" string extras of the launching intent into the matching fields
 * of a ShareListActivity, after looking up the router's serialization service. An absent extra
 * leaves its field null.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareListActivity substitute = (ShareListActivity)target;
    substitute.reqPara = substitute.getIntent().getStringExtra("reqPara");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
