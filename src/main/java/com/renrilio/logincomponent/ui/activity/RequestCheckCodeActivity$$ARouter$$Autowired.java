/*
 * Fills RequestCheckCodeActivity's country code, phone number, check type and first-login flag
 * from the intent extras of the same names when ARouter injects that activity.
 */
package com.renrilio.logincomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RequestCheckCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RequestCheckCodeActivity substitute = (RequestCheckCodeActivity)target;
    // The string extras have no fallback, so a missing extra sets the field to null.
    substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
    // The int and boolean extras fall back to the fields' current values, which are 0 and false
    // unless set earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isFirstLogin = substitute.getIntent().getBooleanExtra("isFirstLogin", substitute.isFirstLogin);
  }
}
