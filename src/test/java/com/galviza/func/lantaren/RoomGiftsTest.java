package com.galviza.func.lantaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.popwidget.GiftRecordFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.gift.dialog.GiftDialogViewModel;
import com.galviza.gift.dialog.GiftListDialogFragment;
import com.galviza.gift.widght.VideoGiftView;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.player2.PlayerState;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Gifts in a live room reached from the start: a tap on a seated member opens the gift panel for
 * that member, Send posts the gift with the member's seat, a refused gift shows the server's
 * message, and each gift that the server then announces to the room shows its row and plays its
 * full-screen effect (an MP4 gift, then an SVGA one), fetched from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftsTest {

    @Before
    public void newProcess() {
        new LiveRoomsTest().newProcess();
        GiftDialogViewModel.Companion.getTabListCache().clear();
    }

    private static String sent() {
        return AppStartTest.server.requests.stream().filter(r -> r.startsWith("POST /api/user/sendGift/send ")).reduce((a, b) -> b).orElse(null);
    }

    /** The server's announcement of Ada's gift to Bola, as the room's IM group delivers it. */
    private static void announce(LantaRenActivity room, String giftId, String effect) {
        String url = "http://127.0.0.1:" + AppStartTest.server.port() + "/gifts/" + effect;
        TRTCVoiceRoomDef.UserInfo server = new TRTCVoiceRoomDef.UserInfo();
        server.userId = "administrator";
        room.onRecvRoomCustomMsg("ROOM_USER_SEND_GIFT", "{\"roomId\":1011,\"sendType\":2,\"giftPosition\":[2,3],"
                + "\"userSimpleInfo\":{\"userId\":\"u42\",\"nickName\":\"Ada\"},\"toUserSimpleInfo\":[{\"userId\":\"u7\",\"nickName\":\"Bola\"}],"
                + "\"giftInfo\":{\"giftId\":\"" + giftId + "\",\"giftNum\":1,\"" + (effect.endsWith(".mp4") ? "videoUrl" : "svgaUrl")
                + "\":\"" + url + "\"}}", server);
    }

    @Test
    public void aGiftToASeatedMemberIsSentAndItsEffectPlays() throws Exception {
        LiveRoomsTest.bolaOnSeat(1011, new ArrayList<>());
        AppStartTest.reply("api/user/userAccount/getAccountInfo", "{\"code\":1,\"body\":{\"coinsBalance\":500}}");
        AppStartTest.reply("api/order/purchase/gift/list", "{\"code\":1,\"body\":[{\"tab\":\"Hot\",\"list\":[{\"purchaseId\":\"g1\",\"currency\":1,\"price\":10}]}]}");
        AppStartTest.reply("api/user/sendGift/send", "{\"code\":1,\"body\":true}");
        LantaRenActivity room = LiveRoomsTest.enterListedRoom(LiveRoomsTest.room(1011, "Lagos Lounge", "u7"), "Lagos Lounge");
        // no gift yet: the room's gift records show their tip on their sheet, which back closes
        AppStartTest.tap(room.findViewById(R.id.ll_record_end));
        AppStartTest.settle();
        GiftRecordFragment records = (GiftRecordFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftRecordFragment).findFirst().get();
        LiveRoomsTest.assertReads(AppStartTest.shown(records.requireDialog().getWindow().getDecorView(), room.getString(R.string.room_no_record)));
        records.requireDialog().onBackPressed();
        AppStartTest.settle();

        AppStartTest.tap(((RecyclerView) room.findViewById(R.id.rv_seat)).getChildAt(0));
        AppStartTest.idleUntil(() -> room.getSupportFragmentManager().findFragmentByTag("giftList") instanceof GiftListDialogFragment
                && ((GiftListDialogFragment) room.getSupportFragmentManager().findFragmentByTag("giftList")).getViewModel().selectedGift.getValue() != null);
        GiftListDialogFragment panel = (GiftListDialogFragment) room.getSupportFragmentManager().findFragmentByTag("giftList");
        assertEquals("Bola", panel.binding.userNameText.getText().toString());
        assertEquals("500", panel.binding.coinText.getText().toString());
        assertEquals("g1", panel.getViewModel().selectedGift.getValue().getPurchaseId());
        TextView price = AppStartTest.shown(panel.requireDialog().getWindow().getDecorView(), "10");
        LiveRoomsTest.assertReads(price);
        Rect cell = new Rect(), shown = new Rect();
        ((View) price.getParent()).getGlobalVisibleRect(cell);
        price.getGlobalVisibleRect(shown);
        assertTrue("the price lies outside its cell", cell.contains(shown));

        AppStartTest.tap(panel.binding.sendButton);
        AppStartTest.idleUntil(() -> sent() != null);
        String send = String.valueOf(sent());
        assertTrue(send, send.contains("\"receiveUser\":[{\"onMic\":true,\"userId\":\"u7\",\"micIndex\":0}]")
                && send.contains("\"sendType\":2") && send.contains("\"roomId\":\"1011\"") && send.contains("\"giftId\":\"g1\""));

        AppStartTest.reply("api/user/sendGift/send", "{\"code\":180020,\"message\":\"Bola takes no gifts now\"}");
        AppStartTest.tap(panel.binding.sendButton);
        AppStartTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Bola takes no gifts now",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());

        // the effects on the server: an MP4 and an SVGA movie (SVGA 1: a zip holding movie.spec)
        Path gifts = Files.createDirectories(AppStartTest.server.data().toPath().resolve("gifts"));
        Files.write(gifts.resolve("car.mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(gifts.resolve("rose.svga")))) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write("{\"ver\":\"1.1\",\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":20}}".getBytes());
        }
        panel.dismiss();
        int messagesBefore = LiveRoomsTest.messages(room).size();
        announce(room, "g2", "car.mp4");
        AppStartTest.idleUntil(() -> LiveRoomsTest.messages(room).size() > messagesBefore);
        announce(room, "g1", "rose.svga");
        View player = room.findViewById(R.id.gift_player);
        SvgaView svga = player.findViewById(R.id.gift_bg);
        AppStartTest.idleUntil(() -> AppStartTest.shown(player, "Ada") != null);
        assertNotNull("the gift's row", AppStartTest.shown(player, "Ada"));
        LiveRoomsTest.assertReads(AppStartTest.shown(player, "Ada"));
        LiveRoomsTest.assertReads(AppStartTest.shown(player, "Bola"));
        Rect bar = new Rect(), banner = new Rect();
        room.findViewById(R.id.bottom_bar).getGlobalVisibleRect(bar);
        RecyclerView banners = player.findViewById(R.id.list);
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).getGlobalVisibleRect(banner);
            assertFalse("a gift's row lies under the bottom bar", Rect.intersects(banner, bar));
        }
        AppStartTest.idleUntil(() -> svga.currentUrl != null && LiveRoomsTest.messages(room).size() >= messagesBefore + 2);
        assertEquals("the gifts' rows in the messages", messagesBefore + 2, LiveRoomsTest.messages(room).size());
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /gifts/car.mp4")));
        assertEquals("the MP4 played to its end", PlayerState.PAUSED, ((PlayerController) ((VideoGiftView) player.findViewById(R.id.video_gift_view)).binding).e);
        assertTrue(svga.currentUrl, svga.currentUrl.endsWith("/gifts/rose.svga"));
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("GET /gifts/rose.svga")));
    }
}
