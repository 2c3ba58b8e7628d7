/*
 * Copies the "share" parcelable extra and the "uid" string extra from the launching intent into
 * FullScreenVideoActivity's mShareDat and mUid fields. That activity requests this injection
 * before it builds its video fragment.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class FullScreenVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FullScreenVideoActivity substitute = (FullScreenVideoActivity)target;
    // A missing extra leaves the field null.
    substitute.mShareDat = (ShareDat) substitute.getIntent().getParcelableExtra("share");
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
  }
}
