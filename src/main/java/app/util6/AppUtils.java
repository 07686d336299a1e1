/*
 * Static helpers shared across the app: an app-ops check by reflection, cache directory lookup
 * with a chain of fallbacks, query parameter parsing, preference and plugin-service lookup, route
 * navigation, file reading and a view visibility toggle. The methods share no state. Each reads
 * from the passed Context, system singletons or preference storage on every call, so they can be
 * called in any order.
 */
package app.util6;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

import app.util9.PrefsCache;

import app.device.CommonUtils;

import router.Router;

public class AppUtils {
    /**
     * 检测app是否允许在后台启动Activity
     */
    public static boolean isBackgroundStartAllowed(Context context) {
        // -1 is kept when any reflective step fails, and it never equals MODE_ALLOWED, so a failed
        // lookup reports "not allowed".
        int savedOpInt = -1;
        try {
            Class clazz = Class.forName(AppOpsManager.class.getName());
            Method method = clazz.getMethod("checkOpNoThrow",int.class, int.class, String.class);
            // The op code is read by name from a static field; Field.get ignores its argument for
            // static fields.
            Field OP_BACKGROUND_START_ACTIVITY = clazz.getDeclaredField("OP_BACKGROUND_START_ACTIVITY");
            int value = (Integer) OP_BACKGROUND_START_ACTIVITY.get(Integer.class);
            //noinspection ConstantConditions
            savedOpInt = (int) method.invoke((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE),
                    value, Binder.getCallingUid(), context.getPackageName());
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only MODE_ALLOWED counts; an ignored, errored or default mode returns false just like a
        // failed lookup.
        return savedOpInt == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Returns obj unchanged so it can be used inline; on null it throws with the index in the
     * message, telling which argument was missing.
     */
    public static Object requireNotNull(Object obj,int index) {
        if (obj == null) {
            throw new NullPointerException("at index " + index);
        }
        return obj;
    }

    /**
     * Tries each directory in turn: net_cache under the external files dir, CommonUtils' external
     * cache dir, the internal files dir, the internal cache dir, and finally a fixed /data/data
     * path.
     */
    public static File getNetCacheDirectory(Context context) {
        // An empty status never equals "mounted", so if reading the state throws, external storage
        // is skipped.
        String status = "";
        try {
            status = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // storage state unavailable, treat as not mounted
        } catch (IncompatibleClassChangeError e) {
            // storage state unavailable, treat as not mounted
        }
        File appCacheDir = null;
        if ("mounted".equals(status)) {
            appCacheDir = context.getExternalFilesDir(null);
            // net_cache is nested only when the external dir already exists; otherwise appCacheDir
            // stays the bare external dir or null.
            if (appCacheDir != null && appCacheDir.exists()) {
                appCacheDir = new File(appCacheDir.getPath() + File.separator+"net_cache");
                if (!appCacheDir.exists()){
                    appCacheDir.mkdir();
                }
            }
        }
        // Falls back when there is no directory yet, or it is missing and mkdirs cannot create it,
        // for example when the mkdir above failed.
        if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            appCacheDir = CommonUtils.getExternalCacheDirSafe(context.getApplicationContext());
            if (null==appCacheDir || !appCacheDir.exists()) {
                appCacheDir = context.getFilesDir();
            }
        }
        if (appCacheDir == null || !appCacheDir.exists()) {
            appCacheDir = context.getCacheDir();
        }
        // This last path is only built as a File, never created, so the caller may receive a
        // directory that does not exist.
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + File.separator + "net_cache";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * Converts a dp value into a pixel value
     * @return converted pixel value
     */
    public static final int dipToPx(Number number) {
        // Uses the system display metrics rather than the context's resources, and the cast
        // truncates: at density 1.5, 3 dp gives 4.5, returned as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Returns offline_cache under the external files dir when preferExternal is set and storage is
     * mounted, else under /data/data/<package>. A failed mkdir is only logged, so the returned
     * directory may not exist.
     */
    public static File getOfflineCacheDirectory(Context context, boolean preferExternal) {
        String path = null;
        String status = "";
        try {
            status = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // storage state unavailable, treat as not mounted
        } catch (IncompatibleClassChangeError e) {
            // storage state unavailable, treat as not mounted
        }
        File appCacheDir = null;
        if (preferExternal && "mounted".equals(status)) {
            appCacheDir = context.getExternalFilesDir(null);
            if (appCacheDir != null) {
                path = appCacheDir.getPath() + File.separator+"offline_cache";
                appCacheDir = new File(path);
                if (!appCacheDir.exists()){
                    if(!appCacheDir.mkdir()){
                        Log.e("StorageUtils","getOfflineCacheDirectory,storage cache is not ready");
                    }
                }
            }
        }
        // Reached when external storage is not preferred, not mounted, or getExternalFilesDir
        // returned null.
        if (null == appCacheDir) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + File.separator + "offline_cache";
            appCacheDir = new File(cacheDirPath);
            if (!appCacheDir.exists()){
                if(!appCacheDir.mkdir()){
                    Log.e("StorageUtils","getOfflineCacheDirectory,app cache path is not ready");
                }
            }
        }

        return appCacheDir;
    }

    /**
     * Returns the value of key in the URL's query string. It returns "" when key or url is empty,
     * when there is no '?', or when the key is absent or has no value.
     */
    public static String getUrlParam(String key, String url) {
        String result = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(url))
            return result;
        Map<String, String> maps = new HashMap<>();
        url = url.trim();
        String parame = null;
        if (null != url && url.length() > 1) {
            // Only the text between the first and second '?' is used; "a?x=1&y=2" gives "x=1&y=2".
            String[] arr = url.split("[?]");
            if (null != arr && arr.length > 1 && null != arr[1]) {
                parame = arr[1];
            }
        }
        if (null != parame) {
            final String[] strs = parame.split("[&]");
            for (final String str : strs) {
                // Splitting on every '=' keeps only the first two pieces, so "k=a=b" stores "a".
                // "k" and "k=" both map to "", and empty segments from "&&" are skipped. A
                // repeated key keeps its last value, and nothing is URL-decoded.
                final String[] ss = str.split("[=]");
                if (ss.length > 1) {
                    maps.put(ss[0], ss[1]);
                } else {
                    if (!"".equals(ss[0])) {
                        maps.put(ss[0], "");
                    }
                }
            }
        }
        if (maps.isEmpty())
            return "";
        String data = maps.get(key);
        // A missing key yields null, which TextUtils.isEmpty treats as empty, so the result stays
        // "".
        if (!TextUtils.isEmpty(data))
            result  = data;
        return result;
    }

    /**
     * Returns null when the channel list was never saved. Otherwise it returns a fixed-size list
     * backed by the split array, so add or remove throws. An empty stored string gives one empty
     * element.
     */
    public static List<String> getSettingsChannelList() {
        String channelListStr = PrefsCache.getNewsPrefs().getString("settings_channel_list", null);
        if (channelListStr != null) {
            return Arrays.asList(channelListStr.split(","));
        }
        return null;
    }

    /**
     * Returns null when the plugin framework has no instance yet, or when no service is registered
     * under serviceName in the system bundle context.
     */
    public static Object getService(String serviceName) {
        FrameworkInstance instance =  FrameworkFactory.getInstance().getFramework();
        if (instance == null) {
            return null;
        }

        BundleContext bundleContext = instance.getSystemBundleContext();
        ServiceReference reference  = bundleContext.getServiceReference(serviceName);
        if (reference != null) {
            return bundleContext.getService(reference);
        }

        return null;
    }


    /**
     * Perform route navigation with the path.
     */
    public static final void navigateToPath(final String path) {
        // Builds the route for path and navigates at once with default options.
        Router.getInstance().build(path).navigation();
    }

    /**
     * Reads the whole file and decodes it as UTF-8. Returns null when the file does not exist or
     * reading fails; the stack trace is printed and the stream is always closed in finally.
     */
    public static String readFileToString(File file) {
        if(!file.exists())
            return null;
        FileInputStream is = null;
        String html = null;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of file, which ends the loop; with a 1024-byte buffer it
            // never returns 0.
            while ((len = is.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            byte[] bytes = bos.toByteArray();
            html = new String(bytes, "utf-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return html;
    }

    public static final void setTextOrHide(TextView view, CharSequence message) {
        view.setText(message);
        if (message == null || message.length() == 0) {
            // 8 is View.GONE, so empty text also frees its layout space; 0 below is View.VISIBLE.
            view.setVisibility(8);
        } else {
            view.setVisibility(0);
        }
    }

}
