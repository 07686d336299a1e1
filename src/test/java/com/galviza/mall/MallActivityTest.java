package com.galviza.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.mall.fragment.Mp4PreviewFragment;
import com.galviza.mall.fragment.PurchaseDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import network.LocalApiServer;
import router.RouterStart;

/** The mall as a user reaches it: its tabs and goods from the server, then buying one with coins. */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {
    private String buyReply = "{\"code\":1,\"body\":true}";
    private LocalApiServer server;
    private boolean serverDown;

    @Before
    public void startServer() throws Exception {
        server = new LocalApiServer(path -> serverDown ? "{\"code\":500}" : path.endsWith("Equipment") ? buyReply
                : "{\"code\":1,\"body\":" + (path.endsWith("/order/mall/tab/list") ? "[{\"id\":\"7\",\"tabName\":\"Cars\"}]"
                : path.endsWith("/order/mall/tab/details") ? "[{\"purchaseId\":\"p1\",\"displayName\":\"Red car\","
                + "\"price\":300,\"currency\":1,\"activeEffectiveHours\":168,\"equipPosition\":4,"
                + "\"effectiveUrl\":\"http://127.0.0.1:9/car.mp4\",\"tips\":[]}]" : "null") + "}");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Opens the mall and checks its tab and goods as the server sent them. */
    private MallActivity openTheMall() throws Exception {
        return showsTheGoods(Robolectric.buildActivity(MallActivity.class, new Intent().putExtra("from", "me")).setup().get());
    }

    private MallActivity showsTheGoods(MallActivity mall) throws Exception {
        LocalApiServer.idleUntil(() -> !mall.fragments.isEmpty() && ((MallSubFragment) mall.fragments.get(0)).isAdded()
                && ((MallSubFragment) mall.fragments.get(0)).getBinding().recyclerView.getChildCount() > 0);
        assertEquals(1, mall.getBinding().tabLayout.getTabCount());
        assertEquals("Cars", ((TextView) mall.getBinding().tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_name)).getText().toString());
        RecyclerView goods = ((MallSubFragment) mall.fragments.get(0)).getBinding().recyclerView;
        assertTrue(goods.isShown());
        assertEquals(1, goods.getChildCount());
        assertEquals("Red car", ((TextView) goods.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("300", ((TextView) goods.getChildAt(0).findViewById(R.id.price)).getText().toString());
        return mall;
    }

    /** Buys the first good through its purchase dialog. */
    private MallActivity buyTheFirstGood() throws Exception {
        MallActivity mall = openTheMall();
        MallSubFragment page = (MallSubFragment) mall.fragments.get(0);
        RecyclerView goods = page.getBinding().recyclerView;
        goods.getChildAt(0).findViewById(R.id.buy).performClick();
        LocalApiServer.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("PurchaseDialogFragment") != null);
        PurchaseDialogFragment dialog = (PurchaseDialogFragment) page.getChildFragmentManager().findFragmentByTag("PurchaseDialogFragment");
        assertNotNull(dialog);
        LocalApiServer.idleUntil(() -> dialog.getView() != null);
        assertEquals("Red car", ((TextView) dialog.getView().findViewById(R.id.name)).getText().toString());
        // 168 hours of use are 7 days.
        assertEquals(mall.getString(R.string.price_day, "300", "7"), ((TextView) dialog.getView().findViewById(R.id.price)).getText().toString());
        dialog.getView().findViewById(R.id.purchase).performClick();
        LocalApiServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userEquipment/buyEquipment")));
        assertTrue(server.requests.toString(), server.requests.contains("POST /api/user/userEquipment/buyEquipment {\"productId\":\"p1\"}"));
        return mall;
    }

    @Test
    public void showsTheTabsGoodsAndBuysOneWithCoins() throws Exception {
        MallActivity mall = buyTheFirstGood();
        LocalApiServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(mall.getString(R.string.success_purchase),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void tappingACarPlaysItsEntranceVideo() throws Exception {
        // The phone's video decoder, whose largest size the app reads before it plays a video.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        MallActivity mall = openTheMall();
        MallSubFragment page = (MallSubFragment) mall.fragments.get(0);
        page.getBinding().recyclerView.getChildAt(0).performClick();
        LocalApiServer.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("preview") != null);
        Mp4PreviewFragment preview = (Mp4PreviewFragment) page.getChildFragmentManager().findFragmentByTag("preview");
        LocalApiServer.idleUntil(() -> preview.getDialog() != null && preview.getDialog().isShowing());
        assertEquals("http://127.0.0.1:9/car.mp4", preview.videoUrl);
        assertNotNull(preview.getBinding().videoGiftView.binding);
    }

    @Test
    public void sendsAGoodToTheFriendPickedForIt() throws Exception {
        RouterStart.start();
        MallActivity mall = openTheMall();
        ((MallSubFragment) mall.fragments.get(0)).getBinding().recyclerView.getChildAt(0).findViewById(R.id.send).performClick();
        LocalApiServer.idleUntil(() -> Shadows.shadowOf(mall).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(mall).getNextStartedActivityForResult();
        assertEquals(1234, picker.requestCode);
        assertEquals("/user/SearchFriendFragment", picker.intent.getStringExtra("routerStr"));

        // The picker hands back its launch intent with the picked friend's id.
        Shadows.shadowOf(mall).receiveResult(picker.intent, Activity.RESULT_OK, new Intent(picker.intent).putExtra("userId", "u9"));
        LocalApiServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        String sent = server.requests.stream().filter(r -> r.startsWith("POST /api/user/userEquipment/sendEquipment ")).findFirst().orElse("");
        assertTrue(server.requests.toString(), sent.contains("\"receiveUserId\":\"u9\"") && sent.contains("\"productId\":\"p1\""));
        assertEquals(mall.getString(R.string.sent_succeed),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void theBagButtonOpensTheBackpack() throws Exception {
        RouterStart.start();
        MallActivity mall = openTheMall();
        // A tap within half a second of the device's start counts as a double tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mall.getBinding().bagButton.performClick();
        LocalApiServer.idleUntil(() -> Shadows.shadowOf(mall).peekNextStartedActivity() != null);
        Intent bag = Shadows.shadowOf(mall).getNextStartedActivity();
        assertEquals(BaseEmptyActivity.class.getName(), bag.getComponent().getClassName());
        assertEquals("/backpack/BackpackFragment", bag.getStringExtra("routerStr"));
    }

    @Test
    public void aPurchaseShortOfCoinsOffersARecharge() throws Exception {
        buyReply = "{\"code\":120022,\"body\":false}";
        MallActivity mall = buyTheFirstGood();
        LocalApiServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(mall.getString(R.string.insufficient_balance), dialog.params.title.toString());
        assertEquals(mall.getString(R.string.recharge), dialog.params.positiveText.toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aMallThatFailedToLoadLoadsAgainFromItsRetryButton() throws Exception {
        serverDown = true;
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, new Intent()).setup().get();
        LocalApiServer.idleUntil(() -> mall.findViewById(R.id.retry) != null && mall.findViewById(R.id.retry).isShown());
        assertTrue(mall.findViewById(R.id.retry).isShown());

        serverDown = false;
        mall.findViewById(R.id.retry).performClick();
        showsTheGoods(mall);
    }
}
