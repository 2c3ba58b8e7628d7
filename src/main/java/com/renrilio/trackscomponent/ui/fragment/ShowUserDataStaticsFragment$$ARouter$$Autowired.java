/*
 * Copies the route arguments isToday, isAll, month and year from the fragment's arguments Bundle
 * into its public fields when ARouter injects it. A missing boolean key reads as false and a
 * missing string as null, and the fragment must already hold an arguments Bundle.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowUserDataStaticsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowUserDataStaticsFragment substitute = (ShowUserDataStaticsFragment)target;
    substitute.isToday = substitute.getArguments().getBoolean("isToday");
    substitute.isAll = substitute.getArguments().getBoolean("isAll");
    substitute.month = substitute.getArguments().getString("month");
    substitute.year = substitute.getArguments().getString("year");
  }
}
