/*
 * Fills a SkiTracksRecordNActivity's startX, startY and startSos fields from the start_x, start_y
 * and startSos extras of its launching intent, and leaves each field at its current value when
 * that extra is absent.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkiTracksRecordNActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService.class);
    // The cast throws ClassCastException for any other target type, so this injector serves only
    // that activity.
    SkiTracksRecordNActivity substitute = (SkiTracksRecordNActivity)target;
    substitute.startX = substitute.getIntent().getIntExtra("start_x", substitute.startX);
    substitute.startY = substitute.getIntent().getIntExtra("start_y", substitute.startY);
    substitute.startSos = substitute.getIntent().getBooleanExtra("startSos", substitute.startSos);
  }
}
