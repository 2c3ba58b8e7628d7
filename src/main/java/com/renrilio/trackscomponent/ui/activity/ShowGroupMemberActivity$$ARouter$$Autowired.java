/*
 * Copies the route extras "location", "leftbottom" and "righttop" from the launching Intent into
 * the matching Location fields of a ShowGroupMemberActivity. A missing extra leaves its field
 * null, and ShowGroupMemberActivity.initData runs this injection before it reads those fields.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.location.Location;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowGroupMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowGroupMemberActivity substitute = (ShowGroupMemberActivity)target;
    substitute.location = (Location) substitute.getIntent().getParcelableExtra("location");
    substitute.leftBottomPoint = (Location) substitute.getIntent().getParcelableExtra("leftbottom");
    substitute.rightTopPoint = (Location) substitute.getIntent().getParcelableExtra("righttop");
  }
}
