/*
 * Copies SearchSkiFieldFragment's lat and lng from its arguments Bundle, under the keys "lat" and
 * "lng". The fragment runs this through ARouter.inject in initData, and a missing key yields 0.0.
 */
package com.renrilio.trackscomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchSkiFieldFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchSkiFieldFragment substitute = (SearchSkiFieldFragment)target;
    substitute.lat = substitute.getArguments().getDouble("lat");
    substitute.lng = substitute.getArguments().getDouble("lng");
  }
}
