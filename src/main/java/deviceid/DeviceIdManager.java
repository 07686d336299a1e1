/*
 * Supplies an installation ID and an advertising ID through the shared INSTANCE, both backed by
 * the "device" preferences. register answers an observer at once when an ID is stored; otherwise
 * it queues the observer and, on the first such call only, starts a MultiTaskRunnable thread and a
 * 3-second timeout. If the timeout still finds no ID, it generates one and sends "-2" to every
 * queued observer. getGaid falls back from the field to storage, and then to an installation ID
 * without the "R" prefix.
 */
package deviceid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.support.SharedPrefsHelper;

import app.task3.MultiTaskRunnable;

public class DeviceIdManager {

    public static final DeviceIdManager INSTANCE = new DeviceIdManager();

    public final SharedPrefsHelper storage = SharedPrefsHelper.getInstanceWithMode("device", Context.MODE_PRIVATE);

    /**
     * 记录当前应用生命周期中的installation ID
     */
    public volatile String installationId;

    /**
     * gaid，先通过 GMS 接口获取，获取不到就读取 sp 中上一次存的
     */
    public volatile String gaid;

    /**
     * 可重入锁
     */
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * 注册了观察者获取device id的对象列表
     */
    public final List<Observer> observers = new CopyOnWriteArrayList<>();

    public boolean initialized;

    /**
     * 是否已启动获取 device id 的线程和 3 秒超时定时器
     */
    public boolean timerStarted = false;

    public synchronized void register(Context context, Observer observer) {
        if (getInstallationId() == null) {
            observers.add(observer);

            // Only the first queued registration starts the thread and timer; later ones just wait
            // in observers.
            if (timerStarted) {
                return;
            }

            timerStarted = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling ends the Timer's background thread once this one-shot task
                    // finishes.
                    timer.cancel();

                    synchronized (DeviceIdManager.this) {
                        if (getInstallationId() == null) {
                            // Storing the result in installationId sends later register calls
                            // down the immediate branch.
                            installationId = generateInstallationId();
                            for (Observer observer : observers) {
                                observer.update(null, "-2");
                            }

                            observers.clear();
                        }
                    }
                }
            }, 3000);
            // Started once the timeout is scheduled: the thread cancels the timer when it is done,
            // and a timer cancelled first refuses the schedule.
            new Thread(new download.DispatchRunnable(this, context, timer)).start();
        } else {
            observer.update(null, getInstallationId());
        }
    }

    /**
     * 加锁，确保只生成一个installation ID
     *
     * @return installation ID
     */
    public final String generateInstallationId() {
        // The lock serializes the read-check-write, so concurrent calls here cannot each store a
        // different ID. This lock is separate from the monitor that getInstallationId holds.
        lock.lock();
        try {
            String saveId = storage.preferences.getString("installation.id", null);
            if (!isValidId(saveId)) {
                saveId = null;
            }

            if (saveId == null) {
                // The "R" prefix marks generated IDs; getGaid never reuses an installation ID that
                // starts with it.
                saveId = "R" + UUID.randomUUID().toString();

                storage.putString("installation.id", saveId, true);
            }
            return saveId;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 获取installation id
     *
     * @return 之前保存的installation id，如果没有或无效，就返回 null
     */
    @Nullable
    public synchronized String getInstallationId() {
        if (!TextUtils.isEmpty(installationId)) {
            return installationId;
        }

        // A stored ID that isValidId rejects is not cached, so each call rereads storage.
        installationId = storage.preferences.getString("installation.id", null);
        if (!isValidId(installationId)) {
            installationId = null;
        }
        return installationId;
    }

    public String getGaid() {
        if (!TextUtils.isEmpty(gaid)) {
            return gaid;
        }

        gaid = storage.preferences.getString("gaid", null);
        // For example, with no "gaid" stored and installation ID "abc", gaid becomes "abc"; with
        // "R1234" it stays null.
        if (gaid == null) {
            String saveId = getInstallationId();
            if (saveId != null && !saveId.startsWith("R")) {
                gaid = saveId;
            }
        }
        if (!isValidId(gaid)) {
            gaid = null;
        }
        return gaid;
    }

    public final boolean isValidId(String id) {
        // Rejects null, empty, and the all-zero UUID.
        return !TextUtils.isEmpty(id) && !"00000000-0000-0000-0000-000000000000".equals(id);
    }
}
