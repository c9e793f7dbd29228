/*
 * ARouter field injector for GroupControlTaskManageActivity: inject casts the target to that
 * activity and copies the "group" string extra from its launching intent into the group field.
 */
package com.privatra.autotools.core.debug;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupControlTaskManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupControlTaskManageActivity substitute = (GroupControlTaskManageActivity)target;
    // group stays null when the intent has no "group" extra.
    substitute.group = substitute.getIntent().getStringExtra("group");
    
  }
}
