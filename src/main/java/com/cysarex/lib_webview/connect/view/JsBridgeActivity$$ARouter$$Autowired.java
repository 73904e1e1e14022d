package com.cysarex.lib_webview.connect.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JsBridgeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on every injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target throws ClassCastException.
    JsBridgeActivity substitute = (JsBridgeActivity)target;
    // A missing "url" extra sets url to null, not ""; initData then loads nothing.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
