/*
 * Keeps one process-wide UserStats in a MutableLiveData and updates its counters. getInstance
 * lazily creates the single holder, whose constructor seeds an empty UserStats and registers a
 * LiveDataObserver with UserInfoService. refreshFriendRequestCount fetches the count through
 * Retrofit and passes a successful response to setFriendRequestCount, while setNoticeCount is
 * called from outside. Both setters change the current UserStats object in place and publish it
 * again. They use setValue on the main thread and postValue elsewhere, because setValue may only
 * run on the main thread.
 */
package app.userstats;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.network.IApi;

import app.util5.PoolToSingleTransformer;
import app.util5.RxBus;
import app.home.listeners.LiveDataObserver;
import app.support.ThreadUtils;
import app.user.UserInfoService;
import network.RetrofitHolder;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;
import mr.v_2;
import or.c_2;

/**
 * 用户统计数据缓存
 */
public class UserStatsHolder {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * holder.
     */
    public static volatile UserStatsHolder instance;

    public final MutableLiveData<UserStats> stats = new MutableLiveData<>();

    public UserStatsHolder() {
        // Seeds an empty UserStats. Off the main thread, postValue delivers it later, so getValue
        // can still be null for a moment, which the setters allow for.
        if (ThreadUtils.isMainThread()) {
            stats.setValue(new UserStats());
        } else {
            stats.postValue(new UserStats());
        }
        UserInfoService.INSTANCE.observeUserInfo(new LiveDataObserver(this));
    }

    /**
     * Only the first caller that still finds instance null under the class lock builds the holder;
     * later calls return it without locking.
     */
    public static UserStatsHolder getInstance() {
        if (instance == null) {
            synchronized (UserStatsHolder.class) {
                if (instance == null) {
                    instance = new UserStatsHolder();
                }
            }
        }
        return instance;
    }

    public void refreshFriendRequestCount() {
        Observable friendRequestNum = RetrofitHolder.createService(IApi.class).getFriendRequestNum();
        // read only for its side effect of initialising RxBus
        ThreadPoolExecutor executor = RxBus.ioPool;
        // The response goes through PoolToSingleTransformer before subscribing. Only onNext acts,
        // so errors and completion leave the counts unchanged.
        friendRequestNum
                .compose(PoolToSingleTransformer.INSTANCE)
                .subscribe(new v_2<ResponseEntity<Integer>>() {
                    @Override
                    public void onSubscribe(@NonNull c_2 d) {
                    }

                    @Override
                    public void onNext(@NonNull ResponseEntity<Integer> responseEntity) {
                        // A response that is not successful is ignored, so the previous friend
                        // request count stays.
                        if (responseEntity.isSuccess()) {
                            setFriendRequestCount(responseEntity.body);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Updates only friendRequestCount and keeps noticeCount, because the same UserStats object is
     * changed and set again. If nothing was published yet, a new one with noticeCount 0 is used.
     */
    public void setFriendRequestCount(int count) {
        UserStats user = stats.getValue();
        if (user == null) {
            user = new UserStats();
        }
        user.friendRequestCount = count;
        if (ThreadUtils.isMainThread()) {
            stats.setValue(user);
        } else {
            stats.postValue(user);
        }
    }

    /**
     * Mirror of setFriendRequestCount for noticeCount. For example, starting from notice 2 and
     * friend 5, setNoticeCount(4) publishes notice 4 and friend 5.
     */
    public void setNoticeCount(int count) {
        UserStats user = stats.getValue();
        if (user == null) {
            user = new UserStats();
        }
        user.noticeCount = count;
        if (ThreadUtils.isMainThread()) {
            stats.setValue(user);
        } else {
            stats.postValue(user);
        }
    }
}
