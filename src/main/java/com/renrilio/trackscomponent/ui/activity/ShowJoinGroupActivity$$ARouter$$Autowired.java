/*
 * Fills a ShowJoinGroupActivity from its launching Intent: the three Location fields come from the
 * "location", "leftbottom" and "righttop" parcelable extras, and code comes from the "code" string
 * extra. An absent extra leaves its field null, which initData treats as no preset code.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.location.Location;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShowJoinGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowJoinGroupActivity substitute = (ShowJoinGroupActivity)target;
    substitute.location = (Location) substitute.getIntent().getParcelableExtra("location");
    substitute.leftBottomPoint = (Location) substitute.getIntent().getParcelableExtra("leftbottom");
    substitute.rightTopPoint = (Location) substitute.getIntent().getParcelableExtra("righttop");
    substitute.code = substitute.getIntent().getStringExtra("code");
  }
}
