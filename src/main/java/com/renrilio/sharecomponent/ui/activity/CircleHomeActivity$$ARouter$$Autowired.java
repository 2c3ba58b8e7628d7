/*
 * Copies the launch intent's extras into a CircleHomeActivity when ARouter injects it: "tagDat" is
 * read as a Parcelable, "tag" as a string and "showTickets" as a boolean.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleHomeActivity substitute = (CircleHomeActivity)target;
    substitute.tagDat = substitute.getIntent().getParcelableExtra("tagDat");
    substitute.tag = substitute.getIntent().getStringExtra("tag");
    // When the intent has no "showTickets" extra, the field keeps the value it already held.
    substitute.showTickets = substitute.getIntent().getBooleanExtra("showTickets", substitute.showTickets);
  }
}
