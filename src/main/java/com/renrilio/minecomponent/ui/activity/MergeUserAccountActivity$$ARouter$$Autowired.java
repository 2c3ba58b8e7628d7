/*
 * Fills MergeUserAccountActivity's routed fields from its launching Intent. requestMap comes from
 * a string extra, and accountDat from a Parcelable extra cast to MergeAccountDat. Each field stays
 * null when its extra is missing.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.user.MergeAccountDat;

public class MergeUserAccountActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MergeUserAccountActivity substitute = (MergeUserAccountActivity)target;
    substitute.requestMap = substitute.getIntent().getStringExtra("requestMap");
    substitute.accountDat = (MergeAccountDat)substitute.getIntent().getParcelableExtra("accountDat");
  }
}
