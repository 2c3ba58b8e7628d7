package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the routed fields of SkiTracksRecordActivity from its launching intent.
 */
public class SkiTracksRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiTracksRecordActivity substitute = (SkiTracksRecordActivity)target;
    // When an extra is missing, the field keeps its current value. The keys must match the
    // @Autowired names, and startSos uses its field name as its key.
    substitute.startX = substitute.getIntent().getIntExtra("start_x", substitute.startX);
    substitute.startY = substitute.getIntent().getIntExtra("start_y", substitute.startY);
    substitute.startSos = substitute.getIntent().getBooleanExtra("startSos", substitute.startSos);
  }
}
