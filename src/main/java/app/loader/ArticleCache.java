/*
 * Holds lists of articles and of audio items per channel key in two shared maps on a process-wide
 * singleton, so one screen can hand lists to another. Every accessor first passes Assertions.checkState whether
 * the calling thread's looper is the main looper; the maps are plain HashMaps, so callers keep to
 * that thread.
 */
package app.loader;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;

public class ArticleCache {

    public static volatile ArticleCache instance;

    /**
     * Double-checked locking over the volatile field yields one instance even if two threads race
     * on the first call.
     */
    public static ArticleCache getInstance() {
        if (instance == null) {
            synchronized (ArticleCache.class) {
                if (instance == null) {
                    instance = new ArticleCache();
                }
            }
        }
        return instance;
    }

    public final Map<String, List<ListArticle>> articleLists = new HashMap<>();

    public final Map<String, List<AudioVO>> audioLists = new HashMap<>();

    public void putArticles(String channelId, List<ListArticle> articles) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        articleLists.put(channelId, articles);
    }

    public void clearArticles() {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        articleLists.clear();
    }

    @NonNull
    public List<AudioVO> getAudioList(String channelId) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        List<AudioVO> list = audioLists.get(channelId);
        // A missing entry is stored empty, so later additions to the returned list stay in the
        // cache.
        if (list == null) {
            list = new ArrayList<>();
            audioLists.put(channelId, list);
        }
        return list;
    }

}
