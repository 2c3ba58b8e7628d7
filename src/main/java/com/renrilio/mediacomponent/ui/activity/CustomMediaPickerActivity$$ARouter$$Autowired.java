/*
 * Copies the "mediaType" intent extra into the CustomMediaPickerActivity passed to inject. If the
 * extra is absent, the field keeps its current value. It also looks up ARouter's
 * SerializationService and stores it.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CustomMediaPickerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CustomMediaPickerActivity substitute = (CustomMediaPickerActivity)target;
    substitute.mediaType = substitute.getIntent().getIntExtra("mediaType", substitute.mediaType);
  }
}
