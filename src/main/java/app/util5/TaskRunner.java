/*
 * Bundles unrelated helpers whose two untyped slots, first and second, change meaning with the
 * type chosen at construction. Any int type other than 4, 10, 11 and 12 pairs a main-thread
 * handler with a background-thread handler, and the static post methods use a lazily built type-0
 * instance. Type 9 holds a file channel and its lock, and type 12 keeps an insertion-ordered queue
 * with at most one object per class. Instance methods cast the slots, so each must be called only
 * on an instance of the matching type.
 */
package app.util5;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.melnorix.user.databinding.LayoutItemLanguageBinding;
import com.galviza.britenex.R;

import zip.model.ConcurrentStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class TaskRunner {

    // What first and second hold depends on type.
    public final int type;

    public Object first;

    public Object second;

    public static volatile TaskRunner instance;

    /**
     * Type 4 is handled before the switch, and every other unlisted value, including 0, starts a
     * new HandlerThread, so each such instance owns its own thread.
     */
    public TaskRunner(int type) {
        this.type = type;
        if (type != 4) {
            switch (type) {
                case 10:
                    this.first = new HashMap();
                    this.second = AppLanguage.instance.getLanguage2();
                    return;
                case 11:
                    this.first = new ArrayList<Object>();
                    this.second = new ConcurrentStore();
                    return;
                case 12:
                    this.first = new LinkedList();
                    this.second = new HashMap();
                    return;
                default:
                    this.first = new Handler(Looper.getMainLooper());
                    HandlerThread handlerThread = new HandlerThread("daemon-handler-thread");
                    handlerThread.start();
                    this.second = new Handler(handlerThread.getLooper());
                    return;
            }
        } else {
            this.first = new HashMap(64);
            this.second = new AtomicReference();
        }
    }

    /**
     * Keeps the channel in first and the lock in second, the layout that releaseLock casts to.
     */
    public TaskRunner(FileChannel fileChannel, FileLock fileLock) {
        this.type = 9;
        this.first = fileChannel;
        this.second = fileLock;
    }

    /**
     * Only second is set, so first stays null for type 3.
     */
    public TaskRunner(AdsDTO adsDTO) {
        this.type = 3;
        this.second = adsDTO;
    }

    // Shared instance holding a main-thread handler and a daemon-thread handler.
    public static TaskRunner getInstance() {
        // Double-checked locking: the volatile field lets other threads see the fully built
        // instance, and the inner check stops two threads that both passed the outer check from
        // each creating one.
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    instance = new TaskRunner(0);
                }
            }
        }
        return instance;
    }

    /**
     * channel.lock() blocks until it holds an exclusive lock on the file in the app's files
     * directory, and opening the file creates it if absent. On failure, anything already opened is
     * released and null is returned; on success the caller must later call releaseLock.
     */
    public static TaskRunner tryAcquireFileLock(Context context, String fileName) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), fileName);
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.lock();
            return new TaskRunner(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public static boolean postToDaemon(Runnable runnable) {
        // Handler.post returns false when the message could not be queued, usually because the
        // looper is exiting.
        return ((Handler) getInstance().second).post(runnable);
    }

    public static boolean postToMain(Runnable runnable) {
        return ((Handler) getInstance().first).post(runnable);
    }

    public static boolean postToDaemonDelayed(Runnable runnable, long delayMillis) {
        return ((Handler) getInstance().second).postDelayed(runnable, delayMillis);
    }

    public static boolean postToMainDelayed(Runnable runnable, long delayMillis) {
        return ((Handler) getInstance().first).postDelayed(runnable, delayMillis);
    }

    /**
     * Needs a type-12 instance, and null is ignored. Enqueuing A1, B1 and then A2 of A's class
     * leaves the list as [B1, A2] and the map as {A: A2, B: B1}.
     */
    public TaskRunner enqueue(Object obj) {
        if (obj == null) {
            return this;
        }
        putByClass(obj);
        ((LinkedList<Object>) this.first).addLast(obj);
        return this;
    }

    public void putByClass(Object obj) {
        // Keys are exact runtime classes, so a subclass gets its own entry, and LinkedList.remove
        // drops the first element equal to the old value.
        Object remove = ((Map<Class, Object>) this.second).remove(obj.getClass());
        if (remove != null) {
            ((LinkedList<Object>) this.first).remove(remove);
        }
        ((Map<Class, Object>) this.second).put(obj.getClass(), obj);
    }

    public void releaseLock() {
        // The lock is released before its channel is closed, and an IOException is only logged.
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public LayoutItemLanguageBinding inflateLanguageItem(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.layout_item_language, null, false);
        // missingId tracks the lookup in progress so that the exception names the view that was
        // absent.
        int missingId = R.id.iv_sel;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_sel);
        if (appCompatImageView != null) {
            missingId = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
            if (textView != null) {
                return new LayoutItemLanguageBinding((ConstraintLayout) inflate, appCompatImageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
