/*
 * Copies the routed argument into SmartDevicesFragment: when ARouter calls inject, it reads the
 * boolean "choiceDevices" from the target fragment's arguments Bundle and stores it in that
 * fragment's choiceDevices field, false when the key is absent.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartDevicesFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartDevicesFragment substitute = (SmartDevicesFragment)target;
    substitute.choiceDevices = substitute.getArguments().getBoolean("choiceDevices");
  }
}
