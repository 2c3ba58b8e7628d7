/*
 * Fills LoginActivity.firstLoginModel from the "firstLoginModel" boolean intent extra when ARouter
 * injects that activity.
 */
package com.renrilio.logincomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // A missing extra falls back to the field's own value, which the activity initialises to true.
    substitute.firstLoginModel = substitute.getIntent().getBooleanExtra("firstLoginModel", substitute.firstLoginModel);
  }
}
