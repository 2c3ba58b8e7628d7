/*
 * Sets SelectUserCountryActivity.countryCode from the "countryCode" intent extra when ARouter
 * injects that activity.
 */
package com.renrilio.logincomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectUserCountryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectUserCountryActivity substitute = (SelectUserCountryActivity)target;
    // There is no fallback, so a missing extra sets the field to null.
    substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
  }
}
