/*
 * When ARouter injects a JsonEditActivity, copies the "path" and "content" string extras of its
 * launching intent into the matching public fields; any other target type fails the cast.
 */
package com.privatra.ui.jsonedit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JsonEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JsonEditActivity substitute = (JsonEditActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.content = substitute.getIntent().getStringExtra("content");
  }
}
