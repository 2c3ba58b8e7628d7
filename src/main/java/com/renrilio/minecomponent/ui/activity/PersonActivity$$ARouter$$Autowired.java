/*
 * Fills the route parameters of PersonActivity from its launching intent when ARouter.inject is
 * called on that activity. Both values are plain string extras read straight from the intent. The
 * serialization service is fetched, but these string fields do not use it.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into PersonActivity fields: "uid" into mUid and "name" into mName.
 */
public class PersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws if inject is called with any target other than a PersonActivity.
    PersonActivity substitute = (PersonActivity)target;
    // getStringExtra returns null when the extra is absent, so the fields may be null.
    substitute.mUid = substitute.getIntent().getStringExtra("uid");
    substitute.mName = substitute.getIntent().getStringExtra("name");
  }
}
