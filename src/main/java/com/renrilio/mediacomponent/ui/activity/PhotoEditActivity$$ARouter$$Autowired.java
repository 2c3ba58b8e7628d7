/*
 * Fills a PhotoEditActivity's routed fields from its launching Intent: "resources" gets the JSON
 * string, null when absent. "position" gets the int, and keeps its current value when that extra
 * is missing.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoEditActivity substitute = (PhotoEditActivity) target;
    substitute.resources = substitute.getIntent().getStringExtra("resources");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
