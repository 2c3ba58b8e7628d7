/*
 * Copies PhotoTagFragment's launch arguments into its fields: imagePath as a string, tagBeen as a
 * serializable TagBean list cast to ArrayList, and refuseSave as a boolean, which Bundle reports
 * as false when the key is absent.
 */
package com.renrilio.mediacomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PhotoTagFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoTagFragment substitute = (PhotoTagFragment)target;
    substitute.imagePath = substitute.getArguments().getString("imagePath");
    substitute.tagBeen = (ArrayList<com.renrilio.goskibase.basebean.share.TagBean>) substitute.getArguments().getSerializable("tagBeen");
    substitute.refuseSave = substitute.getArguments().getBoolean("refuseSave");
  }
}
