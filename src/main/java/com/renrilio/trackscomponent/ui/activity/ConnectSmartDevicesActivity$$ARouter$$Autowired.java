/*
 * Fills the bindDevice field of ConnectSmartDevicesActivity from the launching intent whenever
 * ARouter injects that activity.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConnectSmartDevicesActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConnectSmartDevicesActivity substitute = (ConnectSmartDevicesActivity)target;
    // The field's current value is passed as the fallback, so if the "bindDevice" extra is missing
    // the field keeps its default of false.
    substitute.bindDevice = substitute.getIntent().getBooleanExtra("bindDevice", substitute.bindDevice);

  }
}
