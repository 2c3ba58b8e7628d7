/*
 * Copies the "photoId" string extra from the launching intent into the target activity's photoId
 * field. The activity's initData requests this injection before it loads photos with that id.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EveryDatePhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EveryDatePhotoDetailActivity substitute = (EveryDatePhotoDetailActivity)target;
    // Without a "photoId" extra this assigns null, and the later photo list load receives null.
    substitute.photoId = substitute.getIntent().getStringExtra("photoId");
  }
}
