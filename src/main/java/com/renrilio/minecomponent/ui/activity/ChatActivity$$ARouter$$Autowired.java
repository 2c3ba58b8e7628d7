/*
 * When ARouter.inject is called with a ChatActivity, fills its guk, userId, userName and
 * userAvatar fields from the intent string extras of the same names; a missing extra leaves its
 * field null.
 */
package com.renrilio.minecomponent.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatActivity substitute = (ChatActivity)target;
        substitute.guk = substitute.getIntent().getStringExtra("guk");
        substitute.userId = substitute.getIntent().getStringExtra("userId");
        substitute.userName = substitute.getIntent().getStringExtra("userName");
        substitute.userAvatar = substitute.getIntent().getStringExtra("userAvatar");
    }
}
