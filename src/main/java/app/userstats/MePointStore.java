/*
 * Tracks whether the visitor and follower counts grew since they were last acknowledged, and
 * exposes that as LiveData flags. The last acknowledged counts live in the "me_point" shared
 * preferences. The check methods compare a new count with them and raise the matching flag, and
 * the save methods store the count and lower the flag. alerts merges both flags through the two
 * observers added in the static block.
 */
package app.userstats;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.fentedex.news.activity.DispatchObserver;

import app.home.listeners.LiveDataObserver;
import app.support.SharedPrefsHelper;

final public class MePointStore {
    final public static MePointStore instance = new MePointStore();
    /** The same shared instance, under the name Kotlin-style callers use. */
    public static final MePointStore INSTANCE = instance;
    /**
     * Both flags start false and are only written with postValue, so updates reach observers
     * asynchronously on the main thread.
     */
    final public static MutableLiveData<Boolean> visitorsAlert = new MutableLiveData<>(false);
    final public static MutableLiveData<Boolean> followsAlert = new MutableLiveData<>(false);
    final public static MediatorLiveData<Boolean> alerts;

    static {
        alerts = new MediatorLiveData<>();
        alerts.addSource(visitorsAlert, new DispatchObserver(alerts));
        alerts.addSource(followsAlert, new LiveDataObserver(alerts));
    }

    public void checkVisitorsCount(int count) {
        // -1 marks that no count has been stored yet. For example, with 5 stored, a count of 7
        // raises visitorsAlert and keeps 5 stored until saveVisitorsCount is called, while a count
        // of 5 or 3 is stored and false is posted.
        int size = SharedPrefsHelper.getInstance("me_point").prefs.getInt("visitors_count", -1);
        if (size == -1) {
            // first value is only stored, no alert is posted
            SharedPrefsHelper.getInstance("me_point").prefs.edit().putInt("visitors_count", count).apply();
        } else {
            if (count > size) {
                visitorsAlert.postValue(true);
            } else {
                saveVisitorsCount(count);
            }
        }
    }

    /**
     * Once this runs, the stored baseline becomes count, so only later growth raises the flag
     * again.
     */
    public void saveVisitorsCount(int count) {
        SharedPrefsHelper.getInstance("me_point").prefs.edit().putInt("visitors_count", count).apply();
        visitorsAlert.postValue(false);
    }

    /**
     * Same rule as checkVisitorsCount, using the follows_count key and followsAlert.
     */
    public void checkFollowsCount(int count) {
        int size = SharedPrefsHelper.getInstance("me_point").prefs.getInt("follows_count", -1);
        if (size == -1) {
            // first value is only stored, no alert is posted
            SharedPrefsHelper.getInstance("me_point").prefs.edit().putInt("follows_count", count).apply();
        } else {
            if (count > size) {
                followsAlert.postValue(true);
            } else {
                saveFollowsCount(count);
            }
        }
    }

    public void saveFollowsCount(int count) {
        SharedPrefsHelper.getInstance("me_point").prefs.edit().putInt("follows_count", count).apply();
        followsAlert.postValue(false);
    }
}
