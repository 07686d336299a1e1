package com.fentedex.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.SplashActivity;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start as Android runs it, with Robolectric as the host: the application from the
 * manifest, then the launcher activity, whose own gates open MainActivity. The host only starts
 * the activity that the app asked for, as Android would. It prints what the main screen shows
 * and saves it as target/start-screen.png (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AppStartTest.DeviceApp.class)
public class AppStartTest {

    /**
     * The manifest's App on a device whose app settings point the servers at this machine, where
     * none answers: the settings are in place before the app starts, as they would be on a phone.
     */
    public static class DeviceApp extends App {
        @Override
        public void onCreate() {
            getSharedPreferences("africanews", Context.MODE_PRIVATE).edit()
                    .putString("key_api_host", "127.0.0.1:9").putString("key_cdn_host", "127.0.0.1:9")
                    .putString("key_api_scheme", "http").commit();
            super.onCreate();
        }
    }

    @Test
    public void splashOpensMainActivityWithItsHomeFragment() throws Exception {
        // The device: a phone whose SIM is on a Nigerian network (the splash screen takes the
        // country from it on a first run).
        Context context = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager phone = Shadows.shadowOf(context.getSystemService(TelephonyManager.class));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setNetworkOperator("62130");

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();

        // The splash's delay, the plug-in framework's boot and the ad stand-in run on the main
        // looper and on background threads: let both run until the splash starts MainActivity.
        ShadowApplication host = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            next = host.getNextStartedActivity();
        }
        assertNotNull("the splash screen never started MainActivity", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(MainActivity.class.getName()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_contents);
        assertNotNull("no home fragment in fragment_contents", home);
        assertTrue(home.isAdded() && home.getView() != null && home.getView().isShown());

        View root = main.getWindow().getDecorView();
        System.out.println("API host: " + app.core2.AppConfig.API_DOMAIN);
        System.out.println("Main screen (" + main.getClass().getName() + ", home: " + home.getClass().getName() + "):");
        print(main, root, "  ");
        save(root, new File("target/start-screen.png"));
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
