/*
 * Fills a SkiFieldPhotoDetailFragment's detailPhoto field from the Parcelable stored under
 * "detailPhoto" in its arguments when ARouter injects it.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkiFieldPhotoDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiFieldPhotoDetailFragment substitute = (SkiFieldPhotoDetailFragment)target;
    // getArguments() has to be non-null here; if the key is absent, getParcelable leaves
    // detailPhoto null.
    substitute.detailPhoto = (com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto) substitute.getArguments().getParcelable("detailPhoto");
  }
}
