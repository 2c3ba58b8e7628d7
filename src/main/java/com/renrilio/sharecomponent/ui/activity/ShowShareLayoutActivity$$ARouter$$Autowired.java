/*
 * Fills a ShowShareLayoutActivity from its launching intent, after fetching the router's
 * serialization service. The parcelable "shareDat" extra becomes shareDat, and the string extra
 * keyed "param" becomes shareString. A missing extra leaves its field null.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.share.ShareDat;

public class ShowShareLayoutActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowShareLayoutActivity substitute = (ShowShareLayoutActivity)target;
    substitute.shareDat = (ShareDat) substitute.getIntent().getParcelableExtra("shareDat");
    substitute.shareString = substitute.getIntent().getStringExtra("param");
  }
}
