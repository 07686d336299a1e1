/*
 * Copies five string extras from a GameActivity's intent into its matching annotated fields, with
 * the key IS_ROOM going to isRoom. When the intent has no extras, or a key is absent, the field
 * keeps the value it already held, because that value is the getString default. It also fetches a
 * SerializationService from the Router on each inject.
 */
package com.galviza.game;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import router.Router;

public class GameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    GameActivity substitute = (GameActivity)target;
    substitute.thirdUrl = substitute.getIntent().getExtras() == null ? substitute.thirdUrl : substitute.getIntent().getExtras().getString("thirdUrl", substitute.thirdUrl);
    substitute.gameId = substitute.getIntent().getExtras() == null ? substitute.gameId : substitute.getIntent().getExtras().getString("gameId", substitute.gameId);
    substitute.coinType = substitute.getIntent().getExtras() == null ? substitute.coinType : substitute.getIntent().getExtras().getString("coinType", substitute.coinType);
    substitute.ratio = substitute.getIntent().getExtras() == null ? substitute.ratio : substitute.getIntent().getExtras().getString("ratio", substitute.ratio);
    substitute.isRoom = substitute.getIntent().getExtras() == null ? substitute.isRoom : substitute.getIntent().getExtras().getString("IS_ROOM", substitute.isRoom);
  }
}
