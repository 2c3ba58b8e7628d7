/*
 * Fills SkiFieldPhotoFragment's routed fields from its arguments when ARouter injects it: two
 * strings, a PhotographInfo and a PhotoSkiMatch Parcelable, and the isPhotoSkiMatch flag.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkiFieldPhotoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiFieldPhotoFragment substitute = (SkiFieldPhotoFragment)target;
    // A missing string or Parcelable key leaves that field null.
    substitute.skiFieldName = substitute.getArguments().getString("skiFieldName");
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.photographInfo = (com.renrilio.goskibase.basebean.share.PhotographInfo) substitute.getArguments().getParcelable("photographInfo");
    substitute.photoSkiMatch = (com.renrilio.goskibase.basebean.tracks.PhotoSkiMatch) substitute.getArguments().getParcelable("photoSkiMatch");
    // getBoolean gives false when the key is absent, so a route that omits it takes the fragment's
    // non-event loading path.
    substitute.isPhotoSkiMatch = substitute.getArguments().getBoolean("isPhotoSkiMatch");
  }
}
