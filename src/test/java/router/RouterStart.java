package router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * The router's start for tests. On a device the router finds its generated route tables in the
 * app's dex files; the JVM has none. So this starts it afresh on the test's application (no
 * service kept from an earlier test's application) as the app's start does, registers the tables
 * by name as the router's build plugin does, then starts its interceptor service.
 */
public final class RouterStart {
    public static void start() throws Exception {
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Method init = router.getDeclaredMethod("init", Application.class);
        init.setAccessible(true);
        init.invoke(null, RuntimeEnvironment.getApplication());
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$britenex", "Providers$$britenex"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
        }
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
