/*
 * Copies the routed "type" argument into a FoundFriendsFragment when ARouter injects into it,
 * leaving the field's default when the argument is absent.
 */
package com.renrilio.minecomponent.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

//包名+类名+$$ARouter$$Autowired
@SuppressWarnings("ALL")
public class FoundFriendsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    // Looked up again on every inject call and kept in the field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and the next line needs
    // getArguments() to be non-null, so arguments must be set before injecting.
    FoundFriendsFragment substitute = (FoundFriendsFragment)target;
    // Reads the "type" fragment argument into the field; without one the default stays.
    substitute.type = substitute.getArguments().getString("type", substitute.type);
  }
}
