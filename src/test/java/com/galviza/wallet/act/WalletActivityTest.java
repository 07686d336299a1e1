package com.galviza.wallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.fragment.MeDrawerTest;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.DiamondsFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.PayChannelDialogFragment;
import com.galviza.wallet.fragment.RecordListFragment;
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;
import com.netease.plugin.webcontainer.jsbridge.LDJSParams;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.jsbridge.PayWebPlugin;

/**
 * The wallet as a user signed in to the live app reaches it from the start (the live Me page's
 * wallet row), and its pages' rules with the wallet opened on them, on the server stand-in's
 * replies.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private String payUrl;

    @Before
    public void replies() throws Exception {
        payUrl = "http://127.0.0.1:" + AppStartTest.server.port() + "/pay";
        AppStartTest.reply("api/user/userAccount/getAccountInfo", "{\"code\":1,\"body\":{\"coinsBalance\":1234,\"redDiamondsBalance\":5}}");
        AppStartTest.reply("api/order/product/coin/list", "{\"code\":1,\"body\":[{\"amount\":100,\"currency\":\"USD\",\"price\":0.99,\"productId\":\"coin_100\"}]}");
        AppStartTest.reply("api/user/userAccount/getDetailInfo", "{\"code\":1,\"body\":[{\"detailEvent\":\"Gift\",\"detailId\":\"d1\",\"detailNum\":3,\"detailType\":2}]}");
        AppStartTest.reply("api/user/userAccount/getDetailInfo?detailId=d1&searchType=4", "{\"code\":1,\"body\":[]}");
        AppStartTest.reply("api/order/purchase/diamond/list", "{\"code\":1,\"body\":{\"list\":[{\"purchaseId\":\"d10\",\"amount\":10,\"price\":100}]}}");
        AppStartTest.reply("api/order/purchase/gamePoint/list", "{\"code\":1,\"body\":{\"list\":[{\"purchaseId\":\"t5\",\"amount\":5,\"price\":50}]}}");
        AppStartTest.reply("api/order/payChannel/list", "{\"code\":1,\"body\":[{\"payChannelCode\":\"5\",\"payChannelName\":\"Card\",\"payDetail\":\"card\"}]}");
        AppStartTest.reply("api/order/init", "{\"code\":1,\"body\":{\"orderId\":\"o1\",\"payUrl\":\"" + payUrl + "\"}}");
        AppStartTest.reply("api/user/userAccount/diamExchangeCoins", "{\"code\":1,\"body\":true}");
        AppStartTest.reply("api/user/userAccount/coinsExchangeGameCoins", "{\"code\":1,\"body\":true}");
    }

    @Test
    public void theLiveMePagesWalletRowShowsTheBalanceAndCoinProducts() throws Exception {
        com.galviza.audiolive.MainActivity live = MeDrawerTest.liveHome("me");
        View page = live.getWindow().getDecorView();
        String row = live.getString(R.string.user_wallet);
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, row) != null);
        AppStartTest.tap((View) AppStartTest.shown(page, row).getParent());
        WalletActivity wallet = AppStartTest.next(WalletActivity.class);
        AppStartTest.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ((CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().list.getChildCount() > 0
                && ((CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().balance.length() > 0);
        CoinsFragment coins = (CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals("1,234", coins.getBinding().balance.getText().toString());
        assertEquals(1, coins.getBinding().list.getChildCount());
        assertEquals("USD 0.99", ((TextView) coins.getBinding().list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // The refresh beside the balance loads it again.
        AppStartTest.reply("api/user/userAccount/getAccountInfo", "{\"code\":1,\"body\":{\"coinsBalance\":2000,\"redDiamondsBalance\":5}}");
        AppStartTest.tap(coins.getBinding().refresh);
        AppStartTest.idleUntil(() -> "2,000".contentEquals(coins.getBinding().balance.getText()));
    }

    @Test
    public void detailsOpensTheRecordsOfTheCurrencyShown() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "3")).setup().get();
        assertEquals(1, wallet.getBinding().viewPager.getCurrentItem());
        AppStartTest.tap(wallet.getBinding().balanceText);
        Intent details = Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(WalletDetailActivity.class.getName(), details.getComponent().getClassName());

        WalletDetailActivity records = Robolectric.buildActivity(WalletDetailActivity.class, details).setup().get();
        AppStartTest.idleUntil(() -> records.getSupportFragmentManager().findFragmentByTag("f1") != null
                && ((RecordListFragment) records.getSupportFragmentManager().findFragmentByTag("f1")).getBinding().list.getChildCount() > 0);
        RecordListFragment page = (RecordListFragment) records.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("GET /api/user/userAccount/getDetailInfo?searchType=4 "));
        View row = page.getBinding().list.getChildAt(0);
        assertEquals("Gift", ((TextView) row.findViewById(R.id.type)).getText().toString());
        assertEquals("-3", ((TextView) row.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void diamondsTabExchangesAProductOnceTheUserConfirms() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "1")).setup().get();
        assertEquals(2, wallet.getBinding().viewPager.getCurrentItem());
        AppStartTest.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f2") != null
                && ((DiamondsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f2")).getBinding().list.getChildCount() > 0);
        DiamondsFragment diamonds = (DiamondsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f2");
        AppStartTest.tap(diamonds.getBinding().list.getChildAt(0));
        // the dialog is laid out on the main looper
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals(wallet.getString(R.string.sure_to_exchange), confirm.params.message.toString());

        AppStartTest.tap(confirm.getOkButton());
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userAccount/diamExchangeCoins")));
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains(
                "POST /api/user/userAccount/diamExchangeCoins {\"purchaseId\":\"d10\"}"));
    }

    /** Taps the coin product, then the payment channel that the dialog lists. */
    private static void buyTheCoins(CoinsFragment coins) throws Exception {
        AppStartTest.tap(coins.getBinding().list.getChildAt(0));
        AppStartTest.idleUntil(() -> coins.getChildFragmentManager().findFragmentByTag("pay_channel") != null
                && ((PayChannelDialogFragment) coins.getChildFragmentManager().findFragmentByTag("pay_channel")).binding.channelList.getChildCount() > 0);
        AppStartTest.tap(((PayChannelDialogFragment) coins.getChildFragmentManager().findFragmentByTag("pay_channel")).binding.channelList.getChildAt(0));
    }

    @Test
    public void buyingCoinsOrdersThemThroughThePickedChannelAndPaysOnItsPaymentPage() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, new Intent()).setup().get();
        AppStartTest.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f0") != null
                && ((CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0")).getBinding().list.getChildCount() > 0);
        CoinsFragment coins = (CoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f0");
        // An order that the server refuses shows its reason; the next is accepted.
        AppStartTest.reply("api/order/init", "{\"code\":0,\"message\":\"Card payments are paused\",\"body\":null}");
        buyTheCoins(coins);
        AppStartTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Card payments are paused", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
        assertNull(Shadows.shadowOf(wallet).peekNextStartedActivityForResult());
        AppStartTest.reply("api/order/init", "{\"code\":1,\"body\":{\"orderId\":\"o1\",\"payUrl\":\"" + payUrl + "\"}}");
        // A tap within a second of the last is dropped.
        Thread.sleep(1100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        buyTheCoins(coins);

        AppStartTest.idleUntil(() -> Shadows.shadowOf(wallet).peekNextStartedActivityForResult() != null);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/order/init ")
                && r.contains("\"productId\":\"coin_100\"") && r.contains("\"payChannel\":\"5\"")));
        Intent pay = Shadows.shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payUrl, pay.getStringExtra("pay_url"));

        // The payment page loads the order's address; its result is the screen's, and it closes itself.
        PayWebActivity page = Robolectric.buildActivity(PayWebActivity.class, pay).setup().get();
        assertEquals(payUrl, Shadows.shadowOf(page.getBinding().webView).getLastLoadedUrl());
        LDJSCallbackContext bridge = new LDJSCallbackContext(page.getBinding().webView, "1");
        new PayWebPlugin().execute("result", new LDJSParams(new JSONObject("{\"result\":true,\"status\":\"paid\",\"orderId\":\"w1\"}")), bridge);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
        new PayWebPlugin().execute("close", new LDJSParams(new JSONObject()), bridge);
        assertTrue(page.isFinishing());
    }

    @Test
    public void gameCoinsTabExchangesCoinsUnderTheAccessKeyTheWalletWasOpenedWith() throws Exception {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent().putExtra("index", "2").putExtra("accessKey", "ludo")).setup().get();
        assertEquals(3, wallet.getBinding().viewPager.getCurrentItem());
        AppStartTest.idleUntil(() -> wallet.getSupportFragmentManager().findFragmentByTag("f3") != null
                && ((GameCoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f3")).getBinding().list.getChildCount() > 0);
        GameCoinsFragment tokens = (GameCoinsFragment) wallet.getSupportFragmentManager().findFragmentByTag("f3");
        AppStartTest.tap(tokens.getBinding().list.getChildAt(0));
        // the dialog is laid out on the main looper
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.tap(((CommonDialog) ShadowDialog.getLatestDialog()).getOkButton());

        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userAccount/coinsExchangeGameCoins")));
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains(
                "POST /api/user/userAccount/coinsExchangeGameCoins {\"purchaseId\":\"t5\",\"thirdKey\":\"ludo\"}"));
    }
}
