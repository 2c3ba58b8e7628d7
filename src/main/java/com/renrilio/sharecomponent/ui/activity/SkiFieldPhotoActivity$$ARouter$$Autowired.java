/*
 * ARouter injector that copies intent extras into the ski field photo activity's fields each time
 * inject is called with that activity.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkiFieldPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiFieldPhotoActivity substitute = (SkiFieldPhotoActivity)target;
    // The field is filled from the "tag" extra, matching the name given in its @Autowired
    // annotation.
    substitute.skiFieldName = substitute.getIntent().getStringExtra("tag");
    // An absent extra leaves photoSkiMatch null.
    substitute.photoSkiMatch = substitute.getIntent().getParcelableExtra("photoSkiMatch");
    // The field's current value is the default, so a missing extra leaves isPhotoSkiMatch
    // unchanged, false on a fresh instance.
    substitute.isPhotoSkiMatch = substitute.getIntent().getBooleanExtra("isPhotoSkiMatch", substitute.isPhotoSkiMatch);
  }
}
