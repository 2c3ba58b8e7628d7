/*
 * Copies the "type" string argument of a SearchResultFragment into its public type field when
 * ARouter's inject runs on it, which initData does before handing type to the view model.
 */
package com.renrilio.minecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultFragment substitute = (SearchResultFragment)target;
    substitute.type = substitute.getArguments().getString("type");
  }
}
