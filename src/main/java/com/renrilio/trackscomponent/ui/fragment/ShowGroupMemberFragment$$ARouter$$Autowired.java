package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the three Location arguments by their route keys into the fragment; a missing key leaves
 * that field null.
 */
public class ShowGroupMemberFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowGroupMemberFragment substitute = (ShowGroupMemberFragment)target;
    substitute.location = substitute.getArguments().getParcelable("location");
    substitute.leftBottomPoint = substitute.getArguments().getParcelable("leftbottom");
    substitute.rightTopPoint = substitute.getArguments().getParcelable("righttop");
  }
}
