/*
 * Copies the Parcelable stored under "tracksShareData" in the target fragment's argument Bundle
 * into its tracksShareData field. TracksShareFragment.initData reaches this through ARouter's
 * inject(this) call.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TracksShareFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TracksShareFragment substitute = (TracksShareFragment)target;
    // The fragment must have arguments, or this throws; a missing key leaves the field null.
    substitute.tracksShareData = (com.renrilio.trackscomponent.model.TracksShareData) substitute.getArguments().getParcelable("tracksShareData");
  }
}
