/*
 * Sets SearchResultsFragment's platformId from its arguments when ARouter injects into it.
 * getArguments() must be non-null at that point, or the read throws.
 */
package com.cysarex.dorvotro_module_store.search.results.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultsFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  // 它的作用很明显，就是给我们的属性 进行赋值的
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    SearchResultsFragment substitute = (SearchResultsFragment)target;
    // Bundle.getInt returns 0 when the "platformId" key is absent.
    substitute.platformId = substitute.getArguments().getInt("platformId");
  }
}
