package com.galviza.wallet.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.fragment.MeDrawerTest;
import com.galviza.britenex.R;
import com.galviza.wallet.adapter.AristocracyAdapter;
import com.galviza.wallet.fragment.AristocracyFragment;
import com.galviza.wallet.fragment.AristocracyParentFragment;
import com.galviza.wallet.fragment.PayChannelDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The aristocracy (VIP) screen as a user signed in to the live app reaches it from the start (the
 * live Me page's VIP row): the server's tiers as tabs, each with its welfare before its privileges.
 */
@RunWith(RobolectricTestRunner.class)
public class AristocracyActivityTest {

    @Test
    public void tiersBecomeTabsAndTheFirstListsItsWelfareBeforeItsPrivileges() throws Exception {
        AppStartTest.reply("api/order/product/aristocrat/list", "{\"code\":1,\"body\":"
                + "[{\"title\":\"Knight\",\"productId\":\"k1\",\"currency\":\"2\",\"price\":300,\"own\":false,"
                + "\"welfare\":{\"name\":\"Daily coins\",\"amount\":\"10\"},\"details\":[{\"name\":\"Badge\"}]},"
                + "{\"title\":\"Duke\",\"productId\":\"d1\",\"currency\":\"2\",\"price\":900,\"details\":[]}]}");
        com.galviza.audiolive.MainActivity live = MeDrawerTest.liveHome("me");
        View page = live.getWindow().getDecorView();
        String row = live.getString(R.string.user_aristocracy_vip);
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, row) != null);
        AppStartTest.tap((View) AppStartTest.shown(page, row).getParent());
        AristocracyActivity screen = AppStartTest.next(AristocracyActivity.class);

        AppStartTest.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null
                && !((AristocracyParentFragment) screen.getSupportFragmentManager().findFragmentByTag("f0")).aristocracyFragments.isEmpty()
                && ((AristocracyFragment) ((AristocracyParentFragment) screen.getSupportFragmentManager().findFragmentByTag("f0"))
                .aristocracyFragments.get(0)).binding.recyclerView.getChildCount() > 0);
        AristocracyParentFragment tiers = (AristocracyParentFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(2, tiers.getBinding().tabLayout.getTabCount());

        AristocracyFragment knight = (AristocracyFragment) tiers.aristocracyFragments.get(0);
        assertEquals(2, knight.binding.recyclerView.getChildCount());
        AristocracyAdapter.ViewHolder first = (AristocracyAdapter.ViewHolder) knight.binding.recyclerView
                .getChildViewHolder(knight.binding.recyclerView.getChildAt(0));
        assertEquals("Daily coins", first.binding.name.getText().toString());
    }

    /** Taps the tier's Subscribe, then the one payment channel that the sheet lists. */
    private static void subscribe(AristocracyFragment tier) throws Exception {
        AppStartTest.tap(tier.binding.actionButton);
        AppStartTest.idleUntil(() -> tier.getChildFragmentManager().findFragmentByTag("pay_channel") != null
                && ((PayChannelDialogFragment) tier.getChildFragmentManager().findFragmentByTag("pay_channel")).binding.channelList.getChildCount() > 0);
        RecyclerView channels = ((PayChannelDialogFragment) tier.getChildFragmentManager().findFragmentByTag("pay_channel")).binding.channelList;
        assertEquals("a channel without subscriptions is listed", 1, channels.getChildCount());
        AppStartTest.tap(channels.getChildAt(0));
    }

    @Test
    public void aDollarTierSubscribesThroughAChannelThatTakesSubscriptionsAndPaysOnItsPage() throws Exception {
        String payUrl = "http://127.0.0.1:" + AppStartTest.server.port() + "/pay";
        AppStartTest.reply("api/order/product/aristocrat/list", "{\"code\":1,\"body\":[{\"title\":\"Knight\",\"productId\":\"k1\",\"currency\":\"1\",\"price\":2.99,\"details\":[]}]}");
        AppStartTest.reply("api/order/payChannel/list", "{\"code\":1,\"body\":[{\"payChannelCode\":\"5\",\"payChannelName\":\"Card\",\"payDetail\":\"card\","
                + "\"supportSubscribe\":true},{\"payChannelCode\":\"6\",\"payChannelName\":\"Voucher\",\"payDetail\":\"voucher\"}]}");
        AppStartTest.reply("api/order/init", "{\"code\":0,\"message\":\"Card payments are paused\",\"body\":null}");
        com.galviza.audiolive.MainActivity live = MeDrawerTest.liveHome("me");
        View page = live.getWindow().getDecorView();
        String row = live.getString(R.string.user_aristocracy_vip);
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, row) != null);
        AppStartTest.tap((View) AppStartTest.shown(page, row).getParent());
        AristocracyActivity screen = AppStartTest.next(AristocracyActivity.class);
        AppStartTest.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null
                && !((AristocracyParentFragment) screen.getSupportFragmentManager().findFragmentByTag("f0")).aristocracyFragments.isEmpty()
                && ((AristocracyFragment) ((AristocracyParentFragment) screen.getSupportFragmentManager().findFragmentByTag("f0"))
                .aristocracyFragments.get(0)).item != null);
        AristocracyFragment knight = (AristocracyFragment) ((AristocracyParentFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("f0")).aristocracyFragments.get(0);

        // The host's record of starts also holds the VIP row's start of this screen.
        while (Shadows.shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        // An order that the server refuses opens no payment page; the next is accepted.
        subscribe(knight);
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/order/init ")));
        AppStartTest.settle();
        assertNull(Shadows.shadowOf(screen).peekNextStartedActivityForResult());
        AppStartTest.reply("api/order/init", "{\"code\":1,\"body\":{\"orderId\":\"o1\",\"payUrl\":\"" + payUrl + "\"}}");
        subscribe(knight);
        AppStartTest.idleUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pay = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(payUrl, pay.getStringExtra("pay_url"));
    }
}
