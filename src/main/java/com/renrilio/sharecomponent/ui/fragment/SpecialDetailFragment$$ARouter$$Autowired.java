/*
 * Fills SpecialDetailFragment's adInfo and aid fields from its arguments Bundle, under the keys
 * "adInfo" and "aid". SpecialDetailFragment.initData runs this through ARouter.inject.
 */
package com.renrilio.sharecomponent.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.renrilio.goskibase.basebean.ADInfo;

public class SpecialDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SpecialDetailFragment substitute = (SpecialDetailFragment)target;
    // Requires that the fragment was created with an arguments Bundle. Otherwise getArguments()
    // returns null and this throws.
    substitute.adInfo = (com.renrilio.goskibase.basebean.ADInfo)substitute.getArguments().getParcelable("adInfo");
    substitute.aid = substitute.getArguments().getString("aid");
  }
}
