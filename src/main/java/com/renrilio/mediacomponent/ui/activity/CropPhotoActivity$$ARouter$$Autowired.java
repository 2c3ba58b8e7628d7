/*
 * Copies the two file path extras, "inputPath" and "outputPath", from the Intent into
 * CropPhotoActivity's annotated fields. ARouter's inject call reaches this class.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CropPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CropPhotoActivity substitute = (CropPhotoActivity)target;
    // Either value stays null if its extra is absent. setImageData checks for that and ends the
    // activity with an error result.
    substitute.inputPath = substitute.getIntent().getStringExtra("inputPath");
    substitute.outputPath = substitute.getIntent().getStringExtra("outputPath");
  }
}
