/*
 * Copies the "articleData" parcelable extra of the launching intent into
 * SelectPublishGroupActivity.articleData when ARouter's inject is called with that activity. A
 * missing extra leaves the field null.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectPublishGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectPublishGroupActivity substitute = (SelectPublishGroupActivity)target;
    substitute.articleData = substitute.getIntent().getParcelableExtra("articleData");
  }
}
