package com.galviza.wallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.PayChannelDialogFragment;
import com.galviza.wallet.fragment.RecordListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import network.LocalApiServer;
import router.RouterStart;

/** The wallet screen as the app opens it, its servers answered by a small one on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private final AtomicInteger recordPages = new AtomicInteger();
    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalApiServer(path -> "{\"code\":1,\"body\":" + (path.endsWith("/getAccountInfo") ? "{\"coinsBalance\":1234,\"redDiamondsBalance\":5}"
                : path.endsWith("/coin/list") ? "[{\"amount\":100,\"price\":0.99,\"productId\":\"coin_100\"}]"
                : path.endsWith("/getDetailInfo") && recordPages.getAndIncrement() == 0
                ? "[{\"detailEvent\":\"Gift\",\"detailId\":\"d1\",\"detailNum\":3,\"detailType\":2}]"
                : path.endsWith("/diamond/list") ? "{\"list\":[{\"purchaseId\":\"d10\",\"amount\":10,\"price\":100}]}"
                : path.endsWith("/gamePoint/list") ? "{\"list\":[{\"purchaseId\":\"t5\",\"amount\":5,\"price\":50}]}"
                : path.contains("/order/purchase/") ? "{\"list\":[]}"
                : path.endsWith("/payChannel/list") ? "[{\"payChannelCode\":\"5\",\"payChannelName\":\"Card\",\"payDetail\":\"card\"}]"
                : path.endsWith("/order/init") ? "{\"orderId\":\"o1\",\"payUrl\":\"http://127.0.0.1:9/pay\"}"
                : path.endsWith("/diamExchangeCoins") || path.endsWith("/coinsExchangeGameCoins") ? "true" : "null") + "}");
        RouterStart.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void coinsTabShowsTheAccountBalanceAndCoinProducts() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "0")).setup().get();
        LocalApiServer.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f0") != null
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
        LocalApiServer.idleUntil(() -> records.getSupportFragmentManager().findFragmentByTag("f1") != null
                && ((RecordListFragment) records.getSupportFragmentManager().findFragmentByTag("f1")).getBinding().list.getChildCount() > 0);
        RecordListFragment page = (RecordListFragment) records.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(server.requests.toString(), server.requests.contains("GET /api/user/userAccount/getDetailInfo?searchType=4 "));
        View row = page.getBinding().list.getChildAt(0);
        assertEquals("Gift", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("-3", ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void diamondsTabExchangesAProductOnceTheUserConfirms() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "1")).setup().get();
        assertEquals(2, wallet.getBinding().viewPager.getCurrentItem());
        LocalApiServer.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f2") != null
                && ((DiamondsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f2")).getBinding().list.getChildCount() > 0);
        DiamondsFragment diamonds = (DiamondsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f2");
        diamonds.getBinding().list.getChildAt(0).performClick();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(wallet.getString(R.string.sure_to_exchange), confirm.params.message.toString());

        confirm.getOkButton().performClick();
        LocalApiServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userAccount/diamExchangeCoins")));
        assertTrue(server.requests.toString(), server.requests.contains(
                "POST /api/user/userAccount/diamExchangeCoins {\"purchaseId\":\"d10\"}"));
    }

    @Test
    public void buyingCoinsOrdersThemThroughThePickedChannelAndOpensItsPaymentPage() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        LocalApiServer.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ((CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().list.getChildCount() > 0);
        CoinsFragment coins = (CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0");
        coins.getBinding().list.getChildAt(0).performClick();
        LocalApiServer.idleUntil(() -> coins.getChildFragmentManager().findFragmentByTag("pay_channel") != null
                && ((PayChannelDialogFragment) coins.getChildFragmentManager().findFragmentByTag("pay_channel")).binding.channelList.getChildCount() > 0);
        PayChannelDialogFragment channels = (PayChannelDialogFragment) coins.getChildFragmentManager().findFragmentByTag("pay_channel");
        channels.binding.channelList.getChildAt(0).performClick();

        LocalApiServer.idleUntil(() -> Shadows.shadowOf(wallet).peekNextStartedActivityForResult() != null);
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("POST /api/order/init ")
                && r.contains("\"productId\":\"coin_100\"") && r.contains("\"payChannel\":\"5\"")));
        Intent pay = Shadows.shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/pay", pay.getStringExtra("pay_url"));
    }

    @Test
    public void gameCoinsTabExchangesCoinsUnderTheAccessKeyTheWalletWasOpenedWith() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "2").putExtra("accessKey", "ludo")).setup().get();
        assertEquals(3, wallet.getBinding().viewPager.getCurrentItem());
        LocalApiServer.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f3") != null
                && ((GameCoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f3")).getBinding().list.getChildCount() > 0);
        GameCoinsFragment tokens = (GameCoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f3");
        tokens.getBinding().list.getChildAt(0).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();

        LocalApiServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userAccount/coinsExchangeGameCoins")));
        assertTrue(server.requests.toString(), server.requests.contains(
                "POST /api/user/userAccount/coinsExchangeGameCoins {\"purchaseId\":\"t5\",\"thirdKey\":\"ludo\"}"));
    }
}
