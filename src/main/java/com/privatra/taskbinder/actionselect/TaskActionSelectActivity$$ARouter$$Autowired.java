/*
 * Injector for TaskActionSelectActivity. inject casts its target to that activity and copies the
 * intent's "taskaction" string extra into mTaskActionStr, which the activity's onCreate then
 * parses.
 */
package com.privatra.taskbinder.actionselect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskActionSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskActionSelectActivity substitute = (TaskActionSelectActivity)target;
    substitute.mTaskActionStr = substitute.getIntent().getStringExtra("taskaction");
  }
}
