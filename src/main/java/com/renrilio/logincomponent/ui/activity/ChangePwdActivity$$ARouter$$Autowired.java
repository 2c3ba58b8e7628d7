/*
 * Fills ChangePwdActivity.mType from the launching intent's "type" int extra, keeping the field's
 * current value as the fallback when the extra is absent; it also fetches the serialization
 * service.
 */
package com.renrilio.logincomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePwdActivity substitute = (ChangePwdActivity)target;
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
  }
}
