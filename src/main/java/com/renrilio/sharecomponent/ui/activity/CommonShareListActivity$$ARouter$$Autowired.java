/*
 * Restores the HeadConfig parcelable extra into a CommonShareListActivity, which runs this through
 * ARouter injection in initData.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonShareListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonShareListActivity substitute = (CommonShareListActivity)target;
    // The extra is read as a parcelable and cast to HeadConfig; with no "headConfig" extra, the
    // field is null.
    substitute.headConfig = (com.renrilio.goskibase.basebean.version.HeadConfig)substitute.getIntent().getParcelableExtra("headConfig");
  }
}
