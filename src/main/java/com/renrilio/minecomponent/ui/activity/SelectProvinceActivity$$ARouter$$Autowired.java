/*
 * Copies the countryCode string extra into SelectProvinceActivity when ARouter.inject runs; a
 * missing extra leaves it null.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "countryCode" extra into SelectProvinceActivity.
 */
public class SelectProvinceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectProvinceActivity substitute = (SelectProvinceActivity)target;
    // The serialization service fetched above is not used for this plain string.
    substitute.countryCode = substitute.getIntent().getStringExtra("countryCode");
  }
}
