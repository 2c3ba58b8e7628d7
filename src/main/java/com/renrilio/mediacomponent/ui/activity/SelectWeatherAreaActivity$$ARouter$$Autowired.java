/*
 * Copies the "select_num" and "snow_field" string extras of the launching intent into
 * SelectWeatherAreaActivity.selectNum and tagNames when ARouter's inject is called on that
 * activity. Missing extras leave those fields null.
 */
package com.renrilio.mediacomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectWeatherAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectWeatherAreaActivity substitute = (SelectWeatherAreaActivity)target;
    substitute.selectNum = substitute.getIntent().getStringExtra("select_num");
    substitute.tagNames = substitute.getIntent().getStringExtra("snow_field");
  }
}
