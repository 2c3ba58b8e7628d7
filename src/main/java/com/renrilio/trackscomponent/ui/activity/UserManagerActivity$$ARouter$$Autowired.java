/*
 * Injector that ARouter uses for UserManagerActivity's Autowired fields. inject copies the
 * Parcelable intent extras location, leftbottom and righttop into location, leftBottomPoint and
 * rightTopPoint.
 */
package com.renrilio.trackscomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a UserManagerActivity, or this cast throws ClassCastException.
    UserManagerActivity substitute = (UserManagerActivity)target;
    substitute.location = substitute.getIntent().getParcelableExtra("location");
    substitute.leftBottomPoint = substitute.getIntent().getParcelableExtra("leftbottom");
    substitute.rightTopPoint = substitute.getIntent().getParcelableExtra("righttop");
  }
}
