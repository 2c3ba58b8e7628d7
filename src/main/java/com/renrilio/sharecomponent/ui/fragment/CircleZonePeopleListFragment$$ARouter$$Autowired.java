/*
 * Fills a CircleZonePeopleListFragment's tag field from the "tag" string in its arguments Bundle
 * when ARouter.getInstance().inject is called on it. It looks up SerializationService first, but
 * tag is read as a plain string.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class CircleZonePeopleListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleZonePeopleListFragment substitute = (CircleZonePeopleListFragment)target;
    substitute.tag = substitute.getArguments().getString("tag");
  }
}
