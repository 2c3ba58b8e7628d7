/*
 * ARouter injector that copies the adInfo, tag and aid extras into the special detail activity's
 * fields each time inject is called.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.ADInfo;

public class SpecialDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialDetailActivity substitute = (SpecialDetailActivity)target;
    // An absent extra yields null here, which the activity handles by building an ADInfo from tag.
    substitute.adInfo = (ADInfo)substitute.getIntent().getParcelableExtra("adInfo");
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    // aid is only forwarded by the activity to its fragment.
    substitute.aid = substitute.getIntent().getStringExtra("aid");
  }
}
