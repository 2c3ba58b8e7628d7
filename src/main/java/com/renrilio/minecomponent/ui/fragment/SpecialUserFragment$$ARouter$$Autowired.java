/*
 * Copies the "tag" string argument of a SpecialUserFragment into its public tag field when
 * ARouter's inject runs on it, which SpecialUserFragment.initData does before the tag is sent to
 * the view model.
 */
package com.renrilio.minecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SpecialUserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialUserFragment substitute = (SpecialUserFragment)target;
    substitute.tag = substitute.getArguments().getString("tag");
  }
}
