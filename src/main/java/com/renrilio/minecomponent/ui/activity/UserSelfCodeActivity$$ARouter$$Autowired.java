/*
 * Copies the routed extras of UserSelfCodeActivity into its fields when the router's inject is
 * called with that activity.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.UserHomeData;

/**
 * Injects UserSelfCodeActivity: "userData" arrives as a Parcelable extra; a missing extra leaves
 * the field null.
 */
public class UserSelfCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserSelfCodeActivity substitute = (UserSelfCodeActivity)target;
    // The caller must put a UserHomeData Parcelable under the key "userData", the same name as the
    // @Autowired annotation.
    substitute.userData = (UserHomeData)substitute.getIntent().getParcelableExtra("userData");
  }
}
