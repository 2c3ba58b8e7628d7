/*
 * Copies the "location" Parcelable extra from the launching intent into
 * EmergencyCallActivity.location when ARouter injects that activity.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EmergencyCallActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EmergencyCallActivity substitute = (EmergencyCallActivity)target;
    // No fallback is kept here, so a missing extra sets location to null and replaces any earlier
    // value.
    substitute.location = substitute.getIntent().getParcelableExtra("location");

  }
}
