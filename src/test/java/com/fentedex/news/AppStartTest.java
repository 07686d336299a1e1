package com.fentedex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.SplashActivity;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.db.ChatDatabase;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.spark.apkplug.framework.FrameworkFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import app.im.ImSessionManager;
import app.post.PostDataStore;
import app.user.UserInfoService;
import app.util5.RxBus;
import app.util9.AccountManagerHolder;
import app.util9.EventBus;
import app.util9.PrefsCache;
import io.reactivex.processors.PublishProcessor;
import standin.AppServer;

/**
 * The app's start, as Android runs it, with Robolectric as the host: the application from the
 * manifest on a device whose settings point the app's servers at the server stand-in on this
 * machine, then the launcher activity, whose own gates open MainActivity. The host only starts the
 * activity that the app asked for, as Android would. The stand-in serves a copy of the data folder
 * that the system property server.data names (stubs/standin/sample unless given). This test prints
 * what the main screen shows, saves it as target/start-screen.png, and opens the first article;
 * the other tests start the app through this class's pieces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.DeviceApp.class)
public class AppStartTest {

    /** The app's server stand-in: one for the test JVM, serving the data of the app's current run. */
    public static AppServer server;

    /**
     * The manifest's App on a device set up for the stand-in: each run gets a fresh copy of the
     * data folder, the app's settings point its servers at the stand-in before the app starts, as
     * on a phone set up for a test server, and the router holds the app's route tables.
     */
    public static class DeviceApp extends App {
        @Override
        public void onCreate() {
            try {
                Path data = Files.createTempDirectory(Files.createDirectories(Path.of("target/server-data")), "run");
                copy(Path.of(System.getProperty("server.data", "stubs/standin/sample")), data);
                if (server == null) {
                    server = new AppServer(data.toFile(), new File("target/server-requests.log"));
                }
                server.setData(data.toFile());
                server.requests.clear();
                server.held.clear(); // and it answers every path at once
                server.refused.clear();
                startRouter(this);
                // The app's activity tracker is one per process: as in a new process, it follows this run's activities.
                Field tracker = AccountManagerHolder.class.getDeclaredField("instance");
                tracker.setAccessible(true);
                tracker.set(null, null);
                // and its event buses: the screens of an earlier run, never destroyed, hear no event of this one
                Field bus = EventBus.class.getDeclaredField("subject");
                bus.setAccessible(true);
                bus.set(EventBus.Holder.INSTANCE, PublishProcessor.create().toSerialized());
                Field rxBus = RxBus.class.getDeclaredField("bus");
                rxBus.setAccessible(true);
                rxBus.set(RxBus.SingletonHolder.INSTANCE, PublishProcessor.create().toSerialized());
                ChatDatabase.instance = null; // and its chat database is this run's
                ImSessionManager.instance = null; // and its IM session, which signs this run's user in to the voice room
                PostDataStore.posts.clear(); // and it holds no posts being sent
                PostDataStore.subscribed = false; // and its store of them follows this run's post events
                app.player.MediaCacheFactory.sharedCache = null; // and its media cache, on this run's storage
                Field news = DBManager.class.getDeclaredField("instance"); // and its news database
                news.setAccessible(true);
                news.set(null, null);
                // and its plug-in framework, whose context the web pages open from
                Field framework = FrameworkFactory.class.getDeclaredField("framework");
                framework.setAccessible(true);
                framework.set(FrameworkFactory.getInstance(), null);
                // and no screen of an earlier run watches the live part's session
                Field watchers = LiveData.class.getDeclaredField("mObservers");
                watchers.setAccessible(true);
                for (LiveData session : new LiveData[]{UserInfoService.INSTANCE.getUserInfoLiveData(), UserInfoService.INSTANCE.getUserIdLiveData()}) {
                    for (Map.Entry<Observer, ?> watcher : (Iterable<Map.Entry<Observer, ?>>) watchers.get(session)) {
                        session.removeObserver(watcher.getKey());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("the start's device could not be set up", e);
            }
            String host = "127.0.0.1:" + server.port();
            // the phone's video decoder, whose largest size the app reads before it plays a video
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder")
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                            .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                            .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                    .build());
            // and its shared storage, mounted, with room for downloads
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
            getSharedPreferences("africanews", Context.MODE_PRIVATE).edit()
                    .putString("key_api_host", host).putString("key_cdn_host", host)
                    .putString("key_api_scheme", "http").commit();
            // The manifest's content providers are created before the application's onCreate, as
            // Android does, highest initOrder first.
            try {
                ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
                Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
                for (ProviderInfo provider : providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
                }
            } catch (Exception e) {
                throw new IllegalStateException("the manifest's providers could not be created", e);
            }
            super.onCreate();
            AccountHelper.instance = null; // made anew, it reads this run's stored session (its class needs the started app)
        }
    }

    /**
     * What the router's build plugin does on a phone: it registers the route tables by name, where
     * the router would otherwise look for them in the app's dex files, which the host has none of.
     * They are registered before the app's own start runs the router. When an earlier run in this
     * JVM started the router, it starts afresh on this run's application, as in a new process.
     */
    private static void startRouter(Application application) throws Exception {
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$britenex", "Providers$$britenex", "Root$$tuiconversation"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
        }
        if (ARouter.logger != null) {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Method init = router.getDeclaredMethod("init", Application.class);
            init.setAccessible(true);
            init.invoke(null, application);
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
    }

    /** Writes the stand-in's reply to path (an API path such as "api/contentQuery/indexArticles") for this run. */
    public static void reply(String path, String json) throws IOException {
        Path file = server.data().toPath().resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper, and lets the app's other threads run, until done holds (ten seconds at most). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper and the app's other threads for two seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * The activity that the app started last, of the given type, built from that very intent and
     * brought up to resumed, as the host does.
     */
    public static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no activity was started, " + type.getSimpleName() + " expected", next[0]);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next[0]).setup().get();
        settle();
        return activity;
    }

    /**
     * A user's start: the phone (its SIM on a Nigerian network, from which the splash screen takes
     * the country on a first run) opens the launcher activity; its gates (its delay, the plug-in
     * framework's boot, the ad stand-in) run on the main looper and background threads until it
     * starts MainActivity, which the host then starts.
     */
    public static MainActivity start() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager phone = Shadows.shadowOf(context.getSystemService(TelephonyManager.class));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setNetworkOperator("62130");

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent[] next = new Intent[1];
        for (int i = 0; i < 400 && next[0] == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash screen never started MainActivity", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        settle();
        return main;
    }

    /** Taps away the first run's tribe tip, which lies over the top of every home page until a user taps it. */
    public static void tipAway(MainActivity main) {
        View tip = main.findViewById(R.id.tribe_tip_lay);
        tap(tip);
        assertFalse("the tribe tip stays", tip.isShown());
    }

    @Test
    public void mainScreenShowsTheServersArticlesAndOneOpens() throws Exception {
        MainActivity main = start();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_contents);
        assertNotNull("no home fragment in fragment_contents", home);
        assertTrue(home.isAdded() && home.getView() != null && home.getView().isShown());
        View root = main.getWindow().getDecorView();
        idleUntil(() -> shown(root, "Lagos opens its new rail line") != null);

        System.out.println("Server stand-in: http://127.0.0.1:" + server.port() + "/ serving " + server.data());
        System.out.println("Main screen (" + main.getClass().getName() + ", home: " + home.getClass().getName() + "):");
        print(main, root, "  ");
        save(root, new File("target/start-screen.png"));
        TextView first = shown(root, "Lagos opens its new rail line");
        assertNotNull("the sample articles are not on the main screen", first);
        assertNotNull(shown(root, "Super Eagles name their squad"));

        tap((View) first.getParent());
        NewsDetailActivity article = next(NewsDetailActivity.class);
        idleUntil(() -> shown(article.getWindow().getDecorView(), "Lagos opens its new rail line") != null);
        assertNotNull("the article's page shows no title", shown(article.getWindow().getDecorView(), "Lagos opens its new rail line"));
    }

    @Test
    public void theStartGoesOnWhenTheServerHasNoConfig() throws Exception {
        reply("api/common/config/query", "{\"bizCode\":10000,\"data\":[]}"); // each config the start asks for: none found
        assertTrue("MainActivity is not shown", start().getWindow().getDecorView().isShown());
    }

    @Test
    public void aPhoneOnWifiWithNoMobileNetworkShowsNoOfflineBanner() throws Exception {
        // a phone with Wi-Fi and no mobile network at all (a tablet, say)
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(wifi);
        MainActivity main = start();
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE")); // as the phone does when Wi-Fi connects
        settle();
        assertTrue("the no-network banner shows on Wi-Fi", main.noNetworkView == null || !main.noNetworkView.isShown());
    }

    @Test
    public void anOfflineStartShowsTheNoNetworkBannerWhichOpensTheNetworkSettings() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Shadows.shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = start();
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE")); // as the phone does when it loses its network
        settle();
        TextView banner = shown(main.getWindow().getDecorView(), main.getString(R.string.please_connect_network));
        assertNotNull("the no-network banner shows nothing", banner);
        readsOnItsGround(banner);
        assertTrue(tap(banner));
        assertEquals("android.settings.WIRELESS_SETTINGS", Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void backOnTheSplashScreenLeavesTheApp() throws Exception {
        ShadowTelephonyManager phone = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setNetworkOperator("62130");
        // a splash ad kept from an earlier start, which the splash screen shows for 3.6 s
        PrefsCache.getNewsPrefs().edit().putString("splash_ad", "{\"imgUrl\":\"http://127.0.0.1:" + server.port() + "/ad.png\"}").commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNull("the app opened again after back on the splash screen", next[0]);
    }

    /**
     * A user's tap: fails unless the view is shown, at least 8 dp either way, and shows a text, a
     * picture, a background or children; then brings it into sight as a user scrolls to it (the
     * screen's next frame drawn), and fails unless at least 8 dp of it either way lies on the
     * screen and it draws something (the window drawn as a device draws it, the screen under the
     * view is not one flat colour, the same with the view hidden), and unless it is enabled and a
     * finger's touch at the centre of its part on the screen reaches it (the topmost shown view there
     * that takes touches is the view, lies inside it, or holds it); then clicks it.
     */
    public static boolean tap(View view) {
        assertTrue(name(view) + " is not shown", view.isShown());
        float dp = view.getResources().getDisplayMetrics().density;
        assertTrue(name(view) + " measures " + Math.round(view.getWidth() / dp) + "x" + Math.round(view.getHeight() / dp) + " dp",
                view.getWidth() >= 8 * dp && view.getHeight() >= 8 * dp);
        assertTrue(name(view) + " shows nothing: no text, picture, background or children", view.getBackground() != null
                || view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View root = view.getRootView(); // the screen's next frame, drawn as a device draws it (a pager's slide ends as its frames are drawn)
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        Rect seen = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name(view) + " lies outside the screen, at " + Math.round(at[0] / dp) + "," + Math.round(at[1] / dp) + " dp",
                view.getGlobalVisibleRect(seen) && seen.width() >= 8 * dp && seen.height() >= 8 * dp);
        assertFalse(name(view) + " draws nothing", drawsNothing(view));
        assertTrue(name(view) + " is disabled", view.isEnabled());
        View touched = touched(root, seen.exactCenterX(), seen.exactCenterY());
        boolean reached = false;
        for (View v = touched; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == view;
        }
        for (View v = view; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == touched;
        }
        assertTrue(name(view) + " is covered by " + (touched == null ? "nothing that takes touches" : name(touched)), reached);
        return view.performClick();
    }

    /** The topmost shown view at x, y (in the view's own coordinates) that takes touches: children in reverse drawing order, by Z, as a touch is dispatched. */
    private static View touched(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            java.util.List<View> order = new java.util.ArrayList<>();
            boolean custom;
            try {
                Method enabled = ViewGroup.class.getDeclaredMethod("isChildrenDrawingOrderEnabled");
                enabled.setAccessible(true);
                custom = (Boolean) enabled.invoke(group);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                order.add(group.getChildAt(custom ? group.getChildDrawingOrder(i) : i));
            }
            order.sort(java.util.Comparator.comparingDouble(View::getZ)); // stable: drawing order within one Z
            for (int i = order.size() - 1; i >= 0; i--) {
                View child = order.get(i);
                float[] at = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                if (!child.getMatrix().isIdentity()) {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    child.getMatrix().invert(inverse);
                    inverse.mapPoints(at);
                }
                View hit = touched(child, at[0], at[1]);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() || view.isContextClickable() ? view : null;
    }

    /** True when the screen under the view, drawn as a device draws it, is one colour, the same with the view hidden. */
    private static boolean drawsNothing(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x0 = Math.max(0, at[0]), y0 = Math.max(0, at[1]);
        int x1 = Math.min(root.getWidth(), at[0] + view.getWidth()), y1 = Math.min(root.getHeight(), at[1] + view.getHeight());
        Bitmap shown = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap hidden = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shown));
        int visibility = view.getVisibility();
        view.setVisibility(View.INVISIBLE);
        root.draw(new Canvas(hidden));
        view.setVisibility(visibility);
        int flat = shown.getPixel(x0, y0);
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (shown.getPixel(x, y) != flat || hidden.getPixel(x, y) != flat) {
                    return false;
                }
            }
        }
        return true;
    }

    private static String name(View view) {
        try {
            return view.getClass().getSimpleName() + " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return view.getClass().getSimpleName();
        }
    }

    /** The shown text view that shows text, or null. */
    public static TextView shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fails unless the words lie on a ground of their own: in their window, drawn as a device draws
     * it, most of their box is opaque and far from the words' colour (the dimmed page under a
     * window is no ground: the compositor draws it).
     */
    public static void readsOnItsGround(TextView words) {
        View window = words.getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        int[] at = new int[2];
        words.getLocationInWindow(at);
        int ground = 0;
        for (int y = Math.max(0, at[1]); y < Math.min(shot.getHeight(), at[1] + words.getHeight()); y++) {
            for (int x = Math.max(0, at[0]); x < Math.min(shot.getWidth(), at[0] + words.getWidth()); x++) {
                int pixel = shot.getPixel(x, y);
                ground += android.graphics.Color.alpha(pixel) > 160 && Math.abs(android.graphics.Color.luminance(pixel)
                        - android.graphics.Color.luminance(words.getCurrentTextColor())) > 0.4f ? 1 : 0;
            }
        }
        assertTrue("\"" + words.getText() + "\" has no ground of its own", ground > words.getWidth() * words.getHeight() * 0.6);
    }

    /** Each shown view, indented by depth, with its id's name and, for text views, its text. */
    private static void print(Activity activity, View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + activity.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // ids made in code have no name
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(activity, group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
