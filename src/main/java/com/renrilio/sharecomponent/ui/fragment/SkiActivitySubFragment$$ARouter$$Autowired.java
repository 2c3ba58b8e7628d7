/*
 * Fills SkiActivitySubFragment.sortType from the "sortType" string in the fragment's arguments
 * when ARouter injection runs on it; the field becomes null if the key is absent.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SkiActivitySubFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiActivitySubFragment substitute = (SkiActivitySubFragment)target;
    substitute.sortType = substitute.getArguments().getString("sortType");
  }
}
