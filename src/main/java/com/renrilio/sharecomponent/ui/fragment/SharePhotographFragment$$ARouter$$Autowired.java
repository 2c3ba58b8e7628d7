/*
 * Fills a SharePhotographFragment's skiFieldName from the string argument with the same key when
 * ARouter injects it; a missing key gives null, and the fragment must have an arguments Bundle.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SharePhotographFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SharePhotographFragment substitute = (SharePhotographFragment)target;
    substitute.skiFieldName = substitute.getArguments().getString("skiFieldName");
  }
}
