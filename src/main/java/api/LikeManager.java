/*
 * Sends a like or unlike for a circle item and reports the result two ways: through the optional
 * LikeCallback, and as a TextFlagPayload on the EventBus subject. A network failure is treated as
 * success on screen, and the request is queued as a LikeCache entry in the "cache_like_sp"
 * preferences, stored as a JSON list. A server rejection or any other error publishes the reverted
 * state instead. Every like also bumps a counter that triggers the review prompt.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.dispatch.ApiFactory;
import app.payload.TextFlagPayload;
import app.review.prompt.ReviewPromptManager;
import app.util9.AccountManagerHolder;
import app.util9.EventBus;
import app.util9.NetworkUtils;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.CircleBaseResponse;
import com.fentedex.news.App;
import com.fentedex.news.data.LikeCache;
import com.fentedex.news.network.ApiService;
import com.google.gson.Gson;

import io.reactivex.Observable;
import mr.v_2;
import or.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class LikeManager {

    public static volatile LikeManager instance;

    /**
     * Double-checked locking on a volatile field, so the instance is created at most once even
     * when several threads call this first.
     */
    public static LikeManager getInstance() {
        if (instance == null) {
            synchronized (LikeManager.class) {
                if (instance == null) {
                    instance = new LikeManager();
                }
            }
        }
        return instance;
    }

    public void sendCircleLike(final String id, final boolean like, final LikeCallback callback) {
        // The like flag is sent as "1" or "0", and the second argument is always null.
        Observable observable = ApiFactory.getService(ApiService.class).circleLike1(id, null, like ? "1" : "0");
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;

        // Subscribing only starts the request. The click counter below runs right away and does
        // not depend on how the request turns out.
        observable.compose(ResponseTransformer.INSTANCE).subscribe(new v_2() {
            @Override public void onSubscribe(final c_2 d) {

            }

            @Override public void onNext(final Object o) {
                CircleBaseResponse response = (CircleBaseResponse) o;
                // Success: the requested state is confirmed to the caller and broadcast to any
                // view showing this id.
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onLikeChanged(like);
                    }
                    EventBus.Holder.INSTANCE.subject.onNext(new TextFlagPayload(id, like));
                } else {
                    // The server refused, so the payload carries the opposite state with the extra
                    // true flag, and the callback receives !like as the state the UI should return
                    // to.
                    EventBus.Holder.INSTANCE.subject.onNext(new TextFlagPayload(id, !like, true));
                    if (callback != null) {
                        callback.onLikeFailed(new RuntimeException("result err"), !like);
                    }
                }
            }

            @Override public void onError(final Throwable e) {
                // A network error is treated as success: the UI keeps the new state, and the
                // request is stored to be sent later.
                if (NetworkUtils.isNetworkException(e)) {
                    if (callback != null) {
                        callback.onLikeChanged(like);
                    }
                    EventBus.Holder.INSTANCE.subject.onNext(new TextFlagPayload(id, like));

                    // Network failure: keep the like locally so it can be sent later
                    LikeCache cache = new LikeCache();
                    cache.id = id;
                    cache.toLike = like;
                    // Locking on the class makes this read-modify-write of the stored list run one
                    // at a time for callbacks in this process.
                    synchronized (LikeManager.class) {
                        SharedPreferences sp = PrefsCache.getPrefs("cache_like_sp", Context.MODE_PRIVATE);
                        String json1 = sp.getString("cache", "[]");
                        // A missing key yields "[]", an empty list. The null check covers a stored
                        // value that parses to null.
                        List<LikeCache> cacheList = new Gson().fromJson(json1, new LikeCacheListTypeToken().getType());
                        if (cacheList == null) {
                            cacheList = new ArrayList<>();
                        }

                        // If an equal entry already exists, as judged by LikeCache.equals, it is
                        // removed and the new one is appended, so the list keeps one entry per
                        // equal key and the latest request comes last.
                        if (cacheList.contains(cache)) {
                            cacheList.remove(cache);
                            cacheList.add(cache);
                        } else {
                            cacheList.add(cache);
                        }

                        String json2 = new Gson().toJson(cacheList);
                        // apply() writes to disk in the background, and the change is visible in
                        // memory at once.
                        sp.edit().putString("cache", json2).apply();

                    }
                } else {
                    EventBus.Holder.INSTANCE.subject.onNext(new TextFlagPayload(id, !like, true));
                    if (callback != null) {
                        callback.onLikeFailed(e, !like);
                    }
                }
            }

            @Override public void onComplete() {

            }
        });

        // Only likes are counted. If the stored count is 3, clickCount is 4 and gets saved. If it
        // is 4, clickCount is 5, nothing is saved and the prompt is requested. After that, every
        // like computes 5 again and reaches the prompt call.
        if (like) {
            int clickCount = PrefsCache.getNewsPrefs().getInt("sp_key_click_like_count", 0) + 1;
            if (clickCount < 5) {
                PrefsCache.getNewsPrefs().edit().putInt("sp_key_click_like_count", clickCount).apply();
            } else {
                int defaultFlag = App.defaultFlag;
                ReviewPromptManager.getInstance(BaseApp.getAppContext2()).showReviewPrompt(AccountManagerHolder.getInstance().getTopActivity(), "action_like");
            }
        }
    }

    /**
     * onLikeChanged receives the state now shown. onLikeFailed receives the error and the state to
     * restore.
     */
    public interface LikeCallback {
        void onLikeChanged(boolean toLike);

        void onLikeFailed(@Nullable Throwable e, boolean expectToLike);
    }
}
