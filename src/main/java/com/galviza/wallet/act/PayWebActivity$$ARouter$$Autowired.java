/*
 * Fills PayWebActivity's payUrl, productId and orderId from the extras "pay_url", "productId" and
 * "orderId" whenever ARouter.inject is called on the activity.
 */
package com.galviza.wallet.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayWebActivity substitute = (PayWebActivity)target;
    // When the intent has no extras or a key is absent, the field keeps the value it already held.
    substitute.payUrl = substitute.getIntent().getExtras() == null ? substitute.payUrl : substitute.getIntent().getExtras().getString("pay_url", substitute.payUrl);
    substitute.productId = substitute.getIntent().getExtras() == null ? substitute.productId : substitute.getIntent().getExtras().getString("productId", substitute.productId);
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
  }
}
