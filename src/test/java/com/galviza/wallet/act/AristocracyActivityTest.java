package com.galviza.wallet.act;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.galviza.wallet.adapter.AristocracyAdapter;
import com.galviza.wallet.fragment.AristocracyFragment;
import com.galviza.wallet.fragment.AristocracyParentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import network.LocalApiServer;

/** The aristocracy screen of the wallet: the server's tiers as tabs, each with its privileges. */
@RunWith(RobolectricTestRunner.class)
public class AristocracyActivityTest {
    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalApiServer(path -> "{\"code\":1,\"body\":" + (path.endsWith("/aristocrat/list")
                ? "[{\"title\":\"Knight\",\"productId\":\"k1\",\"currency\":\"2\",\"price\":300,\"own\":false,"
                + "\"welfare\":{\"name\":\"Daily coins\",\"amount\":\"10\"},\"details\":[{\"name\":\"Badge\"}]},"
                + "{\"title\":\"Duke\",\"productId\":\"d1\",\"currency\":\"2\",\"price\":900,\"details\":[]}]"
                : "null") + "}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void tiersBecomeTabsAndTheFirstListsItsWelfareBeforeItsPrivileges() throws Exception {
        AristocracyActivity screen = Robolectric.buildActivity(AristocracyActivity.class, new Intent()).setup().get();
        LocalApiServer.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null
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
