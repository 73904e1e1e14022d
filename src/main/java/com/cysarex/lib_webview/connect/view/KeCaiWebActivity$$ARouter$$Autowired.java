package com.cysarex.lib_webview.connect.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KeCaiWebActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    KeCaiWebActivity substitute = (KeCaiWebActivity)target;
    // A missing "url" extra sets url to null, not ""; initData then loads nothing.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
