package app.util5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.android.play.core.assetpacks.e1_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.t0_2;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.android.play.core.assetpacks.w0_2;
import com.melnorix.user.databinding.LayoutItemLanguageBinding;
import com.galviza.britenex.R;

import db.DownloadListener;
import db.DownloadState;
import si.CipherConfig;
import zip.model.ConcurrentStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TaskRunner implements v0_2 {

    // What first and second hold depends on type.
    public final int type;

    public Object first;

    public Object second;

    public static volatile TaskRunner instance;

    public TaskRunner(int type) {
        this.type = type;
        if (type != 4) {
            switch (type) {
                case 10:
                    this.first = new HashMap();
                    this.second = DownloadDaoImpl.INSTANCE.createCache();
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

    public TaskRunner(String markerName, gd.d_2 fileStore) {
        this.type = 8;
        this.first = markerName;
        this.second = fileStore;
    }

    public TaskRunner(FileChannel fileChannel, FileLock fileLock) {
        this.type = 9;
        this.first = fileChannel;
        this.second = fileLock;
    }

    public TaskRunner(DownloadState downloadState, DownloadListener downloadListener) {
        this.type = 5;
        this.first = downloadState;
        this.second = downloadListener;
    }

    public TaskRunner(AdsDTO adsDTO) {
        this.type = 3;
        this.second = adsDTO;
    }

    public TaskRunner(w0_2 packManager, List<String> packNames) {
        this.type = 7;
        this.first = packManager;
        this.second = packNames;
    }

    public TaskRunner(byte[] keyData) {
        this.type = 1;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyData, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.first = cipher;
            cipher.init(1, secretKeySpec, new IvParameterSpec(CipherConfig.IV));
            SecretKeySpec secretKeySpec2 = new SecretKeySpec(keyData, "AES");
            Cipher cipher2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.second = cipher2;
            cipher2.init(2, secretKeySpec2, new IvParameterSpec(CipherConfig.IV));
        } catch (Exception exception) {
            p.v_2.a.b(Log.getStackTraceString(exception));
        }
    }

    public TaskRunner(w0_2 packManager, Bundle bundle) {
        this.type = 6;
        this.first = packManager;
        this.second = bundle;
    }

    // Shared instance holding a main-thread handler and a daemon-thread handler.
    public static TaskRunner getInstance() {
        if (instance == null) {
            synchronized (TaskRunner.class) {
                if (instance == null) {
                    instance = new TaskRunner(0);
                }
            }
        }
        return instance;
    }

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

    public byte[] encryptString(String text) {
        if (this.first != null) {
            try {
                return ((Cipher) this.first).doFinal(text.getBytes("UTF-8"));
            } catch (Exception e) {
                p.v_2.a.b(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    public byte[] decryptBytes(byte[] data) {
        if (this.second != null) {
            try {
                return ((Cipher) this.second).doFinal(data);
            } catch (Exception e) {
                p.v_2.a.b(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    @Override
    public Object a() {
        switch (this.type) {
            case 6: {
                w0_2 packManager = (w0_2) this.first;
                Bundle bundle = (Bundle) this.second;
                Objects.requireNonNull(packManager);
                int sessionId = bundle.getInt("session_id");
                boolean hasIntent = false;
                if (sessionId == 0) {
                    return Boolean.FALSE;
                }
                if (packManager.e.containsKey(Integer.valueOf(sessionId))) {
                    t0_2 session = packManager.c(sessionId);
                    int status = bundle.getInt(ac.v0_2.a("status", session.c.a));
                    if (e1_2.f(session.c.c, status)) {
                        Integer boxedSessionId = Integer.valueOf(sessionId);
                        w0_2.g.b(3, "Found stale update for session %s with status %d.", new Object[]{boxedSessionId, Integer.valueOf(session.c.c)});
                        s0_2 packState = session.c;
                        String packName = packState.a;
                        int previousStatus = packState.c;
                        if (previousStatus == 4) {
                            packManager.b.a().b(sessionId, packName);
                        } else if (previousStatus == 5) {
                            packManager.b.a().g(sessionId);
                        } else if (previousStatus == 6) {
                            packManager.b.a().e(Arrays.asList(new String[]{packName}));
                        }
                    } else {
                        session.c.c = status;
                        if (e1_2.d(status)) {
                            packManager.a(sessionId);
                            packManager.c.a(session.c.a);
                        } else {
                            for (u0_2 slice : session.c.e) {
                                List chunkIntents = bundle.getParcelableArrayList(ac.v0_2.b("chunk_intents", session.c.a, slice.a));
                                if (chunkIntents != null) {
                                    for (int index = 0; index < chunkIntents.size(); index++) {
                                        if (!(chunkIntents.get(index) == null || ((Intent) chunkIntents.get(index)).getData() == null)) {
                                            slice.d.get(index).a = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    String packName = w0_2.d(bundle);
                    long packVersion = bundle.getLong(ac.v0_2.a("pack_version", packName));
                    int status = bundle.getInt(ac.v0_2.a("status", packName));
                    long totalBytes = bundle.getLong(ac.v0_2.a("total_bytes_to_download", packName));
                    List<String> sliceIds = bundle.getStringArrayList(ac.v0_2.a("slice_ids", packName));
                    if (sliceIds == null) {
                        sliceIds = Collections.emptyList();
                    }
                    ArrayList<u0_2> slices = new ArrayList<>();
                    for (String sliceId : sliceIds) {
                        List chunkIntents = bundle.getParcelableArrayList(ac.v0_2.b("chunk_intents", packName, sliceId));
                        ArrayList<r0_2> chunks = new ArrayList<>();
                        if (chunkIntents == null) {
                            chunkIntents = Collections.emptyList();
                        }
                        for (Intent intent : (List<Intent>) chunkIntents) {
                            if (intent != null) {
                                hasIntent = true;
                            }
                            chunks.add(new r0_2(hasIntent));
                            hasIntent = false;
                        }
                        String hash = bundle.getString(ac.v0_2.b("uncompressed_hash_sha256", packName, sliceId));
                        long size = bundle.getLong(ac.v0_2.b("uncompressed_size", packName, sliceId));
                        int patchFormat = bundle.getInt(ac.v0_2.b("patch_format", packName, sliceId), 0);
                        u0_2 slice = patchFormat != 0 ? new u0_2(sliceId, hash, size, chunks, 0, patchFormat) : new u0_2(sliceId, hash, size, chunks, bundle.getInt(ac.v0_2.b("compression_format", packName, sliceId), 0), 0);
                        slices.add(slice);
                    }
                    s0_2 packState = new s0_2(packName, packVersion, status, totalBytes, slices);
                    t0_2 session = new t0_2(sessionId, bundle.getInt("app_version_code"), packState);
                    packManager.e.put(Integer.valueOf(sessionId), session);
                }
                return Boolean.TRUE;
            }
            default: {
                w0_2 packManager = (w0_2) this.first;
                List<String> packNames = (List) this.second;
                Objects.requireNonNull(packManager);
                HashMap hashMap = new HashMap();
                for (t0_2 session : packManager.e.values()) {
                    String packName = session.c.a;
                    if (packNames.contains(packName)) {
                        t0_2 current = (t0_2) hashMap.get(packName);
                        if ((current == null ? -1 : current.a) < session.a) {
                            hashMap.put(packName, session);
                        }
                    }
                }
                return hashMap;
            }
        }
    }

    public byte[] encryptBytes(byte[] data) {
        if (this.first != null) {
            try {
                return ((Cipher) this.first).doFinal(data);
            } catch (Exception e) {
                p.v_2.a.b(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    public boolean createMarkerFile() {
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics",
                    "Error creating marker: " + ((String) this.first), e);
            return false;
        }
    }

    public TaskRunner enqueue(Object obj) {
        if (obj == null) {
            return this;
        }
        putByClass(obj);
        ((LinkedList<Object>) this.first).addLast(obj);
        return this;
    }

    public void putByClass(Object obj) {
        Object remove = ((Map<Class, Object>) this.second).remove(obj.getClass());
        if (remove != null) {
            ((LinkedList<Object>) this.first).remove(remove);
        }
        ((Map<Class, Object>) this.second).put(obj.getClass(), obj);
    }

    public File getMarkerFile() {
        return ((gd.d_2) this.second).b((String) this.first);
    }

    public void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public LayoutItemLanguageBinding inflateLanguageItem(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.layout_item_language, null, false);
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
