package com.galviza.gift.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fentedex.news.AppStartTest;
import com.galviza.britenex.R;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.viewmodel.UserListViewModel;
import com.galviza.func.lantaren.LiveRoomsTest;
import com.galviza.gift.TestActivity;
import com.galviza.gift.widght.GiftGroupView;
import com.galviza.gift.widght.GiftView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.freegift.FreeGiftManager;

/** The gift panel of a room: its gift tabs and balance from the server, then sending the picked gift. */
@RunWith(RobolectricTestRunner.class)
public class GiftListDialogFragmentTest {

    @Before
    public void newProcess() throws Exception {
        new LiveRoomsTest().newProcess();
        // A new process: no gift tabs cached from an earlier panel.
        GiftDialogViewModel.Companion.getTabListCache().clear();
        reply("user/userAccount/getAccountInfo", "{\"coinsBalance\":500,\"redDiamondsBalance\":7}");
        reply("order/purchase/gift/list", "[{\"tab\":\"Hot\",\"list\":[{\"purchaseId\":\"g1\",\"currency\":1,\"price\":10}]}]");
        reply("user/userEquipment/getAllInactiveGiftAndEquipmentList", "[]");
        reply("user/sendGift/send", "true");
    }

    private static void reply(String path, String body) throws Exception {
        AppStartTest.reply("api/" + path, "{\"code\":1,\"body\":" + body + "}");
    }

    /** Opens the panel from the room as its gift button does, for a receiver picked on a user's card. */
    private GiftListDialogFragment openPanel() throws Exception {
        TestActivity room = Robolectric.buildActivity(TestActivity.class).setup().get();
        UserInfo receiver = new UserInfo();
        receiver.setUserId("u9");
        receiver.setNickName("Ada");
        new ViewModelProvider(room).get(UserListViewModel.class).selectedUser.setValue(receiver);
        AppStartTest.tap(room.binding.getValue().button2);
        AppStartTest.idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && ((GiftListDialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getViewModel().selectedGift.getValue() != null
                && ((GiftListDialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getViewModel().accountInfo.getValue() != null);
        return (GiftListDialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    private String sent() {
        return AppStartTest.server.requests.stream().filter(r -> r.startsWith("POST /api/user/sendGift/send")).findFirst().orElse(null);
    }

    @Test
    public void panelListsTheRoomsGiftsAndSendsThePickedOne() throws Exception {
        GiftListDialogFragment panel = openPanel();
        assertEquals("Hot", panel.titles.get(0));
        assertEquals("g1", panel.getViewModel().selectedGift.getValue().getPurchaseId());
        assertEquals("500", panel.binding.coinText.getText().toString());
        assertEquals("Ada", panel.binding.userNameText.getText().toString());
        assertEquals("1", panel.binding.nameText.getText().toString());

        AppStartTest.tap(panel.binding.sendButton);
        AppStartTest.idleUntil(() -> sent() != null);
        String send = String.valueOf(sent());
        assertTrue(send, send.contains("\"giftId\":\"g1\"") && send.contains("\"roomId\":\"18\"") && send.contains("\"giftNum\":1")
                && send.contains("\"userId\":\"u9\"") && send.contains("\"sendType\":2"));
    }

    @Test
    public void giftPricedAboveTheBalanceAsksForARechargeAndSendsNothing() throws Exception {
        reply("user/userAccount/getAccountInfo", "{\"coinsBalance\":5}");
        GiftListDialogFragment panel = openPanel();
        AppStartTest.tap(panel.binding.sendButton);
        AppStartTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        assertEquals(null, sent());
        assertEquals(panel.getString(R.string.not_enough_coin),
                ((CommonDialog) ShadowDialog.getLatestDialog()).params.message.toString());
    }

    @Test
    public void freeGiftCountComesFromTheServerAndIsFetchedAgainAfterSending() throws Exception {
        reply("order/purchase/gift/list", "[{\"tab\":\"Free\",\"list\":[{\"purchaseId\":\"5\",\"currency\":5,\"quantity\":2}]}]");
        reply("order/freeGift/user/quantity", "[{\"productId\":5,\"quantity\":1}]");
        GiftListDialogFragment panel = openPanel();
        assertEquals(Integer.valueOf(2), FreeGiftManager.INSTANCE.getGiftCounts().get("5"));
        GiftListFragment page = (GiftListFragment) panel.fragments.get(0);
        TextView counter = ((GiftView) ((GiftGroupView) page.binding.recyclerView.getChildAt(0)).getChildAt(0)).getBinding().freeCount;
        assertEquals("x2", counter.getText().toString());

        AppStartTest.tap(panel.binding.sendButton);
        AppStartTest.idleUntil(() -> Integer.valueOf(1).equals(FreeGiftManager.INSTANCE.getGiftCounts().get("5")));
        assertTrue(String.valueOf(sent()), String.valueOf(sent()).contains("\"giftId\":\"5\""));
        assertEquals(1, panel.getViewModel().selectedGift.getValue().getQuantity());
        assertEquals("x1", counter.getText().toString());
    }
}
