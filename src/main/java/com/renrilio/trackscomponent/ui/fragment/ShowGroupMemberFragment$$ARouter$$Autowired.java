/*
 * Fills ShowGroupMemberFragment's three Location fields from Parcelables in its arguments Bundle:
 * "location" to location, "leftbottom" to leftBottomPoint and "righttop" to rightTopPoint. The
 * fragment runs this through ARouter.inject at the start of initData, and an absent key leaves the
 * field null.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.location.Location;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowGroupMemberFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowGroupMemberFragment substitute = (ShowGroupMemberFragment)target;
    substitute.location = (Location) substitute.getArguments().getParcelable("location");
    substitute.leftBottomPoint = (Location) substitute.getArguments().getParcelable("leftbottom");
    substitute.rightTopPoint = (Location) substitute.getArguments().getParcelable("righttop");
  }
}
