package com.galviza.wallet.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;
import com.galviza.wallet.api.DiamondList;
import com.galviza.wallet.db.PayDatabase;
import com.kingja.loadsir.callback.SuccessCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.gameconfig.ServerConfig;
import billing2.GoogleOrder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import network.RetrofitHolder;

/** The wallet's rules as its screens run them, against a small server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WalletViewModelTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** Reply envelopes by the end of the request path; anything else gets a null body. */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        replies.put("/getAccountInfo", "{\"code\":1,\"body\":{\"coinsBalance\":3}}");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply = replies.entrySet().stream().filter(e -> path.endsWith(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse("{\"code\":1,\"body\":null}");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Through the settings store the app reads, which stays with the first application of the run.
        BaseApp.getPreferences().putString2("key_api_host", "127.0.0.1:" + server.getAddress().getPort());
        BaseApp.getPreferences().putString2("key_api_scheme", "http");
        ServerConfig.refreshHosts();
        RetrofitHolder.resetRetrofit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private long count(String request) {
        return requests.stream().filter(r -> r.startsWith(request)).count();
    }

    @Test
    public void diamondsListShowsTheExchangeAllProductFirst() throws Exception {
        replies.put("/diamond/list", "{\"code\":1,\"body\":{\"exchangeProduct\":{\"purchaseId\":\"all\"},"
                + "\"list\":[{\"purchaseId\":\"d10\",\"amount\":10},{\"purchaseId\":\"d50\",\"amount\":50}]}}");
        WalletViewModel model = new WalletViewModel(RuntimeEnvironment.getApplication());
        model.initDiamondsList();
        idleUntil(() -> model.diamondsListLiveData.getValue() != null);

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
        idleUntil(() -> count("GET /api/user/userAccount/getAccountInfo") == 1);
        DiamondList.DiamondExchange product = new DiamondList.DiamondExchange("d10", null, 10, null, null, null);

        replies.put("/diamExchangeCoins", "{\"code\":0,\"message\":\"Not enough diamonds\",\"body\":false}");
        model.diamondsExchange(product, 2L, "tab");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(requests.toString(), requests.contains("POST /api/user/userAccount/diamExchangeCoins {\"diamondsNum\":2,\"purchaseId\":\"d10\"}"));
        assertEquals("Not enough diamonds", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        assertEquals(1, count("GET /api/user/userAccount/getAccountInfo"));

        replies.put("/diamExchangeCoins", "{\"code\":1,\"body\":true}");
        model.diamondsExchange(product, 2L, "tab");
        idleUntil(() -> count("GET /api/user/userAccount/getAccountInfo") == 2);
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
        replies.put("/order/check", "{\"code\":0,\"body\":null}");
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                new ConsumePurchaseAction(first, purchase, null, "tok", "order-7").run(continuation));
        assertEquals(1, storedOrders().size());

        replies.put("/order/check", "{\"code\":1,\"body\":null}");
        new WalletViewModel(RuntimeEnvironment.getApplication());
        idleUntil(() -> storedOrders().isEmpty());
        assertEquals(0, storedOrders().size());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("POST /api/order/check {\"receipt\":\"tok\"")
                && r.contains("\"orderId\":\"order-7\"")));
    }
}
