/*
 * Fills PhotoEditFragment's resource field from the string argument resource; inject dereferences
 * getArguments() directly, so the fragment must be created with an arguments bundle.
 */
package com.renrilio.mediacomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhotoEditFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoEditFragment substitute = (PhotoEditFragment)target;
    substitute.resource = substitute.getArguments().getString("resource");
  }
}
