/*
 * Copies the launch intent's "adInfo" Parcelable into ActivityTagActivity's public adInfo field
 * when ARouter injects that activity.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.ADInfo;

public class ActivityTagActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivityTagActivity substitute = (ActivityTagActivity)target;
    // The key must match the one the caller set; if the intent has no such extra, adInfo becomes
    // null.
    substitute.adInfo = (ADInfo) substitute.getIntent().getParcelableExtra("adInfo");
  }
}
