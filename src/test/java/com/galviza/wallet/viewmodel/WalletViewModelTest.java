package com.galviza.wallet.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.db.PayDatabase;
import com.kingja.loadsir.callback.SuccessCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import billing2.GoogleOrder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The wallet's rules as its screens run them, on the server stand-in's replies. */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest {

    @Before
    public void balance() throws Exception {
        AppStartTest.reply("api/user/userAccount/getAccountInfo", "{\"code\":1,\"body\":{\"coinsBalance\":3}}");
    }

    private long count(String request) {
        return AppStartTest.server.requests.stream().filter(r -> r.startsWith(request)).count();
    }

    @Test
    public void diamondsListShowsTheExchangeAllProductFirst() throws Exception {
        AppStartTest.reply("api/order/purchase/diamond/list", "{\"code\":1,\"body\":{\"exchangeProduct\":{\"purchaseId\":\"all\"},"
                + "\"list\":[{\"purchaseId\":\"d10\",\"amount\":10},{\"purchaseId\":\"d50\",\"amount\":50}]}}");
        WalletViewModel model = new WalletViewModel(RuntimeEnvironment.getApplication());
        model.initDiamondsList();
        AppStartTest.idleUntil(() -> model.diamondsListLiveData.getValue() != null);

        List<DiamondList.DiamondExchange> shown = model.diamondsListLiveData.getValue();
        assertEquals(3, shown.size());
        assertEquals("all", shown.get(0).getPurchaseId());
        assertTrue(shown.get(0).isExchangeProduct());
        assertEquals("d10", shown.get(1).getPurchaseId());
        assertEquals(SuccessCallback.class, model.diamondsStateLiveData.getValue());
    }

    @Test
    public void refusedExchangeShowsTheServersReasonAndOnlyAnAcceptedOneReloadsTheBalance() throws Exception {
        WalletViewModel model = new WalletViewModel(RuntimeEnvironment.getApplication());
        AppStartTest.idleUntil(() -> count("GET /api/user/userAccount/getAccountInfo") == 1);
        DiamondList.DiamondExchange product = new DiamondList.DiamondExchange("d10", null, 10, null, null, null);

        AppStartTest.reply("api/user/userAccount/diamExchangeCoins", "{\"code\":0,\"message\":\"Not enough diamonds\",\"body\":false}");
        model.diamondsExchange(product, 2L, "tab");
        AppStartTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("POST /api/user/userAccount/diamExchangeCoins {\"diamondsNum\":2,\"purchaseId\":\"d10\"}"));
        assertEquals("Not enough diamonds", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(1, count("GET /api/user/userAccount/getAccountInfo"));

        AppStartTest.reply("api/user/userAccount/diamExchangeCoins", "{\"code\":1,\"body\":true}");
        model.diamondsExchange(product, 2L, "tab");
        AppStartTest.idleUntil(() -> count("GET /api/user/userAccount/getAccountInfo") == 2);
        assertEquals(2, count("GET /api/user/userAccount/getAccountInfo"));
    }

    /** The orders kept in the app's order store, read off the main thread as Room requires. */
    private static List<GoogleOrder> storedOrders() {
        try {
            return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    PayDatabase.Companion.getInstance().orderDao().getAllOrders());
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void googleOrderTheServerHasNotConfirmedIsCheckedAgainOnTheNextWalletStart() throws Exception {
        WalletViewModel first = new WalletViewModel(RuntimeEnvironment.getApplication());
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.galviza.britenex\","
                + "\"productId\":\"coin_100\",\"purchaseToken\":\"tok\",\"purchaseState\":0,"
                + "\"obfuscatedAccountId\":\"order-7\"}", "sig");
        AppStartTest.reply("api/order/check", "{\"code\":0,\"body\":null}");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                new ConsumePurchaseAction(first, purchase, null, "tok", "order-7").run(continuation));
        assertEquals(1, storedOrders().size());

        AppStartTest.reply("api/order/check", "{\"code\":1,\"body\":null}");
        new WalletViewModel(RuntimeEnvironment.getApplication());
        AppStartTest.idleUntil(() -> storedOrders().isEmpty());
        assertEquals(0, storedOrders().size());
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/order/check {\"receipt\":\"tok\"")
                && r.contains("\"orderId\":\"order-7\"")));
    }
}
