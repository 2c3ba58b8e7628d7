/*
 * Copies the "type" intent extra into ForgetPasswordActivity.mType when ARouter injects that
 * activity, after looking up the router's SerializationService.
 */
package com.renrilio.logincomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPasswordActivity substitute = (ForgetPasswordActivity)target;
    // The field's current value is the fallback, so a missing extra leaves mType as it was, which
    // is 0 for this int field.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
