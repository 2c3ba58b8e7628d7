/*
 * Copies the "share" parcelable and the "uid" string from a FullScreenVideoFragment's arguments
 * bundle into its mShareDat and mUid fields when ARouter injects that fragment.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FullScreenVideoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FullScreenVideoFragment substitute = (FullScreenVideoFragment)target;
    // getArguments() must be non-null here, so the fragment has to be created with an arguments
    // bundle before inject runs.
    substitute.mShareDat = substitute.getArguments().getParcelable("share");
    substitute.mUid = substitute.getArguments().getString("uid");
  }
}
