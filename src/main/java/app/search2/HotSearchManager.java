/*
 * Process-wide holder of the hot search word list and a rank index, both exposed as LiveData.
 * switchRunnable, a TaskRunnable built on this manager, is posted to the daemon handler 5 seconds
 * after the index gains an active observer. getHotSearchPair reads the entry at the index and the
 * one before it, wrapping around the list.
 */
package app.search2;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fentedex.news.search.data.HotSearch;

import java.util.List;

import app.pushdetail.listeners.TaskRunnable;
import app.util9.AppUtilHolder;
import io.reactivex.disposables.CompositeDisposable;

public class HotSearchManager {
    /**
     * Being volatile lets the double-checked getInstance publish a fully built instance.
     */
    public static volatile HotSearchManager instance;

    public final MutableLiveData<List<HotSearch>> hotSearchList = new MutableLiveData<>();
    public final MutableLiveData<Integer> rankIndex = new MutableLiveData<Integer>() {
        @Override
        public void onActive() {
            super.onActive();
            // Removing the runnable before posting keeps at most one copy pending as observers
            // come and go.
            AppUtilHolder.removeDaemonCallbacks(switchRunnable);
            AppUtilHolder.postDaemonDelayed(switchRunnable, 5000L);
        }

        @Override
        public void onInactive() {
            super.onInactive();
        }
    };
    /**
     * Declared after rankIndex but read only from onActive, which runs once the index is observed,
     * after construction has finished.
     */
    public final Runnable switchRunnable = new TaskRunnable(this);
    /**
     * Time in milliseconds of the last load with data, set by HotSearchObserver, and 0 until then.
     */
    public long lastUpdateTime = 0;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static HotSearchManager getInstance() {
        if (instance == null) {
            synchronized (HotSearchManager.class) {
                if (instance == null) {
                    instance = new HotSearchManager();
                }
            }
        }
        return instance;
    }

    /**
     * 返回当前和上一个热搜词
     */
    public Pair<String, String> getHotSearchPair() {
        // An index that has no value yet is treated as -1, the same value posted after each load,
        // and gives null.
        int index = rankIndex.getValue() == null ? -1 : rankIndex.getValue();
        if (index < 0) {
            return null;
        }
        List<HotSearch> list = hotSearchList.getValue();
        // At least two words are needed to form a pair.
        if (list == null || list.size() < 2) {
            return null;
        }
        int size = list.size();
        // Adding size before the modulo keeps index - 1 non-negative; e.g. index 0 in a list of 5
        // gives items 0 and 4.
        String first = list.get((index + size) % size).name;
        String second = list.get((index - 1 + size) % size).name;
        return new Pair<>(first, second);
    }


}
