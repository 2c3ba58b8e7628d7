/*
 * Fills the annotated fields of TracksShowResultActivity from its launch Intent. ARouter runs
 * inject when the activity injects itself, so that call has to come before those fields are read.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route extras into the activity's fields. For skiId, dataFlag and iscoros, the current
 * field values are kept when an extra is missing.
 */
public class TracksShowResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TracksShowResultActivity substitute = (TracksShowResultActivity)target;
    substitute.skiId = substitute.getIntent().getLongExtra("skiId", substitute.skiId);
    // getStringExtra has no default, so ditu becomes null when the extra is absent.
    substitute.ditu = substitute.getIntent().getStringExtra("ditu");
    substitute.dataFlag = substitute.getIntent().getIntExtra("dataFlag", substitute.dataFlag);
    substitute.iscoros = substitute.getIntent().getBooleanExtra("iscoros", substitute.iscoros);
  }
}
