/*
 * Fills a SkiTracksRecordActivity from its own intent: the start coordinates come from int extras
 * and the SOS flag from a boolean extra, each read under its route key.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route extras into the activity's fields; a missing extra keeps the field's current
 * value.
 */
public class SkiTracksRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the router's serialization service before the fields are filled.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiTracksRecordActivity substitute = (SkiTracksRecordActivity)target;
    substitute.startX = substitute.getIntent().getIntExtra("start_x", substitute.startX);
    substitute.startY = substitute.getIntent().getIntExtra("start_y", substitute.startY);
    substitute.startSos = substitute.getIntent().getBooleanExtra("startSos", substitute.startSos);
  }
}
