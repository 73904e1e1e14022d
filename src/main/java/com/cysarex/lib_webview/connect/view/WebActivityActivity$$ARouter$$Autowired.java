/*
 * Injects the launching intent's "title" and "url" string extras into a WebActivityActivity's
 * pageTitle and pageUrl fields.
 */
package com.cysarex.lib_webview.connect.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivityActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivityActivity substitute = (WebActivityActivity)target;
    // getStringExtra returns null for an absent extra, and that null replaces the field's
    // empty-string default.
    substitute.pageTitle = substitute.getIntent().getStringExtra("title");
    substitute.pageUrl = substitute.getIntent().getStringExtra("url");
  }
}
