/*
 * The podcast authors (follow labels of type "Audio") that the user is subscribed to, with the
 * update time last seen for each, so that the listen screens can mark authors with new episodes.
 * The list is kept in memory and saved as JSON in the news preferences; a change posts an
 * ErrorEvent, which the listen home screen reloads on.
 */
package app.follow;

import android.text.TextUtils;

import com.fentedex.common.data.FollowLabelData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.event.ErrorEvent;
import app.util9.EventBus;
import app.util9.PrefsCache;

public class FollowLabelStore {

    private static final String KEY = "audio_subscriptions";

    public static final List<FollowLabelData> subscriptions = load();

    private static List<FollowLabelData> load() {
        List<FollowLabelData> list = new CopyOnWriteArrayList<>();
        String json = PrefsCache.getNewsPrefs().getString(KEY, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                List<FollowLabelData> saved = new Gson().fromJson(json, new TypeToken<List<FollowLabelData>>() {
                }.getType());
                if (saved != null) {
                    list.addAll(saved);
                }
            } catch (Exception ignored) {
                // An unreadable copy starts an empty list.
            }
        }
        return list;
    }

    public static List<FollowLabelData> getSubscriptions() {
        return subscriptions;
    }

    public static void saveSubscriptions(List<FollowLabelData> list) {
        PrefsCache.getNewsPrefs().edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    /** Removes the entry with the same id, if any, from memory; saving is the caller's. */
    public static void removeSubscription(FollowLabelData data) {
        Iterator<FollowLabelData> it = subscriptions.iterator();
        while (it.hasNext()) {
            FollowLabelData next = it.next();
            if (TextUtils.equals(next.id, data.id)) {
                subscriptions.remove(next);
                break;
            }
        }
    }

    public static void addAudioSubscription(FollowLabelData data) {
        subscriptions.add(0, data);
        saveSubscriptions(subscriptions);
        EventBus.Holder.INSTANCE.post(new ErrorEvent());
    }
}
