/*
 * A catch-all holder whose meaning depends on which constructor ran: two untyped slots, value and
 * value2, hold a different pair of objects for each role, and the kind code records which. One
 * role is a lazily created singleton owning a main-looper Handler and a background HandlerThread
 * Handler, used by the static post and remove helpers. Other roles hold a properties file and its
 * contents, an AES encrypt/decrypt cipher pair, path text parsed into an android Path and cached,
 * and an Activity plus a SwipeBackLayout that wraps its content and scales the previous screen.
 * Every instance method casts the slots to its own role's types, so calling a method on an
 * instance built for another role fails with a ClassCastException or reads the wrong objects.
 */
package app.util9;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentedex.news.swipeback.BaseSwipeBackActivity;
import com.fentedex.news.swipeback.SwipeBackLayout;
import com.galviza.britenex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.InvalidPropertiesFormatException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

import display.DensityUtils;
import app.geometry.FloatPoint;
import kotlin.jvm.internal.Intrinsics;
import log.AppLog;
import app.activity.ActivityStack;
import svgpath.PathCommands;
import app.util5.TaskRunner;
import app.regex.StringUtils;

public class AppUtilHolder {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed holder.
     */
    public static volatile AppUtilHolder instance;

    /**
     * For the singleton this is the main-looper Handler; for kind 15 the loaded Properties; kind
     * 16 the encrypt Cipher; kind 1 the Activity; the path role stores the path text here.
     */
    public Object value;

    /**
     * Second slot: daemon Handler, properties file path, decrypt Cipher, inflated SwipeBackLayout
     * or cached Path, matching the roles listed for value.
     */
    public Object value2;

    /* Selects which of the roles below this instance serves. */
    public int kind;

    /**
     * Pen position kept across applySegment calls because H, V and Z need absolute coordinates
     * that Path does not expose; the subpath start is where the last M or m left the pen, and Z
     * restores it.
     */
    private float currentX;
    private float currentY;
    private float subpathStartX;
    private float subpathStartY;

    /**
     * Goes through the singleton, so the first call of any static helper creates both Handlers;
     * only pending posts of this same Runnable object are removed from the background queue.
     */
    public static void removeDaemonCallbacks(Runnable runnable) {
        ((Handler) getInstance().value2).removeCallbacks(runnable);
    }

    /**
     * Removes pending posts of this exact Runnable from the main thread's queue; a Runnable
     * already running is not stopped.
     */
    public static final void removeMainCallbacks(Runnable runnable) {
        ((Handler) getInstance().value).removeCallbacks(runnable);
    }

