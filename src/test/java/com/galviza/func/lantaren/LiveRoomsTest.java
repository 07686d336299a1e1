package com.galviza.func.lantaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fentedex.common.BaseApp;
import com.fentedex.news.AppStartTest;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.britenex.R;
import com.galviza.func.lantaren.ui.base.MsgEntity;
import com.galviza.func.lantaren.ui.create.CreateRoomActivity;
import com.galviza.func.lantaren.ui.create.CreateRoomFragment;
import com.galviza.func.lantaren.ui.popwidget.ImPopFragment;
import com.galviza.func.lantaren.ui.popwidget.ItemProfileFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.ui.room.adapter.MsgListAdapter;
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog;
import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment;
import com.galviza.func.lantaren.ui.roomlist.RoomInfoViewHolder;
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import network.RetrofitHolder;

import app.gameconfig.GameConfigManager;
import app.gameconfig.ServerConfig;
import app.user.UserInfoService;
import app.util5.ClickUtils;

/**
 * The live audio rooms as a signed-in user reaches them from the start: the live home that
 * sign-in opens, its room list, creating a room, a room's seats, members and messages, the
 * owner's settings and music. The server stand-in serves the rooms; the voice room's stand-in
 * holds who sits where and passes the room's messages, here with a second member, Bola.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.DeviceApp.class)
public class LiveRoomsTest {

    /**
     * Each test is a new process on a phone whose clock has run for a while; the host's clock
     * starts again at each test, so the taps and launches that an earlier test remembers are
     * forgotten, as a new process would; and the live API goes to the server stand-in, where tests
     * with a server of their own, earlier in this JVM, left the app's kept settings pointing.
     */
    @Before
    public void newProcess() {
        BaseApp.getPreferences().putString2("key_api_host", "127.0.0.1:" + AppStartTest.server.port());
        ServerConfig.refreshHosts();
        RetrofitHolder.resetRetrofit();
        ClickUtils.lastClickTime = 0;
        RoomInfoViewHolder.lastClickTime = 0;
        LantaRenActivity.Companion.setLastLaunchUptime(0);
    }

    static String room(long id, String name, String owner) {
        return "{\"roomSystemId\":" + id + ",\"roomId\":\"7" + id + "\",\"roomName\":\"" + name + "\",\"homeownerId\":\""
                + owner + "\",\"income\":12,\"announcement\":\"Be kind\",\"type\":1,\"autoOnMicInvite\":1,\"memberFee\":50}";
    }

    /** The start, then sign-in's last steps: the session stored as sign-in stores it, and the live home by its route. */
    private static MainActivity liveHome(String listedRoom) throws Exception {
        AppStartTest.reply("api/content/room/list", "{\"code\":1,\"body\":[" + listedRoom + "]}");
        AppStartTest.reply("api/content/room/info", "{\"code\":1,\"body\":" + (listedRoom.isEmpty() ? "{}" : listedRoom) + "}");
        AppStartTest.reply("api/content/room/topOnline", "{\"code\":1,\"body\":{\"onlineNum\":2,\"onlineList\":"
                + "[{\"userId\":\"u7\",\"nickName\":\"Bola\"},{\"userId\":\"u42\",\"nickName\":\"Ada\"}]}}");
        AppStartTest.reply("api/user/snackUser/userSig", "{\"code\":1,\"body\":{\"userSig\":\"sig-u42\",\"expireTime\":86400}}");
        AppStartTest.start();
        UserInfo ada = new UserInfo();
        ada.setUserId("u42");
        ada.setNickName("Ada");
        UserInfoService.INSTANCE.setToken("tok-1");
        UserInfoService.INSTANCE.updateUserInfo(ada, false);
        ARouter.getInstance().build("/app/main").navigation();
        return AppStartTest.next(MainActivity.class);
    }

    /** The live home, then a tap on its listed room. */
    static LantaRenActivity enterListedRoom(String listedRoom, String name) throws Exception {
        MainActivity home = liveHome(listedRoom);
        View list = find(home, RoomFragment.class).getView();
        AppStartTest.idleUntil(() -> AppStartTest.shown(list, name) != null);
        AppStartTest.tap(row(list, name));
        return AppStartTest.next(LantaRenActivity.class);
    }

    /** The list's row that shows the room's name, which shows on the row apart from the room's cover. */
    static View row(View list, String name) {
        View row = AppStartTest.shown(list, name);
        Rect shown = new Rect(), cover = new Rect();
        assertTrue(name + " shows nothing", row.getGlobalVisibleRect(shown));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue("the cover shows nothing", row.findViewById(R.id.iv_cover).getGlobalVisibleRect(cover));
        assertFalse(name + " lies on the cover", Rect.intersects(shown, cover));
        return row;
    }

    /** Bola, in the room on its first seat; what the voice room tells Bola's phone goes to heard. */
    static TRTCVoiceRoom bolaOnSeat(int roomId, List<String> heard) {
        TRTCVoiceRoom bola = new TRTCVoiceRoom() {
        };
        bola.setDelegate((TRTCVoiceRoomDelegate) Proxy.newProxyInstance(LiveRoomsTest.class.getClassLoader(),
                new Class<?>[]{TRTCVoiceRoomDelegate.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null || args.length == 0 ? "" : " " + args[0]));
                    return null;
                }));
        bola.login(0, 1400000001, "u7", "im-sig", "trtc-sig", null);
        bola.setSelfProfile("Bola", null, null, null);
        bola.enterRoom(roomId, null, null);
        bola.enterSeat(0, null);
        return bola;
    }

    private static <T> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Fails unless the words stand out from the screen under them, drawn without them: a contrast
     * of 4.5 to 1 at least, the least a user reads (where the screen is see-through, over black and
     * over white alike).
     */
    public static void assertReads(TextView words) {
        View root = words.getRootView();
        Bitmap under = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        ColorStateList colors = words.getTextColors();
        int color = words.getCurrentTextColor();
        words.setTextColor(Color.TRANSPARENT);
        root.draw(new Canvas(under));
        words.setTextColor(colors);
        int[] at = new int[2];
        words.getLocationInWindow(at);
        int pixel = under.getPixel(at[0] + (words.getPaddingLeft() + words.getWidth() - words.getPaddingRight()) / 2,
                at[1] + (words.getPaddingTop() + words.getHeight() - words.getPaddingBottom()) / 2);
        for (int page : new int[]{Color.BLACK, Color.WHITE}) {
            int back = over(pixel, page), front = over(color, back);
            double contrast = (Math.max(luminance(front), luminance(back)) + 0.05) / (Math.min(luminance(front), luminance(back)) + 0.05);
            assertTrue(String.format("\"%s\" in #%08X on #%08X: contrast %.1f", words.getText(), color, back, contrast), contrast >= 4.5);
        }
    }

    private static int over(int top, int bottom) {
        float a = Color.alpha(top) / 255f;
        return Color.rgb(Math.round(Color.red(top) * a + Color.red(bottom) * (1 - a)),
                Math.round(Color.green(top) * a + Color.green(bottom) * (1 - a)), Math.round(Color.blue(top) * a + Color.blue(bottom) * (1 - a)));
    }

    private static double luminance(int color) {
        double sum = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double part = parts[i] / 255.0;
            sum += weights[i] * (part <= 0.03928 ? part / 12.92 : Math.pow((part + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    static List<String> messages(LantaRenActivity room) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = room.findViewById(R.id.rv_im_msg);
        for (MsgEntity message : ((MsgListAdapter) list.getAdapter()).getCurrentList()) {
            texts.add(message.content);
        }
        return texts;
    }

    @Test
    public void createRoomMakesTheUsersRoomAndEntersIt() throws Exception {
        MainActivity home = liveHome("");
        RoomFragment rooms = find(home, RoomFragment.class);
        AppStartTest.tap(rooms.getBinding().tabLayout.getTabAt(0).view);
        AppStartTest.settle();
        AppStartTest.tap(rooms.getBinding().searchIcon);
        CreateRoomActivity create = AppStartTest.next(CreateRoomActivity.class);
        CreateRoomFragment form = (CreateRoomFragment) create.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        form.getBinding().etName.setText("");
        form.getBinding().etAnnounce.setText("Hello all");
        assertFalse("Next is on without a name", form.getBinding().btnNext.isEnabled());

        form.getBinding().etName.setText("My Den");
        AppStartTest.reply("api/content/room/create", "{\"code\":1,\"body\":" + room(2002, "My Den", "u42") + "}");
        AppStartTest.reply("api/content/room/info", "{\"code\":1,\"body\":" + room(2002, "My Den", "u42") + "}");
        AppStartTest.tap(form.getBinding().btnNext);
        LantaRenActivity room = AppStartTest.next(LantaRenActivity.class);

        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/content/room/create ")
                && r.contains("My Den") && r.contains("Hello all")));
        assertEquals(2002L, room.roomId);
        assertEquals("My Den", room.getBinding().tvRoomName.getText().toString());
    }

    @Test
    public void theUsersOwnRoomCardNamesItsCountry() throws Exception {
        MainActivity home = liveHome(room(2003, "My Den", "u42").replace("}", ",\"country\":\"NG\"}"));
        AppStartTest.tap(find(home, RoomFragment.class).getBinding().tabLayout.getTabAt(0).view);
        AppStartTest.settle();
        assertEquals("Nigeria", ((TextView) home.findViewById(R.id.room_country)).getText().toString());
    }

    @Test
    public void aListedRoomShowsItsSeatsMembersAndMessages() throws Exception {
        TRTCVoiceRoom bola = bolaOnSeat(1001, new ArrayList<>());
        LantaRenActivity room = enterListedRoom(room(1001, "Lagos Lounge", "u7"), "Lagos Lounge");
        bola.sendRoomTextMsg("Hello Ada", null);
        AppStartTest.settle();

        assertEquals("Lagos Lounge", room.getBinding().tvRoomName.getText().toString());
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        assertEquals("Bola", ((TextView) seats.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) seats.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2", ((TextView) room.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(messages(room).toString(), messages(room).containsAll(List.of("Be kind", "Hello Ada")));
    }

    @Test
    public void aTypedMessageGoesToTheRoomAndABlankOneDoesNot() throws Exception {
        List<String> heard = new ArrayList<>();
        bolaOnSeat(1003, heard);
        LantaRenActivity room = enterListedRoom(room(1003, "Lagos Lounge", "u7"), "Lagos Lounge");
        EditText input = room.getInputDialog().findViewById(R.id.et_input_message);
        AppStartTest.tap(room.getBinding().btnMsg);
        AppStartTest.settle();
        input.setText("   ");
        AppStartTest.tap(room.getInputDialog().findViewById(R.id.confrim_btn));
        AppStartTest.settle();
        AppStartTest.tap(room.getBinding().btnMsg);
        AppStartTest.settle();
        input.setText("Hi Bola");
        AppStartTest.tap(room.getInputDialog().findViewById(R.id.confrim_btn));
        AppStartTest.settle();

        assertEquals(heard.toString(), 1, heard.stream().filter(h -> h.startsWith("onRecvRoomTextMsg")).count());
        assertTrue(heard.toString(), heard.contains("onRecvRoomTextMsg Hi Bola"));
        assertTrue(messages(room).toString(), messages(room).contains("Hi Bola"));
        TextView line = AppStartTest.shown(room.findViewById(R.id.rv_im_msg), "Hi Bola");
        assertReads(line);
        View row = line;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Rect shown = new Rect(), bubble = new Rect();
        line.getGlobalVisibleRect(shown);
        row.findViewById(R.id.ll_context).getGlobalVisibleRect(bubble);
        assertTrue("the message lies outside its bubble", bubble.contains(shown));

        // the bar's IM button opens the conversations' sheet, and its close closes it
        AppStartTest.tap(room.getBinding().btnIm);
        AppStartTest.settle();
        ImPopFragment im = find(room, ImPopFragment.class);
        assertTrue("the IM sheet is not shown", im.requireDialog().isShowing());
        assertReads(im.requireDialog().findViewById(R.id.tv_title));
        AppStartTest.tap(im.getBinding().ivClose);
        AppStartTest.settle();
        assertFalse("the IM sheet stays", im.isAdded());
    }

    /** Fails unless text is the chat's last line, shown whole at the chat's foot. */
    private static void assertAtTheChatsEnd(RecyclerView chat, String text) {
        TextView line = AppStartTest.shown(chat, text);
        assertNotNull(text + " is not in the chat", line);
        Rect shown = new Rect(), all = new Rect();
        chat.getGlobalVisibleRect(all);
        assertTrue(text + " is not shown whole in the chat", line.getGlobalVisibleRect(shown)
                && shown.height() == line.getHeight() && all.contains(shown));
        assertFalse("the chat goes on under " + text, chat.canScrollVertically(1));
    }

    @Test
    public void theChatFollowsItsNewLinesAndItsPillBringsThemIntoView() throws Exception {
        TRTCVoiceRoom bola = bolaOnSeat(1017, new ArrayList<>());
        LantaRenActivity room = enterListedRoom(room(1017, "Lagos Lounge", "u7"), "Lagos Lounge");
        RecyclerView chat = room.findViewById(R.id.rv_im_msg);
        for (int i = 1; i <= 12; i++) {
            bola.sendRoomTextMsg("Line " + i, null);
        }
        AppStartTest.settle();
        assertTrue("the chat holds no more lines than it shows", chat.canScrollVertically(-1));

        AppStartTest.tap(room.getBinding().btnMsg);
        AppStartTest.settle();
        ((EditText) room.getInputDialog().findViewById(R.id.et_input_message)).setText("Hi Bola");
        AppStartTest.tap(room.getInputDialog().findViewById(R.id.confrim_btn));
        AppStartTest.settle();
        assertAtTheChatsEnd(chat, "Hi Bola");
        bola.sendRoomTextMsg("Welcome Ada", null);
        AppStartTest.settle();
        assertAtTheChatsEnd(chat, "Welcome Ada");

        // the user reads back: a finger drags the chat down, then two lines come
        View screen = chat.getRootView();
        int[] at = new int[2];
        chat.getLocationInWindow(at);
        float x = at[0] + chat.getWidth() / 2f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, at[1] + chat.getHeight() * (0.1f + i * 0.08f), 0));
        }
        AppStartTest.settle();
        bola.sendRoomTextMsg("Are you there?", null);
        bola.sendRoomTextMsg("Ada?", null);
        AppStartTest.settle();
        assertNull("the chat left the lines the user reads", AppStartTest.shown(chat, "Ada?"));
        TextView pill = room.findViewById(R.id.tv_new_msg);
        assertEquals("2 new messages", pill.getText().toString());
        assertReads(pill);
        AppStartTest.tap(room.findViewById(R.id.ll_new_msg));
        AppStartTest.settle();
        assertAtTheChatsEnd(chat, "Ada?");
        assertFalse("the pill stays", pill.isShown());
    }

    @Test
    public void exitAsksThenLeavesTheRoom() throws Exception {
        LantaRenActivity room = enterListedRoom(room(1013, "Lagos Lounge", "u7"), "Lagos Lounge");
        AppStartTest.tap(room.getBinding().exitRoom);
        AppStartTest.settle();
        assertFalse(room.isFinishing());
        AppStartTest.tap(find(room, ExitRoomDialogFragment.class).requireDialog().findViewById(R.id.iv_exit));
        assertTrue(room.isFinishing());
    }

    @Test
    public void aListenerFollowsAndJoinsTheRoomFromItsProfile() throws Exception {
        String listed = room(1015, "Lagos Lounge", "u7");
        LantaRenActivity room = enterListedRoom(listed, "Lagos Lounge");
        AppStartTest.tap(room.getBinding().llRoomInfo);
        AppStartTest.settle();
        RoomInfoDialogFragment info = find(room, RoomInfoDialogFragment.class);
        AppStartTest.tap(info.getBinding().ctl.getTabAt(2).view);
        AppStartTest.settle();
        ItemProfileFragment profile = (ItemProfileFragment) info.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ItemProfileFragment).findFirst().get();

        AppStartTest.reply("api/content/room/follow", "{\"code\":1,\"body\":true}");
        AppStartTest.reply("api/content/room/info", "{\"code\":1,\"body\":" + listed.replace("}", ",\"isFollow\":true}") + "}");
        AppStartTest.tap(profile.getBinding().followButton);
        AppStartTest.settle();
        assertEquals(room.getString(R.string.pop_following), profile.getBinding().followButton.getText().toString());

        AppStartTest.reply("api/content/room/join", "{\"code\":1,\"body\":true}");
        AppStartTest.reply("api/content/room/info", "{\"code\":1,\"body\":" + listed.replace("}", ",\"isFollow\":true,\"isJoin\":true}") + "}");
        AppStartTest.tap(profile.getBinding().joinButton);
        AppStartTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        AppStartTest.settle();
        AppStartTest.tap(((CommonDialog) ShadowDialog.getLatestDialog()).getOkButton());
        AppStartTest.settle();
        assertEquals(room.getString(R.string.pop_joined), profile.getBinding().joinButton.getText().toString());
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/content/room/follow?roomId=1015 ")));
        assertTrue(AppStartTest.server.requests.stream().anyMatch(r -> r.startsWith("POST /api/content/room/join?roomId=1015 ")));
    }

    @Test
    public void theOwnerSeesTheRoomsSwitchesAndRenamesIt() throws Exception {
        LantaRenActivity room = enterListedRoom(room(1005, "Ada's Den", "u42"), "Ada's Den");
        // the announcement's card: the room's own in its field, counted under it; its close closes it
        AppStartTest.tap(room.getBinding().ivGonggao);
        AppStartTest.settle();
        EditAnnouncementDialog announcement = find(room, EditAnnouncementDialog.class);
        assertEquals("Be kind", announcement.getBinding().etContent.getText().toString());
        assertEquals("7/1000", ((TextView) announcement.requireDialog().findViewById(R.id.tv_num_tip)).getText().toString());
        AppStartTest.tap(announcement.getBinding().closeIcon);
        AppStartTest.settle();
        assertFalse("the announcement stays", announcement.isAdded());
        AppStartTest.tap(room.getBinding().llRoomInfo);
        AppStartTest.settle();
        AppStartTest.tap(find(room, RoomInfoDialogFragment.class).getBinding().ivInform);
        RoomSettingActivity settings = AppStartTest.next(RoomSettingActivity.class);
        View page = settings.getWindow().getDecorView();

        View autoInvite = (View) AppStartTest.shown(page, settings.getString(R.string.auto_invite_to_mic)).getParent();
        assertTrue("auto invite is on at the server", autoInvite.findViewById(R.id.switch_view).isSelected());
        View fee = (View) AppStartTest.shown(page, settings.getString(R.string.membership_fee)).getParent();
        assertEquals("50", ((TextView) fee.findViewById(R.id.tv_high_light_value)).getText().toString());

        AppStartTest.tap((View) AppStartTest.shown(page, settings.getString(R.string.room_name)).getParent());
        BaseEmptyActivity edit = AppStartTest.next(BaseEmptyActivity.class);
        EditText name = edit.findViewById(R.id.et_content);
        name.setText("");
        assertFalse("Next takes an empty name", edit.findViewById(R.id.btn_next).isEnabled());
        name.setText("New Den");
        AppStartTest.reply("api/content/room/modify", "{\"code\":1,\"body\":\"\"}");
        AppStartTest.tap(edit.findViewById(R.id.btn_next));
        AppStartTest.idleUntil(edit::isFinishing);

        List<String> modified = new ArrayList<>();
        AppStartTest.server.requests.stream().filter(r -> r.startsWith("POST /api/content/room/modify ")).forEach(modified::add);
        assertEquals(modified.toString(), 1, modified.size());
        assertTrue(modified.get(0), modified.get(0).contains("New Den") && modified.get(0).contains("1005"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void musicPlaysASongPickedFromTheDeviceOnTheRoomsMusicBar() throws Exception {
        LantaRenActivity room = enterListedRoom(room(1007, "Ada's Den", "u42"), "Ada's Den");
        // the common config has not answered yet when the sheet opens; its answer turns the room's games on
        GameConfigManager.gameConfig = null;
        AppStartTest.tap(room.getBinding().btnEffect);
        AppStartTest.settle();
        assertNotNull("no room games", find(room, RoomEffectFragment.class).getChildFragmentManager().findFragmentById(R.id.game_container));
        // the user allows the storage permission that the music list asks for
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        View musicTile = find(room, RoomEffectFragment.class).getBinding().llMusic;
        assertReads(AppStartTest.shown(musicTile, room.getString(R.string.music_list)));
        AppStartTest.tap(musicTile);
        MusicListActivity music = AppStartTest.next(MusicListActivity.class);

        // a song on the device, which its file picker hands back
        File song = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Music"), "Highlife.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(180000, 0));
        AppStartTest.tap(music.getBinding().local);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(music).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Shadows.shadowOf(music).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        AppStartTest.idleUntil(() -> music.getBinding().list.getChildCount() > 0);
        assertNotNull(AppStartTest.shown(music.getBinding().list, "Highlife.mp3"));

        AppStartTest.tap(music.getBinding().list.getChildAt(0));
        AppStartTest.settle();
        assertTrue(music.getViewModel().isPlaying());
        assertNotNull("the playing row", music.getBinding().list.getChildAt(0).findViewById(R.id.name_play));
        assertNotNull("the room's music bar", AppStartTest.shown(room.findViewById(R.id.container_music), "Highlife.mp3"));

        // back in the room: the music key opens the bar and the song plays on; its play key shows
        // pause, and a tap on it pauses the song
        music.finish();
        AppStartTest.tap(room.findViewById(R.id.iv_logo));
        AppStartTest.settle();
        assertTrue("the music key keeps the song playing", music.getViewModel().isPlaying());
        ImageView play = room.findViewById(R.id.iv_play);
        Bitmap pause = ((BitmapDrawable) room.getDrawable(R.drawable.ic_music_pause)).getBitmap();
        assertTrue("pause on the play key", ((BitmapDrawable) play.getDrawable()).getBitmap().sameAs(pause));
        AppStartTest.tap(play);
        AppStartTest.settle();
        assertFalse("the song is paused", music.getViewModel().isPlaying());
    }
}
