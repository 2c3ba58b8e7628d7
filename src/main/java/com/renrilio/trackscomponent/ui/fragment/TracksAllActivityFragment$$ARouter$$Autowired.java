/*
 * Copies the routed argument into TracksAllActivityFragment: when ARouter calls inject, it reads
 * the boolean "isPhotoActivity" from the target fragment's arguments Bundle into its
 * isPhotoActivity field, false when the key is absent.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TracksAllActivityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TracksAllActivityFragment substitute = (TracksAllActivityFragment)target;
    substitute.isPhotoActivity = substitute.getArguments().getBoolean("isPhotoActivity");
  }
}
