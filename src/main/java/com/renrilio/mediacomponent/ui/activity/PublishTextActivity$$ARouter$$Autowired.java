/*
 * Fills PublishTextActivity.content from the launching Intent's "content" string extra during
 * ARouter injection; a missing extra yields null, which initData treats as empty.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishTextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishTextActivity substitute = (PublishTextActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
