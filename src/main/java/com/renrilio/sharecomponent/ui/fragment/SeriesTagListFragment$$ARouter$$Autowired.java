/*
 * Copies the "adInfo" parcelable from a SeriesTagListFragment's arguments bundle into its adInfo
 * field when ARouter injects it; getArguments() must be non-null at that point.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SeriesTagListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SeriesTagListFragment substitute = (SeriesTagListFragment)target;
    substitute.adInfo = substitute.getArguments().getParcelable("adInfo");
  }
}
