/*
 * Keeps a queue of keep-alive notifications built from hot search configs and exposes the first
 * two as the visible set. setHotSearchConfigs replaces the queue and signals observers through
 * liveNotifications. rotateQueue advances the queue by two. Both refresh the visible list, and
 * both take the queue lock before the visible-list lock.
 */
package app.notification;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.NotificationHotSearchConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class KeepAliveManager {

    public static volatile KeepAliveManager instance;

    /**
     * Shared with HotSearchBarTask, which reads it to decide whether the cached hot word may be
     * replayed and clears it on every run.
     */
    public static boolean needsRefresh = true;
    public final List<KeepAliveNotification> visibleNotifications = new ArrayList<>();
    public final LinkedList<KeepAliveNotification> notificationQueue = new LinkedList<>();

    public final MutableLiveData<Boolean> liveNotifications = new MutableLiveData<>();

    public static KeepAliveManager getInstance() {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager();
                }
            }
        }
        return instance;
    }

    /**
     * With queue A, B, C, D the first two move to the end, giving C, D, A, B with C, D visible.
     * With two or fewer entries nothing changes, because every entry is already visible.
     */
    public void rotateQueue() {
        synchronized (notificationQueue) {
            if (notificationQueue.size() <= 2) {
                return;
            }
            // Move the two visible entries to the end of the queue
            for (int i = 0; i < 2; ++i) {
                KeepAliveNotification removed = notificationQueue.poll();
                notificationQueue.offer(removed);
            }
            updateVisibleNotifications();
        }
    }

    /**
     * Copies at most the first two queue entries; an empty queue leaves the visible list empty.
     */
    public final void updateVisibleNotifications() {
        synchronized (visibleNotifications) {
            visibleNotifications.clear();
            visibleNotifications.addAll(
                    notificationQueue.subList(0, Math.min(notificationQueue.size(), 2)));
        }
    }

    public void setHotSearchConfigs(@Nullable NotificationHotSearchConfig[] hotSearchConfigs) {
        synchronized (notificationQueue) {
            // A null array just empties the queue, and observers are still notified.
            notificationQueue.clear();
            if (hotSearchConfigs != null) {
                for (NotificationHotSearchConfig config : hotSearchConfigs) {
                    KeepAliveNotification notification = new KeepAliveNotification();
                    notification.url = config.getUrl();
                    notification.title = config.getText();
                    notificationQueue.add(notification);
                }
            }
            updateVisibleNotifications();
            // postValue lets this be called off the main thread; the value only signals that the
            // list changed.
            liveNotifications.postValue(true);
        }
    }
}
