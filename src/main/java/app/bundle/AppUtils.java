/*
 * Static helpers for several unrelated jobs: hex digests of the certificates on a jar entry,
 * lenient string templating, lookups in the OSGi-style plugin framework, clearing cached view
 * constructors, file copy, delete and checksum, capped atomic counters, screen metrics, network
 * classification and a seat mute check. getJarCertificates passes each certificate's encoding
 * through toHexDigest, and copyFile hands the actual copy to copyStreamToFile. dpToPx,
 * getScreenWidth and getScreenHeight all go through getDisplayMetrics, which needs AppContext to
 * be set. getServiceHub builds three lazily created singletons in a fixed order. The static
 * channel field caches the value that getChannel reads from preferences.
 */
package app.bundle;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.framework.base.FwApp;

import app.user.UserInfoService;
import app.support.SharedPrefsHelper;
import logging.DebugLog;
import core.AppContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

public class AppUtils {
    /**
     * Cached channel name; getChannel reloads it from preferences while it is null or empty.
     */
    public static String channel;
    public static boolean enabled;

    /**
     * Returns the hex digest of each certificate that signed the named entry, each followed by
     * "|", so two signers give "d1|d2|". The IOException from opening the jar reaches the caller,
     * but later failures are swallowed and leave the string empty or partly built.
     */
    public static String getJarCertificates(File file, String name) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        JarFile jarFile = new JarFile(file);
        try {
            JarEntry jarEntry = jarFile.getJarEntry(name);
            byte[] buffer = new byte[8192];
            Certificate[] certificates = null;
            try {
                InputStream inputStream = jarFile.getInputStream(jarEntry);
                // The entry has to be read fully before its certificates are available.
                do {
                } while (inputStream.read(buffer, 0, buffer.length) != -1);
                inputStream.close();
                // The entry is null when the name is not in the jar, and then no certificates are
                // collected.
                if (jarEntry != null) {
                    certificates = jarEntry.getCertificates();
                }
            } catch (IOException ignored) {
            }
            if (certificates != null) {
                for (Certificate certificate : certificates) {
                    byte[] encoded = certificate.getEncoded();
                    stringBuffer.append(toHexDigest(encoded) + "|");
                }
            }
        } catch (Exception ignored) {
        }
        return stringBuffer.toString();
    }

    /**
     * Digests the bytes with the algorithm named in getInstance and writes each digest byte as two
     * lowercase hex characters, high nibble first. Returns null when that algorithm is not
     * available.
     */
    public static String toHexDigest(byte[] data) {
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            instance.reset();
            instance.update(data);
            byte[] digest = instance.digest();
            int length = digest.length;
            char[] hexChars = new char[(length * 2)];
            int index = 0;
            int charIndex = 0;
            while (index < length) {
                // The byte is sign-extended to an int, and masking with 15 after the shift keeps
                // each nibble in 0..15. For example, byte 0xAB (-85) gives high 10 and low 11,
                // which is "ab".
                int value = digest[index];
                int nextCharIndex = charIndex + 1;
                int high = (value >> 4) & 15;
                // Values 0..9 map to '0'..'9' (48 + n) and 10..15 map to 'a'..'f' (97 + n - 10),
                // so 10 becomes 'a'.
                int highChar = high < 10 ? high + 48 : (high + 97) - 10;
                hexChars[charIndex] = (char) highChar;
                // charIndex moves two places per byte, so the output is exactly twice the digest
                // length.
                charIndex = nextCharIndex + 1;
                int low = value & 15;
                hexChars[nextCharIndex] = (char) (low < 10 ? low + 48 : (low + 97) - 10);
                index++;
            }
            return new String(hexChars);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts '>' before each of the two values, so ("a", "b") gives ">a>b"; a null value prints as
     * "null".
     */
    public static String formatPair(String first, String second) {
        return ">" + first + ">" + second;
    }

    /**
     * Lenient formatter. Every argument is first turned into a string, then each placeholder found
     * in the template is replaced by the next argument in order, and leftover arguments are
     * appended at the end. A null template becomes "null".
     */
    public static String formatTemplate(String template, Object... args) {
        String text = String.valueOf(template);
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            // If an argument's toString throws, the error is logged and the argument is replaced
            // by a marker naming its class, identity hash and the exception class, so one bad
            // argument does not stop the whole format.
            try {
                arg = String.valueOf(arg);
            } catch (Exception e) {
                String objectName = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectName, (Throwable) e);
                arg = "<" + objectName + " threw " + e.getClass().getName() + ">";
            }
            // The converted strings are written back into args, so the caller's array is changed.
            args[index] = arg;
        }
        // The capacity is only a size hint: 16 characters per argument plus the template length.
        StringBuilder builder = new StringBuilder((args.length * 16) + text.length());
        int start = 0;
        while (argIndex < args.length) {
            int indexOf = text.indexOf("", start);
            if (indexOf == -1) {
                break;
            }
            builder.append(text, start, indexOf);
            builder.append(args[argIndex]);
            // The placeholder is taken to be two characters long, so the search resumes just past
            // it.
            start = indexOf + 2;
            argIndex++;
        }
        builder.append(text, start, text.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int index = argIndex + 1; index < args.length; index++) {
                builder.append(", ");
                builder.append(args[index]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Looks up a service by its registered name through the system bundle context. Returns null
     * when the framework is not running or nothing is registered under that name.
     */
    public static Object getOsgiService(String name) {
        FrameworkInstance framework = FrameworkFactory.getInstance().getFramework();
        if (framework == null) {
            return null;
        }
        BundleContext systemBundleContext = framework.getSystemBundleContext();
        ServiceReference serviceReference = systemBundleContext.getServiceReference(name);
        if (serviceReference != null) {
            return systemBundleContext.getService(serviceReference);
        }
        return null;
    }

    /**
     * Reads LayoutInflater's private static constructor cache by reflection and drops every entry
     * whose view class came from a class loader with the given hash code, so later inflation has
     * to load those views again. Entries whose class loader is null are kept. Reflection failures
     * are only printed.
     */
    public static void removeViewsByClassLoader(int hashCode) {
        try {
            Field declaredField = LayoutInflater.class.getDeclaredField("sConstructorMap");
            declaredField.setAccessible(true);
            HashMap hashMap = (HashMap) declaredField.get((Object) null);
            // Matching keys are collected first and removed after the loop, because removing from
            // the map while iterating its key set would throw ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            Iterator it = hashMap.keySet().iterator();
            while (it.hasNext()) {
                String viewName = (String) it.next();
                ClassLoader classLoader = ((Constructor) hashMap.get(viewName)).getDeclaringClass().getClassLoader();
                if (classLoader != null && classLoader.hashCode() == hashCode) {
                    arrayList.add(viewName);
                    DebugLog.e("delete view " + viewName);
                }
            }
            Iterator removeIterator = arrayList.iterator();
            while (removeIterator.hasNext()) {
                hashMap.remove((String) removeIterator.next());
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a plain file, or a directory after first deleting its contents depth first, because
     * a non-empty directory cannot be deleted. The result is true whether or not any delete
     * succeeded.
     */
    public static boolean deleteRecursively(String path) {
        File file = new File(path);
        if (!file.isDirectory()) {
            file.delete();
        } else if (file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                File child = new File(path + File.separator + list[i]);
                if (!child.isDirectory()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(path + File.separator + list[i]);
                }
            }
            file.delete();
        }
        return true;
    }

    /**
     * Streams the file through CRC32 in 1 KB blocks and returns the checksum. Returns 0 when the
     * file cannot be opened or read, so callers cannot tell a failure apart from a real checksum
     * of 0.
     */
    public static long crc32OfFile(String path) {
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        CRC32 crc32 = new CRC32();
        try {
            crc32.reset();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // The loop ends when read returns 0 or -1, and the finally block closes the stream
                // on every path.
                if (read <= 0) {
                    return crc32.getValue();
                }
                crc32.update(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null is ignored and a failed close is only printed, so this can be called from cleanup
     * paths.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the target if it does not exist, then streams the source into it through
     * copyStreamToFile, which closes both streams. Returns false if the source is missing or any
     * step throws IOException.
     */
    public static boolean copyFile(File source, File target) {
        if (!source.exists()) {
            return false;
        }
        if (!target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            copyStreamToFile(new FileInputStream(source), target);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies through a 4 KB buffer and truncates any existing file content. It takes ownership of
     * inputStream: both the input and the output are closed on success, and also on failure before
     * the error is rethrown.
     */
    public static void copyStreamToFile(InputStream inputStream, File file) throws IOException {
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            throw th;
        }
        inputStream.close();
        outputStream.close();
    }

    /**
     * Multiplies dp by the real display density and adds 0.5 before truncating, which rounds
     * positive results to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which becomes
     * 28. Without display metrics the factor is -1, so 10 dp gives -9.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getDisplayMetrics();
        return (int) ((dp * (displayMetrics == null ? -1.0f : displayMetrics.density)) + 0.5f);
    }

    /**
     * Reads the asset one byte at a time into memory, decodes it as UTF-8 and returns the text
     * after the replaceAll substitution. On failure it returns null, or the decoded text if the
     * failure came after decoding.
     */
    public static String readAssetText(String fileName, Resources resources) {
        String text = null;
        try {
            InputStream open = resources.getAssets().open(fileName);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = open.read();
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            open.close();
            text = new String(byteArray, "UTF-8");
            return text.replaceAll("", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Returns defaultValue for null, empty or non-numeric input and for values outside the int
     * range, because all of these raise NumberFormatException, which is a RuntimeException.
     */
    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException ignored) {
            return defaultValue;
        }
    }

    // Long.MAX_VALUE marks an unbounded amount and is never changed.
    public static long addCapped(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        // Retries compareAndSet until no other thread has changed the value between the get and
        // the set. It returns the value from before the addition, so 5 plus 3 stores 8 and returns
        // 5.
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current + amount;
            // With a positive amount, a sum past Long.MAX_VALUE wraps to a negative number. It is
            // clamped to Long.MAX_VALUE, and the counter stays unbounded from then on.
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }

    /**
     * Uses the same compare-and-set retry loop as addCapped but returns the new value: 8 minus 3
     * stores and returns 5. A counter at Long.MAX_VALUE is left unchanged.
     */
    public static long subtractCapped(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            next = current - amount;
            // A result below zero is reported to RxJava's global error handler and clamped to 0,
            // so 2 minus 5 reports -3 and stores 0.
            if (next < 0) {
                io.reactivex.plugins.RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + next));
                next = 0;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return next;
    }

    /**
     * Creates a ConfigHolder, then a ManagerHolder built from it, then a ChoosePreviewListener
     * built from that, each only once, using double-checked locking on its own class. The order is
     * required because each constructor takes the previous instance.
     */
    public static ChoosePreviewListener getServiceHub() {
        if (ConfigHolder.instance == null) {
            synchronized (ConfigHolder.class) {
                if (ConfigHolder.instance == null) {
                    ConfigHolder.instance = new ConfigHolder();
                }
            }
        }
        ConfigHolder configHolder = ConfigHolder.instance;
        if (ManagerHolder.instance == null) {
            synchronized (ManagerHolder.class) {
                if (ManagerHolder.instance == null) {
                    ManagerHolder.instance = new ManagerHolder(configHolder);
                }
            }
        }
        ManagerHolder managerHolder = ManagerHolder.instance;
        if (ChoosePreviewListener.instance == null) {
            synchronized (ChoosePreviewListener.class) {
                if (ChoosePreviewListener.instance == null) {
                    ChoosePreviewListener.instance = new ChoosePreviewListener(managerHolder);
                }
            }
        }
        return ChoosePreviewListener.instance;
    }

    /**
     * Scans the zip stream for the first entry whose name equals entryName and returns its bytes.
     * Returns an empty array when no entry matches, and the bytes read so far if an IOException
     * occurs.
     */
    public static byte[] readZipEntry(InputStream inputStream, String entryName) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                } else if (nextEntry.getName().equals(entryName)) {
                    while (true) {
                        int read = zipInputStream.read(buffer);
                        // End of the current entry is signalled by read returning -1, and reading
                        // stops there.
                        if (read <= 0) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    break;
                }
            }
            zipInputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Reads the first-recorded channel from the sp_init preferences once and keeps it in the
     * static field. Falls back to the built-in default when the key is absent.
     */
    public static String getChannel() {
        if (TextUtils.isEmpty(channel)) {
            channel = SharedPrefsHelper.getInstance("sp_init").preferences.getString("FIRST_CHANNEL", "googleplay");
        }
        return channel;
    }

    /**
     * Fills the metrics with the default display's real size, including system decorations, by
     * calling Display.getRealMetrics through reflection. Returns null when there is no app context
     * or the call fails.
     */
    public static DisplayMetrics getDisplayMetrics() {
        if (AppContext.get() == null) {
            return null;
        }
        Display defaultDisplay = ((WindowManager) AppContext.get().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            Class displayClass = Class.forName("android.view.Display");
            Class<DisplayMetrics> metricsClass = DisplayMetrics.class;
            displayClass.getMethod("getRealMetrics", new Class[]{metricsClass}).invoke(defaultDisplay, new Object[]{displayMetrics});
            return displayMetrics;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns -1 when no app context is set; otherwise the real height in pixels from
     * getDisplayMetrics.
     */
    public static int getScreenHeight() {
        if (AppContext.get() == null) {
            return -1;
        }
        return getDisplayMetrics().heightPixels;
    }

    /**
     * Returns -1 when no app context is set; otherwise the real width in pixels from
     * getDisplayMetrics.
     */
    public static int getScreenWidth() {
        if (AppContext.get() == null) {
            return -1;
        }
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Works in three stages. First it gets a raw code for the active connection, then it turns
     * that code into a category, and finally it turns the category into a label. Any exception
     * while querying the system services gives raw code 0.
     */
    public static String getNetworkCategory() {
        int networkType;
        try {
            if (AppContext.get().getApplicationContext() != null || AppContext.get().getApplicationContext().getSystemService("connectivity") != null) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) AppContext.get().getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable() || !activeNetworkInfo.isConnected()) {
                    networkType = -1;
                } else {
                    int type = activeNetworkInfo.getType();
                    // getType 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE. Only a
                    // mobile connection asks TelephonyManager for the finer network type.
                    if (type == 1) {
                        networkType = -101;
                    } else if (type == 0) {
                        networkType = ((TelephonyManager) AppContext.get().getApplicationContext().getSystemService("phone")).getNetworkType();
                    } else {
                        networkType = 0;
                    }
                }
            } else {
                networkType = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            networkType = 0;
        }
        // -101: wifi, -1: no connection, 1..3: mobile generations, 0: unknown
        int category = 0;
        if (networkType != -101) {
            if (networkType != -1) {
                // TelephonyManager type codes are grouped here: for example, 13 goes to category 3
                // and 3 goes to category 2. Codes not listed, including 0, stay in category 0.
                switch (networkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        category = 1;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        category = 2;
                        break;
                    case 13:
                        category = 3;
                        break;
                    default:
                        break;
                }
            } else {
                category = -1;
            }
        } else {
            category = -101;
        }
        String str = "";
        // Categories -1 and 0 fall through and keep the initial label.
        if (category != -101) {
            if (category != -1 && category != 0) {
                if (category == 1) {
                    str = "";
                } else if (category == 2) {
                    str = "";
                } else if (category == 3) {
                    str = "";
                }
            }
        } else {
            str = "";
        }
        return str;
    }

    /**
     * For the signed-in user's own seat, only the shared voice room's local mute flag decides. For
     * anyone else the seat counts as muted if the entity marks the user or the seat muted, if the
     * voice room has that user marked muted, or, when it has no entry for that user, if everyone
     * is muted.
     */
    public static boolean isSeatMuted(LantaRenSeatEntity lantaRenSeatEntity) {
        UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
        if (userInfo != null && TextUtils.equals(lantaRenSeatEntity.userId, UserInfoService.INSTANCE.getUserInfo().getUserId())) {
            return TRTCVoiceRoom.sharedInstance(FwApp.appContext).muteLocal;
        }
        // An explicit false in this map overrides muteAll; only a missing entry falls back to it.
        Boolean userMuted = TRTCVoiceRoom.sharedInstance(FwApp.appContext).userMuteMap.get(lantaRenSeatEntity.userId);
        return lantaRenSeatEntity.isUserMute || lantaRenSeatEntity.isSeatMute
                || (userMuted != null && userMuted.booleanValue())
                || (userMuted == null && TRTCVoiceRoom.sharedInstance(FwApp.appContext).muteAll);
    }
}
