/*
 * Copies the "imageResource" parcelable extra of the launching intent into
 * VideoCoverActivity.imageResource when ARouter's inject is called on that activity. A missing
 * extra leaves the field null.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoCoverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoCoverActivity substitute = (VideoCoverActivity)target;
    substitute.imageResource = substitute.getIntent().getParcelableExtra("imageResource");
  }
}
