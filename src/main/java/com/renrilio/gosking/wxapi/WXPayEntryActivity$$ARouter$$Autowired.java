/*
 * Fills WXPayEntryActivity's routed fields from its launching intent when ARouter injects it.
 */
package com.renrilio.gosking.wxapi;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WXPayEntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WXPayEntryActivity substitute = (WXPayEntryActivity)target;
    // The keys "order" and "pay_type" must match the names the route was opened with, and a
    // missing extra leaves the field null.
    substitute.order = substitute.getIntent().getStringExtra("order");
    substitute.payType = substitute.getIntent().getStringExtra("pay_type");
  }
}