    /**
     * Kind 0 matches none of the special cases in the int constructor, so the singleton always
     * gets a main-looper Handler in value and a Handler on a freshly started background thread in
     * value2.
     */
    public static AppUtilHolder getInstance() {
        if (null == instance) {
            synchronized (AppUtilHolder.class) {
                if (null == instance) {
                    instance = new AppUtilHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * All daemon posts run one at a time, in order, on the single background thread; the result is
     * Handler.post's, false when its looper is quitting.
     */
    public static boolean postDaemon(Runnable runnable) {
        return ((Handler) getInstance().value2).post(runnable);
    }

    /**
     * Runs the Runnable on the UI thread; posting from the UI thread itself still defers it until
     * the current message finishes.
     */
    public static boolean postMain(Runnable runnable) {
        return ((Handler) getInstance().value).post(runnable);
    }

    /**
     * A negative delay is treated by Handler as zero, so the task queues like postDaemon.
     */
    public static boolean postDaemonDelayed(Runnable runnable, long delayMillis) {
        return ((Handler) getInstance().value2).postDelayed(runnable, delayMillis);
    }

    public static boolean postMainDelayed(Runnable runnable, long delayMillis) {
        return ((Handler) getInstance().value).postDelayed(runnable, delayMillis);
    }

    /**
     * A missing file yields an empty Properties; read or format errors are only printed, and
     * whatever entries were read before the failure are returned.
     */
    public static Properties loadProperties(File file) {
        Properties properties = new Properties();
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                properties.load(fileInputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (InvalidPropertiesFormatException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return properties;
    }

    /**
     * Writes the kind-15 Properties to the path held in value2 without a header comment;
     * getPropertiesFile creates the file first if needed, and failures are printed rather than
     * reported to the caller.
     */
    public void save() {
        Properties properties = (Properties) this.value;
        File propertiesFile = getPropertiesFile();
        if (propertiesFile != null) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(propertiesFile);
                properties.store(fileOutputStream, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Uses the encrypt Cipher set up by the byte-array constructor; returns null when that cipher
     * is missing or uninitialised, when doFinal fails, or when text is null, since the
     * NullPointerException is caught and logged too.
     */
    public byte[] encrypt(String text) {
        Cipher cipher = (Cipher) this.value;
        if (cipher != null) {
            try {
                return cipher.doFinal(text.getBytes("UTF-8"));
            } catch (Exception e) {
                AppLog.INSTANCE.error(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * Creates an empty file when none exists so load and store find a file; a creation failure is
     * printed and the File is still returned.
     */
    public File getPropertiesFile() {
        File file = new File((String) this.value2);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * The first call parses the text in value and caches the Path in value2; later calls only copy
     * the cache, so a changed value is ignored. With the delimiter flag set, "M10 20L30 40Z"
     * splits into "M", "10 20", "L", "30 40", "Z".
     */
    public void buildPath(Path toPath) {
        Intrinsics.checkNotNullParameter(toPath, "toPath");
        Path cachedPath = (Path) this.value2;
        if (cachedPath != null) {
            toPath.set(cachedPath);
            return;
        }
        Path path = new Path();
        // Resets the pen so each fresh parse starts at the origin.
        this.currentX = this.currentY = this.subpathStartX = this.subpathStartY = 0.0f;
        StringTokenizer stringTokenizer = new StringTokenizer((String) this.value, "MLHVCSQRAZmlhvcsqraz", true);
        // Empty until a command letter is seen, so numbers before the first letter match no branch
        // in applySegment and draw nothing.
        String command = "";
        while (stringTokenizer.hasMoreTokens()) {
            String segment = stringTokenizer.nextToken();
            Intrinsics.checkNotNullExpressionValue(segment, "segment");
            if (!(segment.length() == 0)) {
                if (PathCommands.COMMANDS.contains(segment)) {
                    // Z and z take no numbers and never get an argument token, so they are applied
                    // at once with an empty tokenizer.
                    if (Intrinsics.areEqual(segment, "Z") || Intrinsics.areEqual(segment, "z")) {
                        applySegment(path, segment, new StringTokenizer("", ""));
                    }
                    command = segment;
                } else {
                    // Each argument run is applied once with the last command; applySegment keeps
                    // at most six numbers, so "L10 10 20 20" draws only the line to (10, 10).
                    applySegment(path, command, new StringTokenizer(segment, " "));
                }
            }
        }
        this.value2 = path;
        toPath.set(path);
    }

    public void removeProperty(String key) {
        ((Properties) this.value).remove(key);
    }

    /**
     * Reverses the shrink started in bind, scaling the previous screen from 0.96 back to full size
     * over 200 ms; nothing happens before inflateLayout, with animation off, or without a previous
     * child.
     */
    public void startFinishAnim() {
        if (((SwipeBackLayout) this.value2) != null) {
            SwipeBackLayout swipeBackLayout = (SwipeBackLayout) this.value2;
            Objects.requireNonNull(swipeBackLayout);
            Log.e("zh", "startFinishAnim  SlideFinishManager.mSlideFinishLayoutList.size:: " + ActivityStack.activityRefs.size());
            if (!swipeBackLayout.animatePreviousChild || swipeBackLayout.previousChild == null) {
                return;
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(swipeBackLayout.previousChild, "scaleX", 0.96f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(swipeBackLayout.previousChild, "scaleY", 0.96f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(200L).start();
        }
    }

    /**
     * Created on the first call and the same runner returned afterwards.
     */
    public TaskRunner getTaskRunner() {
        if (((TaskRunner) this.value2) == null) {
            this.value2 = new TaskRunner(12);
        }
        return (TaskRunner) this.value2;
    }

    /**
     * Must run before bind, which reads the layout from value2; value must already hold the
     * Activity from the kind-1 constructor.
     */
    public void inflateLayout(boolean animatePreviousChild) {
        this.value2 = (SwipeBackLayout) LayoutInflater.from((Activity) this.value).inflate(R.layout.more_swipeback_layout, (ViewGroup) null);
        ((SwipeBackLayout) this.value2).animatePreviousChild = animatePreviousChild;
    }

    /**
     * Moves the window's content out of the decor view into the swipe layout and puts that layout
     * back into the decor view, so sliding the layout moves the whole screen.
     */
    public void bind() {
        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) this.value2;
        Activity activity = (Activity) this.value;
        Objects.requireNonNull(swipeBackLayout);
        // The theme's window background is copied onto the content so it still paints that
        // background after being moved and translated; a missing attribute gives id 0, which
        // clears the background.
        TypedArray obtainStyledAttributes = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decorView.getChildAt(0);
        content.setBackgroundResource(resourceId);
        // A view that still has a parent cannot be added elsewhere, so the content must be
        // detached before addView.
        decorView.removeView(content);
        swipeBackLayout.addView(content);
        swipeBackLayout.contentView = content;
        // For direction 4 the content starts shifted down by 96 dp, stored in pixels as
        // translationOffset.
        if (swipeBackLayout.direction == 4) {
            int offset = swipeBackLayout.translationOffset = DensityUtils.dpToPx(swipeBackLayout.getContext(), 96);
            swipeBackLayout.contentView.setTranslationY(offset);
        }
        decorView.addView(swipeBackLayout);
        swipeBackLayout.activity = activity;
        Activity previousActivity = null;
        // The previous activity is taken as second from the top of ActivityStack, so this activity
        // must already be registered there; a cleared weak reference yields null and fails the
        // instanceof check.
        if (ActivityStack.activityRefs.size() >= 2) {
            List<WeakReference<Activity>> stack = ActivityStack.activityRefs;
            previousActivity = stack.get(stack.size() - 2).get();
        }
        if (previousActivity instanceof BaseSwipeBackActivity) {
            new WeakReference<>(previousActivity);
            FrameLayout previousLayout = ((BaseSwipeBackActivity) previousActivity).getSwipeBackLayout();
            if (previousLayout != null) {
                // The previous screen's swipe layout holds its moved content as child 0, so the
                // scale animations act on that content.
                swipeBackLayout.previousChild = previousLayout.getChildAt(0);
            }
        }
        SwipeBackLayout boundLayout = (SwipeBackLayout) this.value2;
        Objects.requireNonNull(boundLayout);
        Log.e("zh", "bind  SlideFinishManager.mSlideFinishLayoutList.size:: " + ActivityStack.activityRefs.size());
        if (!boundLayout.animatePreviousChild || boundLayout.previousChild == null) {
            return;
        }
        Log.e("zh", "bind  mPreviousChild != null ");
        // Shrinks the previous screen to 96% over 200 ms; startFinishAnim runs the same scale back
        // to 1.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(boundLayout.previousChild, "scaleX", 1.0f, 0.96f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(boundLayout.previousChild, "scaleY", 1.0f, 0.96f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(200L).start();
    }

    /**
     * Parses up to six space-separated numbers into x1..y3 in order; missing ones stay 0 and
     * extras are ignored. Uppercase commands set the pen to their end point, lowercase ones add to
     * it. Letters with no branch here, such as S or A, parse numbers but draw nothing.
     */
    public void applySegment(Path path, String command, StringTokenizer stringTokenizer) {
        int index = 0;
        float x1 = 0.0f;
        float y1 = 0.0f;
        float x2 = 0.0f;
        float y2 = 0.0f;
        float x3 = 0.0f;
        float y3 = 0.0f;
        try {
            while (stringTokenizer.hasMoreTokens()) {
                String token = stringTokenizer.nextToken();
                Intrinsics.checkNotNullExpressionValue(token, "s");
                if (!(token.length() == 0)) {
                    if (index == 0) {
                        x1 = Float.parseFloat(token);
                    }
                    if (index == 1) {
                        y1 = Float.parseFloat(token);
                    }
                    if (index == 2) {
                        x2 = Float.parseFloat(token);
                    }
                    if (index == 3) {
                        y2 = Float.parseFloat(token);
                    }
                    if (index == 4) {
                        x3 = Float.parseFloat(token);
                    }
                    if (index == 5) {
                        y3 = Float.parseFloat(token);
                    }
                    index++;
                }
            }
        } catch (Exception e) {
            // A malformed number skips the segment rather than drawing it at zero coordinates.
            return;
        }
        FloatPoint floatPoint = new FloatPoint(0.0f, 0.0f, 0.0f);
        if (Intrinsics.areEqual(command, "M")) {
            path.moveTo(x1, y1);
            floatPoint = new FloatPoint(x1, y1, 0.0f);
            this.currentX = x1;
            this.currentY = y1;
            this.subpathStartX = this.currentX;
            this.subpathStartY = this.currentY;
        } else if (Intrinsics.areEqual(command, "m")) {
            path.rMoveTo(x1, y1);
            floatPoint = new FloatPoint(floatPoint.x + x1, floatPoint.y + y1, 0.0f);
            this.currentX += x1;
            this.currentY += y1;
            this.subpathStartX = this.currentX;
            this.subpathStartY = this.currentY;
        }
        if (Intrinsics.areEqual(command, "L")) {
            path.lineTo(x1, y1);
            this.currentX = x1;
            this.currentY = y1;
        } else if (Intrinsics.areEqual(command, "l")) {
            path.rLineTo(x1, y1);
            this.currentX += x1;
            this.currentY += y1;
        }
        if (Intrinsics.areEqual(command, "C")) {
            path.cubicTo(x1, y1, x2, y2, x3, y3);
            this.currentX = x3;
            this.currentY = y3;
        } else if (Intrinsics.areEqual(command, "c")) {
            path.rCubicTo(x1, y1, x2, y2, x3, y3);
            this.currentX += x3;
            this.currentY += y3;
        }
        if (Intrinsics.areEqual(command, "Q")) {
            path.quadTo(x1, y1, x2, y2);
            this.currentX = x2;
            this.currentY = y2;
        } else if (Intrinsics.areEqual(command, "q")) {
            path.rQuadTo(x1, y1, x2, y2);
            this.currentX += x2;
            this.currentY += y2;
        }
        // After "M10 20", "H50" draws to (50, 20), using the tracked currentY.
        if (Intrinsics.areEqual(command, "H")) {
            path.lineTo(x1, this.currentY);
            this.currentX = x1;
        } else if (Intrinsics.areEqual(command, "h")) {
            path.rLineTo(x1, 0.0f);
            this.currentX += x1;
        }
        // V's single number is the first one parsed, so it lands in x1; after "M10 20", "V70"
        // draws to (10, 70).
        if (Intrinsics.areEqual(command, "V")) {
            path.lineTo(this.currentX, x1);
            this.currentY = x1;
        } else if (Intrinsics.areEqual(command, "v")) {
            path.rLineTo(0.0f, x1);
            this.currentY += x1;
        }
        // Moving the pen back to the subpath start means a following relative command starts from
        // there.
        if (Intrinsics.areEqual(command, "Z")) {
            path.close();
            this.currentX = this.subpathStartX;
            this.currentY = this.subpathStartY;
        } else if (Intrinsics.areEqual(command, "z")) {
            path.close();
            this.currentX = this.subpathStartX;
            this.currentY = this.subpathStartY;
        }
    }

    @Override
    public String toString() {
        // Kind 3 prints "first, second" and kind 17 the map's contents; every other kind,
        // including kind 10, uses Object's default text.
        switch (this.kind) {
            case 3: {
                String first = (String) this.value;
                String second = (String) this.value2;
                return first + ", " + second;
            }
            case 17:
                return ((Map) this.value2).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Any kind but 15 stores path text for buildPath; text containing a comma is stored as
     * StringUtils.replace's result of swapping "," for " ", so arguments split on spaces only.
     * Kind 15 treats text as a properties file path.
     */
    public AppUtilHolder(String text, int kind) {
        this.kind = kind;
        if (kind != 15) {
            Intrinsics.checkNotNullParameter(text, "originValue");
            this.value = StringUtils.contains(text, ",", false, 2) ? StringUtils.replace(text, ",", " ", false, 4) : text;
            return;
        }
        Properties properties = new Properties();
        this.value = properties;
        this.value2 = null;
        // Must be set before getPropertiesFile, which builds the File from value2.
        this.value2 = text;
        properties.clear();
        this.value = loadProperties(getPropertiesFile());
    }

    /**
     * Builds an AES/CBC/PKCS5Padding pair with the same key and a fixed IV from a constant string:
     * value encrypts (mode 1), value2 decrypts (mode 2). A null key or one of a length AES rejects
     * throws here; the error is logged and a slot stays null or holds an uninitialised cipher.
     */
    public AppUtilHolder(byte[] key) {
        this.kind = 16;
        byte[] bytes = "abcdefghijk1mnop".getBytes();
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            try {
                Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                this.value = encryptCipher;
                encryptCipher.init(1, secretKeySpec, new IvParameterSpec(bytes));
                SecretKeySpec secretKeySpec2 = new SecretKeySpec(key, "AES");
                try {
                    Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    this.value2 = decryptCipher;
                    decryptCipher.init(2, secretKeySpec2, new IvParameterSpec(bytes));
                } catch (Exception e) {
                    AppLog.INSTANCE.error(Log.getStackTraceString(e));
                }
            } catch (Exception e) {
                AppLog.INSTANCE.error(Log.getStackTraceString(e));
            }
        } catch (Exception e) {
            AppLog.INSTANCE.error(Log.getStackTraceString(e));
        }
    }

    /**
     * Kind 10 pairs a name with a map; toString does not print the map for this kind.
     */
    public AppUtilHolder(String name, Map map) {
        this.kind = 10;
        this.value = name;
        this.value2 = map;
    }

    /**
     * Kind 1 starts the swipe-back role; value2 stays null until inflateLayout fills it.
     */
    public AppUtilHolder(Activity activity) {
        this.kind = 1;
        this.value = activity;
    }

    /**
     * Kind 3 holds two strings that toString joins with a comma.
     */
    public AppUtilHolder(String first, String second) {
        this.kind = 3;
        this.value = first;
        this.value2 = second;
    }

    /**
     * Kinds 5, 6, 12, 13 and 17 get containers and kind 18 leaves both slots null; any other kind
     * builds Handlers, so each direct construction with such a kind starts another background
     * thread.
     */
    public AppUtilHolder(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 12) {
                    if (kind != 13) {
                        if (kind != 17) {
                            if (kind != 18) {
                                this.value = new Handler(Looper.getMainLooper());
                                HandlerThread handlerThread = new HandlerThread("daemon-handler-thread");
                                handlerThread.start();
                                this.value2 = new Handler(handlerThread.getLooper());
                                return;
                            }
                            return;
                        }
                        this.value2 = new ConcurrentHashMap<>();
                        this.value = null;
                        return;
                    }
                    this.value = new HashMap<>();
                    this.value2 = new HashMap<>();
                    return;
                }
                // Only value2 is set for kind 12; the list is wrapped so single calls on it are
                // synchronized.
                this.value2 = Collections.synchronizedList(new LinkedList<>());
                return;
            }
            this.value = new AtomicInteger();
            this.value2 = new AtomicInteger();
            return;
        }
        // Kind 5 pairs a concurrent map, concurrency level 10, with an empty ReferenceQueue.
        this.value = new ConcurrentHashMap<>(16, 0.75f, 10);
        this.value2 = new ReferenceQueue<>();
    }

    /**
     * Kind 14 keeps a Retrofit body next to the Response it came from.
     */
    public AppUtilHolder(Object body, Response response) {
        this.kind = 14;
        this.value = body;
        this.value2 = response;
    }
}
