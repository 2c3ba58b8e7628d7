/*
 * Copies a ShareContentFragment's argument Bundle entries into its public fields when ARouter
 * injects it, reading each Bundle key that shares a field's name. The fragment must have an
 * arguments Bundle. A missing boolean key yields false and a missing string key yields null.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareContentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareContentFragment substitute = (ShareContentFragment)target;
    substitute.hideCareButton = substitute.getArguments().getBoolean("hideCareButton");
    substitute.requestMap = substitute.getArguments().getString("requestMap");
    substitute.isUserSelf = substitute.getArguments().getBoolean("isUserSelf");
    substitute.isOtherUser = substitute.getArguments().getBoolean("isOtherUser");
    substitute.isCollection = substitute.getArguments().getBoolean("isCollection");
    substitute.addRecomUserList = substitute.getArguments().getBoolean("addRecomUserList");
    substitute.userId = substitute.getArguments().getString("userId");
    substitute.isTimesResort = substitute.getArguments().getBoolean("isTimesResort");
    // The value is read as a Serializable and cast to an ArrayList of HeadConfig; the element type
    // is not checked at this point.
    substitute.subcateConfig = (java.util.ArrayList<com.renrilio.goskibase.basebean.version.HeadConfig>)substitute.getArguments().getSerializable("subcateConfig");
  }
}
