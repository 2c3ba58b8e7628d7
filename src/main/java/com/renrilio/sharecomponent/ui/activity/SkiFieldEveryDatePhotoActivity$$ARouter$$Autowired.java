/*
 * Copies the launch intent's extras skiFieldName, photoDate, photoHours and userId into the
 * matching fields of the target activity when ARouter's inject is called on it, after looking up
 * the SerializationService.
 */
package com.renrilio.sharecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SkiFieldEveryDatePhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SkiFieldEveryDatePhotoActivity substitute = (SkiFieldEveryDatePhotoActivity)target;
    substitute.skiFieldName = substitute.getIntent().getStringExtra("skiFieldName");
    substitute.photoDate = substitute.getIntent().getStringExtra("photoDate");
    // photoHours is read as a Serializable and cast, so the field stays null when the extra is
    // absent.
    substitute.photoHours = (ArrayList<String>) substitute.getIntent().getSerializableExtra("photoHours");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
