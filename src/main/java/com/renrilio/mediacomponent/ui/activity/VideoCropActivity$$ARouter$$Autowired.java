/*
 * ARouter injector for VideoCropActivity. inject casts the target to that activity and copies the
 * parcelable extra keyed "imageResource" from its launching intent into the imageResource field,
 * which parseIntentUrl then reads.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ImageResource;

public class VideoCropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoCropActivity substitute = (VideoCropActivity)target;
    substitute.imageResource = substitute.getIntent().getParcelableExtra("imageResource");
  }
}
