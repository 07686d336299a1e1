package com.galviza.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.mall.fragment.PurchaseDialogFragment;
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
import org.robolectric.shadows.ShadowToast;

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

/** The mall as a user reaches it: its tabs and goods from the server, then buying one with coins. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String buyReply = "{\"code\":1,\"body\":true}";

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String body = path.endsWith("/order/mall/tab/list") ? "[{\"id\":\"7\",\"tabName\":\"Cars\"}]"
                    : path.endsWith("/order/mall/tab/details") ? "[{\"purchaseId\":\"p1\",\"displayName\":\"Red car\","
                    + "\"price\":300,\"currency\":1,\"activeEffectiveHours\":168,\"tips\":[]}]"
                    : "null";
            byte[] reply = (path.endsWith("/buyEquipment") ? buyReply : "{\"code\":1,\"body\":" + body + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The app's settings store (kept from the first test's application) points its servers here.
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

    /** Opens the mall, checks its tab and goods as the server sent them, and buys the first. */
    private MallActivity buyTheFirstGood() throws Exception {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, new Intent().putExtra("from", "me")).setup().get();
        idleUntil(() -> !mall.fragments.isEmpty() && ((MallSubFragment) mall.fragments.get(0)).isAdded()
                && ((MallSubFragment) mall.fragments.get(0)).getBinding().recyclerView.getChildCount() > 0);
        assertEquals(1, mall.getBinding().tabLayout.getTabCount());
        assertEquals("Cars", ((TextView) mall.getBinding().tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        MallSubFragment page = (MallSubFragment) mall.fragments.get(0);
        RecyclerView goods = page.getBinding().recyclerView;
        assertEquals(1, goods.getChildCount());
        assertEquals("Red car", ((TextView) goods.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("300", ((TextView) goods.getChildAt(0).findViewById(R.id.price)).getText().toString());

        goods.getChildAt(0).findViewById(R.id.buy).performClick();
        idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("PurchaseDialogFragment") != null);
        PurchaseDialogFragment dialog = (PurchaseDialogFragment) page.getChildFragmentManager().findFragmentByTag("PurchaseDialogFragment");
        assertNotNull(dialog);
        idleUntil(() -> dialog.getView() != null);
        assertEquals("Red car", ((TextView) dialog.getView().findViewById(R.id.name)).getText().toString());
        dialog.getView().findViewById(R.id.purchase).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userEquipment/buyEquipment")));
        assertTrue(requests.toString(), requests.contains("POST /api/user/userEquipment/buyEquipment {\"productId\":\"p1\"}"));
        return mall;
    }

    @Test
    public void showsTheTabsGoodsAndBuysOneWithCoins() throws Exception {
        MallActivity mall = buyTheFirstGood();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(mall.getString(R.string.success_purchase),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aPurchaseShortOfCoinsOffersARecharge() throws Exception {
        buyReply = "{\"code\":120022,\"body\":false}";
        MallActivity mall = buyTheFirstGood();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(mall.getString(R.string.insufficient_balance), dialog.params.title.toString());
        assertEquals(mall.getString(R.string.recharge), dialog.params.positiveText.toString());
        assertNull(ShadowToast.getLatestToast());
    }
}
