/*
 * Holds the app's package, version and distribution channel in static fields that init fills from
 * a Context; the getters fall back to fixed defaults when init has not run. init resolves the
 * channel from the manifest, the APK comment, stored preferences and a string resource, then saves
 * it under "africanews_channel", which setChannel also writes. getUserAgent2 joins these values
 * with country and device data into one space-separated string, which it builds once and then
 * caches.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.AppInfoImpl;
import app.country.CountryManager;
import app.device.ClientIds;
import app.storage.ImageLoader;
import app.util9.AppUtilHolder;

public class AppInfo {

    private static final String CDN_DOMAIN = AppConfig.CDN_DOMAIN;

    public static Context appContext;
    public static String versionName;
    public static String versionCode;
    public static String channel;
    public static String defaultChannel;
    public static String packageName;

    /**
     * Null means the properties file has not been read yet; isTestMode fills it once.
     */
    public static Boolean testConfig = null;
    public static SharedPreferences prefs;
    /**
     * Null until getUserAgent2 first builds it; volatile so the built string is visible to other
     * threads.
     */
    public static volatile String userAgent = null;


    public static String readChannelFromManifest() {
        String channel = null;
        try {
            // Appending "" turns the meta-data value, string or number, into text; on
            // NameNotFoundException the method returns null.
            channel = AppInfo.appContext.getPackageManager().getApplicationInfo(
                    AppInfo.appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.get("Channel") + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Stores the "newsapp" fallback in the field, so later calls and the user agent agree.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = "newsapp";
        }
        return channel;
    }

    public static String getDefaultChannel() {
        if (TextUtils.isEmpty(defaultChannel)) {
            defaultChannel = "newsapp";
        }
        return defaultChannel;
    }

    /**
     * Fills packageName from BaseApp when init has not set it.
     */
    public static String getPackageName() {
        if (TextUtils.isEmpty(packageName)) {
            packageName = BaseApp.getAppContext().getPackageName();
        }
        return packageName;
    }

    public static String readPrebuiltChannel() {
        String prebuiltPath = null;
        String prebuiltChannel = null;
        try {
            // android.os.SystemProperties is reached by reflection; any failure, including a
            // Throwable, leaves the path null and the method returns null.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class);
            prebuiltPath = (String) getMethod.invoke(clazz, "ro.prebuilt.path");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable t) {
        }
        if (TextUtils.isEmpty(prebuiltPath)) {
            return null;
        }

        // Looks for a file named from packageName, which init sets, inside the prebuilt directory.
        File file = new File(prebuiltPath, packageName + ".txt");
        if (file.exists()) {
            FileInputStream fis;
            try {
                fis = new FileInputStream(file);
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                prebuiltChannel = new String(buffer);
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Keeps only the first whitespace-separated token: file text "  ch01 extra\n" gives
        // "ch01".
        return prebuiltChannel == null ? prebuiltChannel : prebuiltChannel.trim().split("\\s")[0];
    }

    @NonNull
    public static String getUserAgent2() {
        if (userAgent != null) {
            return userAgent;
        }

        // Every segment starts with a space, so the result also begins with one.
        StringBuilder sb = new StringBuilder().append(" company/newsapp").append(" client/newsapp");

        try {
            sb.append(" county/" + CountryManager.getStoredCountry());
            sb.append(" lan/" + CountryManager.getLanguage3());
            sb.append(" operatorId/" + CountryManager.getCountryId());
            sb.append(" version/" + getVersionName());
            sb.append(" build/" + versionCode);
            // URL-encoding keeps each value a single token: a model "Pixel 7" becomes "Pixel+7",
            // so spaces only ever separate segments.
            sb.append(" android/" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            sb.append(" manufacturer/" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8"));
            sb.append(" model/" + URLEncoder.encode(Build.MODEL, "UTF-8"));
            sb.append(" channel/" + getChannel());
            sb.append(" deviceId/" + ClientIds.getInstallationId());
            if (ImageLoader.isEnabled()) {
                sb.append(" " + new AppInfoImpl().getUserAgent());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        userAgent = sb.toString();
        return userAgent;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            return "unknown";
        }
        return versionName;
    }

    /**
     * Must run early. All later steps sit in one try, so an exception stops the remaining steps
     * and the channel is not saved.
     */
    public static void init(Context context) {
        appContext = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        PackageManager pm;
        ApplicationInfo info;
        try {
            packageName = context.getPackageName();
            pm = context.getPackageManager();
            info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // The version name comes from a manifest meta-data key, while versionCode comes from
            // PackageInfo.
            versionName = info.metaData.get("com.fentedex.news.VersionName") + "";
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
            String cha = readChannelFromManifest();
            // A manifest channel is used only if it names a preinstall build; otherwise the
            // channel comes from the APK comment.
            if (isPreinstall(cha)) {
                channel = cha;
            }
            if (TextUtils.isEmpty(channel)) {
                channel = readChannelFromApk(context);
            }

            // Keeps the package-derived channel before the stored value overrides it;
            // RestrictedChannels may compare against this default.
            defaultChannel = channel;

            // A value saved by a previous run or by setChannel takes priority over what the
            // package says.
            channel = prefs.getString("africanews_channel", channel);

            // When nothing is found, the fallbacks are the build_channel string resource, then
            // "newsapp".
            if (TextUtils.isEmpty(channel)) {
                channel = context.getString(R.string.build_channel);
            }
            if (TextUtils.isEmpty(channel)) {
                channel = "newsapp";
            }

            // 及时读取到预置渠道号
            readPrebuiltChannel();

            try {
                info.metaData.getString("PATCH_ID");
            } catch (Exception e) {
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("africanews_channel", channel);
            // commit writes synchronously, so the channel is on disk before init returns.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the exact word in any case, or the lowercase word anywhere: "Preinstall" and
     * "oem_preinstall_2" match, but "Oem_Preinstall" does not.
     */
    public static boolean isPreinstall(String cha) {
        boolean isPreInstallChannel = false;
        if (cha.equalsIgnoreCase("preinstall") || cha.contains("preinstall")) {
            isPreInstallChannel = true;
        }
        return isPreInstallChannel;
    }

    public static void setChannel(String channel) {
        AppInfo.channel = channel;
        // Before init, prefs is null, so the channel changes only in memory; after init it is
        // saved asynchronously with apply.
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("africanews_channel", channel);
        editor.apply();
    }

    public static boolean isTestMode() {
        if (testConfig == null) {
            // A missing resource gives a null stream, Properties.load then throws, and the result
            // falls back to false; either outcome is cached for the process.
            Properties prop = new Properties();
            try (InputStream is = AppInfo.class.getResourceAsStream("/assets/config.properties")) {
                prop.load(is);

                testConfig = Boolean.parseBoolean(prop.getProperty("test"));
            } catch (Exception e) {
                testConfig = false;
            }
        }
        return testConfig;
    }

    @Nullable
    public static String readChannelFromApk(Context context) {
        String apkPath = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                apkPath = appInfo.sourceDir;
            }
        } catch (Throwable e) {
        }
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }

        File apkFile = new File(apkPath);
        AppUtilHolder holder = toMap(apkFile);
        if (holder != null) {
            return (String) holder.value;
        }
        return null;
    }

    @Nullable
    private static AppUtilHolder toMap(File file) {
        String s = readApkComment(file);
        JSONObject jsonObject = null;
        Map<String, String> map = null;

        try {
            if (s != null) {
                jsonObject = new JSONObject(s);

                Iterator keys = jsonObject.keys();

                map = new HashMap<>();

                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    String value = jsonObject.getString(key);
                    map.put(key, value);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            map = null;
        }

        if (map == null) {
            return null;
        }

        String channel = map.get("channel");
        map.remove("channel");
        return new AppUtilHolder(channel, map);
    }

    /** The APK's zip comment, where the channel packer writes its JSON; null when there is none. */
    @Nullable
    private static String readApkComment(File file) {
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(file)) {
            return zip.getComment();
        } catch (IOException e) {
            return null;
        }
    }
}
