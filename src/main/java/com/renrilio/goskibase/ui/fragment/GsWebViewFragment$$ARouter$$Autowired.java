/*
 * Fills the fragment's autowired fields from its arguments Bundle when ARouter injects it. url,
 * openNewPage and closeSelf are read as strings, and refreshOnResume and enableRefresh as
 * booleans.
 */
package com.renrilio.goskibase.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GsWebViewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GsWebViewFragment substitute = (GsWebViewFragment)target;
    substitute.url = substitute.getArguments().getString("url");
    substitute.openNewPage = substitute.getArguments().getString("openNewPage");
    // Bundle.getBoolean returns false for an absent key, so a missing argument always leaves the
    // field false.
    substitute.refreshOnResume = substitute.getArguments().getBoolean("refreshOnResume");
    substitute.enableRefresh = substitute.getArguments().getBoolean("enableRefresh");
    substitute.closeSelf = substitute.getArguments().getString("closeSelf");
  }
}
