/*
 * Combines reflection helpers with a token-refresh failure handler that all share one Object
 * field, whose type depends on the constructor used. The String constructor stores an accessible
 * Field for getFieldValue, and the m0_2 constructor stores the listener that onFailure reads. The
 * int constructor stores either a cached thread pool, also creating a main-looper Handler, or a
 * one-element list. getInstance builds the shared instance lazily in thread-pool mode, and
 * setFieldValue writes a field without needing an instance.
 */
package app.util7;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.m0_2;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;

import app.log.DebugLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Executors;

public class TokenRefresher implements o6.b_2, OnFailureListener {

    public Object reflectedField;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile TokenRefresher instance;
    public static Handler mainHandler = null;

    public TokenRefresher(m0_2 tokenListener) {
        this.reflectedField = tokenListener;
    }

    public TokenRefresher(int mode) {
        if (mode != 1) {
            this.reflectedField = Executors.newCachedThreadPool();
            // Static, so every construction with a mode other than 1 replaces the shared Handler.
            TokenRefresher.mainHandler = new Handler(Looper.getMainLooper());
        } else {
            this.reflectedField = Collections.singletonList(new r6.a_2<PointF>(new PointF(0.0F, 0.0F)));
        }
    }

    public TokenRefresher(String className, String fieldName) {
        try {
            // Finds only fields declared on that class itself, not inherited ones; on failure the
            // field stays null.
            this.reflectedField = Class.forName(className).getDeclaredField(fieldName);

            ((Field) this.reflectedField).setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the class or field is missing, the value has the wrong type, or access is
     * refused; a null target works only for static fields.
     */
    public static boolean setFieldValue(String className, String fieldName, Object target, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
            return true;
        } catch (NoSuchFieldException e) {
            DebugLog.log("DEX", "" + e.getMessage());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static TokenRefresher getInstance() {
        if (instance == null) {
            synchronized (TokenRefresher.class) {
                if (instance == null) {
                    instance = new TokenRefresher(0);
                }
            }
        }
        return instance;
    }

    public Object getFieldValue(Object target) {
        // Null when the constructor's reflection lookup failed.
        if (this.reflectedField == null) {
            return null;
        }
        try {
            return ((Field) this.reflectedField).get(target);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        // Other failure types schedule nothing.
        if ((exception instanceof oc.g_2)) {
            vc.h_2.f.v("Failure to refresh token; scheduling refresh after failure");
            vc.h_2 refresher = (vc.h_2) ((m0_2) this.reflectedField).c;
            // Double the retry delay up to 960 seconds, otherwise start again at 30
            if ((((int) refresher.b == 30) || ((int) refresher.b == 60) || ((int) refresher.b == 120) || ((int) refresher.b == 240) || ((int) refresher.b == 480))) {
                refresher.b += refresher.b;
            } else if ((int) refresher.b == 960) {
                refresher.b = 960L;
            } else {
                refresher.b = 30L;
            }
            // Absolute time of the next attempt in milliseconds, b seconds from now.
            refresher.a = (DefaultClock.getInstance().currentTimeMillis() + 1000L * refresher.b);
            vc.h_2.f.v(androidx.viewpager2.adapter.a_2.a("Scheduling refresh for ", refresher.a));
            // Posts e on d after the same b seconds, so a is the time the post is due to run.
            refresher.d.postDelayed(refresher.e, (1000L * refresher.b));
        }
    }
}
