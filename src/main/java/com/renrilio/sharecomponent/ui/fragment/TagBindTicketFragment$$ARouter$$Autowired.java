/*
 * Copies the "tag" string from a TagBindTicketFragment's arguments Bundle into its public tag
 * field when ARouter injection runs on that fragment.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TagBindTicketFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TagBindTicketFragment substitute = (TagBindTicketFragment)target;
    // getArguments() must be non-null here, so the fragment has to be created with an arguments
    // Bundle.
    substitute.tag = substitute.getArguments().getString("tag");
  }
}
