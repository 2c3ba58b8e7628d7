/*
 * Copies the route arguments into SkiFieldEveryDayFragment: skiFieldName, photoDate and userId as
 * strings, photoType as an int and showAd as a boolean. Missing keys leave the strings null,
 * photoType 0 and showAd false.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkiFieldEveryDayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiFieldEveryDayFragment substitute = (SkiFieldEveryDayFragment)target;
    substitute.skiFieldName = substitute.getArguments().getString("skiFieldName");
    substitute.photoDate = substitute.getArguments().getString("photoDate");
    substitute.photoType = substitute.getArguments().getInt("photoType");
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.showAd = substitute.getArguments().getBoolean("showAd");
  }
}
