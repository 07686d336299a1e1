package com.fentedex.news.fragment;

import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.MainActivity;
import com.galviza.britenex.R;
import com.galviza.mall.MallActivity;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.act.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import app.user.UserInfoService;
import app.util5.ClickUtils;

/**
 * The Me tab's drawer: its rows come from the server's page config and open the live app's wallet,
 * VIP, mall and home (on its game tab) for a user signed in to it; signed out, this app (its
 * package name lacks "more") offers no sign-in, and a row opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MeDrawerTest {

    @Before
    public void drawerRows() throws Exception {
        AppStartTest.reply("api/contentQuery/configPage/show", "{\"bizCode\":10000,\"data\":["
                + "{\"name\":\"Wallet\",\"link\":\"melnorix://melnorix/wallet/WalletActivity\",\"dotLocation\":\"wallet\"},"
                + "{\"name\":\"VIP\",\"link\":\"melnorix://melnorix/wallet/AristocracyActivity\"},"
                + "{\"name\":\"Store\",\"link\":\"melnorix://melnorix/mall_func/MallActivity?from=me\"},"
                + "{\"name\":\"Games\",\"link\":\"melnorix://melnorix/app/main?bottomIndex=game\"}]}");
    }

    /** Taps the Me page's menu button, as a user does: the drawer slides in over the frames that the screen draws. */
    public static DrawerLayout openDrawer(View root) {
        tap(root.findViewById(R.id.iv_menu));
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        DrawerLayout drawer = root.findViewById(R.id.main_drawer);
        for (int i = 0; i < 40 && !drawer.isDrawerOpen(Gravity.END); i++) {
            root.draw(new Canvas(frame));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("the drawer did not open", drawer.isDrawerOpen(Gravity.END));
        return drawer;
    }

    /** Opens the Me tab and its drawer by the menu button, as a user does, and gives the drawer's row of that name. */
    private static View drawerRow(String name) throws Exception {
        MainActivity main = AppStartTest.start();
        AppStartTest.tipAway(main);
        View root = main.getWindow().getDecorView();
        tap((View) AppStartTest.shown(root, "Me").getParent().getParent());
        AppStartTest.settle();
        DrawerLayout drawer = openDrawer(root);
        AppStartTest.idleUntil(() -> AppStartTest.shown(drawer, name) != null);
        assertNotNull("no drawer row " + name, AppStartTest.shown(drawer, name));
        return (View) AppStartTest.shown(drawer, name).getParent().getParent();
    }

    /**
     * The live home on its tab (game, me ...), as a user signed in to the live app reaches it
     * from the start: the Me drawer's row that the server gives for it.
     */
    public static com.galviza.audiolive.MainActivity liveHome(String tab) throws Exception {
        AppStartTest.reply("api/contentQuery/configPage/show", "{\"bizCode\":10000,\"data\":["
                + "{\"name\":\"Live\",\"link\":\"melnorix://melnorix/app/main?bottomIndex=" + tab + "\"}]}");
        View live = drawerRow("Live");
        UserInfoService.INSTANCE.setToken("token-1");
        // A new process: the last tap of an earlier test in this JVM is not taken for this one's first.
        ClickUtils.lastClickTime = 0;
        tap(live);
        return AppStartTest.next(com.galviza.audiolive.MainActivity.class);
    }

    @Test
    public void rowsOpenTheWalletVipMallAndTheLiveHomesGameTab() throws Exception {
        View wallet = drawerRow("Wallet");
        // Signed in to the live app, as its sign-in leaves it.
        UserInfoService.INSTANCE.setToken("token-1");
        View rows = (View) wallet.getParent();
        tap(wallet);
        AppStartTest.next(WalletActivity.class);
        tap((View) AppStartTest.shown(rows, "VIP").getParent().getParent());
        AppStartTest.next(AristocracyActivity.class);
        tap((View) AppStartTest.shown(rows, "Store").getParent().getParent());
        assertEquals("me", AppStartTest.next(MallActivity.class).getIntent().getStringExtra("from"));

        tap((View) AppStartTest.shown(rows, "Games").getParent().getParent());
        com.galviza.audiolive.MainActivity live = AppStartTest.next(com.galviza.audiolive.MainActivity.class);
        assertTrue(AppStartTest.server.requests.toString(), AppStartTest.server.requests.stream()
                .anyMatch(r -> r.startsWith("POST /api/message/snackMessage/getApolloConfigByList") && r.contains("game.config.info")));
        assertEquals(R.id.game, live.getBinding().navigationView.getSelectedItemId());
    }

    @Test
    public void signedOutARowOpensNothing() throws Exception {
        View wallet = drawerRow("Wallet");
        UserInfoService.INSTANCE.setToken("");
        tap(wallet);
        AppStartTest.settle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
