package com.galviza.wallet.act;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.fragment.MeDrawerTest;
import com.galviza.britenex.R;
import com.galviza.wallet.adapter.AristocracyAdapter;
import com.galviza.wallet.fragment.AristocracyFragment;
import com.galviza.wallet.fragment.AristocracyParentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
