package com.galviza.wallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.RecordListFragment;
import com.kingja.loadsir.core.LoadSir;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.gameconfig.ServerConfig;
import app.loadstate.EmptyCallback;
import app.loadstate.ErrorCallback;
import app.loadstate.LoadingCallback;
import network.RetrofitHolder;

/** The wallet screen as the app opens it, its servers answered by a small one on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = path.endsWith("/getAccountInfo") ? "{\"coinsBalance\":1234,\"redDiamondsBalance\":5}"
                    : path.endsWith("/coin/list") ? "[{\"amount\":100,\"price\":0.99,\"productId\":\"coin_100\"}]"
                    : path.endsWith("/getDetailInfo") && !exchange.getRequestURI().toString().contains("detailId")
                    ? "[{\"detailEvent\":\"Gift\",\"detailId\":\"d1\",\"detailNum\":3,\"detailType\":2}]"
                    : path.endsWith("/diamond/list") ? "{\"list\":[{\"purchaseId\":\"d10\",\"amount\":10,\"price\":100}]}"
                    : path.contains("/order/purchase/") ? "{\"list\":[]}"
                    : path.endsWith("/diamExchangeCoins") ? "true" : "null";
            byte[] reply = ("{\"code\":1,\"body\":" + body + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Through the settings store the app reads, which stays with the first application of the run.
        BaseApp.getPreferences().putString2("key_api_host", "127.0.0.1:" + server.getAddress().getPort());
        BaseApp.getPreferences().putString2("key_api_scheme", "http");
        ServerConfig.refreshHosts();
        RetrofitHolder.resetRetrofit();
        // The app registers its load pages only in its main process, found by /proc/self/cmdline,
        // which under Robolectric names the JVM: register them as it does there.
        LoadSir.beginBuilder().addCallback(new EmptyCallback()).addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback()).setDefaultCallback(LoadingCallback.class).commit();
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

    @Test
    public void coinsTabShowsTheAccountBalanceAndCoinProducts() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "0")).setup().get();
        idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ((CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().list.getChildCount() > 0
                && ((CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().balance.length() > 0);
        CoinsFragment coins = (CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("1,234", coins.getBinding().balance.getText().toString());
        assertEquals(1, coins.getBinding().list.getChildCount());
    }

    @Test
    public void detailsOpensTheRecordsOfTheCurrencyShown() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "3")).setup().get();
        assertEquals(1, wallet.getBinding().viewPager.getCurrentItem());
        wallet.getBinding().balanceText.performClick();
        Intent details = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), details.getComponent().getClassName());

        WalletDetailActivity records = Robolectric.buildActivity(WalletDetailActivity.class, details).setup().get();
        idleUntil(() -> records.getSupportFragmentManager().findFragmentByTag("f1") != null
                && ((RecordListFragment) records.getSupportFragmentManager().findFragmentByTag("f1")).getBinding().list.getChildCount() > 0);
        RecordListFragment page = (RecordListFragment) records.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(requests.toString(), requests.contains("GET /api/user/userAccount/getDetailInfo?searchType=4 "));
        View row = page.getBinding().list.getChildAt(0);
        assertEquals("Gift", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("-3", ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void diamondsTabExchangesAProductOnceTheUserConfirms() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "1")).setup().get();
        assertEquals(2, wallet.getBinding().viewPager.getCurrentItem());
        idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f2") != null
                && ((DiamondsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f2")).getBinding().list.getChildCount() > 0);
        DiamondsFragment diamonds = (DiamondsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f2");
        diamonds.getBinding().list.getChildAt(0).performClick();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(wallet.getString(R.string.sure_to_exchange), confirm.params.message.toString());

        confirm.getOkButton().performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userAccount/diamExchangeCoins")));
        assertTrue(requests.toString(), requests.contains(
                "POST /api/user/userAccount/diamExchangeCoins {\"purchaseId\":\"d10\"}"));
    }
}
