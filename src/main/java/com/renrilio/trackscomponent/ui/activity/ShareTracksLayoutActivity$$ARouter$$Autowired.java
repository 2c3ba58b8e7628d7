/*
 * Fills ShareTracksLayoutActivity's public fields from its intent extras when
 * ARouter.getInstance().inject is called.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareTracksLayoutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareTracksLayoutActivity substitute = (ShareTracksLayoutActivity)target;
    substitute.imagePath = substitute.getIntent().getStringExtra("imagePath");
    substitute.skiId = substitute.getIntent().getStringExtra("skiId");
    // If the extra is absent, the field keeps its current value, which is false by default.
    substitute.shareNewTracksHistory = substitute.getIntent().getBooleanExtra("shareNewTracksHistory", substitute.shareNewTracksHistory);
  }
}
