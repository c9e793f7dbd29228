/*
 * Fills InviteConfigInputActivity's inviteconfig field from the launching Intent's "inviteconfig"
 * string extra when ARouter injects the activity.
 */
package com.privatra.ui.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteConfigInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteConfigInputActivity substitute = (InviteConfigInputActivity)target;
    // Null when the Intent carries no such extra; the activity checks for that before using the
    // value.
    substitute.inviteconfig = substitute.getIntent().getStringExtra("inviteconfig");
  }
}
