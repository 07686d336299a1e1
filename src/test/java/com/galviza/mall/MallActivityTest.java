package com.galviza.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.fragment.MeDrawerTest;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.britenex.R;
import com.galviza.mall.fragment.MallSubFragment;
import com.galviza.mall.fragment.Mp4PreviewFragment;
import com.galviza.mall.fragment.PurchaseDialogFragment;
import com.melnorix.user.ui.activity.EmptyHolderActivity;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util5.ClickUtils;

/**
 * The mall as a user signed in to the live app reaches it from the start (the live Me page's
 * store row): its tabs and goods from the server, and its bag, the backpack; then its rules with
 * the mall opened: buying a good with coins, previewing, sending, and a failed load retried.
 */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    @Before
    public void replies() throws Exception {
        // A new process: the last tap of an earlier test in this JVM is not taken for this one's first.
        ClickUtils.lastClickTime = 0;
        tabs();
        AppStartTest.reply("api/user/userEquipment/buyEquipment", "{\"code\":1,\"body\":true}");
        AppStartTest.reply("api/user/userEquipment/sendEquipment", "{\"code\":1,\"body\":true}");
    }

    private static void tabs() throws Exception {
        AppStartTest.reply("api/order/mall/tab/list", "{\"code\":1,\"body\":[{\"id\":\"7\",\"tabName\":\"Cars\"}]}");
        AppStartTest.reply("api/order/mall/tab/details", "{\"code\":1,\"body\":[{\"purchaseId\":\"p1\",\"displayName\":\"Red car\","
                + "\"price\":300,\"currency\":1,\"activeEffectiveHours\":168,\"equipPosition\":4,"
                + "\"effectiveUrl\":\"http://127.0.0.1:" + AppStartTest.server.port() + "/car.mp4\",\"tips\":[]}]}");
    }

    @Test
    public void theLiveMePagesStoreShowsTheGoodsAndItsBagTheBackpack() throws Exception {
        AppStartTest.reply("api/user/userEquipment/getBackpackTagList", "{\"code\":1,\"body\":[{\"tagType\":4,\"tagTypeNameEn\":\"Cars\"},"
                + "{\"tagType\":2,\"tagTypeNameEn\":\"Frames\"}]}");
        AppStartTest.reply("api/user/userEquipment/getUserEquipmentTagList", "{\"code\":1,\"body\":{"
                + "\"userEquipmentActionVo\":{\"equipmentId\":\"e1\",\"equipmentName\":\"Blue car\",\"isEquipped\":true},"
                + "\"availableVOList\":[{\"equipmentId\":\"e2\",\"equipmentName\":\"Green car\"}]}}");
        com.galviza.audiolive.MainActivity live = MeDrawerTest.liveHome("me");
        View page = live.getWindow().getDecorView();
        String row = live.getString(R.string.store);
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, row) != null);
        AppStartTest.tap((View) AppStartTest.shown(page, row).getParent());
        MallActivity mall = showsTheGoods(AppStartTest.next(MallActivity.class));
        assertEquals("me", mall.getIntent().getStringExtra("from"));

        // A tap within half a second of the last counts as a double tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStartTest.tap(mall.getBinding().bagButton);
        BaseEmptyActivity bag = AppStartTest.next(BaseEmptyActivity.class);
        assertEquals("/backpack/BackpackFragment", bag.getIntent().getStringExtra("routerStr"));
        View backpack = bag.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(backpack, "Green car") != null);
        assertNotNull(AppStartTest.shown(backpack, bag.getString(R.string.backpack)));
        assertNotNull(AppStartTest.shown(backpack, bag.getString(R.string.expired)));
        assertNotNull(AppStartTest.shown(backpack, "Frames"));
        assertNotNull(AppStartTest.shown(backpack, bag.getString(R.string.wearing)));
        assertNotNull(AppStartTest.shown(backpack, "Blue car"));
        assertNotNull(AppStartTest.shown(backpack, bag.getString(R.string.available)));
        assertNotNull(AppStartTest.shown(backpack, "Green car"));
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("GET /api/user/userEquipment/getUserEquipmentTagList?tagType=4 "));
    }

    /** Opens the mall and checks its tab and goods as the server sent them. */
    private MallActivity openTheMall() throws Exception {
        return showsTheGoods(Robolectric.buildActivity(MallActivity.class, new Intent().putExtra("from", "me")).setup().get());
    }

    private MallActivity showsTheGoods(MallActivity mall) throws Exception {
        AppStartTest.idleUntil(() -> !mall.fragments.isEmpty() && ((MallSubFragment) mall.fragments.get(0)).isAdded()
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
        AppStartTest.tap(goods.getChildAt(0).findViewById(R.id.buy));
        AppStartTest.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("PurchaseDialogFragment") != null);
        PurchaseDialogFragment dialog = (PurchaseDialogFragment) page.getChildFragmentManager().findFragmentByTag("PurchaseDialogFragment");
        assertNotNull(dialog);
        AppStartTest.idleUntil(() -> dialog.getView() != null);
        assertEquals("Red car", ((TextView) dialog.getView().findViewById(R.id.name)).getText().toString());
        // 168 hours of use are 7 days.
        assertEquals(mall.getString(R.string.price_day, "300", "7"), ((TextView) dialog.getView().findViewById(R.id.price)).getText().toString());
        AppStartTest.tap(dialog.getView().findViewById(R.id.purchase));
        AppStartTest.idleUntil(() -> AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/user/userEquipment/buyEquipment")));
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.contains("POST /api/user/userEquipment/buyEquipment {\"productId\":\"p1\"}"));
        return mall;
    }

    @Test
    public void showsTheTabsGoodsAndBuysOneWithCoins() throws Exception {
        MallActivity mall = buyTheFirstGood();
        AppStartTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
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
        // The phone's media player, which the video plays through: the clip runs five seconds.
        ShadowMediaPlayer.setMediaInfoProvider(clip -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MallActivity mall = openTheMall();
        MallSubFragment page = (MallSubFragment) mall.fragments.get(0);
        AppStartTest.tap(page.getBinding().recyclerView.getChildAt(0));
        AppStartTest.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("preview") != null);
        Mp4PreviewFragment preview = (Mp4PreviewFragment) page.getChildFragmentManager().findFragmentByTag("preview");
        AppStartTest.idleUntil(() -> preview.getDialog() != null && preview.getDialog().isShowing());
        assertEquals("http://127.0.0.1:" + AppStartTest.server.port() + "/car.mp4", preview.videoUrl);
        assertNotNull(preview.getBinding().videoGiftView.binding);
    }

    @Test
    public void sendsAGoodToAFriendPickedInThePicker() throws Exception {
        AppStartTest.reply("api/user/snackUser/friendsList", "{\"code\":1,\"body\":["
                + "{\"userId\":\"u8\",\"nickName\":\"Bola\"},{\"userId\":\"u9\",\"nickName\":\"Chi\"}]}");
        AppStartTest.reply("api/user/snackUser/friendsList?userId=&lastId=u9", "{\"code\":1,\"body\":[]}");
        AppStartTest.reply("api/content/index/search", "{\"code\":1,\"body\":{\"friend\":[]}}");
        AppStartTest.reply("api/content/index/search?str=Ch&pageNum=1&type=friend", "{\"code\":1,\"body\":{\"friend\":[{\"userId\":\"u9\",\"nickName\":\"Chi\"}]}}");
        MallActivity mall = openTheMall();
        AppStartTest.tap(((MallSubFragment) mall.fragments.get(0)).getBinding().recyclerView.getChildAt(0).findViewById(R.id.send));
        EmptyHolderActivity picker = AppStartTest.next(EmptyHolderActivity.class);
        assertEquals("/user/SearchFriendFragment", picker.getIntent().getStringExtra("routerStr"));
        // At rest the picker lists the user's friends; a keyword lists the friends that match it.
        View page = picker.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(page, "Chi") != null);
        assertNotNull(AppStartTest.shown(page, "Bola"));
        ((TextView) page.findViewById(R.id.et_input)).setText("Ch");
        AppStartTest.tap(page.findViewById(R.id.tv_search));
        View matches = page.findViewById(R.id.swipe_refresh);
        AppStartTest.idleUntil(() -> AppStartTest.shown(matches, "Chi") != null);
        assertNull(AppStartTest.shown(matches, "Bola"));
        View chi = (View) AppStartTest.shown(matches, "Chi").getParent().getParent().getParent();
        AppStartTest.tap(AppStartTest.shown(chi, mall.getString(R.string.send)));
        assertTrue(picker.isFinishing());

        // The host hands the picker's result, the picked friend's id, back to the mall.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(mall).getNextStartedActivityForResult();
        assertEquals(1234, asked.requestCode);
        Shadows.shadowOf(mall).receiveResult(asked.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        AppStartTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        String sent = AppStartTest.server.requests.stream().filter(r -> r.startsWith("POST /api/user/userEquipment/sendEquipment ")).findFirst().orElse("");
        assertTrue(AppStartTest.server.requests.toString(), sent.contains("\"receiveUserId\":\"u9\"") && sent.contains("\"productId\":\"p1\""));
        assertEquals(mall.getString(R.string.sent_succeed),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void aPurchaseShortOfCoinsOffersARecharge() throws Exception {
        AppStartTest.reply("api/user/userEquipment/buyEquipment", "{\"code\":120022,\"body\":false}");
        MallActivity mall = buyTheFirstGood();
        AppStartTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(mall.getString(R.string.insufficient_balance), dialog.params.title.toString());
        assertEquals(mall.getString(R.string.recharge), dialog.params.positiveText.toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aMallThatFailedToLoadLoadsAgainFromItsRetryButton() throws Exception {
        AppStartTest.reply("api/order/mall/tab/list", "{\"code\":500}");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class, new Intent()).setup().get();
        AppStartTest.idleUntil(() -> mall.findViewById(R.id.retry) != null && mall.findViewById(R.id.retry).isShown());
        assertTrue(mall.findViewById(R.id.retry).isShown());

        tabs();
        AppStartTest.tap(mall.findViewById(R.id.retry));
        showsTheGoods(mall);
    }
}
