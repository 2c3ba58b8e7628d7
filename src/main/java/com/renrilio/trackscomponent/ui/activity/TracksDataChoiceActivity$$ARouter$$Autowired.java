/*
 * Copies the "type" int extra from the launching intent into TracksDataChoiceActivity.type. If the
 * extra is absent, the field keeps its current value. The activity triggers this through
 * ARouter.inject in initData.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TracksDataChoiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TracksDataChoiceActivity substitute = (TracksDataChoiceActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
