/*
 * Copies the route arguments speedStatis, regTime and showMyBest from the fragment's arguments
 * Bundle into its fields when ARouter injects it. Absent keys leave null or false, and the
 * fragment must already hold an arguments Bundle.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.tracks.SkiSeasonBean;

public class SkiTracksShareScollFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiTracksShareScollFragment substitute = (SkiTracksShareScollFragment)target;
    // The Parcelable under "speedStatis" is cast to SkiSeasonBean.SpeedStatis, so any other type
    // stored under that key throws ClassCastException here.
    substitute.speedStatis = (SkiSeasonBean.SpeedStatis) substitute.getArguments().getParcelable("speedStatis");
    substitute.regTime = substitute.getArguments().getString("regTime");
    substitute.showMyBest = substitute.getArguments().getBoolean("showMyBest");
  }
}
